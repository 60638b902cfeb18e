/*
 * Lets the user edit their profile and save it to the server. onCreate fills the form from the
 * data manager, asks the view model for cities and shows an area spinner holding only its
 * placeholder. The city and area results come in through setCities and setAreas, which rebuild
 * their spinners and reselect the stored choice. The listeners keep cityId, areaId, sex and
 * bloodgrp in step with the form. submitData reads these fields when it checks and sends the form,
 * and onProfileSaved copies the saved values into the data manager, returns RESULT_OK and closes
 * the screen.
 */
package com.talrilor.kivihealth.ui.profile.user;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringRes;

import app.databinding.EditProfileBinding;

import app.ui.EditProfileView;

import app.ui.adapter.AreaSpinnerAdapter;
import app.ui.adapter.BloodGroupSpinnerAdapter;
import app.ui.adapter.CitySpinnerAdapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.model.User;
import com.talrilor.kivihealth.model.response.AllCitiesResponseCities;
import com.talrilor.kivihealth.utils.AppUtils;
import com.talrilor.kivihealth.utils.Validator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class EditProfileActivity extends BaseActivity implements EditProfileView {

    private EditProfileViewModel mViewModel;
    private EditProfileBinding mDataBinding;
    /**
     * Empty means no city is chosen; isValidProfile rejects the form while this is empty, and the
     * same holds for areaId and sex.
     */
    private String cityId = "";
    private String areaId = "";
    /**
     * Holds "1" for male and "0" for female, as set by the radio listener.
     */
    private String sex = "";
    /**
     * Empty when the placeholder is selected; validation does not require a blood group.
     */
    private String bloodgrp = "";
    /**
     * Index 0 is the placeholder; the trailing comma adds no element, so there are nine entries.
     */
    private final String[] bloodgrouplist = {"Select bloodgroup","A+","B+","O+","AB+","A-","B-","O-","AB-",};


    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_edit_profile;
    }

    @Override
    public EditProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * @return Intent to call this activity
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, EditProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so that getViewModel already has it during base setup.
        mViewModel = new EditProfileViewModel(getApplication());
        super.onCreate(savedInstanceState);
        mViewModel.setNavigator(this);
        mDataBinding = (EditProfileBinding) getViewDataBinding();
        mViewModel.callCity();
        // The area spinner shows only "Select Area" until a city is chosen or restored.
        callFirstArea();
        User user = getDataManager().getUser();
        // Without a stored user the form stays unfilled and none of the listeners below are
        // attached.
        if(user==null){
            showToast("Something went wrong");
            return;
        }
        mDataBinding.firstName.setText(user.getName());
        mDataBinding.lastName.setText(user.getLastName());
        mDataBinding.middleName.setText(user.getMiddleName());
        mDataBinding.email.setText(getDataManager().getEmail());
        mDataBinding.contactNo.setText(getDataManager().getMobile()+"");
        mDataBinding.dateOfBirth.setText(getDataManager().getDob());
        mDataBinding.address.setText(getDataManager().getAddress());
        // Seeded from storage so that validation passes without the user touching the radios.
        sex = getDataManager().getSex();
        mDataBinding.sexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each change updates both the field and the stored value at once, before the
                // profile is saved.
                if (checkedId == IdRes.maleradio) {
                    sex = "1";
                    getDataManager().setSex("1");
                } else if (checkedId == IdRes.femaleradio) {
                    getDataManager().setSex("0");
                    sex = "0";
                }
            }

        });
        mDataBinding.dateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDate();
            }
        });
        ArrayList<String> bloodgroups = new ArrayList<>(Arrays.asList(bloodgrouplist));
        setupBloodGroupSpinner(bloodgroups);
        // An empty stored group leaves the spinner on the placeholder.
        if (Validator.isEmptyString(getDataManager().getBloodGroup())) {

        } else {
            // There is no break; the entries are distinct, so at most one index matches and gets
            // selected.
            for (int i = 0; i < bloodgroups.size(); i++) {
                if (bloodgroups.get(i).equals(getDataManager().getBloodGroup())) {
                    mDataBinding.bloodGroup.setSelection(i);
                }
            }
        }
        // Runs after the radio listener is attached, so checking a radio here also rewrites the
        // stored sex through that listener.
        showStoredSex();
        // The avatar is loaded only when a URL is stored.
        if(!Validator.isEmptyString(getDataManager().getAvatarUrl())){
            loadAvatar(getDataManager().getAvatarUrl(),mDataBinding.profilePic);
        }
    }


    /**
     * The raw list is expected to hold Strings; each entry is cast when it is selected.
     */
    private void setupBloodGroupSpinner(ArrayList bloodGroups) {
        BloodGroupSpinnerAdapter bloodGroupAdapter=new BloodGroupSpinnerAdapter(this, LayoutRes.custom_spinner,bloodGroups);
        mDataBinding.bloodGroup.setAdapter(bloodGroupAdapter);
        mDataBinding.bloodGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the placeholder clears bloodgrp but leaves the stored blood group as it
                // was.
                if (((String) bloodGroups.get(position)).equals("Select bloodgroup")) {
                    bloodgrp = "";
                } else {
                    getDataManager().setBloodGroup((String) bloodGroups.get(position));
                    bloodgrp = (String) bloodGroups.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void callFirstArea() {
        setAreas(null);
    }


    /**
     * Checks run in order: first name, city, area, sex. The first failure shows its message and
     * stops the check. For example, a first name of "Asha" with no city shows enter_city. Middle
     * name, last name, date of birth and blood group are not checked.
     */
    private boolean isValidProfile() {
        String firstName = mDataBinding.firstName.getText().toString();

        if (Validator.isEmptyString(firstName)) {
            showSnackBar(getResources().getString(StringRes.enter_firstname));
            return false;
        } else if (Validator.isEmptyString(cityId)) {
            showSnackBar(getResources().getString(StringRes.enter_city));
            return false;
        } else if (Validator.isEmptyString(areaId)) {
            showSnackBar(getResources().getString(StringRes.enter_area));
            return false;
        } else if (Validator.isEmptyString(sex)) {
            showSnackBar(getResources().getString(StringRes.enter_sex));
            return false;
        }

        return true;
    }

    @Override
    public void closeProgress() {
        showProgress(false);
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onProfileSaved() {
        // The caller sees RESULT_OK as soon as this screen finishes.
        setResult(RESULT_OK);
        User user = getDataManager().getUser();
        // The names are written back into the stored user object only when one exists.
        if(user!=null) {
            user.setName(mDataBinding.firstName.getText().toString());
            user.setMiddleName(mDataBinding.middleName.getText().toString());
            user.setLastName(mDataBinding.lastName.getText().toString());
            getDataManager().setUser(user);
        }
        getDataManager().setPatientName(AppUtils.getPatientFinalName(user));
        // These fields are stored from the form values that were submitted; an empty bloodgrp
        // overwrites any stored group with "".
        getDataManager().setSex(sex);
        getDataManager().setDob(mDataBinding.dateOfBirth.getText().toString());
        getDataManager().setMobile(mDataBinding.contactNo.getText().toString());
        getDataManager().setCityId(cityId);
        getDataManager().setAreaId(areaId);
        getDataManager().setBloodGroup(bloodgrp);
        getDataManager().setAddress(mDataBinding.address.getText().toString());

        getDataManager().setLastName(mDataBinding.lastName.getText().toString());
        getDataManager().setMiddleName(mDataBinding.middleName.getText().toString());
        showProgress(false);
        showToast("Profile update successfully!!");
        finish();
    }

    /**
     * A "Select City" placeholder is put before the given cities, so a null list gives a spinner
     * that holds only the placeholder.
     */
    @Override
    public void setCities(ArrayList list) {
        final ArrayList<AllCitiesResponseCities> cityList = new ArrayList<>();
        AllCitiesResponseCities cityPlaceholder = new AllCitiesResponseCities();
        cityPlaceholder.setName("Select City");
        cityList.add(cityPlaceholder);
        if (list != null) {
            cityList.addAll(list);
        }
        CitySpinnerAdapter cityAdapter = new CitySpinnerAdapter(this, LayoutRes.custom_spinner, cityList);
        mDataBinding.city.setAdapter(cityAdapter);
        mDataBinding.city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The placeholder is recognised by its name, not by its position.
                if (cityList.get(position).getName().equals("Select City")) {
                    cityId = "";

                } else {
                    // Choosing a real city stores its id and asks the view model for that city's
                    // areas.
                    getDataManager().setCityId(cityList.get(position).getId());
                    cityId = cityList.get(position).getId();

                    mViewModel.callArea(cityList.get(position).getId());
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // With no stored city the spinner stays on the placeholder.
        if (Validator.isEmptyString(getDataManager().getCityId())) {
            return;
        }

        for (int i = 0; i < cityList.size(); i++) {
            // Entries without an id are skipped. The first entry whose id matches the stored city
            // is selected and its areas are requested.
            if (cityList.get(i).getId() != null && cityList.get(i).getId().equals(getDataManager().getCityId())) {
                mDataBinding.city.setSelection(i);
                mViewModel.callArea(cityList.get(i).getId());
                break;
            }
        }

    }

    /**
     * Built the same way as the city list with a "Select Area" placeholder. It runs with null from
     * callFirstArea, and again each time areas arrive for a city.
     */
    @Override
    public void setAreas(ArrayList areaList) {
        final ArrayList<AllCitiesResponseCities> areas = new ArrayList<>();
        AllCitiesResponseCities areaPlaceholder = new AllCitiesResponseCities();
        areaPlaceholder.setName("Select Area");
        areas.add(areaPlaceholder);
        if (areaList != null) {
            areas.addAll(areaList);
        }
        AreaSpinnerAdapter areaAdapter = new AreaSpinnerAdapter(this, LayoutRes.custom_spinner, areas);
        mDataBinding.area.setAdapter(areaAdapter);
        mDataBinding.area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (areas.get(position).getName().equals("Select Area")) {
                    areaId = "";
                } else {
                    getDataManager().setAreaId(areas.get(position).getId());
                    areaId = areas.get(position).getId();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Restores the stored area when it is among the new entries; otherwise the placeholder
        // stays selected.
        if (Validator.isEmptyString(getDataManager().getAreaId())) {
            return;
        }

        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getId() != null && areas.get(i).getId().equals(getDataManager().getAreaId())) {
                mDataBinding.area.setSelection(i);
                break;
            }
        }
    }

    public void openDate() {
        // The picker opens with the date currently shown in the field.
        AppUtils.showDOBDatePicker(EditProfileActivity.this, mDataBinding.dateOfBirth.getText().toString().trim(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar calendar = Calendar.getInstance();
                // Zeroing first clears leftover fields such as milliseconds, so only the picked
                // date at 12:00:00 remains.
                calendar.setTimeInMillis(0);
                // The picker's month is zero-based, as Calendar's is; picking 5 March passes month
                // 2 unchanged.
                calendar.set(year, month, day, 12, 0, 0);
                mDataBinding.dateOfBirth.setText(AppUtils.dateFromServer(calendar));
            }
        });
    }

    /**
     * An empty stored value leaves both radios as they are.
     */
    public void showStoredSex() {
        if (!Validator.isEmptyString(getDataManager().getSex())) {
            // The stored sex must be numeric; anything else makes parseInt throw. 1 checks the
            // male radio and 0 the female one.
            mDataBinding.maleRadio.setChecked(Integer.parseInt(getDataManager().getSex()) == 1);
            mDataBinding.femaleRadio.setChecked(Integer.parseInt(getDataManager().getSex()) == 0);
        }

    }

    @Override
    public void submitData() {
        // Nothing is sent when validation fails; the snackbar from isValidProfile is the only
        // feedback.
        if (isValidProfile()) {
            // The date of birth is converted from its display form for the server, while the other
            // texts are sent as typed.
            mViewModel.callEditProfileSubmit(mDataBinding.firstName.getText().toString(), mDataBinding.middleName.getText().toString(), mDataBinding.lastName.getText().toString(), mDataBinding.contactNo.getText().toString(), AppUtils.formatDateForServer(mDataBinding.dateOfBirth.getText().toString()), mDataBinding.address.getText().toString(), cityId, areaId, bloodgrp, sex);
        }
    }
}
