/*
 * Holds the edit-profile screen's twenty-one views as public final fields, each assigned once from
 * a subclass's positional arguments, plus the EditProfileViewModel that the subclass's click
 * handler calls. ViewDataBinding's constructor runs first with the component, root and local field
 * count, and the fields are set only after it returns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrilor.kivihealth.ui.profile.user.EditProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class EditProfileBinding extends ViewDataBinding {
    
    public final TextInputEditText address;
    public final Spinner area;
    public final Spinner bloodGroup;
    public final TextView bloodGroupText;
    public final Button submitButton;
    public final Spinner city;
    public final TextInputEditText contactNo;
    public final TextInputLayout dateLayout;
    public final TextInputEditText dateOfBirth;
    public final TextInputEditText email;
    public final RadioButton femaleRadio;
    public final TextInputEditText firstName;
    public final CircleImageView profilePic;
    public final TextInputEditText lastName;
    public final LinearLayout textContainer;
    public final RadioButton maleRadio;
    public final TextInputEditText middleName;
    public final TextInputEditText otherHistory;
    public final RadioGroup sexRadioGroup;
    public final RelativeLayout toolbar;
    public final TextView title;
    /**
     * Not final, because ActivityEditProfileBinding.setViewModel replaces it. That class's click
     * handler reads it on every click and does nothing while it is null.
     */
    protected EditProfileViewModel viewModel;

    /**
     * Views are matched to fields by position, not by name, and several parameter names differ
     * from their fields. bloodgrpsp fills bloodGroup, datebtn fills dateLayout, linearText fills
     * textContainer. A subclass must pass arguments in exactly this order.
     */
    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextInputEditText address, Spinner area, Spinner bloodgrpsp,
                                 TextView bloodgrptxts, Button submitButton, Spinner cityspinner,
                                 TextInputEditText contactno, TextInputLayout datebtn, TextInputEditText dobtext,
                                 TextInputEditText emailidtext, RadioButton femaleradio,
                                 TextInputEditText firstnametext, CircleImageView ivProfileImage,
                                 TextInputEditText lastname, LinearLayout linearText,
                                 RadioButton maleradio, TextInputEditText middlenametext,
                                 TextInputEditText otherhistorytext, RadioGroup sexRadioGroup,
                                 RelativeLayout toolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.area = area;
        this.bloodGroup = bloodgrpsp;
        this.bloodGroupText = bloodgrptxts;
        this.submitButton = submitButton;
        // More renames here: cityspinner fills city, contactno fills contactNo, dobtext fills
        // dateOfBirth and emailidtext fills email.
        this.city = cityspinner;
        this.contactNo = contactno;
        this.dateLayout = datebtn;
        this.dateOfBirth = dobtext;
        this.email = emailidtext;
        this.femaleRadio = femaleradio;
        // firstnametext fills firstName.
        this.firstName = firstnametext;
        // ivProfileImage fills profilePic. ActivityEditProfileBinding passes the view mapped from
        // IdRes.iv_profilepic, slot 6.
        this.profilePic = ivProfileImage;
        this.lastName = lastname;
        this.textContainer = linearText;
        this.maleRadio = maleradio;
        // middlenametext fills middleName, and otherhistorytext below fills otherHistory.
        this.middleName = middlenametext;
        this.otherHistory = otherhistorytext;
        this.sexRadioGroup = sexRadioGroup;
        this.toolbar = toolbar;
        // tvTitle fills title. ActivityEditProfileBinding passes it slot 4, mapped from
        // IdRes.tvTitle.
        this.title = tvTitle;
    }

}
