package setpassword;

/**
 * The set-password screen's actions: check and send the form, then go home once signed in.
 */
public interface SetPasswordNavigator {

    void goSubmit();

    void openMainActivity();
}
