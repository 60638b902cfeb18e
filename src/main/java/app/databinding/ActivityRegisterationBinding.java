/*
 * Connects the registration layout to a RegistrationViewModel. The constructor asks mapBindings
 * for the layout's views, passes them to RegistrationBindingBase and builds two click listeners,
 * which executeBindings later attaches to signUpButton and alreadyAccountView. A click arrives in
 * _internalCallbackOnClick with source id 1 or 2 and calls onSignUp or onAlreadyAccount on
 * whatever view model is set at that moment. mDirtyFlags, guarded by synchronized(this), records
 * pending work: invalidateAll sets 0x2, setViewModel sets 0x1, and only 0x2 makes executeBindings
 * attach the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.registration.RegistrationViewModel;

import app.resources.IdRes;
import app.callback.ClickCallbacks;

public class ActivityRegisterationBinding extends RegistrationBindingBase implements ClickCallbacks.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array mapBindings fills; for example the toolbar lands in
     * slot 4. Slots 0 to 2 are not listed, so mapBindings finds those views by their binding tags
     * instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.rlHeader, 3);
        sViewsWithIds.put(IdRes.toolbar, 4);
        sViewsWithIds.put(IdRes.ivEmail, 5);
        sViewsWithIds.put(IdRes.mobileno, 6);
        sViewsWithIds.put(IdRes.ivAuth, 7);
        sViewsWithIds.put(IdRes.input_layout_password, 8);
        sViewsWithIds.put(IdRes.doctorcode, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener signUpCallback;
    @Nullable
    private final android.view.View.OnClickListener alreadyAccountCallback;

    public ActivityRegisterationBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 10 is the highest slot used, 9, plus one; a slot at or above the count
        // would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle. Each cast must match the view type at that slot, and the argument order follows
        // the base constructor rather than the slot numbers; slot 9, doctorcode, comes second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the binding tags once the views are mapped frees them for other uses;
        // setRootTag then stores this binding as the root view's tag.
        this.signUpButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.alreadyAccountView.setTag(null);
        setRootTag(root);
        // listeners
        this.signUpCallback = new ClickCallbacks(this, 1);
        // The ids 1 and 2 given to ClickCallbacks are the case labels in _internalCallbackOnClick,
        // so a change to one side needs the same change on the other.
        this.alreadyAccountCallback = new ClickCallbacks(this, 2);
        // Replaces the -1 set by the field initializer with 0x2 and requests a rebind, so the
        // first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from setViewModel is dropped;
                // executeBindings never reads that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 on its own, even though executeBindings
            // acts only on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 2 is the only variable id accepted. Any other id returns false and leaves the
            // binding unchanged.
            if (2 == variableId) {
                // The cast throws ClassCastException for a value that is not a
                // RegistrationViewModel; null passes the cast and clears the view model.
                setViewModel((RegistrationViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable RegistrationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, then schedules a rebind. That rebind attaches
        // listeners again only if 0x2 is still set.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a flag that another thread sets after this
        // point survives until the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners hold no view model, so replacing the view model needs no reattachment;
            // each click reads mViewModel at that time.
            this.signUpButton.setOnClickListener(signUpCallback);
            this.alreadyAccountView.setOnClickListener(alreadyAccountCallback);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                RegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The local copy means that if another thread sets mViewModel to null between this
                // check and the call, the call still uses the value already read. With no view
                // model set, the click does nothing and raises no error.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSignUp();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                RegistrationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Same pattern as case 1. Any source id other than 1 or 2 falls through the
                    // switch and is ignored.
                    viewModel.onAlreadyAccount();
                }
                break;
            }
        }
    }
}
