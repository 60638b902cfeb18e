/*
 * Rebinding is driven by a dirty-bit mask guarded by synchronized blocks. invalidateAll, which the
 * constructor calls last, sets bit 2, and executeBindings attaches the save listener only when
 * that bit is set. setViewModel sets bit 1, which executeBindings never tests, because the click
 * handler reads the view model when the click happens. mapBindings builds an eight-slot array,
 * which the private constructor casts and passes to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickCallbacks;
import app.resources.IdRes;

import com.talrilor.kivihealth.ui.password.change.ChangePasswordViewModel;

/**
 * Binds the change-password layout. Only the save button has behaviour, and its clicks are
 * forwarded through _internalCallbackOnClick to the view model.
 */
public class ActivityChangePasswordBinding extends ChangePasswordBinding implements ClickCallbacks.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings clears the mask.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRootLayout;
    @Nullable
    private final View.OnClickListener mSaveClickListener;

    static {
        // Slots 2–7 of the eight-slot array. Slot 0, the root, and slot 1, the Button, are not
        // listed and are found by their binding tags instead.
        sViewsWithIds.put(IdRes.rlHeader, 2);
        sViewsWithIds.put(IdRes.toolbar, 3);
        sViewsWithIds.put(IdRes.ivOldPassword, 4);
        sViewsWithIds.put(IdRes.etOldPassword, 5);
        sViewsWithIds.put(IdRes.ivPassword, 6);
        sViewsWithIds.put(IdRes.etPassword, 7);
    }

    public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read when the click happens, so a click before setViewModel, or after
        // it is set to null, does nothing.
        ChangePasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.triggerSubmit();
        }
    }

    public void setViewModel(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
        // This lock is shared with executeBindings and hasPendingBindings, which read and clear
        // the same mask.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Id 2 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // For example, invalidateAll leaves 2, so the first pass attaches the listener. A later
        // setViewModel leaves 1, and 1 & 2 is 0, so the listener is not attached again.
        if ((dirtyFlags & 2L) != 0L) {
            btnSave.setOnClickListener(mSaveClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so only bit 2 is pending afterwards.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes a local field count of 0,
        // so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. The cast throws ClassCastException for a non-null object of any
        // other type.
        if (2 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (EditText) bindings[5], (EditText) bindings[7],
                (ImageView) bindings[4], (ImageView) bindings[6], (RelativeLayout) bindings[2],
                (Toolbar) bindings[3]);
        // Clears the binding tags on the save button and the root once mapBindings has used them
        // to find those views.
        this.btnSave.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // 1 is the id passed to _internalCallbackOnClick; with one listener it goes unchecked.
        this.mSaveClickListener = new ClickCallbacks(this, 1);
        // Runs last, after the listener exists, so the first executeBindings attaches a non-null
        // listener.
        invalidateAll();
    }
}
