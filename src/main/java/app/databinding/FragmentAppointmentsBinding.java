/*
 * Binds the appointments fragment layout to an AppointmentsViewModel, with clicks on a floating
 * action button calling bookAppointment. mapBindings fills eight slots; six go to
 * AppointmentsBinding, while the root and the button stay private here because the base class has
 * no field for the button. Rebinding follows the dirty-bit scheme: invalidateAll sets 0x2 and
 * setViewModel ORs in 0x1. executeBindings takes and clears the flags under the lock and attaches
 * clickCallback only for 0x2. The list, placeholder and logo are exposed through the base class
 * but get no values from this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAppointmentsBinding extends AppointmentsBinding implements app.callback.ClickCallbacks.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 7 come from these ids; slot 0 (the root) and slot 1 (the button) are not in
        // the table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.IdRes.rlHeader, 2);
        sViewsWithIds.put(app.resources.IdRes.toolbar, 3);
        sViewsWithIds.put(app.resources.IdRes.clinicLogo, 4);
        sViewsWithIds.put(app.resources.IdRes.recyclerView, 5);
        sViewsWithIds.put(app.resources.IdRes.cvPlaceholder, 6);
        sViewsWithIds.put(app.resources.IdRes.tvPlaceholder, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.github.clans.fab.FloatingActionButton fab;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    // bit 0x1: view model changed, bit 0x2: full rebind
    private long dirtyFlags = -1L;
    public FragmentAppointmentsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAppointmentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The button is kept in this class rather than the base, so code holding an
        // AppointmentsBinding has no field to reach it.
        this.fab = (com.github.clans.fab.FloatingActionButton) bindings[1];
        this.fab.setTag(null);
        setRootTag(root);
        clickCallback = new app.callback.ClickCallbacks(this, 1);
        // Replaces the all-ones initial flags with 0x2 and requests the first rebind, which
        // attaches the button listener.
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
            // Variable id 2 is the only one accepted; an object of another type under id 2 makes
            // the cast throw ClassCastException.
            if (2 == variableId) {
                setViewModel((com.talrilor.kivihealth.ui.appointment.AppointmentsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    public void setViewModel(@Nullable com.talrilor.kivihealth.ui.appointment.AppointmentsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 2, the view model, changed.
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
        // Example: flags 0x3 (new model plus full rebind) give 0x3 & 0x2 = 2, so the listener is
        // set; flags 0x1 give 0, so nothing is done.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fab.setOnClickListener(clickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.talrilor.kivihealth.ui.appointment.AppointmentsViewModel loadedVMViewModel = viewModel;
        boolean loadedVMViewModelJavaLangObjectNull = false;

        loadedVMViewModelJavaLangObjectNull = (loadedVMViewModel) != (null);
        if (loadedVMViewModelJavaLangObjectNull) {

            loadedVMViewModel.bookAppointment();
        }
    }
}
