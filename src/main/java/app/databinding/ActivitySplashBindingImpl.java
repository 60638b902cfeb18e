/*
 * Connects the splash layout to ActivitySplashBinding without any expressions or listeners. The
 * constructor maps six slots and passes five views to the base class. invalidateAll and
 * executeBindings keep the dirty-flag bookkeeping, but executeBindings only clears the flags and
 * touches no view. setViewModel only stores the view model, so nothing on screen depends on it
 * through this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.splash.SplashViewModel;
import app.resources.IdRes;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 are found by id and slot 0, the root, by its binding tag, so mapBindings below
     * is given a size of 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.llClicinic, 1);
        sViewsWithIds.put(IdRes.clinicLogo, 2);
        sViewsWithIds.put(IdRes.clicnicName, 3);
        sViewsWithIds.put(IdRes.lldefault, 4);
        sViewsWithIds.put(IdRes.ivLogo, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The casts pair slot 2, clinicLogo, and slot 5, ivLogo,
        // with the two ImageView parameters in base-constructor order, so swapping them would not
        // fail.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests a rebind; that rebind only clears the flag.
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
            // 2 is the only accepted id; any other returns false, and a value of the wrong type
            // throws ClassCastException.
            if (2 == variableId) {
                setViewModel((SplashViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable SplashViewModel viewModel) {
        // Stores the value only. No flag is set, no observer is notified and no rebind is
        // requested.
        this.mViewModel = viewModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears whatever flags are pending, so hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
