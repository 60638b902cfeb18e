/*
 * Binds the forgot-password layout to a ForgotPasswordViewModel and routes clicks on the submit
 * button to its submit method. Seven views are mapped: the root and the button in slots 0 and 1,
 * and the rest by id in slots 2 to 6; six of them go to ForgotPasswordBinding in its constructor
 * order. dirtyFlags drives rebinding: invalidateAll sets 0x2, setViewModel adds 0x1, and
 * executeBindings acts on 0x2 alone by setting the button's listener. The email field is held by
 * the base class, and no text is bound to it or read from it here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityForgotPasswordBinding extends ForgotPasswordBinding implements app.callback.ClickCallbacks.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.IdRes.rlHeader, 2);
        sViewsWithIds.put(app.resources.IdRes.toolbar, 3);
        sViewsWithIds.put(app.resources.IdRes.rlemail, 4);
        sViewsWithIds.put(app.resources.IdRes.ivEmail, 5);
        sViewsWithIds.put(app.resources.IdRes.etEmail, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    // bit 0x1: view model changed, bit 0x2: full rebind
    private long dirtyFlags = -1L;
    public ActivityForgotPasswordBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the header is slot 2 and the email row slot 4,
        // and both are RelativeLayout, so these casts would not catch a swapped index.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // One listener object with source id 1; the click handler does not read the id, since the
        // button is the only view given this listener.
        clickCallback = new app.callback.ClickCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, so this returns true from construction until the first
        // executeBindings clears the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
            // Only id 2 is handled; any other id returns false and leaves the binding unchanged,
            // telling the caller the variable is not part of this layout.
            if (2 == variableId) {
                setViewModel((com.talrilor.kivihealth.ui.password.forgot.ForgotPasswordViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    public void setViewModel(@Nullable com.talrilor.kivihealth.ui.password.forgot.ForgotPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a flag set by another thread during
            // this pass is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(clickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.talrilor.kivihealth.ui.password.forgot.ForgotPasswordViewModel loadedVMViewModel = viewModel;
        boolean loadedVMViewModelJavaLangObjectNull = false;

        loadedVMViewModelJavaLangObjectNull = (loadedVMViewModel) != (null);
        if (loadedVMViewModelJavaLangObjectNull) {

            loadedVMViewModel.submit();
        }
    }
}
