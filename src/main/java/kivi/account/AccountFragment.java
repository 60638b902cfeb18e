/*
 * Shows the signed-in user's account screen, filling name, email, phone, avatar, clinic logo and
 * app version from the data manager once the view exists. Each AccountView callback either starts
 * another activity or acts on the host activity. Edit profile is started for result code 4, and an
 * OK result for it refreshes the three text fields. Logout clears stored data, marks the user
 * logged out, starts the login screen and finishes the host. The view model created in
 * createViewModel must exist before onCreate, and the binding taken in onViewCreated is reused by
 * onActivityResult.
 */
package kivi.account;

import app.resources.DrawableRes;
import app.resources.LayoutRes;

import app.databinding.AccountBaseBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.talrilor.kivihealth.KiviHealthApp;
import com.talrilor.kivihealth.base.BaseFragment;
import com.talrilor.kivihealth.ui.account.AccountViewModel;
import com.talrilor.kivihealth.ui.appointment.AppointmentsActivity;
import com.talrilor.kivihealth.ui.contactus.ContactUsActivity;
import com.talrilor.kivihealth.ui.fullimage.FullImageActivity;
import com.talrilor.kivihealth.ui.healthtimeline.HealthParametersActivity;
import com.talrilor.kivihealth.ui.login.LoginActivity;
import com.talrilor.kivihealth.ui.password.change.ChangePasswordActivity;
import com.talrilor.kivihealth.ui.paymentlog.PaymentLogActivity;
import com.talrilor.kivihealth.ui.profile.user.EditProfileActivity;
import com.talrilor.kivihealth.ui.qrcode.QrScannerActivity;
import com.talrilor.kivihealth.utils.AppUtils;
import com.talrilor.kivihealth.utils.Validator;

public class AccountFragment extends BaseFragment<AccountBaseBinding, AccountViewModel>
        implements AccountView {

    private AccountViewModel mViewModel;

    private AccountBaseBinding mDataBinding;

    /**
     * The argument bundle is empty; it is attached only so the fragment has an arguments object.
     */
    public static AccountFragment newInstance() {
        Bundle args = new Bundle();
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_account;
    }

    @Override
    public AccountViewModel createViewModel() {
        // ViewModelProviders scopes the instance to this fragment, so later lookups return the
        // same view model. It is kept in mViewModel for onCreate.
        mViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        return mViewModel;
    }

    @Override
    public void goBack() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void openAppointments() {
        startActivity(AppointmentsActivity.newIntent(getBaseActivity()));
    }

    @Override
    public void openChangePassword() {
        startActivity(ChangePasswordActivity.newIntent(getBaseActivity()));
    }

    @Override
    public void openEditProfile() {
        // Request code 4 is the value onActivityResult checks before refreshing the profile
        // fields.
        startActivityForResult(EditProfileActivity.newIntent(getBaseActivity()), 4);
    }

    @Override
    public void openPaymentLog() {
        startActivity(PaymentLogActivity.newIntent(getBaseActivity()));
    }

    @Override
    public void openQrScanner() {
        startActivity(QrScannerActivity.newIntent(getBaseActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result refreshes the fields, so a cancelled edit leaves the shown values
        // unchanged.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4:
                    // The values are read again from the data manager. The result intent's data is
                    // not used.
                    mDataBinding.nameText.setText(getDataManager().getUserName());
                    mDataBinding.emailText.setText(getDataManager().getUserEmail());
                    mDataBinding.phoneText.setText(getDataManager().getUserMobile());
            }
        }
    }

    @Override
    public void logout() {
        // Stored user data is cleared before the app-wide data manager is set to login status "0".
        // Only after both steps is the login screen shown.
        getDataManager().clearData();
        KiviHealthApp.getInstance().getDataManager().setLoginStatus("0");
        Intent intent = LoginActivity.newIntent(getBaseActivity());
        // setFlags replaces any flags already set and addFlags then adds NEW_TASK. Finishing the
        // host activity afterwards means back does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getBaseActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on createViewModel having already set mViewModel. If it is still null, this
        // call throws NullPointerException.
        mViewModel.setNavigator(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is stored here because onActivityResult writes to the same text views later.
        mDataBinding = getViewDataBinding();

        mDataBinding.nameText.setText(getDataManager().getUserName());
        mDataBinding.emailText.setText(getDataManager().getUserEmail());
        mDataBinding.phoneText.setText(getDataManager().getUserMobile());

        // The avatar is loaded only when Validator finds the URL non-empty. Otherwise the profile
        // image keeps its layout default.
        if(!Validator.isEmptyString(getDataManager().getProfileImageUrl())) {
            getBaseActivity().loadAvatar(getDataManager().getProfileImageUrl(), mDataBinding.profileImage);
        }

        if(!Validator.isEmptyString(getDataManager().getClinicLogo())) {
            // Glide loads the logo without animation and shows the kividoc drawable both while
            // loading and if the load fails.
            Glide.with(getBaseActivity()).load(getDataManager().getClinicLogo())
                    .dontAnimate()
                    .placeholder(DrawableRes.kividoc)
                    .error(DrawableRes.kividoc)
                    .into(mDataBinding.clinicLogo);
        }

        // A version name of "1.2.0", for example, is shown as "v1.2.0".
        mDataBinding.versionText.setText(String.format("v%s", AppUtils.getAppVersionName()));
    }

    @Override
    public void openFullImage() {
        Intent intent = FullImageActivity.newIntent(getBaseActivity());
        // A null profile URL is sent as an empty string under "image_url", so the extra is always
        // a String.
        intent.putExtra("image_url", getDataManager().getProfileImageUrl() == null ? "" : getDataManager().getProfileImageUrl());
        startActivity(intent);
    }

    @Override
    public void openContactUs() {
        startActivity(ContactUsActivity.newIntent(getBaseActivity()));
    }

    @Override
    public void openHealthParameters() {
        startActivity(HealthParametersActivity.newIntent(getBaseActivity()));
    }

    @Override
    public void shareApp() {
        // Fixed title and text strings go to AppUtils.share, with "account" as the last argument.
        AppUtils.share(getBaseActivity(), "Share App", "Sanora Patient App", "account");
    }
}
