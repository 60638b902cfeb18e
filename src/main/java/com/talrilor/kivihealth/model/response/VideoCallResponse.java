/*
 * Carries the details of a video consultation in String fields, among them an API key, a session
 * id, publisher and subscriber tokens, several patient, doctor and clinic identifiers and a start
 * time, plus a nested VideoDoctor. No field has @SerializedName, so if it is decoded with Gson's
 * default naming, each JSON key must match a field name exactly, including case. The getters and
 * setters only read and write these fields.
 */
package com.talrilor.kivihealth.model.response;

public class VideoCallResponse {

    private String apikey;

    private String clinicid;

    private String consultationid;

    /**
     * createdat is kept as a raw String, with no date parsing.
     */
    private String createdat;

    private String doctorid;

    /**
     * doctor is a nested VideoDoctor and stays null when the response has no such object; doctorid
     * is a separate String and is never checked against it.
     */
    private VideoDoctor doctor;

    /**
     * Three patient identifiers, kivipatientid, netmedspatientid and patientid, are kept side by
     * side, and nothing here relates them or picks between them.
     */
    private String kivipatientid;

    private String netmedspatientid;

    private String patientid;

    private String publishertoken;

    private String sessionid;

    /**
     * StartDatetime begins with an upper-case letter, unlike the other fields, so with default
     * naming Gson matches it to a "StartDatetime" key, not "startDatetime".
     */
    private String StartDatetime;

    private String subscribertoken;

    private String type;

    public String getApikey ()
    {
        return apikey;
    }

    public void setApikey (String apikey)
    {
        this.apikey = apikey;
    }

    public String getClinicid ()
    {
        return clinicid;
    }

    public void setClinicid (String clinicid)
    {
        this.clinicid = clinicid;
    }

    public String getConsultationid ()
    {
        return consultationid;
    }

    public void setConsultationid (String consultationid)
    {
        this.consultationid = consultationid;
    }

    public String getCreatedat ()
    {
        return createdat;
    }

    public void setCreatedat (String createdat)
    {
        this.createdat = createdat;
    }

    public String getDoctorid ()
    {
        return doctorid;
    }

    public void setDoctorid (String doctorid)
    {
        this.doctorid = doctorid;
    }

    public VideoDoctor getDoctor() {
        return doctor;
    }

    public void setDoctor(VideoDoctor doctor) {
        this.doctor = doctor;
    }

    public String getKivipatientid ()
    {
        return kivipatientid;
    }

    public void setKivipatientid (String kivipatientid)
    {
        this.kivipatientid = kivipatientid;
    }

    public String getNetmedspatientid ()
    {
        return netmedspatientid;
    }

    public void setNetmedspatientid (String netmedspatientid)
    {
        this.netmedspatientid = netmedspatientid;
    }

    public String getPatientid ()
    {
        return patientid;
    }

    public void setPatientid (String patientid)
    {
        this.patientid = patientid;
    }

    public String getPublishertoken ()
    {
        return publishertoken;
    }

    public void setPublishertoken (String publishertoken)
    {
        this.publishertoken = publishertoken;
    }

    public String getSessionid ()
    {
        return sessionid;
    }

    public void setSessionid (String sessionid)
    {
        this.sessionid = sessionid;
    }

    public String getStartDatetime ()
    {
        return StartDatetime;
    }

    public void setStartDatetime (String StartDatetime)
    {
        this.StartDatetime = StartDatetime;
    }

    public String getSubscribertoken ()
    {
        return subscribertoken;
    }

    public void setSubscribertoken (String subscribertoken)
    {
        this.subscribertoken = subscribertoken;
    }

    public String getType ()
    {
        return type;
    }

    public void setType (String type)
    {
        this.type = type;
    }

}
