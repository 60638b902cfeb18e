package contact;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talrilor.kivihealth.base.BaseViewModel;

/**
 * View model of the contact-us screen: the call icon places the call, the send button mails the
 * message.
 */
public class ContactUsViewModel extends BaseViewModel {

    public ContactUsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The navigator must be a ContactUsView, or the cast throws. A null navigator throws
     * NullPointerException.
     */
    public void onCallClick() {
        ((ContactUsView) getNavigator()).goDirectCall();
    }

    public void onSendClick() {
        ((ContactUsView) getNavigator()).goMail();
    }
}
