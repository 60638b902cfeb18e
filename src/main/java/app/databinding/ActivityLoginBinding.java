/*
 * Connects the login screen's layout to a LoginViewModel, routing taps on the login button, the
 * forgot-password text and the sign-up text to it. The constructor maps 13 view slots, passes
 * twelve of them up to LoginBinding, keeps the root, and creates three listeners numbered 1 to 3.
 * invalidateAll sets bit 0x2, which makes executeBindings attach those listeners. A new view model
 * only sets 0x1, and each tap reads the model at the moment it happens.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityLoginBinding extends LoginBinding implements app.callback.ClickCallbacks.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 12 are filled by these ids; slots 0 to 3 (the root, the two texts and the
        // button) are not listed.
        sViewsWithIds.put(app.resources.IdRes.rlHeader, 4);
        sViewsWithIds.put(app.resources.IdRes.toolbar, 5);
        sViewsWithIds.put(app.resources.IdRes.ivLogo, 6);
        sViewsWithIds.put(app.resources.IdRes.ivEmail, 7);
        sViewsWithIds.put(app.resources.IdRes.etEmail, 8);
        sViewsWithIds.put(app.resources.IdRes.ivPassword, 9);
        sViewsWithIds.put(app.resources.IdRes.input_layout_password, 10);
        sViewsWithIds.put(app.resources.IdRes.etPassword, 11);
        sViewsWithIds.put(app.resources.IdRes.cbPass, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener forgotPasswordCallback;
    @Nullable
    private final android.view.View.OnClickListener loginCallback;
    @Nullable
    private final android.view.View.OnClickListener signUpCallback;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the login button, the two texts and the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of LoginBinding's matching parameter, so slot 1 becomes
        // forgotPasswordText, slot 2 loginButton and slot 3 signUpText.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // loginButton, forgotPasswordText and signUpText were already assigned by the base
        // constructor, so their tags can be cleared here.
        this.loginButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.signUpText.setTag(null);
        setRootTag(root);
        // listeners
        forgotPasswordCallback = new app.callback.ClickCallbacks(this, 1);
        loginCallback = new app.callback.ClickCallbacks(this, 2);
        signUpCallback = new app.callback.ClickCallbacks(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is left set, which is the bit executeBindings checks before wiring.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setViewModel((com.talrilor.kivihealth.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Requests a rebind with bit 0x1, which executeBindings ignores; the new model takes effect
     * because each click reads mViewModel when it happens.
     */
    public void setViewModel(@Nullable com.talrilor.kivihealth.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a bit set by a concurrent setter is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, including the call made from the constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            this.loginButton.setOnClickListener(loginCallback);
            this.forgotPasswordText.setOnClickListener(forgotPasswordCallback);
            this.signUpText.setOnClickListener(signUpCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.talrilor.kivihealth.ui.login.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With mViewModel null every tap does nothing, and ids other than 1 to 3 fall through the
        // switch.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLoginClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openRegistration();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openForgotPassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
