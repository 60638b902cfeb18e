/*
 * Keeps a single doctor table (id, name, email, image) in SQLite. getInstance hands out one shared
 * helper, getDoctorById reads a row back into a Doctor, and insertDoctor and updateDoctor write a
 * row through the shared values mapping. The database file is opened lazily by the first
 * getReadableDatabase or getWritableDatabase call.
 */
package com.talrilor.kivihealth.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.resources.AppExecutors;

import com.talrilor.kivihealth.model.Doctor;

/**
 * The app's local database; it keeps the clinic's doctors by id.
 */
public class AppDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "kivihealth.db";
    private static AppDatabase sInstance;

    private final Context mContext;

    private AppDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
        mContext = context;
    }

    /**
     * One instance per application context.
     */
    public static synchronized AppDatabase getInstance(Context context, AppExecutors executors) {
        // The contexts are compared by reference, so a call whose application context differs
        // builds a new helper and replaces the shared instance.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new AppDatabase(context.getApplicationContext());
        }
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE doctor (id INTEGER PRIMARY KEY, name TEXT, email TEXT, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade from any older version discards every stored doctor and creates the table
        // again, empty.
        db.execSQL("DROP TABLE IF EXISTS doctor");
        onCreate(db);
    }

    public Doctor getDoctorById(int id) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, name, email, image FROM doctor WHERE id = ?", new String[]{String.valueOf(id)})) {
            // When no row has that id, the method returns null, so callers must check the result
            // before using it.
            if (!cursor.moveToFirst()) {
                return null;
            }
            Doctor doctor = new Doctor();
            // The column indices follow the order of the SELECT list: 0 is id, 1 is name, 2 is
            // email and 3 is image.
            doctor.setId(cursor.getInt(0));
            doctor.setName(cursor.getString(1));
            doctor.setEmail(cursor.getString(2));
            doctor.setImage(cursor.getString(3));
            return doctor;
        }
    }

    public void insertDoctor(Doctor doctor) {
        // SQLiteDatabase.insert does not throw on a duplicate id. It returns -1 and leaves the
        // stored row as it was, so an existing doctor needs updateDoctor.
        getWritableDatabase().insert("doctor", null, values(doctor));
    }

    public void updateDoctor(Doctor doctor) {
        // The update matches by id. If no row has that id, nothing changes and nothing is
        // inserted.
        getWritableDatabase().update("doctor", values(doctor), "id = ?", new String[]{String.valueOf(doctor.getId())});
    }

    private static ContentValues values(Doctor doctor) {
        ContentValues values = new ContentValues();
        values.put("id", doctor.getId());
        values.put("name", doctor.getName());
        values.put("email", doctor.getEmail());
        values.put("image", doctor.getImage());
        return values;
    }
}
