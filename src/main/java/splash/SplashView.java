package splash;

/**
 * The splash screen's routes and its clinic branding.
 */
public interface SplashView {

    void openLoginActivity();

    void openMainActivity();

    void showClinicDetail();

    /**
     * The authCode is carried on to the registration screen.
     */
    void openRegistrationActivity(String authCode);
}
