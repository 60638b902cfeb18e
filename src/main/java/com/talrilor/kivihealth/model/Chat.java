/*
 * Room entity for one chat message row in the chat table, plus a createdOn map that Room skips, so
 * the map never reaches the database. Every field is private, so Room fills an instance through
 * the implicit no-argument constructor and the public setters. A message belongs to a conversation
 * only by carrying an equal conversationId string, because no foreign key or index is declared.
 */
package com.talrilor.kivihealth.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Map;

@Entity(tableName = "chat")
public class Chat {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "conversation_id")
    private String conversationId;

    @ColumnInfo(name = "message")
    private String message;

    @Ignore
    private Map<String, String> createdOn;

    @ColumnInfo(name = "time")
    private String time;

    @ColumnInfo(name = "sender")
    private String sender;

    /**
     * Stored as text rather than a boolean, so any read-state check compares strings; the same
     * holds for is_image_media below.
     */
    @ColumnInfo(name = "is_read")
    private String isRead;

    @ColumnInfo(name = "is_image_media")
    private String isImageMedia;

    @ColumnInfo(name = "image_file_name")
    private String imageFileName;

    @ColumnInfo(name = "patient_id")
    private String patientId;

    @ColumnInfo(name = "doctor_id")
    private String doctorId;

    /**
     * Separate from id: id is the local row key, while this string comes from the caller, and Room
     * places no uniqueness rule on it.
     */
    @ColumnInfo(name = "message_id")
    private String messageId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, String> getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Map<String, String> createdOn) {
        this.createdOn = createdOn;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getIsImageMedia() {
        return isImageMedia;
    }

    public void setIsImageMedia(String isImageMedia) {
        this.isImageMedia = isImageMedia;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
