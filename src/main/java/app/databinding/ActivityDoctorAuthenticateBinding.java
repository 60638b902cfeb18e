/*
 * Binds a patient details form to a view model, and makes its submit button forward clicks to that
 * view model. mapBindings gathers thirteen views into an array, which the private constructor
 * casts and passes to the base class in parameter order. A dirty-bit mask decides what
 * executeBindings redoes: invalidateAll, called at the end of construction, sets bit 2 so the
 * submit listener is attached, while setting the view model only sets bit 1. Clicks arrive through
 * a ClickCallbacks instance at _internalCallbackOnClick, which calls the view model's patient
 * handler if a view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickCallbacks;
import app.resources.IdRes;

import com.talrilor.kivihealth.ui.patientauthenticate.PatientAuthenticateViewModel;

public class ActivityDoctorAuthenticateBinding extends PatientAuthenticateBinding implements ClickCallbacks.Listener {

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
    /**
     * Built once in the constructor; executeBindings attaches this same instance each time bit 2
     * is set.
     */
    @Nullable
    private final View.OnClickListener mSubmitClickListener;

    static {
        // Slots 2–12 of the thirteen-slot array. Slot 0, the root, and slot 1, the Button, are not
        // listed and are found by their binding tags.
        sViewsWithIds.put(IdRes.rlHeader, 2);
        sViewsWithIds.put(IdRes.toolbar, 3);
        sViewsWithIds.put(IdRes.headerNameText, 4);
        sViewsWithIds.put(IdRes.patientNametxt, 5);
        sViewsWithIds.put(IdRes.patientMobiletxt, 6);
        sViewsWithIds.put(IdRes.sexRadioGroup, 7);
        sViewsWithIds.put(IdRes.maleradio, 8);
        sViewsWithIds.put(IdRes.femaleradio, 9);
        sViewsWithIds.put(IdRes.patientEmailtxt, 10);
        sViewsWithIds.put(IdRes.patientPasswordtxt, 11);
        sViewsWithIds.put(IdRes.patientConfirmPasswordtxt, 12);
    }

    public ActivityDoctorAuthenticateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because the only ClickCallbacks made here uses id 1. With no view
        // model set, the click does nothing.
        PatientAuthenticateViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onPatientClick();
        }
    }

    public void setPatientViewModel(PatientAuthenticateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // _internalCallbackOnClick reads the view model at click time, so bit 1 triggers no re-attach;
            // executeBindings tests only bit 2.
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
        // For example, construction leaves 2, so the first pass attaches the listener. A later
        // setPatientViewModel leaves 1, and 1 & 2 is 0, so nothing is re-attached.
        if ((dirtyFlags & 2L) != 0L) {
            submitButton.setOnClickListener(mSubmitClickListener);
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
        // The local field count passed to the base class is 0, so no observable field ever reaches
        // this method.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. The cast throws ClassCastException for a non-null object of
        // another type.
        if (2 == variableId) {
            setPatientViewModel((PatientAuthenticateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ActivityDoctorAuthenticateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 9 becomes the female radio button, slot 8 the male one, and slot 12 the
        // confirm-password field.
        super(bindingComponent, root, 0, (Button) bindings[1], (RadioButton) bindings[9],
                (TextView) bindings[4], (RadioButton) bindings[8], (EditText) bindings[12],
                (EditText) bindings[10], (EditText) bindings[6], (EditText) bindings[5],
                (EditText) bindings[11], (RelativeLayout) bindings[2], (RadioGroup) bindings[7],
                (Toolbar) bindings[3]);
        // Clears the binding tags on the submit button and the root once mapBindings has used
        // them.
        this.submitButton.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Id 1 is the sourceId that ClickCallbacks passes back to _internalCallbackOnClick.
        this.mSubmitClickListener = new ClickCallbacks(this, 1);
        // Runs last, so the listener already exists when the first executeBindings attaches it.
        invalidateAll();
    }
}
