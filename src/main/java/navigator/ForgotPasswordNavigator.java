package navigator;

/**
 * The forgot-password screen's actions: send the typed email, then show whether a reset mail went
 * out.
 */
public interface ForgotPasswordNavigator {

    void goSubmit();

    /**
     * isSuccess is false when no reset mail went out.
     */
    void showResetResult(boolean isSuccess);
}
