/*
 * Shows a PDF inside a web view for an address passed in by the caller. newIntent stores the
 * address under the "pdfUrl" extra, and onCreate reads it back and hands it to the view model
 * together with the view binding. The view model is built before the base setup runs, so
 * getViewModel returns it from then on. The home button closes the screen.
 */
package com.talrilor.kivihealth.ui.pdfwebView;

import app.resources.LayoutRes;

import app.databinding.PdfWebviewBinding;

import viewmodel.PdfWebviewViewModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.talrilor.kivihealth.base.BaseActivity;

public class PDFWebviewActivity extends BaseActivity {

    private PdfWebviewViewModel mViewModel;
    private PdfWebviewBinding mDataBinding;

    /**
     * @return Intent to call this activity
     */
    public static Intent newIntent(Context context,String url){
		// The address travels in the intent, so each viewer, and one recreated after the process
		// was killed, loads its own document.
		return new Intent(context, PDFWebviewActivity.class).putExtra("pdfUrl", url);
	}

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_pdfwebview;
    }

    @Override
    public PdfWebviewViewModel getViewModel() {
        return mViewModel;
    }

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item acts as Back; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so that getViewModel never returns null once the base
        // setup asks for it.
        mViewModel = new PdfWebviewViewModel(getApplication());
        super.onCreate(savedInstanceState);
        mViewModel.setNavigator(this);
        mDataBinding = (PdfWebviewBinding) getViewDataBinding();
		// The progress indicator is switched on before loading starts; nothing in this class
		// switches it off.
		showProgress(true);
		mViewModel.loadPdf(this,mDataBinding,getIntent().getStringExtra("pdfUrl"));
    }

}
