/*
 * Binds the full-image layout to a FullImageViewModel; a click on the close button calls close on
 * that model. mapBindings fills four slots: 0 is the root, 1 the close button, and 2 and 3 are the
 * close row and the image, looked up by id. The constructor ends with invalidateAll, so the first
 * executeBindings sees bit 0x2 and installs clickCallback on the close button. View-model changes
 * only add bit 0x1 and never reinstall it. The image view is held, but nothing in this class loads
 * content into it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFullImageBinding extends FullImageBinding implements app.callback.ClickCallbacks.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.IdRes.rl_close, 2);
        sViewsWithIds.put(app.resources.IdRes.fullimage, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    // bit 0x1: view model changed, bit 0x2: full rebind
    private long dirtyFlags = -1L;
    public ActivityFullImageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFullImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // FullImageBinding takes fullImage first, so slot 3 is passed before slot 1; both are
        // ImageView, so swapping them would still compile.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.closeButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        clickCallback = new app.callback.ClickCallbacks(this, 1);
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
            // Replacing the flags rather than OR-ing is enough, since 0x2 alone triggers all the
            // work executeBindings does.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
            if (2 == variableId) {
                setViewModel((fullimage.FullImageViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    public void setViewModel(@Nullable fullimage.FullImageViewModel ViewModel) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(clickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The local copy keeps the null check and the close call on the same object, even if
        // setViewModel runs in between.
        fullimage.FullImageViewModel loadedVMViewModel = viewModel;
        boolean loadedVMViewModelJavaLangObjectNull = false;

        loadedVMViewModelJavaLangObjectNull = (loadedVMViewModel) != (null);
        if (loadedVMViewModelJavaLangObjectNull) {

            loadedVMViewModel.close();
        }
    }
}
