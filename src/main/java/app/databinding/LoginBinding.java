/*
 * Holds the login screen's twelve views and its LoginViewModel for subclasses. Each view is
 * assigned once from a constructor argument, in the same order in which the subclass casts its
 * view slots. That shared order is what ties each field to the right view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.talrilor.kivihealth.ui.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  public final Button loginButton;

  public final CheckBox showPasswordCheckBox;

  public final EditText emailEditText;

  public final EditText passwordEditText;

  public final TextInputLayout passwordInputLayout;

  public final ImageView emailIcon;

  public final ImageView logoImage;

  public final ImageView passwordIcon;

  public final RelativeLayout headerLayout;

  public final Toolbar toolbar;

  public final TextView forgotPasswordText;

  public final TextView signUpText;

  /**
   * Written by the subclass's setViewModel and read on each click; null means taps do nothing.
   */
  protected LoginViewModel mViewModel;

  /**
   * The argument order must match the subclass's casts: swapping two parameters of the same type,
   * such as the two EditTexts or the two TextViews, would still compile but attach the wrong
   * views.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, CheckBox showPasswordCheckBox, EditText emailEditText,
      EditText passwordEditText, TextInputLayout passwordInputLayout, ImageView emailIcon,
      ImageView logoImage, ImageView passwordIcon, RelativeLayout headerLayout, Toolbar toolbar,
      TextView forgotPasswordText, TextView signUpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.showPasswordCheckBox = showPasswordCheckBox;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.emailIcon = emailIcon;
    this.logoImage = logoImage;
    this.passwordIcon = passwordIcon;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.forgotPasswordText = forgotPasswordText;
    this.signUpText = signUpText;
  }
}
