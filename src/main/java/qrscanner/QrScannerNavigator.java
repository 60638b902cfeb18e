package qrscanner;

/**
 * The QR scanner screen's actions: leave the screen, or start a scan and set up the page view.
 */
public interface QrScannerNavigator {

    void goBack();

    /**
     * QrScannerViewModel.init calls this.
     */
    void setWebview();
}
