package fullimage;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talrilor.kivihealth.base.BaseViewModel;

/**
 * View model of the full-image screen; its only action is the close button.
 */
public class FullImageViewModel extends BaseViewModel {

    public FullImageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The navigator must implement FullImageView, or the cast throws ClassCastException.
     */
    public void close() {
        ((FullImageView) getNavigator()).goBack();
    }
}
