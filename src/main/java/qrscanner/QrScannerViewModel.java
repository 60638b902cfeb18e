package qrscanner;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talrilor.kivihealth.base.BaseViewModel;

/**
 * Starts the scan once the screen is set up.
 */
public class QrScannerViewModel extends BaseViewModel {

    public QrScannerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Call this only after the navigator is set. Before that, the call throws
     * NullPointerException.
     */
    public void init() {
        ((QrScannerNavigator) getNavigator()).setWebview();
    }
}
