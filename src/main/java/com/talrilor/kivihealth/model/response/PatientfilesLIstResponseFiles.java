/*
 * Holds one patient file entry decoded from JSON, with each field bound to its key through Gson's
 * @SerializedName. It extends TimelineItem, so an entry can be passed wherever a TimelineItem is
 * expected.
 */
package com.talrilor.kivihealth.model.response;

import app.timeline.TimelineItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientfilesLIstResponseFiles extends TimelineItem{
    @Expose
    @SerializedName("attachment")
    private String attachment;
    @Expose
    @SerializedName("filename")
    private String filename;
    @Expose
    @SerializedName("filetype")
    private String filetype;
    /**
     * The id is a primitive int, so a response without an "id" key leaves it at 0 rather than
     * null.
     */
    @Expose
    @SerializedName("id")
    private int id;

    public String getAttachment() {
        return this.attachment;
    }

    public String getFilename() {
        return this.filename;
    }

    public String getFiletype() {
        return this.filetype;
    }

    public int getId() {
        return this.id;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public void setId(int id) {
        this.id = id;
    }
}
