/*
 * Base binding for the appointments screen: it keeps six views as public final fields, plus a
 * bindable AppointmentsViewModel that subclasses set. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores each view from its
 * parameter position.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilor.kivihealth.ui.appointment.AppointmentsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AppointmentsBinding extends ViewDataBinding {
@NonNull
public final CircleImageView clinicLogo;
@NonNull
public final RelativeLayout cvPlaceholder;
@NonNull
public final RecyclerView recyclerView;
@NonNull
public final RelativeLayout rlHeader;
@NonNull
public final Toolbar toolbar;
@NonNull
public final TextView tvPlaceholder;
@Bindable
protected AppointmentsViewModel viewModel;

/**
 * cvPlaceholder and rlHeader are both RelativeLayout, so callers must keep the positional order;
 * passing them swapped still compiles.
 */
protected AppointmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
    CircleImageView clinicLogo, RelativeLayout cvPlaceholder, RecyclerView recyclerView,
    RelativeLayout rlHeader, Toolbar toolbar, TextView tvPlaceholder) {
  super(_bindingComponent, _root, _localFieldCount);
  this.clinicLogo = clinicLogo;
  this.cvPlaceholder = cvPlaceholder;
  this.recyclerView = recyclerView;
  this.rlHeader = rlHeader;
  this.toolbar = toolbar;
  this.tvPlaceholder = tvPlaceholder;
}
}
