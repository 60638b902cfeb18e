/*
 * Callback that delivers one page of doctor data along with its page number.
 */
package alldoctor;

import java.util.ArrayList;

public interface DoctorListView {

    void updateDoctors(ArrayList data, int currentPage);
}
