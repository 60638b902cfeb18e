/*
 * Connects the health-parameters screen's views to a HealthParametersViewModel, so that each of
 * four floating action buttons selects one tab on it. The constructor fills an 11-slot view array,
 * hands six views to the base class, and keeps the root and the four buttons itself. It then
 * creates one click listener per button, numbered 1 to 4. A long bit set records pending work: bit
 * 0x2 makes executeBindings attach the listeners, and bit 0x1 marks a new view model. Each click
 * reads the current view model when it happens, so replacing the model needs no re-wiring.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityHealthParametersBinding extends HealthParametersBinding implements app.callback.ClickCallbacks.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Keys are view ids and values are slots in the array that mapBindings fills; slots 0 to
        // 4, the root and the four buttons, are not listed here.
        sViewsWithIds.put(app.resources.IdRes.rlHeader, 5);
        sViewsWithIds.put(app.resources.IdRes.toolbar, 6);
        sViewsWithIds.put(app.resources.IdRes.recyclerView, 7);
        sViewsWithIds.put(app.resources.IdRes.cvPlaceholder, 8);
        sViewsWithIds.put(app.resources.IdRes.tvPlaceholder, 9);
        sViewsWithIds.put(app.resources.IdRes.healthparametersfab, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.github.clans.fab.FloatingActionButton firstTabFab;
    @NonNull
    private final com.github.clans.fab.FloatingActionButton secondTabFab;
    @NonNull
    private final com.github.clans.fab.FloatingActionButton thirdTabFab;
    @NonNull
    private final com.github.clans.fab.FloatingActionButton fourthTabFab;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener thirdTabCallback;
    @Nullable
    private final android.view.View.OnClickListener fourthTabCallback;
    @Nullable
    private final android.view.View.OnClickListener firstTabCallback;
    @Nullable
    private final android.view.View.OnClickListener secondTabCallback;

    public ActivityHealthParametersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root, the four buttons and the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHealthParametersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (com.github.clans.fab.FloatingActionMenu) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // The root and the four buttons come from slots 0 to 4; each one's tag is cleared once it
        // has been taken from the array.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTabFab = (com.github.clans.fab.FloatingActionButton) bindings[1];
        this.firstTabFab.setTag(null);
        this.secondTabFab = (com.github.clans.fab.FloatingActionButton) bindings[2];
        this.secondTabFab.setTag(null);
        this.thirdTabFab = (com.github.clans.fab.FloatingActionButton) bindings[3];
        this.thirdTabFab.setTag(null);
        this.fourthTabFab = (com.github.clans.fab.FloatingActionButton) bindings[4];
        this.fourthTabFab.setTag(null);
        setRootTag(root);
        // listeners
        thirdTabCallback = new app.callback.ClickCallbacks(this, 3);
        fourthTabCallback = new app.callback.ClickCallbacks(this, 4);
        firstTabCallback = new app.callback.ClickCallbacks(this, 1);
        secondTabCallback = new app.callback.ClickCallbacks(this, 2);
        // Leaves bit 0x2 set, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings does not
                // test that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use.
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
        // 2 is the only variable id this binding accepts; any other id returns false. An object of
        // the wrong type for id 2 throws ClassCastException at the cast.
        if (2 == variableId) {
            setHealthParametersViewModel((com.talrilor.kivihealth.ui.healthtimeline.HealthParametersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies id 2, but executeBindings acts only on 0x2, so the rebind it
     * requests changes no views; clicks pick up the new model straight from the field.
     */
    public void setHealthParametersViewModel(@Nullable com.talrilor.kivihealth.ui.healthtimeline.HealthParametersViewModel HealthParametersViewModel) {
        this.mHealthParametersViewModel = HealthParametersViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a bit set by a setter during this
            // run is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so the listeners are set; after
        // only setHealthParametersViewModel they are 0x1 and nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstTabFab.setOnClickListener(firstTabCallback);
            this.secondTabFab.setOnClickListener(secondTabCallback);
            this.thirdTabFab.setOnClickListener(thirdTabCallback);
            this.fourthTabFab.setOnClickListener(fourthTabCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // healthParametersViewModel
        com.talrilor.kivihealth.ui.healthtimeline.HealthParametersViewModel healthParametersViewModel = mHealthParametersViewModel;
        // healthParametersViewModel != null
        boolean healthParametersViewModelJavaLangObjectNull = false;



        // A null view model makes every click a no-op, and an id outside 1 to 4 matches no case
        // and also does nothing.
        switch(sourceId) {
            case 3: {
                healthParametersViewModelJavaLangObjectNull = (healthParametersViewModel) != (null);
                if (healthParametersViewModelJavaLangObjectNull) {
                    healthParametersViewModel.selectThirdTab();
                }
                break;
            }
            case 4: {
                healthParametersViewModelJavaLangObjectNull = (healthParametersViewModel) != (null);
                if (healthParametersViewModelJavaLangObjectNull) {
                    healthParametersViewModel.selectFourthTab();
                }
                break;
            }
            case 1: {
                healthParametersViewModelJavaLangObjectNull = (healthParametersViewModel) != (null);
                if (healthParametersViewModelJavaLangObjectNull) {
                    healthParametersViewModel.selectFirstTab();
                }
                break;
            }
            case 2: {
                healthParametersViewModelJavaLangObjectNull = (healthParametersViewModel) != (null);
                if (healthParametersViewModelJavaLangObjectNull) {
                    healthParametersViewModel.selectSecondTab();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): healthParametersViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
