/*
 * Binds the OTP screen's layout to an OtpViewModel. The constructor collects the views into
 * numbered slots with mapBindings, passes them by position to OtpBinding, creates one
 * ClickCallbacks for each clickable view, and calls invalidateAll to schedule the first pass.
 * executeBindings attaches the listeners only when bit 0x2 is set. Each click then comes back
 * through _internalCallbackOnClick, which picks the view-model method by source id. The dirty
 * flags are shared by the setters and the binding pass, and they are read and written only under
 * the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.otp.OtpViewModel;

import app.callback.ClickCallbacks;
import app.resources.IdRes;

/**
 * Binds the OTP layout and routes its two clicks, resend and verify, to the view model through
 * numbered callbacks.
 */
public class ActivityOtpBinding extends OtpBinding implements ClickCallbacks.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. The casts in the private
     * constructor read those same slots, so both must change together.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (root), 1 (resend text) and 2 (verify button) are found by tag; the rest by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.headertext, 3);
        sViewsWithIds.put(IdRes.first, 4);
        sViewsWithIds.put(IdRes.second, 5);
        sViewsWithIds.put(IdRes.third, 6);
        sViewsWithIds.put(IdRes.forth, 7);
        sViewsWithIds.put(IdRes.fifth, 8);
        sViewsWithIds.put(IdRes.six, 9);
        sViewsWithIds.put(IdRes.timeText, 10);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener resendCallback;
    @Nullable
    private final View.OnClickListener verifyCallback;

    public ActivityOtpBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is one more than the highest slot used (10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow OtpBinding's parameter order, not slot order. For example, IdRes.fifth maps
     * to slot 8, and slot 8 fills etOtp5.
     */
    private ActivityOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags used to locate these views.
        this.verifyButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvResend.setTag(null);
        // Tags the root with this binding so the binding can be found later from the view.
        setRootTag(root);
        // listeners
        this.resendCallback = new ClickCallbacks(this, 1);
        this.verifyCallback = new ClickCallbacks(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than or-ed, so a pending 0x1 is dropped; that bit has no
        // view work anyway.
        synchronized(this) {
                // Bit 0x2 attaches the listeners on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from construction until executeBindings clears the flags.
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
            // Only variable id 2 is accepted; any other id returns false, so the caller knows
            // nothing was set.
            if (2 == variableId) {
                setViewModel((OtpViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable OtpViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The callbacks read mViewModel at click time, so this bit needs no view work.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never triggers a pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: construction leaves 0x2, and a setViewModel before the pass makes it 0x3, so
        // the listeners are attached. A later setViewModel on its own leaves 0x1 and skips this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvResend.setOnClickListener(resendCallback);
            this.verifyButton.setOnClickListener(verifyCallback);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // A click with no view model does nothing.
        OtpViewModel viewModel = mViewModel;
        // The field was copied to a local above, so the check and the call below use the same
        // object.
        if (viewModel == null) {
            return;
        }
        // Source ids other than 1 and 2 match no case, and the click does nothing.
        switch(sourceId) {
            case 1: {
                viewModel.triggerResend();
                break;
            }
            case 2: {
                viewModel.triggerVerify();
                break;
            }
        }
    }
}
