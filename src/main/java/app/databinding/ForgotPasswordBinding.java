/*
 * Base binding for the forgot-password screen: it holds the submit button, the email field and
 * icon, two layouts and the toolbar as public final fields, plus a bindable
 * ForgotPasswordViewModel set by subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.password.forgot.ForgotPasswordViewModel;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
@NonNull
public final Button submitButton;
@NonNull
public final EditText emailField;
@NonNull
public final ImageView emailIcon;
@NonNull
public final RelativeLayout headerLayout;
@NonNull
public final RelativeLayout emailLayout;
@NonNull
public final Toolbar toolbar;
@Bindable
protected ForgotPasswordViewModel viewModel;

/**
 * headerLayout and emailLayout share the RelativeLayout type, so only their positions in the
 * argument list keep them apart.
 */
protected ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
    Button submitButton, EditText emailField, ImageView emailIcon,
    RelativeLayout headerLayout, RelativeLayout emailLayout, Toolbar toolbar) {
  super(_bindingComponent, _root, _localFieldCount);
  this.submitButton = submitButton;
  this.emailField = emailField;
  this.emailIcon = emailIcon;
  this.headerLayout = headerLayout;
  this.emailLayout = emailLayout;
  this.toolbar = toolbar;
}
}
