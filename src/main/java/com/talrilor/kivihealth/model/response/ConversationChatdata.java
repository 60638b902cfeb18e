/*
 * Holds one chat message: its text and type, the fromuser and touser values, and the clinic,
 * doctor and patient ids. Every field is a String, including the ids and the timestamp, so any
 * numeric use needs parsing first.
 */
package com.talrilor.kivihealth.model.response;

public class ConversationChatdata {
    private String clinicid;
    /**
     * If timestamps differ in digit count, text comparison puts "9" after "10", so ordering
     * messages needs this value parsed first.
     */
    private String createtimestamp;
    /**
     * A String here, while ConversationList holds doctorid as an int, so matching the two needs a
     * conversion such as String.valueOf.
     */
    private String doctorid;
    private String doctorimage;
    private String doctorname;
    private String fromuser;
    private String id;
    /**
     * kivipatientid and patientid are separate fields that this class does not relate, so callers
     * must pick the one their comparison expects.
     */
    private String kivipatientid;
    private String message;
    /**
     * Free text: nothing here limits it to known values, so callers need a path for types they do
     * not recognise.
     */
    private String messagetype;
    private String patientid;
    private String touser;

    public String getClinicid() {
        return clinicid;
    }

    public String getCreatetimestamp() {
        return createtimestamp;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public String getDoctorimage() {
        return doctorimage;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public String getFromuser() {
        return fromuser;
    }

    public String getId() {
        return id;
    }

    public String getKivipatientid() {
        return kivipatientid;
    }

    public String getMessage() {
        return message;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public String getPatientid() {
        return patientid;
    }

    public String getTouser() {
        return touser;
    }

    public void setClinicid(String clinicid) {
        this.clinicid = clinicid;
    }

    public void setCreatetimestamp(String createtimestamp) {
        this.createtimestamp = createtimestamp;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public void setDoctorimage(String doctorimage) {
        this.doctorimage = doctorimage;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public void setFromuser(String fromuser) {
        this.fromuser = fromuser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKivipatientid(String kivipatientid) {
        this.kivipatientid = kivipatientid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }

    public void setPatientid(String patientid) {
        this.patientid = patientid;
    }

    public void setTouser(String touser) {
        this.touser = touser;
    }
}
