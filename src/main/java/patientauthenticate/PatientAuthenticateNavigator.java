package patientauthenticate;

/**
 * The patient-details screen's actions: check and send the form, then go home once registered.
 */
public interface PatientAuthenticateNavigator {

    void openMainActivity();

    /**
     * openMainActivity follows only after registration succeeds.
     */
    void patientClick();
}
