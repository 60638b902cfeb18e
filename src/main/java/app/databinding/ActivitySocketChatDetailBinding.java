/*
 * Connects the chat detail layout to a SocketChatDetailViewModel. The constructor maps seven view
 * slots, passes six views to SocketChatDetailBinding in its parameter order and creates one
 * ClickCallbacks per button. executeBindings attaches them when bit 0x2 is set. A click reads
 * mViewModel at that moment, so a view model set later still receives clicks without rebinding.
 * All changes to mDirtyFlags go through synchronized(this); invalidateAll sets 0x2 and
 * setViewModel ORs in 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.socketchat.socketchatdetail.SocketChatDetailViewModel;

import app.resources.IdRes;
import app.callback.ClickCallbacks;

/**
 * Binds the chat detail layout. backButton triggers onBackClicked and videoButton triggers
 * onVideoButtonClick on the view model.
 */
public class ActivitySocketChatDetailBinding extends SocketChatDetailBinding implements ClickCallbacks.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 (root), 1 (backButton) and 2 (videoButton) are located by tag, so only slots 3 to
        // 6 are mapped by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.toolbar, 3);
        sViewsWithIds.put(IdRes.civAvatar, 4);
        sViewsWithIds.put(IdRes.tvName, 5);
        sViewsWithIds.put(IdRes.progressBar, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener videoCallback;
    @Nullable
    private final android.view.View.OnClickListener backCallback;

    public ActivitySocketChatDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 7 is the highest mapped slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySocketChatDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, so onFieldChange returns false. The argument order
        // follows SocketChatDetailBinding's parameters: slots 1 and 2 are both ImageView, so
        // swapping them would pass the cast yet swap backButton and videoButton.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views; setRootTag then
        // stores this binding on the root view.
        this.backButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoButton.setTag(null);
        setRootTag(root);
        // listeners
        this.videoCallback = new ClickCallbacks(this, 2);
        // The source ids match the cases in _internalCallbackOnClick: 1 is back, 2 is video. They
        // are independent of the slot numbers of the buttons.
        this.backCallback = new ClickCallbacks(this, 1);
        // Overwrites the initial -1 with 0x2 so that the first executeBindings attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment drops any pending 0x1, which executeBindings never reads.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any set bit, including 0x1 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 2 is accepted. Other ids return false, and a value of the wrong type throws
            // ClassCastException at the cast.
            if (2 == variableId) {
                setViewModel((SocketChatDetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable SocketChatDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2 and schedules a rebind. Because only 0x1 is added here,
        // that rebind does not touch the listeners.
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
        // Snapshot-then-clear under the lock keeps a flag set concurrently by another thread for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(backCallback);
            this.videoButton.setOnClickListener(videoCallback);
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
                SocketChatDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Reading mViewModel once into a local means a concurrent setViewModel(null)
                // cannot cause a null dereference between this check and the call; a null view
                // model makes the click a no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                SocketChatDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Any source id other than 1 or 2 matches no case and is ignored.
                    viewModel.onVideoButtonClick();
                }
                break;
            }
        }
    }
}
