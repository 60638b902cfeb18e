/*
 * Fills a nine-slot view array from the layout and hands eight views, the floating action button
 * included, to ConversationChatBinding, keeping only the root layout here. State lives in
 * dirtyFlags, guarded by the object lock: invalidateAll sets 0x2 and setViewModel adds 0x1.
 * executeBindings takes and clears both bits and installs clickCallback on the button only when
 * 0x2 was present. The click handler reads viewModel at each click, so a new view model redirects
 * clicks without rebinding, and clicks before any model is set are ignored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the conversation chat fragment. fab clicks call onNewChatClicked on the view model.
 */
public class FragmentConversationChatBinding extends ConversationChatBinding implements app.callback.ClickCallbacks.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids fill slots 2 to 8; slot 0 is the root and slot 1 the button, and neither is
        // listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.IdRes.toolbar, 2);
        sViewsWithIds.put(app.resources.IdRes.clinicLogo, 3);
        sViewsWithIds.put(app.resources.IdRes.tvTitle, 4);
        sViewsWithIds.put(app.resources.IdRes.swipeRefreshLayout, 5);
        sViewsWithIds.put(app.resources.IdRes.recyclerView, 6);
        sViewsWithIds.put(app.resources.IdRes.cvPlaceholder, 7);
        sViewsWithIds.put(app.resources.IdRes.tvPlaceholder, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    // bit 0x1: view model changed, bit 0x2: full rebind
    private long dirtyFlags = -1L;
    public FragmentConversationChatBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentConversationChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 3 comes first, then
        // 7, 1, 6, 5, 2, 8 and 4.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.github.clans.fab.FloatingActionButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // fab is a base-class field, assigned by the super call above, so it is already set here.
        this.fab.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        clickCallback = new app.callback.ClickCallbacks(this, 1);
        // Sets the flags to 0x2 and requests the rebind that installs the button listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, even 0x1 alone, which leads to no view change in
            // executeBindings.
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
                setViewModel((com.talrilor.kivihealth.ui.socketchat.conversationchat.ConversationChatViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    public void setViewModel(@Nullable com.talrilor.kivihealth.ui.socketchat.conversationchat.ConversationChatViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only marks the change; executeBindings ignores 0x1, so the listener set earlier
            // stays and reaches the new model on the next click.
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

            this.fab.setOnClickListener(clickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.talrilor.kivihealth.ui.socketchat.conversationchat.ConversationChatViewModel loadedVMViewModel = viewModel;
        boolean loadedVMViewModelJavaLangObjectNull = false;

        loadedVMViewModelJavaLangObjectNull = (loadedVMViewModel) != (null);
        if (loadedVMViewModelJavaLangObjectNull) {

            // Runs only when a view model is present, checked on the local copy just read.
            loadedVMViewModel.onNewChatClicked();
        }
    }
}
