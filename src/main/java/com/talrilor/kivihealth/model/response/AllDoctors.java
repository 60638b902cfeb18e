/*
 * Holds the list under "clinicdoctors". Each element is an AllDoctorsClinicdoctors with an id and
 * four nested sections.
 */
package com.talrilor.kivihealth.model.response;

import java.util.ArrayList;

public class AllDoctors {

    private ArrayList<AllDoctorsClinicdoctors> clinicdoctors;

    public ArrayList<AllDoctorsClinicdoctors> getClinicdoctors() {
        return clinicdoctors;
    }

    public void setClinicdoctors(ArrayList<AllDoctorsClinicdoctors> clinicdoctors) {
        this.clinicdoctors = clinicdoctors;
    }
}
