/*
 * Passes a loaded list of payments back to whoever asked for it.
 */
package paymentlog;

import java.util.ArrayList;

public interface PaymentsCallback {

    void onPaymentsLoaded(ArrayList payments);
}
