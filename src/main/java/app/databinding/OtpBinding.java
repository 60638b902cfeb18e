package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.otp.OtpViewModel;

/**
 * Base for the OTP layout: six one-digit boxes, the countdown, the resend link and the verify
 * button. The views are handed over by position from the subclass.
 */
public abstract class OtpBinding extends ViewDataBinding {

    public final Button verifyButton;

    public final EditText etOtp5;

    public final EditText etOtp1;

    public final EditText etOtp4;

    public final TextView headerText;

    public final TextView tvResend;

    public final EditText etOtp2;

    public final EditText etOtp6;

    public final EditText etOtp3;

    public final TextView tvTimer;

    /**
     * Set through the subclass setter; clicks are dropped while it is null.
     */
    protected OtpViewModel mViewModel;

    /**
     * Positional arguments. The order is not digit order: etOtp5 comes before etOtp1. Swapping two
     * of the six EditTexts compiles but puts a digit in the wrong box.
     */
    protected OtpBinding(Object bindingComponent, View root, int localFieldCount,
                         Button verifyButton, EditText etOtp5, EditText etOtp1, EditText etOtp4,
                         TextView headerText, TextView tvResend, EditText etOtp2, EditText etOtp6,
                         EditText etOtp3, TextView tvTimer) {
        // Base constructor first; the final fields follow.
        super(bindingComponent, root, localFieldCount);
        this.verifyButton = verifyButton;
        this.etOtp5 = etOtp5;
        this.etOtp1 = etOtp1;
        this.etOtp4 = etOtp4;
        this.headerText = headerText;
        this.tvResend = tvResend;
        this.etOtp2 = etOtp2;
        this.etOtp6 = etOtp6;
        this.etOtp3 = etOtp3;
        this.tvTimer = tvTimer;
    }
}
