/*
 * Room entity for the doctor table. Its columns id, name, email and image match the ones
 * AppDatabase creates and fills by hand, and each field has a getter and a setter.
 */
package com.talrilor.kivihealth.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Local table of the clinic's doctors, kept so a chat can show a doctor's name and picture.
 */
@Entity(tableName = "doctor")
public class Doctor {

    /**
     * The key is an int, unlike Consultant's string id, and writing the same id twice collides on
     * this primary key.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "email")
    private String email;

    @ColumnInfo(name = "image")
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
