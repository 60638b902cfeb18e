/*
 * Holds the twelve views of a patient details form. These are the name, mobile, email, password
 * and confirm-password fields, a sex radio group with its two buttons, a header layout with its
 * title text and toolbar, and a submit button. A subclass finds the views and passes them
 * positionally to the protected constructor, which stores each in a public final field. A
 * protected view-model field is left for the subclass to set and use.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.patientauthenticate.PatientAuthenticateViewModel;

public abstract class PatientAuthenticateBinding extends ViewDataBinding {

    public final Button submitButton;

    public final RadioButton femaleRadio;

    public final TextView headerNameText;

    public final RadioButton maleRadio;

    public final EditText confirmPasswordText;

    public final EditText emailText;

    public final EditText mobileText;

    public final EditText nameText;

    public final EditText passwordText;

    public final RelativeLayout headerLayout;

    public final RadioGroup sexRadioGroup;

    public final Toolbar toolbar;

    /**
     * This class never assigns it, so it is null until a subclass does.
     */
    protected PatientAuthenticateViewModel viewModel;

    /**
     * Five EditText parameters sit side by side, so swapping two still compiles but stores the
     * wrong field.
     */
    protected PatientAuthenticateBinding(Object bindingComponent, View root, int localFieldCount,
                                         Button submitButton, RadioButton femaleRadio, TextView headerNameText, RadioButton maleRadio,
                                         EditText confirmPasswordText, EditText emailText, EditText mobileText, EditText nameText,
                                         EditText passwordText, RelativeLayout headerLayout, RadioGroup sexRadioGroup, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.femaleRadio = femaleRadio;
        this.headerNameText = headerNameText;
        this.maleRadio = maleRadio;
        this.confirmPasswordText = confirmPasswordText;
        this.emailText = emailText;
        this.mobileText = mobileText;
        this.nameText = nameText;
        this.passwordText = passwordText;
        this.headerLayout = headerLayout;
        this.sexRadioGroup = sexRadioGroup;
        this.toolbar = toolbar;
    }
}
