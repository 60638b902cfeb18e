/*
 * Lists the actions the account screen offers as callbacks: going back, opening other screens,
 * showing the full profile image, logging out and sharing the app.
 */
package kivi.account;

public interface AccountView {

    void goBack();

    void openAppointments();

    void openChangePassword();

    void openEditProfile();

    void openPaymentLog();

    void openQrScanner();

    void logout();

    void openFullImage();

    void openContactUs();

    void openHealthParameters();

    void shareApp();
}
