/*
 * Holds the six views of one appointment list item as public final fields and inflates that item's
 * layout. Both inflate methods go through ViewDataBinding.inflateInternal with
 * LayoutRes.apdater_appointments, and the three-argument form passes DataBindingUtil's default
 * component. The binding object returned by inflateInternal is cast to this type, and its subclass
 * supplies the views to the constructor slot by slot.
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

public abstract class AppointmentItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTeleApp;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvPatient;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTeleApp;

  protected AppointmentItemBinding(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final LinearLayout llTeleApp, @NonNull final TextView tvDateTime,
      @NonNull final TextView tvDoctor, @NonNull final TextView tvPatient,
      @NonNull final TextView tvReason, @NonNull final TextView tvTeleApp) {
    // The base class receives the component, root and local field count before any view field is
    // set. Each field is then assigned once, so callers can read them right after inflation.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTeleApp = llTeleApp;
    this.tvDateTime = tvDateTime;
    this.tvDoctor = tvDoctor;
    this.tvPatient = tvPatient;
    this.tvReason = tvReason;
    this.tvTeleApp = tvTeleApp;
  }

  @NonNull
  public static AppointmentItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Gives the same result as the four-argument form called with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppointmentItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // The cast requires the layout's binding class to extend AppointmentItemBinding; otherwise it
    // throws ClassCastException.
    return ((AppointmentItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.apdater_appointments, root, attachToRoot, component));
  }
}
