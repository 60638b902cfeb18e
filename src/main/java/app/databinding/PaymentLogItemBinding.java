/*
 * Holds the six views of one payment-log list item and inflates that item's layout,
 * LayoutRes.adapter_paymentlog, through ViewDataBinding.inflateInternal. The three-argument
 * inflate fills in DataBindingUtil's default component and calls the four-argument one, which
 * casts the returned binding to this type. A subclass finds each view and passes it to the
 * constructor, which sets every field once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

public abstract class PaymentLogItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvStatus;

  protected PaymentLogItemBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final LinearLayout llAmount,
      @NonNull final LinearLayout llStatus, @NonNull final TextView tvAmount,
      @NonNull final TextView tvDateTime, @NonNull final TextView tvDoctorName,
      @NonNull final TextView tvStatus) {
    // The base class receives the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAmount = llAmount;
    this.llStatus = llStatus;
    this.tvAmount = tvAmount;
    this.tvDateTime = tvDateTime;
    this.tvDoctorName = tvDoctorName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static PaymentLogItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Gives the same result as the four-argument form called with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentLogItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // The cast requires the layout's binding class to extend PaymentLogItemBinding; otherwise it
    // throws ClassCastException.
    return ((PaymentLogItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.adapter_paymentlog, root, attachToRoot, component));
  }
}
