package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.talrilor.kivihealth.ui.registration.RegistrationViewModel;

/**
 * Base for the registration layout: the mobile number and doctor code fields, the sign-up button
 * and the already-have-an-account text. The views are handed over by position from the subclass.
 */
public abstract class RegistrationBindingBase extends ViewDataBinding {

    public final Button signUpButton;

    public final EditText etDoctor;

    public final TextInputLayout doctorCodeLayout;

    public final ImageView authIcon;

    public final ImageView mobileIcon;

    public final EditText etMobile;

    public final RelativeLayout headerLayout;

    public final Toolbar toolbar;

    public final TextView alreadyAccountView;

    /**
     * Set through the subclass setter; clicks are dropped while it is null.
     */
    protected RegistrationViewModel mViewModel;

    /**
     * Positional arguments. Swapping the two EditTexts or the two ImageViews compiles but binds
     * the wrong view, so etDoctor could end up holding the mobile field.
     */
    protected RegistrationBindingBase(Object bindingComponent, View root, int localFieldCount,
                                      Button signUpButton, EditText etDoctor, TextInputLayout doctorCodeLayout,
                                      ImageView authIcon, ImageView mobileIcon, EditText etMobile,
                                      RelativeLayout headerLayout, Toolbar toolbar, TextView alreadyAccountView) {
        // The base constructor must run before any final field is set.
        super(bindingComponent, root, localFieldCount);
        this.signUpButton = signUpButton;
        this.etDoctor = etDoctor;
        this.doctorCodeLayout = doctorCodeLayout;
        this.authIcon = authIcon;
        this.mobileIcon = mobileIcon;
        this.etMobile = etMobile;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        this.alreadyAccountView = alreadyAccountView;
    }
}
