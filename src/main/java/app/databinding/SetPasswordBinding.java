/*
 * Abstract holder for the set-password layout. It keeps fifteen views passed to its constructor in
 * final public fields, and a SetPasswordViewModel that a subclass assigns. It holds no logic of
 * its own, so ActivityUserPasswordBinding supplies both the view wiring and the click handling on
 * top of these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.talrilor.kivihealth.ui.password.set.SetPasswordViewModel;

public abstract class SetPasswordBinding extends ViewDataBinding {

    
    /**
     * Protected and mutable so that a subclass can set it after construction; nothing in this
     * class reads it.
     */
    protected SetPasswordViewModel mViewModel;


    
    public final Button submitButton;

    
    public final CheckBox passwordCheckBox;

    
    public final CheckBox confirmPasswordCheckBox;

    
    public final EditText passwordEditText;

    
    public final EditText confirmPasswordEditText;

    
    public final EditText emailEditText;

    
    public final TextInputLayout passwordInputLayout;

    
    public final ImageView confirmPasswordIcon;

    
    public final ImageView emailIcon;

    
    public final ImageView passwordIcon;

    
    public final RelativeLayout headerLayout;

    
    public final RelativeLayout confirmPasswordLayout;

    
    public final RelativeLayout emailLayout;

    
    public final RelativeLayout passwordLayout;

    
    public final Toolbar toolbar;
    /**
     * A subclass must pass views in exactly this order. Several adjacent parameters share a type,
     * such as the two CheckBoxes, the three EditTexts and the four RelativeLayouts, so a reorder
     * would misassign them without any cast error. localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected SetPasswordBinding(Object _bindingComponent, View _root, int localFieldCount
        , Button submitButton
        , CheckBox passwordCheckBox
        , CheckBox confirmPasswordCheckBox
        , EditText passwordEditText
        , EditText confirmPasswordEditText
        , EditText emailEditText
        , TextInputLayout passwordInputLayout
        , ImageView confirmPasswordIcon
        , ImageView emailIcon
        , ImageView passwordIcon
        , RelativeLayout headerLayout
        , RelativeLayout confirmPasswordLayout
        , RelativeLayout emailLayout
        , RelativeLayout passwordLayout
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.submitButton = submitButton;
        this.passwordCheckBox = passwordCheckBox;
        this.confirmPasswordCheckBox = confirmPasswordCheckBox;
        this.passwordEditText = passwordEditText;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.emailEditText = emailEditText;
        this.passwordInputLayout = passwordInputLayout;
        this.confirmPasswordIcon = confirmPasswordIcon;
        this.emailIcon = emailIcon;
        this.passwordIcon = passwordIcon;
        this.headerLayout = headerLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.toolbar = toolbar;
    }

}
