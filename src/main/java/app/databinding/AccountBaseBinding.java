/*
 * Holds the account screen's views for a data-binding subclass. These are a profile header with
 * image, name, email, phone and version texts, a clinic logo and a toolbar, plus eight menu rows:
 * appointment, change password, contact us, health parameters, logout, payment log, scanner and
 * share. Each row comes as a layout, an icon frame, an icon, an arrow, a label and a divider. The
 * protected constructor is the only way in: a subclass supplies every view in order, and the
 * fields never change afterwards. A protected view-model field is left for subclasses to fill and
 * read.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.account.AccountViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so it is never created directly; only a subclass that has located the views can call
 * the protected constructor.
 */
public abstract class AccountBaseBinding extends ViewDataBinding {

    /**
     * Every view field is public and final, so callers read views straight from here and each
     * keeps the instance passed in at construction.
     */
    public final CircleImageView profileImage;

    /**
     * Each of the eight row layouts has an icon frame, icon, arrow, label and divider field with
     * the same prefix.
     */
    public final ConstraintLayout appointmentRow;

    public final ConstraintLayout changePasswordRow;

    public final ConstraintLayout contactUsRow;

    public final LinearLayout layoutDetails;

    public final ConstraintLayout healthParametersRow;

    public final ConstraintLayout logoutRow;

    public final ConstraintLayout paymentLogRow;

    public final ConstraintLayout scannerRow;

    public final ConstraintLayout shareRow;

    public final CircleImageView clinicLogo;

    public final LinearLayout rootLayout;

    /**
     * Dividers are typed as plain View, so any kind of view can be passed for them.
     */
    public final View shareDivider;

    public final View appointmentDivider;

    public final View contactUsDivider;

    public final View changePasswordDivider;

    public final View healthParametersDivider;

    public final View paymentLogDivider;

    public final View scannerDivider;

    public final FrameLayout appointmentIconFrame;

    public final FrameLayout changePasswordIconFrame;

    public final FrameLayout contactUsIconFrame;

    public final FrameLayout healthParametersIconFrame;

    public final FrameLayout logoutIconFrame;

    public final FrameLayout paymentLogIconFrame;

    public final FrameLayout scannerIconFrame;

    public final FrameLayout shareIconFrame;

    public final ImageView contactUsArrow;

    public final ImageView logoutIcon;

    public final ImageView logoutArrow;

    public final ImageView shareIcon;

    public final ImageView shareArrow;

    public final ImageView appointmentIcon;

    public final ImageView appointmentArrow;

    public final ImageView changePasswordArrow;

    public final ImageView changePasswordIcon;

    public final ImageView contactUsIcon;

    public final ImageView healthParametersIcon;

    public final ImageView healthParametersArrow;

    public final ImageView paymentLogIcon;

    public final ImageView paymentLogArrow;

    public final ImageView scannerIcon;

    public final ImageView scannerArrow;

    /**
     * This field sits after the arrows rather than with the other dividers, and its constructor
     * parameter sits in the same place, so field order mirrors parameter order.
     */
    public final View logoutDivider;

    /**
     * This is the androidx appcompat Toolbar, not the platform one, so the view passed in must be
     * of that class.
     */
    public final Toolbar toolbar;

    public final TextView appointmentLabel;

    public final TextView changePasswordLabel;

    public final TextView contactUsLabel;

    public final TextView editProfileLabel;

    public final TextView emailText;

    public final TextView healthParametersLabel;

    public final TextView logoutLabel;

    public final TextView nameText;

    public final TextView paymentLogLabel;

    public final TextView phoneText;

    public final TextView scannerLabel;

    public final TextView shareLabel;

    public final TextView versionText;

    /**
     * This class never assigns it, so it stays null unless a subclass sets it.
     */
    protected AccountViewModel accountViewModel;

    /**
     * Many parameters share a type: eight ConstraintLayouts, eight FrameLayouts, eight plain
     * Views, sixteen ImageViews and thirteen TextViews. Swapping two of the same type still
     * compiles but silently stores the wrong view, so a caller must follow this exact order.
     */
    protected AccountBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 CircleImageView profileImage, ConstraintLayout appointmentRow, ConstraintLayout changePasswordRow, ConstraintLayout contactUsRow, LinearLayout layoutDetails, ConstraintLayout healthParametersRow,
                                 ConstraintLayout logoutRow, ConstraintLayout paymentLogRow, ConstraintLayout scannerRow, ConstraintLayout shareRow, CircleImageView clinicLogo, LinearLayout rootLayout,
                                 View shareDivider, View appointmentDivider, View contactUsDivider, View changePasswordDivider, View healthParametersDivider,
                                 View paymentLogDivider, View scannerDivider, FrameLayout appointmentIconFrame, FrameLayout changePasswordIconFrame,
                                 FrameLayout contactUsIconFrame, FrameLayout healthParametersIconFrame, FrameLayout logoutIconFrame,
                                 FrameLayout paymentLogIconFrame, FrameLayout scannerIconFrame, FrameLayout shareIconFrame, ImageView contactUsArrow,
                                 ImageView logoutIcon, ImageView logoutArrow, ImageView shareIcon, ImageView shareArrow,
                                 ImageView appointmentIcon, ImageView appointmentArrow, ImageView changePasswordArrow, ImageView changePasswordIcon,
                                 ImageView contactUsIcon, ImageView healthParametersIcon, ImageView healthParametersArrow,
                                 ImageView paymentLogIcon, ImageView paymentLogArrow, ImageView scannerIcon,
                                 ImageView scannerArrow, View logoutDivider, Toolbar toolbar, TextView appointmentLabel,
                                 TextView changePasswordLabel, TextView contactUsLabel, TextView editProfileLabel, TextView emailText,
                                 TextView healthParametersLabel, TextView logoutLabel, TextView nameText, TextView paymentLogLabel,
                                 TextView phoneText, TextView scannerLabel, TextView shareLabel, TextView versionText) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track. Java requires this call before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        // Each line copies one argument into its field in declaration order; because the fields
        // are final, these are the only writes they ever get.
        this.profileImage = profileImage;
        this.appointmentRow = appointmentRow;
        this.changePasswordRow = changePasswordRow;
        this.contactUsRow = contactUsRow;
        this.layoutDetails = layoutDetails;
        this.healthParametersRow = healthParametersRow;
        this.logoutRow = logoutRow;
        this.paymentLogRow = paymentLogRow;
        this.scannerRow = scannerRow;
        this.shareRow = shareRow;
        this.clinicLogo = clinicLogo;
        this.rootLayout = rootLayout;
        this.shareDivider = shareDivider;
        this.appointmentDivider = appointmentDivider;
        this.contactUsDivider = contactUsDivider;
        this.changePasswordDivider = changePasswordDivider;
        this.healthParametersDivider = healthParametersDivider;
        this.paymentLogDivider = paymentLogDivider;
        this.scannerDivider = scannerDivider;
        this.appointmentIconFrame = appointmentIconFrame;
        this.changePasswordIconFrame = changePasswordIconFrame;
        this.contactUsIconFrame = contactUsIconFrame;
        this.healthParametersIconFrame = healthParametersIconFrame;
        this.logoutIconFrame = logoutIconFrame;
        this.paymentLogIconFrame = paymentLogIconFrame;
        this.scannerIconFrame = scannerIconFrame;
        this.shareIconFrame = shareIconFrame;
        this.contactUsArrow = contactUsArrow;
        this.logoutIcon = logoutIcon;
        this.logoutArrow = logoutArrow;
        this.shareIcon = shareIcon;
        this.shareArrow = shareArrow;
        this.appointmentIcon = appointmentIcon;
        this.appointmentArrow = appointmentArrow;
        this.changePasswordArrow = changePasswordArrow;
        this.changePasswordIcon = changePasswordIcon;
        this.contactUsIcon = contactUsIcon;
        this.healthParametersIcon = healthParametersIcon;
        this.healthParametersArrow = healthParametersArrow;
        this.paymentLogIcon = paymentLogIcon;
        this.paymentLogArrow = paymentLogArrow;
        this.scannerIcon = scannerIcon;
        this.scannerArrow = scannerArrow;
        this.logoutDivider = logoutDivider;
        this.toolbar = toolbar;
        this.appointmentLabel = appointmentLabel;
        this.changePasswordLabel = changePasswordLabel;
        this.contactUsLabel = contactUsLabel;
        this.editProfileLabel = editProfileLabel;
        this.emailText = emailText;
        this.healthParametersLabel = healthParametersLabel;
        this.logoutLabel = logoutLabel;
        this.nameText = nameText;
        this.paymentLogLabel = paymentLogLabel;
        this.phoneText = phoneText;
        this.scannerLabel = scannerLabel;
        this.shareLabel = shareLabel;
        this.versionText = versionText;
    }
}
