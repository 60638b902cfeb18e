package changepassword;

/**
 * The change-password screen's actions: check and send the two passwords, hide the progress, and
 * report the server's answer.
 */
public interface ChangePasswordView {

    void submit();

    void closeProgress();

    /**
     * Reports only the answer; the progress is hidden through closeProgress.
     */
    void onPasswordChangeResult(boolean success);
}
