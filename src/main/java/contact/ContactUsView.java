package contact;

/**
 * Implemented by the contact-us screen: call the support number, or mail the typed message.
 */
public interface ContactUsView {
    /**
     * ContactUsViewModel.onCallClick calls this, and onSendClick calls goMail.
     */
    void goDirectCall();

    void goMail();
}
