package viewmodel;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import app.databinding.PdfWebviewBinding;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.base.BaseViewModel;

/**
 * Shows a PDF address in the screen's web view. A web view cannot draw a PDF itself, so the
 * document is opened through an embeddable online document viewer.
 */
public class PdfWebviewViewModel extends BaseViewModel {

    private static final String VIEWER_URL = "https://docs.google.com/gview?embedded=true&url=";

    public PdfWebviewViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the document and hides the activity's progress once the page has finished loading.
     */
    public void loadPdf(final BaseActivity activity, PdfWebviewBinding binding, String url) {
        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        // The embedded viewer page renders with JavaScript.
        settings.setJavaScriptEnabled(true);
        // Only a remote page loads here, so local file and content access stay off.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String finishedUrl) {
                activity.showProgress(false);
            }
        });
        // Encoded so the document's own characters stay inside the url parameter. For example,
        // a?b=1&c=2 becomes a%3Fb%3D1%26c%3D2.
        webView.loadUrl(VIEWER_URL + Uri.encode(url));
    }
}
