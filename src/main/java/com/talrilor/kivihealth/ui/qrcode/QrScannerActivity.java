/*
 * Scans a QR code with the ZXing IntentIntegrator and, when the scanned text is an http or https
 * URL, opens it in the layout's WebView with a progress indicator. onCreate creates the view model
 * before the base setup, registers this activity as its navigator and then calls init. setWebview,
 * a navigator callback, starts the scan and configures the WebView. The scan result comes back
 * through onActivityResult, which attaches QrWebViewClient so that later navigation stays on web
 * URLs and progress is hidden once a page finishes.
 */
package com.talrilor.kivihealth.ui.qrcode;

import qrscanner.QrScannerNavigator;

import app.resources.LayoutRes;

import app.databinding.ActivityQrScannerBinding;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import com.talrilor.kivihealth.base.BaseActivity;

import qrscanner.QrScannerViewModel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class QrScannerActivity extends BaseActivity implements QrScannerNavigator {

    private QrScannerViewModel viewModel;
    private ActivityQrScannerBinding dataBinding;
    private IntentIntegrator qrScan;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, QrScannerActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_qr_scanner;
    }


    @Override
    public int getBindingVariable() {
        // data-binding variable id of the view model
        return 2;
    }

    @Override
    public QrScannerViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that are not the scanner's, so those
        // results go to the base class. A cancelled scan (null contents) or non-web text is
        // ignored.
        if (result != null) {
            if (result.getContents() != null && isWebUrl(result.getContents())) {
                String url = result.getContents();
                showProgress(true);
                // The client is attached before loadUrl so that the first page already hides the
                // progress indicator when it finishes.
                dataBinding.webView.setWebViewClient(new QrWebViewClient());
                dataBinding.webView.loadUrl(url);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        viewModel = new QrScannerViewModel(getApplication());
        super.onCreate(savedInstanceState);
        viewModel.setNavigator(this);
        dataBinding = (ActivityQrScannerBinding) getViewDataBinding();
        viewModel.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setWebview() {
        qrScan = new IntentIntegrator(this);
        qrScan.setOrientationLocked(false);
        qrScan.setPrompt("Scan a QR Code");
        qrScan.setBeepEnabled(true);
        qrScan.initiateScan();
        dataBinding.webView.getSettings().setJavaScriptEnabled(true);
        dataBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        dataBinding.webView.getSettings().setAllowFileAccess(false);
        dataBinding.webView.getSettings().setAllowContentAccess(false);
    }

    /**
     * The scheme is compared without regard to case, so "HTTPS:..." passes. Text with no scheme
     * gives a null scheme and false, and "mailto:x" also gives false.
     */
    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return scheme != null
                && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
    }


    private class QrWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("on finish");
            showProgress(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true always cancels the WebView's own handling. Web URLs are reloaded here
            // with progress shown, and other schemes are dropped.
            if (url == null || !isWebUrl(url)) {
                return true;
            }
            view.loadUrl(url);
            showProgress(true);
            return true;
        }
    }
}
