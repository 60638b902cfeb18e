/*
 * Holds the clinicode and downloadlink Strings, read from keys equal to the field names and null
 * when absent.
 */
package com.talrilor.kivihealth.model.response;

public class AllDoctorsShare {

    private String clinicode;
    private String downloadlink;

    public String getClinicode() {
        return clinicode;
    }

    public String getDownloadlink() {
        return downloadlink;
    }

    public void setClinicode(String clinicode) {
        this.clinicode = clinicode;
    }

    public void setDownloadlink(String downloadlink) {
        this.downloadlink = downloadlink;
    }
}
