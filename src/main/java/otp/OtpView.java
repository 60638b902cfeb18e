package otp;

/**
 * What the OTP view model asks of its screen: verify the six typed digits, send a new code, and
 * go on to the patient details once the code is accepted.
 */
public interface OtpView {

    /**
     * The clinic and mobile values are carried on to the patient-details screen.
     */
    void openPatientAuthenticate(String clinicName, String mobileNo, String clinicId);

    void onVerifyOtp();

    void resendClick();
}
