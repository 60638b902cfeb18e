/*
 * Holds the seven views of the change-password screen and its ChangePasswordViewModel for a
 * concrete binding to fill through the constructor. Each view field is final and is set once from
 * the argument of the same name, after the base class has received the binding component, root and
 * local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.password.change.ChangePasswordViewModel;

public abstract class ChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final ImageView ivOldPasswordToggle;

  @NonNull
  public final ImageView ivNewPasswordToggle;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Starts as null, and this class never assigns it; a subclass or code in the same package has to
   * set it.
   */
  protected ChangePasswordViewModel viewModel;

  protected ChangePasswordBinding(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final Button btnSave,
      @NonNull final EditText etOldPassword, @NonNull final EditText etNewPassword,
      @NonNull final ImageView ivOldPasswordToggle, @NonNull final ImageView ivNewPasswordToggle,
      @NonNull final RelativeLayout rlRoot, @NonNull final Toolbar toolbar) {
    // Must run before the field assignments, because Java requires the super constructor call
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etOldPassword = etOldPassword;
    this.etNewPassword = etNewPassword;
    this.ivOldPasswordToggle = ivOldPasswordToggle;
    this.ivNewPasswordToggle = ivNewPasswordToggle;
    this.rlRoot = rlRoot;
    this.toolbar = toolbar;
  }
}
