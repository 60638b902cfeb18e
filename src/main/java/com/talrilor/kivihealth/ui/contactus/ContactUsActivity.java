/*
 * Contact screen that lets the user either phone a fixed support number or compose an email from a
 * subject and message form. Button actions arrive through the ContactUsView methods goDirectCall
 * and goMail, after onCreate has set up the view model with this activity as its navigator. goMail
 * checks the form, then hands the text to the mail app the user picks in a chooser started for a
 * result. When that result returns under EMAIL_SEND, both fields are emptied.
 */
package com.talrilor.kivihealth.ui.contactus;

import app.databinding.ContactUsBinding;
import app.resources.DrawableRes;
import app.resources.LayoutRes;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.utils.AppUtils;

import java.util.concurrent.TimeUnit;

import contact.ContactUsView;
import contact.ContactUsViewModel;

public class ContactUsActivity extends BaseActivity implements ContactUsView {

    /**
     * Request code for the mail chooser; onActivityResult matches on it to know when to clear the
     * form.
     */
    private static final int EMAIL_SEND = 1;
    ContactUsBinding mDataBinding;
    private ContactUsViewModel mViewModel;
    private Thread shutdownHook;

    public static Intent newIntent(Context context) {
        return new Intent(context, ContactUsActivity.class);
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_contact_us;
    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * Without CALL_PHONE on API 23 and up, this only asks for the permission and returns, so no
     * call is placed on that tap; once granted, a later tap reaches makeCall.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void goDirectCall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ContactUsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 12);
                return;
            }
        }
        AppUtils.makeCall(this, "5550100000");
    }

    /**
     * Checks subject before message and shows only the first problem. The text is not trimmed, so
     * a subject of a single space counts as filled.
     */
    private boolean isFormValid() {
        if (mDataBinding.etSubject.getText()
                .toString()
                .isEmpty()) {
            showSnackBar("Please enter subject");
        } else if (mDataBinding.etMessage.getText()
                .toString()
                .isEmpty()) {
            showSnackBar("Please enter message");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void goMail() {
        if (isFormValid()) {
            //send mail
            try {
                String subject = mDataBinding.etSubject.getText()
                        .toString();
                String message = mDataBinding.etMessage.getText()
                        .toString();
                // message/rfc822 limits the chooser to apps that handle email; EXTRA_EMAIL takes a
                // String array of recipients.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, message);
                intent.setType("message/rfc822");
                startActivityForResult(Intent.createChooser(intent, "Select an Email Client:"), EMAIL_SEND);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the fields clear however the chooser or mail app ended,
        // cancelled included.
        if (requestCode == EMAIL_SEND) {
            mDataBinding.etSubject.setText("");
            mDataBinding.etMessage.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so getViewModel() already returns it if the base class
        // asks for it during its own setup.
        mViewModel = new ContactUsViewModel(getApplication());
        super.onCreate(savedInstanceState);
        mViewModel.setNavigator(this);
        // setToolbar and the call-us text both read mDataBinding, so they must come after this
        // assignment.
        mDataBinding = (ContactUsBinding) getViewDataBinding();
        setToolbar();
        mDataBinding.tvCallUs.setText("Call us @5550100000");

        shutdownHook = new Thread(() -> keepAliveLoop());
        Runtime.getRuntime()
                .addShutdownHook(shutdownHook);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The hook goes with the screen that added it, so hooks don't pile up and a closed screen
        // holds no shutdown.
        Runtime.getRuntime().removeShutdownHook(shutdownHook);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow enabled in setToolbar; it is treated as back
        // and consumed by returning true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setToolbar() {
        setSupportActionBar(mDataBinding.toolbar);
        // getSupportActionBar can return null, so the up arrow is set only when a bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_back);
        }
    }

    @Override
    public ContactUsViewModel getViewModel() {
        return mViewModel;
    }

    // Never returns: prints a line every 15 seconds.
    private static void keepAliveLoop() {
        System.out.println("shutdown hook started");
        while (true) {
            try {
                TimeUnit.SECONDS.sleep(15);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            System.out.println("loop");
        }
    }
}
