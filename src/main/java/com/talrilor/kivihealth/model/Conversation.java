/*
 * Room entity for the conversation table: one row per chat thread, holding both participants'
 * names and ids, the latest message text and its timestamps. Room builds rows through the implicit
 * no-argument constructor and the public setters. Chat rows belong to a thread by sharing its
 * conversation_id value, though no foreign key ties the two tables.
 */
package com.talrilor.kivihealth.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "conversation")
public class Conversation {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "conversation_id")
    private String conversationId;

    @ColumnInfo(name = "doctor_name")
    private String doctorName;

    @ColumnInfo(name = "patient_name")
    private String patientName;

    @ColumnInfo(name = "last_message")
    private String lastMessage;

    /**
     * Both timestamps are TEXT columns, so SQLite orders them by string comparison; that order
     * matches time order only if every value uses one fixed-width format.
     */
    @ColumnInfo(name = "updated_on")
    private String updatedOn;

    @ColumnInfo(name = "created_on")
    private String createdOn;

    @ColumnInfo(name = "initiated_by")
    private String initiatedBy;

    @ColumnInfo(name = "patient_id")
    private String patientId;

    @ColumnInfo(name = "doctor_id")
    private String doctorId;

    /**
     * A String rather than a boolean, so whatever marks a thread as fetched must write and compare
     * the same text each time.
     */
    @ColumnInfo(name = "has_messages_fetched")
    private String hasMessagesFetched;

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

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getInitiatedBy() {
        return initiatedBy;
    }

    public void setInitiatedBy(String initiatedBy) {
        this.initiatedBy = initiatedBy;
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

    public String getHasMessagesFetched() {
        return hasMessagesFetched;
    }

    public void setHasMessagesFetched(String hasMessagesFetched) {
        this.hasMessagesFetched = hasMessagesFetched;
    }
}
