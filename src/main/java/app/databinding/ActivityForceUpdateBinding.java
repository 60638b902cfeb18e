/*
 * Binds the force-update layout to a ForceUpdateViewModel so that a click on the update button
 * calls goToPlayStore on it. The constructor maps the views, passes them to ForceUpdateBinding and
 * calls invalidateAll. The rebind that follows runs executeBindings, which takes and clears
 * dirtyFlags under the lock and attaches clickCallback only when the full-rebind bit 0x2 is set.
 * The click handler reads viewModel at click time, so a new model takes effect without installing
 * a new listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityForceUpdateBinding extends ForceUpdateBinding implements app.callback.ClickCallbacks.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The id-only views get slots 2 to 4 of the bindings array; slot 0 (the root) and slot 1
        // (the button) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.IdRes.rlHeader, 2);
        sViewsWithIds.put(app.resources.IdRes.toolbar, 3);
        sViewsWithIds.put(app.resources.IdRes.ivLogo, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    // bit 0x1: view model changed, bit 0x2: full rebind
    private long dirtyFlags = -1L;
    public ActivityForceUpdateBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 gives one slot for each index from 0 to 4 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityForceUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.updateButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        clickCallback = new app.callback.ClickCallbacks(this, 1);
        // Overwrites the all-ones starting value with 0x2 and requests a rebind, so the first
        // executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            if (2 == variableId) {
                setViewModel((com.talrilor.kivihealth.ui.forceupdate.ForceUpdateViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    public void setViewModel(@Nullable com.talrilor.kivihealth.ui.forceupdate.ForceUpdateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: right after construction the flags are 0x2, so this makes 0x3 and the next
            // pass attaches the listener; later calls leave only 0x1, which executeBindings clears
            // without touching any view.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.updateButton.setOnClickListener(clickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.talrilor.kivihealth.ui.forceupdate.ForceUpdateViewModel loadedVMViewModel = viewModel;
        boolean loadedVMViewModelJavaLangObjectNull = false;

        loadedVMViewModelJavaLangObjectNull = (loadedVMViewModel) != (null);
        // With no view model set, a click on the button does nothing.
        if (loadedVMViewModelJavaLangObjectNull) {

            loadedVMViewModel.goToPlayStore();
        }
    }
}
