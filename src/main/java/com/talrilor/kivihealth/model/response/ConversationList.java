/*
 * Groups a list of chat messages with one clinic id and one doctor id.
 */
package com.talrilor.kivihealth.model.response;

import java.util.ArrayList;

public class ConversationList {

    /**
     * Null, not empty, when the "chatdata" key is absent.
     */
    private ArrayList<ConversationChatdata> chatdata;
    private String clinicid;
    /**
     * An int that defaults to 0 when missing, while each message's doctorid is a String.
     */
    private int doctorid;

    public ArrayList<ConversationChatdata> getChatdata() {
        return chatdata;
    }

    public String getClinicid() {
        return clinicid;
    }

    public int getDoctorid() {
        return doctorid;
    }

    public void setChatdata(ArrayList<ConversationChatdata> chatdata) {
        this.chatdata = chatdata;
    }

    public void setClinicid(String clinicid) {
        this.clinicid = clinicid;
    }

    public void setDoctorid(int doctorid) {
        this.doctorid = doctorid;
    }
}
