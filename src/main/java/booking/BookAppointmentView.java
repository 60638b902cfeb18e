package booking;

import com.talrilor.kivihealth.model.response.GetOrderID;

import java.util.ArrayList;

/**
 * What the booking view model asks of the booking screen.
 */
public interface BookAppointmentView {

    void setToolbar();

    void goOnBook();

    void openDate();

    void goCurrentDate();

    void onSlotsLoaded(ArrayList slots);

    /**
     * Receives the order the server opened, for the checkout.
     */
    void openCheckout(GetOrderID order);
}
