/*
 * Abstract base holding the payment page's web view and its ApplicationViewModel, which
 * ActivityPaymentBinding writes in setViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import viewmodel.ApplicationViewModel;

/**
 * Holds the payment page's web view and its bindable view model.
 */
public abstract class PaymentBinding extends ViewDataBinding {
@NonNull
public final WebView webView;
@Bindable
protected ApplicationViewModel viewModel;

protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
    WebView webView) {
  super(_bindingComponent, _root, _localFieldCount);
  this.webView = webView;
}
}
