/*
 * Wraps one private shared-preferences file of session and profile strings, plus the doctor table
 * of the app database. String getters go through get, which returns "" for a key never written,
 * while getUser returns null in that case. Writes go through apply, so a read right after a write
 * in this process sees the new value. Many public names are aliases that forward to one accessor
 * per key, so a change to a key or its default affects all of them. clearData empties the
 * preferences but leaves the doctor rows.
 */
package repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talrilor.kivihealth.data.db.AppDatabase;
import com.talrilor.kivihealth.model.Doctor;
import com.talrilor.kivihealth.model.User;

/**
 * The app's stored session and profile values, kept in shared preferences across restarts, and
 * its local doctor rows. Screens read and write one value under several names; each group of
 * accessors below is one stored value.
 */
public class DataManager {

    /**
     * Renaming the file makes every stored value read as unset after an update.
     */
    private static final String PREFS_NAME = "kivihealth_prefs";
    /**
     * Changing a key string leaves values saved under the old key unreadable.
     */
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_NAME = "name";
    private static final String KEY_MIDDLE_NAME = "middle_name";
    private static final String KEY_LAST_NAME = "last_name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_PROFILE_PIC = "profile_pic";
    private static final String KEY_CLINIC_LOGO = "clinic_logo";
    private static final String KEY_CLINIC_ID = "clinic_id";
    private static final String KEY_CLINIC_NAME = "clinic_name";
    private static final String KEY_FIREBASE_ID = "firebase_id";
    private static final String KEY_FIREBASE_PASSWORD = "firebase_password";
    private static final String KEY_FIREBASE_TOKEN = "firebase_token";
    private static final String KEY_DEVICE_IMEI = "device_imei";
    private static final String KEY_USER = "user";
    private static final String KEY_DOB = "dob";
    private static final String KEY_SEX = "sex";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_AREA_ID = "area_id";
    private static final String KEY_CITY_ID = "city_id";
    private static final String KEY_BLOOD_GROUP = "blood_group";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_TERMS_ACCEPTED = "terms_accepted";
    private static final String KEY_VALUE = "value";

    /**
     * Shared instance; it is replaced when a different database object is passed in.
     */
    private static DataManager sInstance;

    private final AppDatabase mDatabase;
    private final SharedPreferences mPreferences;
    /**
     * Converts the User object to and from the KEY_USER string.
     */
    private final Gson mGson = new Gson();

    private DataManager(AppDatabase database) {
        mDatabase = database;
        // Private mode keeps the file to this app.
        mPreferences = database.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per database, so a new application (with its own database) gets its own.
     */
    public static synchronized DataManager getInstance(AppDatabase database) {
        // The comparison is by reference: another AppDatabase object replaces the instance, but
        // the new one opens the same preferences file, so stored values carry over.
        if (sInstance == null || sInstance.mDatabase != database) {
            sInstance = new DataManager(database);
        }
        return sInstance;
    }

    private String get(String key) {
        // A missing key reads as "" and never null: getClinicId before any setClinicId returns "".
        return mPreferences.getString(key, "");
    }

    private void put(String key, String value) {
        // apply saves in the background but updates the in-memory value at once. A null value
        // removes the key, so setEmail(null) makes getEmail return "".
        mPreferences.edit().putString(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        // Stores under a key the caller chooses; the typed accessors below use their own keys.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void saveValue(String value) {
        put(KEY_VALUE, value);
    }

    /** Logout: every stored value goes. */
    public void clearData() {
        // The Firebase token, terms flag and login flag live in the same file and are removed too.
        mPreferences.edit().clear().apply();
    }

    // access token of the signed-in patient
    public String getAccessToken() {
        return get(KEY_ACCESS_TOKEN);
    }

    public void setAccessToken(String accessToken) {
        put(KEY_ACCESS_TOKEN, accessToken);
    }

    // patient id
    public String getUserId() {
        return get(KEY_USER_ID);
    }

    public void setUserId(String userId) {
        put(KEY_USER_ID, userId);
    }

    public void setId(String id) {
        // setId, setUserId and the three getters here all share KEY_USER_ID.
        setUserId(id);
    }

    public String getPatientId() {
        return getUserId();
    }

    public String getCurrentUserId() {
        return getUserId();
    }

    // password, plain text
    public String getPassword() {
        return get(KEY_PASSWORD);
    }

    public void setPassword(String password) {
        put(KEY_PASSWORD, password);
    }

    public void savePassword(String password) {
        // Alias of setPassword, same key.
        setPassword(password);
    }

    public String getUserPassword() {
        // Alias of getPassword.
        return getPassword();
    }

    // display name
    public String getUserName() {
        return get(KEY_NAME);
    }

    public void setName(String name) {
        // The name, patient name and full name accessors all share KEY_NAME. Middle and last names
        // are stored under their own keys and are not joined into the full name.
        put(KEY_NAME, name);
    }

    public String getPatientName() {
        return getUserName();
    }

    public void setPatientName(String name) {
        setName(name);
    }

    public String getFullName() {
        return getUserName();
    }

    public void setFullName(String name) {
        setName(name);
    }

    public String getMiddleName() {
        return get(KEY_MIDDLE_NAME);
    }

    public void setMiddleName(String middleName) {
        put(KEY_MIDDLE_NAME, middleName);
    }

    public String getLastName() {
        return get(KEY_LAST_NAME);
    }

    public void setLastName(String lastName) {
        put(KEY_LAST_NAME, lastName);
    }

    // email
    public String getEmail() {
        return get(KEY_EMAIL);
    }

    public void setEmail(String email) {
        put(KEY_EMAIL, email);
    }

    public String getUserEmail() {
        // Three getters read this one email value.
        return getEmail();
    }

    public String getPatientEmail() {
        return getEmail();
    }

    // mobile number
    public String getContactNo() {
        return get(KEY_MOBILE);
    }

    public void setContactNo(String contactNo) {
        // Five getters and two setters share KEY_MOBILE.
        put(KEY_MOBILE, contactNo);
    }

    public String getMobile() {
        return getContactNo();
    }

    public void setMobile(String mobile) {
        setContactNo(mobile);
    }

    public String getUserMobile() {
        return getContactNo();
    }

    public String getPatientMobile() {
        return getContactNo();
    }

    public String getSavedPhone() {
        return getContactNo();
    }

    // patient photo
    public String getProfilePic() {
        return get(KEY_PROFILE_PIC);
    }

    public void setProfilePic(String profilePic) {
        // The patient photo. getProfileImageUrl and getAvatarUrl return this value, while
        // getImageUrl returns the clinic logo.
        put(KEY_PROFILE_PIC, profilePic);
    }

    public String getProfileImageUrl() {
        return getProfilePic();
    }

    public String getAvatarUrl() {
        return getProfilePic();
    }

    // clinic logo
    public String getClinicProfilePic() {
        return get(KEY_CLINIC_LOGO);
    }

    public void setClinicProfilePic(String clinicProfilePic) {
        put(KEY_CLINIC_LOGO, clinicProfilePic);
    }

    public String getClinicLogo() {
        return getClinicProfilePic();
    }

    public String getImageUrl() {
        // Returns the clinic logo, not the patient photo.
        return getClinicProfilePic();
    }

    // clinic
    public String getClinicId() {
        return get(KEY_CLINIC_ID);
    }

    public void setClinicId(String clinicId) {
        put(KEY_CLINIC_ID, clinicId);
    }

    public String getClinicName() {
        return get(KEY_CLINIC_NAME);
    }

    public void setClinicName(String clinicName) {
        put(KEY_CLINIC_NAME, clinicName);
    }

    // firebase
    public String getFirebaseId() {
        return get(KEY_FIREBASE_ID);
    }

    public void setFirebaseId(String firebaseId) {
        put(KEY_FIREBASE_ID, firebaseId);
    }

    public String getFirebasePassword() {
        return get(KEY_FIREBASE_PASSWORD);
    }

    public void setFirebasePassword(String firebasePassword) {
        put(KEY_FIREBASE_PASSWORD, firebasePassword);
    }

    public String getFirebaseToken() {
        return get(KEY_FIREBASE_TOKEN);
    }

    public void setFirebaseToken(String firebaseToken) {
        // PushMessagingService.onNewToken writes here each time a new token arrives.
        put(KEY_FIREBASE_TOKEN, firebaseToken);
    }

    public String getDeviceImei() {
        return get(KEY_DEVICE_IMEI);
    }

    public void setDeviceImei(String deviceImei) {
        put(KEY_DEVICE_IMEI, deviceImei);
    }

    // the patient object, kept as JSON
    public User getUser() {
        // Unlike the string getters, this defaults to null, so a user never saved yields null.
        String json = mPreferences.getString(KEY_USER, null);
        return json == null ? null : mGson.fromJson(json, User.class);
    }

    public void setUser(User user) {
        // Saved as Gson JSON of the user's fields; getUser parses it back into a new object.
        put(KEY_USER, mGson.toJson(user));
    }

    public void setPatient(User user) {
        setUser(user);
    }

    // profile fields
    public String getDob() {
        return get(KEY_DOB);
    }

    public void setDob(String dob) {
        put(KEY_DOB, dob);
    }

    /** "1" male, "0" female. */
    public String getSex() {
        return get(KEY_SEX);
    }

    public void setSex(String sex) {
        put(KEY_SEX, sex);
    }

    public String getAddress() {
        return get(KEY_ADDRESS);
    }

    public void setAddress(String address) {
        put(KEY_ADDRESS, address);
    }

    public String getAreaId() {
        return get(KEY_AREA_ID);
    }

    public void setAreaId(String areaId) {
        put(KEY_AREA_ID, areaId);
    }

    public String getCityId() {
        return get(KEY_CITY_ID);
    }

    public void setCityId(String cityId) {
        put(KEY_CITY_ID, cityId);
    }

    public String getBloodGroup() {
        return get(KEY_BLOOD_GROUP);
    }

    public void setBloodGroup(String bloodGroup) {
        put(KEY_BLOOD_GROUP, bloodGroup);
    }

    // session flags
    public boolean isLoggedIn() {
        // Defaults to false, so a fresh install or a cleared store counts as signed out.
        return mPreferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        mPreferences.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    /** "1" signed in, anything else signed out. */
    public void setLoginStatus(String status) {
        // "1" stores true; "0", "" or null store false.
        setLoggedIn("1".equals(status));
    }

    public String getTermsAccepted() {
        // Kept as a string and "" until set.
        return get(KEY_TERMS_ACCEPTED);
    }

    public void setTermsAccepted(String accepted) {
        put(KEY_TERMS_ACCEPTED, accepted);
    }

    // local doctor rows
    public Doctor getDoctorById(int id) {
        // These three calls go straight to the database and are unaffected by clearData.
        return mDatabase.getDoctorById(id);
    }

    public void insertDoctor(Doctor doctor) {
        mDatabase.insertDoctor(doctor);
    }

    public void updateDoctor(Doctor doctor) {
        mDatabase.updateDoctor(doctor);
    }
}
