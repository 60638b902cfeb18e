package appointments;

import java.util.ArrayList;

/**
 * What the appointments view model asks of the appointments screen.
 */
public interface AppointmentsView {

    void setToolbar();

    void setRecyclerView();

    /**
     * A raw list, like the one AppointmentsAdapter takes.
     */
    void showAppointments(ArrayList appointments);

    void bookAppointment();
}
