/*
 * Binds the all-doctor list layout into DoctorListBinding's view fields and keeps the root
 * LinearLayout in this class. The public constructor gets a 7-slot array from mapBindings, with
 * sViewsWithIds placing views that have ids in slots 2 to 6. The private constructor passes the
 * slots to the base class by position. invalidateAll sets bit 2 in mDirtyFlags, and
 * executeBindings then attaches the single listener. The target AllDoctorFragment is read from
 * viewModel at every click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alldoctor.AllDoctorFragment;
import app.resources.IdRes;
import app.callback.ClickCallbacks;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires the doctor list's appointments image to AllDoctorFragment.openAppointments through a single
 * ClickCallbacks with id 1.
 */
public class FragmentAllDoctorBinding extends DoctorListBinding implements ClickCallbacks.Listener{

    /**
     * Set to null in the static block because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Carries id 1 and is attached to appointmentsImage in executeBindings.
     */
    @Nullable
    private final View.OnClickListener clickCallback1;

    // values
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.toolbar, 2);
        sViewsWithIds.put(IdRes.clinicLogo, 3);
        sViewsWithIds.put(IdRes.tvTitle, 4);
        sViewsWithIds.put(IdRes.tvEmpty, 5);
        sViewsWithIds.put(IdRes.doctorRecyclerview, 6);
    }

    public FragmentAllDoctorBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is one more than slot 6, the largest in sViewsWithIds. Slots 0 and 1, the root and the
        // appointments image, have no id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAllDoctorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional: bindings[1], the appointments image, is the third argument, between the
        // RecyclerView from slot 6 and the Toolbar from slot 2.
        super(bindingComponent, root, 0, (CircleImageView) bindings[3], (RecyclerView) bindings[6], (ImageView) bindings[1],
                (Toolbar) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        appointmentsImage.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback1 = new ClickCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // The id is not checked. clickCallback1 is the only ClickCallbacks created here, so each
        // click opens appointments as long as viewModel is not null at that moment.
        AllDoctorFragment viewModel= this.viewModel;
        if (viewModel != null) {
            viewModel.openAppointments();
        }
    }

    @Override
    public void setViewModel(@Nullable AllDoctorFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Property id 1 here matches the only variable id setVariable accepts. The bit 1 set above
        // is not tested by executeBindings, so the listener is not attached again.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Swapping under the lock lets bits set during the binding pass wait for the next pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0L) {
            // listeners
            appointmentsImage.setOnClickListener(clickCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns exactly bit 2, which drops any pending bit 1 and replaces the initial -1 on
            // the first call from the constructor.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean accept = true;
        // Only id 1 is accepted, and any other id returns false. A value that is not an
        // AllDoctorFragment throws ClassCastException from the cast.
        if (1 == variableId) {
            setViewModel((AllDoctorFragment) variable);
        } else {
            accept = false;
        }
        return accept;
    }
}
