/*
 * Connects the chat list layout to a SocketChatListViewModel. It maps eight view slots, passes
 * seven of them to SocketChatListBindingBase and attaches a single click listener to backButton
 * when executeBindings sees bit 0x2. The view model is read only when a click happens, so
 * setViewModel changes flags and notifies observers but never needs to reattach anything.
 * mDirtyFlags is always changed under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.socketchat.socketchatlist.SocketChatListViewModel;

import app.resources.IdRes;
import app.callback.ClickCallbacks;

/**
 * Binds the chat list layout. Its only click, on backButton, calls onBackClicked.
 */
public class ActivitySocketChatListBinding extends SocketChatListBindingBase implements ClickCallbacks.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (root) and slot 1 (backButton) are located by tag. Slots 2 to 7 are mapped by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.toolbar, 2);
        sViewsWithIds.put(IdRes.tvTitle, 3);
        sViewsWithIds.put(IdRes.swipeRefreshLayout, 4);
        sViewsWithIds.put(IdRes.recyclerView, 5);
        sViewsWithIds.put(IdRes.cvPlaceholder, 6);
        sViewsWithIds.put(IdRes.tvPlaceholder, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backCallback;

    public ActivitySocketChatListBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySocketChatListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The argument order follows the base constructor: slots
        // 7 and 3 are both TextView, so swapping them would pass the cast yet exchange
        // placeholderView and titleView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag used to locate backButton once it is mapped.
        this.backButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.backCallback = new ClickCallbacks(this, 1);
        // Replaces the initial -1 with 0x2, so the first executeBindings attaches backCallback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1; only 0x2 matters to executeBindings.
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
            // 2 is the only accepted id. Others return false, and a value of another type throws
            // ClassCastException.
            if (2 == variableId) {
                setViewModel((SocketChatListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable SocketChatListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 2 and schedules a rebind that leaves the listener alone, because only
        // 0x1 was added.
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
        // Copying and clearing under the lock preserves flags that another thread sets after the
        // snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(backCallback);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        SocketChatListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The single read into a local keeps a concurrent change to null from slipping in after
        // the check. A null view model makes the click a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBackClicked();
        }
    }
}
