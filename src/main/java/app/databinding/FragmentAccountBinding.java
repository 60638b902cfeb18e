/*
 * Binds the account screen's layout into AccountBaseBinding's view fields and routes taps on
 * eleven views to AccountViewModel actions. The public constructor asks mapBindings for a 59-slot
 * array, and sViewsWithIds places id-mapped views in slots 12 to 58. The private constructor
 * passes the slots to the base class by position and keeps slot 1. Each of the eleven
 * ClickCallbacks carries an id from 1 to 11, and _internalCallbackOnClick turns that id into one
 * view-model method. mDirtyFlags controls when executeBindings attaches the listeners, while the
 * view model is read at every click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.IdRes;

import com.talrilor.kivihealth.ui.account.AccountViewModel;

import app.callback.ClickCallbacks;
import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentAccountBinding extends AccountBaseBinding implements ClickCallbacks.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view id to slot index. Slots 0 to 11 are not listed, so mapBindings must locate those
     * twelve views by tag, not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Example: the IdRes.toolbar view lands in slot 12, and bindings[12] goes to the base
        // constructor as its Toolbar argument.
        sViewsWithIds.put(IdRes.toolbar, 12);
        sViewsWithIds.put(IdRes.clinicLogo, 13);
        sViewsWithIds.put(IdRes.cl_header_view, 14);
        sViewsWithIds.put(IdRes.tvName, 15);
        sViewsWithIds.put(IdRes.tvEmail, 16);
        sViewsWithIds.put(IdRes.tvPhone, 17);
        sViewsWithIds.put(IdRes.flHealthParameters, 18);
        sViewsWithIds.put(IdRes.ivHealthParameters, 19);
        sViewsWithIds.put(IdRes.tvHealthParameters, 20);
        sViewsWithIds.put(IdRes.ivHealthParametersArrow, 21);
        sViewsWithIds.put(IdRes.dividerHealthParameters, 22);
        sViewsWithIds.put(IdRes.flScanner, 23);
        sViewsWithIds.put(IdRes.ivScanner, 24);
        sViewsWithIds.put(IdRes.tvScanner, 25);
        sViewsWithIds.put(IdRes.ivScannerArrow, 26);
        sViewsWithIds.put(IdRes.dividerScanner, 27);
        sViewsWithIds.put(IdRes.flAppointment, 28);
        sViewsWithIds.put(IdRes.ivAppointment, 29);
        sViewsWithIds.put(IdRes.tvAppointment, 30);
        sViewsWithIds.put(IdRes.ivAppointmentArrow, 31);
        sViewsWithIds.put(IdRes.dividerAppointment, 32);
        sViewsWithIds.put(IdRes.flPaymentLog, 33);
        sViewsWithIds.put(IdRes.ivPaymentLog, 34);
        sViewsWithIds.put(IdRes.tvPaymentLog, 35);
        sViewsWithIds.put(IdRes.ivPaymentLogArrow, 36);
        sViewsWithIds.put(IdRes.dividerPaymentLog, 37);
        sViewsWithIds.put(IdRes.flChangePassword, 38);
        sViewsWithIds.put(IdRes.ivChangePassword, 39);
        sViewsWithIds.put(IdRes.tvChangePassword, 40);
        sViewsWithIds.put(IdRes.ivChangePassArrow, 41);
        sViewsWithIds.put(IdRes.dividerChangePassword, 42);
        sViewsWithIds.put(IdRes.flContactUs, 43);
        sViewsWithIds.put(IdRes.ivContactUs, 44);
        sViewsWithIds.put(IdRes.tvContactUs, 45);
        sViewsWithIds.put(IdRes.img_ask_question_arrow, 46);
        sViewsWithIds.put(IdRes.divider_ask_question, 47);
        sViewsWithIds.put(IdRes.fl_share, 48);
        sViewsWithIds.put(IdRes.img_order_placed, 49);
        sViewsWithIds.put(IdRes.tv_share, 50);
        sViewsWithIds.put(IdRes.img_share_arrow, 51);
        sViewsWithIds.put(IdRes.divider, 52);
        sViewsWithIds.put(IdRes.fl_log_out, 53);
        sViewsWithIds.put(IdRes.img_log_out, 54);
        sViewsWithIds.put(IdRes.tv_log_out, 55);
        sViewsWithIds.put(IdRes.img_log_out_arrow, 56);
        sViewsWithIds.put(IdRes.log_out_divider, 57);
        // Slot 58 is the highest, which is why the public constructor requests 59 slots.
        sViewsWithIds.put(IdRes.tvVersion, 58);
    }
    // views
    @NonNull
    private final ImageView backButton;
    /**
     * Each callback field is created once in the constructor and never reassigned. The number in
     * its name is the id it carries, so clickCallback5 carries id 5 and reaches onQrScannerClick.
     */
    @Nullable
    private final View.OnClickListener clickCallback5;
    @Nullable
    private final View.OnClickListener clickCallback1;
    @Nullable
    private final View.OnClickListener clickCallback9;
    @Nullable
    private final View.OnClickListener clickCallback6;
    @Nullable
    private final View.OnClickListener clickCallback2;
    @Nullable
    private final View.OnClickListener clickCallback7;
    @Nullable
    private final View.OnClickListener clickCallback3;
    @Nullable
    private final View.OnClickListener clickCallback11;
    @Nullable
    private final View.OnClickListener clickCallback10;
    @Nullable
    private final View.OnClickListener clickCallback4;
    @Nullable
    private final View.OnClickListener clickCallback8;
    // values
    private long mDirtyFlags = -1L;

    /**
     * Chains through this(...) because the bindings array must exist before the private
     * constructor's super call, which takes its entries as arguments.
     */
    public FragmentAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    private FragmentAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match AccountBaseBinding's constructor. Only the cast types are
        // checked, so two swapped ConstraintLayout slots would still compile but bind the wrong
        // rows. The 0 declares no observed local fields.
        super(bindingComponent, root, 0,
                (CircleImageView) bindings[2],
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[9],
                (LinearLayout) bindings[14],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[10],
                (CircleImageView) bindings[13],
                (LinearLayout) bindings[0],
                (View) bindings[52],
                (View) bindings[32],
                (View) bindings[47],
                (View) bindings[42],
                (View) bindings[22],
                (View) bindings[37],
                (View) bindings[27],
                (FrameLayout) bindings[28],
                (FrameLayout) bindings[38],
                (FrameLayout) bindings[43],
                (FrameLayout) bindings[18],
                (FrameLayout) bindings[53],
                (FrameLayout) bindings[33],
                (FrameLayout) bindings[23],
                (FrameLayout) bindings[48],
                (ImageView) bindings[46],
                (ImageView) bindings[54],
                (ImageView) bindings[56],
                (ImageView) bindings[49],
                (ImageView) bindings[51],
                (ImageView) bindings[29],
                (ImageView) bindings[31],
                (ImageView) bindings[41],
                (ImageView) bindings[39],
                (ImageView) bindings[44],
                (ImageView) bindings[19],
                (ImageView) bindings[21],
                (ImageView) bindings[34],
                (ImageView) bindings[36],
                (ImageView) bindings[24],
                (ImageView) bindings[26],
                (View) bindings[57],
                (Toolbar) bindings[12],
                (TextView) bindings[30],
                (TextView) bindings[40],
                (TextView) bindings[45],
                (TextView) bindings[3],
                (TextView) bindings[16],
                (TextView) bindings[20],
                (TextView) bindings[55],
                (TextView) bindings[15],
                (TextView) bindings[35],
                (TextView) bindings[17],
                (TextView) bindings[25],
                (TextView) bindings[50],
                (TextView) bindings[58]);
        // Clears the tags of the views that mapBindings located without an id entry, now that the
        // array is built.
        profileImage.setTag(null);
        appointmentRow.setTag(null);
        changePasswordRow.setTag(null);
        contactUsRow.setTag(null);
        rootLayout.setTag(null);
        healthParametersRow.setTag(null);
        logoutRow.setTag(null);
        paymentLogRow.setTag(null);
        // Slot 1 is held in this class, not the base class; executeBindings gives it callback 1,
        // which calls onBackClick.
        backButton = (ImageView) bindings[1];
        backButton.setTag(null);
        scannerRow.setTag(null);
        shareRow.setTag(null);
        editProfileLabel.setTag(null);
        // Stores this binding on the root view's tag so the library can map the view back to its
        // binding.
        setRootTag(root);
        // listeners
        clickCallback5 = new ClickCallbacks(this, 5);
        clickCallback1 = new ClickCallbacks(this, 1);
        clickCallback9 = new ClickCallbacks(this, 9);
        clickCallback6 = new ClickCallbacks(this, 6);
        clickCallback2 = new ClickCallbacks(this, 2);
        clickCallback7 = new ClickCallbacks(this, 7);
        clickCallback3 = new ClickCallbacks(this, 3);
        clickCallback11 = new ClickCallbacks(this, 11);
        clickCallback10 = new ClickCallbacks(this, 10);
        clickCallback4 = new ClickCallbacks(this, 4);
        clickCallback8 = new ClickCallbacks(this, 8);
        // Replaces the initial -1 flags with exactly bit 2 and schedules executeBindings, which
        // attaches all eleven listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        AccountViewModel accountViewModel;
        // Each case reads accountViewModel at click time and skips the call if it is null, so taps
        // before setViewModel are dropped. Ids outside 1 to 11 match no case and do nothing.
        switch (id) {
            // Id 1 comes from backButton.
            case 1:
                accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.onBackClick();
                }
                break;
            // Id 2 comes from profileImage.
            case 2:
                accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.onProfileImageClick();
                }
                break;
            // Id 3 comes from editProfileLabel, a label rather than one of the rows.
            case 3:
                accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.onEditProfileClick();
                }
                break;
            // Id 4 comes from healthParametersRow.
            case 4:
                accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.onHealthParametersClick();
                }
                break;
            // Id 5 comes from scannerRow.
            case 5:
                accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.onQrScannerClick();
                }
                break;
            case 6:
                accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.onAppointmentsClick();
                }
                break;
            // Id 7 comes from paymentLogRow.
            case 7:
                accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.onPaymentLogClick();
                }
                break;
            // Id 8 comes from changePasswordRow.
            case 8:
                accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.onChangePasswordClick();
                }
                break;
            // Id 9 comes from contactUsRow.
            case 9:
                accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.onContactUsClick();
                }
                break;
            // Id 10 comes from shareRow.
            case 10:
                accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.onShareClick();
                }
                break;
            // Id 11 comes from logoutRow.
            case 11:
                accountViewModel = this.accountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.onLogoutClick();
                }
                break;
        }
    }

    /**
     * Stores the model and sets bit 1. executeBindings tests bit 2 alone, so the listeners are
     * left as they are and the next click reads the new model. The property id 2 passed to
     * notifyPropertyChanged is the id setVariable accepts.
     */
    public void setViewModel(@Nullable AccountViewModel viewModel) {
        this.accountViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= (long) 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Taking and zeroing the flags inside one lock means that bits set by a setViewModel or
        // invalidateAll during the listener block stay pending for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll, so listeners are installed once per full
        // invalidation. Example: appointmentRow gets callback 6, so a tap on it calls
        // onAppointmentsClick.
        if ((mDirtyFlags & 2) != 0) {
            // listeners
            this.profileImage.setOnClickListener(this.clickCallback2);
            this.appointmentRow.setOnClickListener(this.clickCallback6);
            this.changePasswordRow.setOnClickListener(this.clickCallback8);
            this.contactUsRow.setOnClickListener(this.clickCallback9);
            this.healthParametersRow.setOnClickListener(this.clickCallback4);
            this.logoutRow.setOnClickListener(this.clickCallback11);
            this.paymentLogRow.setOnClickListener(this.clickCallback7);
            this.scannerRow.setOnClickListener(this.clickCallback5);
            this.shareRow.setOnClickListener(this.clickCallback10);
            this.backButton.setOnClickListener(this.clickCallback1);
            this.editProfileLabel.setOnClickListener(this.clickCallback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, so a pending bit 1 is dropped. This has no effect, because
        // only bit 2 is tested.
        synchronized (this) {
            this.mDirtyFlags = (long) 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag = true;
        // Variable id 2 is the only one accepted, and any other returns false and leaves the
        // binding unchanged. A value that is not an AccountViewModel throws ClassCastException
        // from the cast, while null passes and clears the model.
        switch (variableId) {
            case 2:
                setViewModel((AccountViewModel) variable);
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }
}
