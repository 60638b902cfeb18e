/*
 * Binds the payment log layout. mapBindings fills slot 0 with the root and slots 1 to 3 by id, and
 * the constructor passes slots 1 to 3 to PaymentLogBinding as the empty-state view, the list and
 * the toolbar. setViewModel stores the view model, sets bit 0x1 and requests a pass, while
 * invalidateAll sets bit 0x2. executeBindings only clears the flags, so a pass changes no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the payment log screen. Nothing in the layout reads the view model, so binding it only
 * records it.
 */
public class ActivityPaymentLogBinding extends PaymentLogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids fill slots 1 to 3 and must match the casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.IdRes.toolbar, 1);
        sViewsWithIds.put(app.resources.IdRes.paymentRecyclerview, 2);
        sViewsWithIds.put(app.resources.IdRes.tvEmpty, 3);
    }
    @NonNull
    private final android.view.ViewGroup rootLayout;

    // bit 0x1: view model changed, bit 0x2: full rebind
    private long dirtyFlags = -1L;
    public ActivityPaymentLogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * PaymentLogBinding takes noDataView, paymentLogList and toolbar in that order. So slot 3
     * (tvEmpty) is passed first and slot 1 (toolbar) last.
     */
    private ActivityPaymentLogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.view.ViewGroup) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set by the field initializer with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending from construction until executeBindings runs, and again after each setter.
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
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
            // Only id 2 is handled; other ids return false and leave the view model unchanged.
            if (2 == variableId) {
                setViewModel((com.talrilor.kivihealth.ui.paymentlog.PaymentLogViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    public void setViewModel(@Nullable com.talrilor.kivihealth.ui.paymentlog.PaymentLogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners that property 2 changed, then schedules a pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so a field change never triggers a pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view reads the view model, so the pass only marks the binding clean.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
