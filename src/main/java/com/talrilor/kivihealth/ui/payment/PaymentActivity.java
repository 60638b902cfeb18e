package com.talrilor.kivihealth.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.PaymentBinding;
import app.resources.LayoutRes;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.utils.Validator;

import java.net.URISyntaxException;

import viewmodel.ApplicationViewModel;

public class PaymentActivity extends BaseActivity {
    private PaymentBinding mDataBinding;
    private ApplicationViewModel mViewModel;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_payment;
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public ApplicationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mViewModel = new ApplicationViewModel(getApplication());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        super.onCreate(savedInstanceState);
        mViewModel.setNavigator(this);
        mDataBinding = ((PaymentBinding) getViewDataBinding());

        init();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void init() {
        Intent intent = getIntent();
        // Without a usable "url" extra there is nothing to show, so the activity finishes instead
        // of loading.
        if (!Validator.isEmptyString(intent.getStringExtra("url"))) {
            String url = intent.getStringExtra("url");
            mDataBinding.webView.getSettings().setJavaScriptEnabled(true);
            mDataBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            showProgress(true);
            mDataBinding.webView.setWebViewClient(new PaymentWebViewClient());
            mDataBinding.webView.loadUrl(url);
        } else {
            finish();
        }
    }

    private class PaymentWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("on finish");
            // Hides the progress shown in init. It also runs after each later page load, when no
            // progress was shown.
            showProgress(false);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // intent:// links are opened through their browser fallback URL, if any
            if (url.startsWith("intent://")) {
                Intent intent = null;
                try {
                    // A malformed intent URI leaves intent null, so control falls through to
                    // return true and the link is consumed without loading anything.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                if (intent != null) {
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    if (fallbackUrl != null) {
                            view.loadUrl(fallbackUrl);
                        return true;
                    }
                    return false;
                }
            } else {
                // Any other URL is loaded in the same WebView and true is returned, so such
                // navigation stays on this screen.
                view.loadUrl(url);
            }
            return true;
        }
    }
}
