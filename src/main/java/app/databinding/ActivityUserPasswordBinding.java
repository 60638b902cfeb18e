/*
 * Connects the set-password layout to a SetPasswordViewModel. The constructor maps sixteen slots,
 * passes fifteen views to SetPasswordBinding and creates one click listener, which executeBindings
 * attaches to submitButton when bit 0x2 is set. A click calls submit on the view model set at that
 * moment, or does nothing if none is set. mDirtyFlags is changed only under synchronized(this):
 * invalidateAll assigns 0x2 and setViewModel ORs in 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.password.set.SetPasswordViewModel;

import app.resources.IdRes;
import app.callback.ClickCallbacks;

public class ActivityUserPasswordBinding extends SetPasswordBinding implements ClickCallbacks.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 15 are found by id. Slot 0, the root, and slot 1, submitButton, are found by
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.rlHeader, 2);
        sViewsWithIds.put(IdRes.toolbar, 3);
        sViewsWithIds.put(IdRes.rlemail, 4);
        sViewsWithIds.put(IdRes.ivEmail, 5);
        sViewsWithIds.put(IdRes.etemail, 6);
        sViewsWithIds.put(IdRes.rlpassword, 7);
        sViewsWithIds.put(IdRes.ivPassword, 8);
        sViewsWithIds.put(IdRes.etPassword, 9);
        sViewsWithIds.put(IdRes.cbPass, 10);
        sViewsWithIds.put(IdRes.rlconfirmpassword, 11);
        sViewsWithIds.put(IdRes.ivConfPassword, 12);
        sViewsWithIds.put(IdRes.input_layout_password, 13);
        sViewsWithIds.put(IdRes.etconfirmPassword, 14);
        sViewsWithIds.put(IdRes.cbconfirmPass, 15);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener submitCallback;

    public ActivityUserPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 16 is the highest slot, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUserPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The argument order follows SetPasswordBinding, not the
        // slots: for example, slot 10 (cbPass) is the second argument and slot 15 (cbconfirmPass)
        // the third. Both are CheckBox, as are the three EditText and four RelativeLayout slots,
        // so a swap passes the cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the binding tags that mapBindings used; setRootTag stores this binding as the
        // root's tag.
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.submitCallback = new ClickCallbacks(this, 1);
        // Overwrites the initial -1 with 0x2 so that the first executeBindings attaches
        // submitCallback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, which executeBindings never reads.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even 0x1 alone, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 2 is accepted; other ids return false, and a value of the wrong type throws
            // ClassCastException.
            if (2 == variableId) {
                setViewModel((SetPasswordViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable SetPasswordViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 2 and schedules a rebind; with only 0x1 added, that rebind leaves the
        // listener as it is.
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
        // Snapshot-then-clear under the lock keeps flags that are set concurrently for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(submitCallback);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        SetPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once so that a concurrent change to null cannot fall between the
        // check and the call. A null view model makes the click a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submit();
        }
    }
}
