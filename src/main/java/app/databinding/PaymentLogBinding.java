package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilor.kivihealth.ui.paymentlog.PaymentLogViewModel;

/**
 * Holds the payment log screen's views and its bindable view model. The row layout has its own
 * binding, PaymentLogItemBinding.
 */
public abstract class PaymentLogBinding extends ViewDataBinding {
/**
 * Typed as a plain View, so any view class in the layout fits this slot.
 */
@NonNull
public final View noDataView;
@NonNull
public final RecyclerView paymentLogList;
@NonNull
public final Toolbar toolbar;
@Bindable
protected PaymentLogViewModel viewModel;

/**
 * Arguments are positional and match the field order.
 */
protected PaymentLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
    View noDataView, RecyclerView paymentLogList, Toolbar toolbar) {
  super(_bindingComponent, _root, _localFieldCount);
  this.noDataView = noDataView;
  this.paymentLogList = paymentLogList;
  this.toolbar = toolbar;
}
}
