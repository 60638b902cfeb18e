/*
 * Connects the timeline fragment's layout to a TimelineFragment, so that the floating action
 * button calls back into that fragment's openAddFilesActivity. Eleven view slots are mapped: eight
 * go to the base class, and the root, a content layout and the button are kept here. The single
 * listener, numbered 1, is attached in executeBindings when bit 0x2 is set, which invalidateAll
 * does from the constructor. setFragment sets bit 0x1, but the click handler reads the fragment
 * field at click time, so that bit causes no view change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTimelineBindingImpl extends FragmentTimelineBinding implements app.callback.ClickCallbacks.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 10 come from these ids; slots 0 to 2 are the root, the content layout and the
        // button.
        sViewsWithIds.put(app.resources.IdRes.toolbar, 3);
        sViewsWithIds.put(app.resources.IdRes.clinicLogo, 4);
        sViewsWithIds.put(app.resources.IdRes.tvTitle, 5);
        sViewsWithIds.put(app.resources.IdRes.spnType, 6);
        sViewsWithIds.put(app.resources.IdRes.shimmer_view_container, 7);
        sViewsWithIds.put(app.resources.IdRes.recyclerView, 8);
        sViewsWithIds.put(app.resources.IdRes.cvPlaceholder, 9);
        sViewsWithIds.put(app.resources.IdRes.tvPlaceholder, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final com.github.clans.fab.FloatingActionButton fab;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener fabCallback;

    public FragmentTimelineBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the three views kept here plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (android.widget.Spinner) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.fab = (com.github.clans.fab.FloatingActionButton) bindings[2];
        this.fab.setTag(null);
        setRootTag(root);
        // listeners
        fabCallback = new app.callback.ClickCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Here the accepted variable id is 1, matching notifyPropertyChanged(1) in setFragment.
        if (1 == variableId) {
            setFragment((com.talrilor.kivihealth.ui.timeline.TimelineFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.talrilor.kivihealth.ui.timeline.TimelineFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Clearing inside the lock keeps any bit set in the meantime for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags of 0x2 after construction wire the button; a later setFragment leaves
        // 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fab.setOnClickListener(fabCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        com.talrilor.kivihealth.ui.timeline.TimelineFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // There is no switch on sourceId: every click comes here, and a null fragment makes it a
        // no-op.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragment.openAddFilesActivity();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
