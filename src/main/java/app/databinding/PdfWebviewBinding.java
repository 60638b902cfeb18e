package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import viewmodel.PdfWebviewViewModel;

/**
 * Base for the PDF web view layout binding: the page view and the view model.
 */
public abstract class PdfWebviewBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    /**
     * Protected and not final; only a subclass assigns it.
     */
    protected PdfWebviewViewModel mViewModel;

    /**
     * Base constructor first, then the final web view.
     */
    protected PdfWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
