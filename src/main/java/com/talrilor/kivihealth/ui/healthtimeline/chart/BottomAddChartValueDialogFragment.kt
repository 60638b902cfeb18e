/*
 * Shows a bottom sheet where the user enters a value, with a date and time, for one health
 * parameter, then sends it to the API as a new value or as an edit of an existing one. setupDialog
 * reads the parameter, and an existing datum if there is one, from the arguments. It fills the
 * date and time fields and wires the pickers and the save button. saveChartValue picks add or edit
 * by whether the "parameterChartValue" key is present. Both paths make the API call on the IO
 * dispatcher, then switch to Main to ask the host activity to reload.
 */
package com.talrilor.kivihealth.ui.healthtimeline.chart

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talrilor.kivihealth.KiviHealthApp
import com.talrilor.kivihealth.R
import com.talrilor.kivihealth.model.HealthParameter
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.network.Status
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomAddChartValueDialogFragment : BottomSheetDialogFragment() {
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.add_chart_value_bottom_dialog, null)
        dialog.setContentView(contentView)

        val args = arguments
        healthParametersChartModel = (args!!.getSerializable("parameterChart")) as HealthParameter?

        if(args!!.containsKey("parameterChartValue")) {

            // The datum is present only in edit mode; its presence is what the later containsKey
            // checks test.
            healthChartValueModel = args.getSerializable("parameterChartValue") as HealthParameter.Datum?
        }

        value = contentView.findViewById(R.id.value)
        date = contentView.findViewById(R.id.date)
        time = contentView.findViewById(R.id.time)
        val valueUnit = contentView.findViewById<TextView>(R.id.valueUnit)
        val addHealthChartValue = contentView.findViewById<TextView>(R.id.addHealthChartValue)

        valueUnit.text = healthParametersChartModel!!.yUnit
        val cal = Calendar.getInstance()

        // The pattern gives a two-digit day and month followed by a four-digit year. The date
        // picker writes the same pattern, so the API gets one date format whichever way the field
        // was filled.
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        val fullDate = sdf.format(cal.time)
        if (date != null) {

            date!!.setText(fullDate)
        }
        // Time uses 24-hour fields, so 9:05 PM is shown as "21:05:00".
        val stf = SimpleDateFormat("HH:mm:ss")
        val fullTime = stf.format(cal.time)
        if (time != null) {

            time!!.setText(fullTime)
        }
        // In edit mode the datum's stored date and time replace the current-moment defaults
        // written just above, and the button is relabelled "Edit".
        if(args!!.containsKey("parameterChartValue")) {
            addHealthChartValue.text = "Edit"
            if (date != null) {

                date!!.setText(healthChartValueModel!!.x.date)
            }
            if (time != null) {
                time!!.setText(healthChartValueModel!!.x.time)
            }
        }
        if (date != null) {
            date!!.setOnClickListener { v -> showDatePicker(v) }
        }
        if (time != null) {
            time!!.setOnClickListener { v -> showTimePicker(v) }
        }
        // The bundle is passed on so that saveChartValue chooses add or edit by the same key test
        // used here.
        addHealthChartValue.setOnClickListener { v -> saveChartValue(v, args) }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The views belong to the dialog destroyed here; the shared fields let go of them.
        value = null
        date = null
        time = null
    }

    private fun showTimePicker(v: View) {
        val mcurrentTime = Calendar.getInstance()
        val hour = mcurrentTime.get(Calendar.HOUR_OF_DAY)
        val minute = mcurrentTime.get(Calendar.MINUTE)
        val mTimePicker: TimePickerDialog
        // The picker opens at the current hour and minute, not at the time already shown in the
        // field.
        mTimePicker = TimePickerDialog(activity, { timePicker, selectedHour, selectedMinute ->
            try {
                val f24Hours = SimpleDateFormat(
                    "HH:mm:ss"
                )
                // The picker gives unpadded numbers, so hour 9 and minute 5 build "9:5:00".
                // Parsing and reformatting that turns it into "09:05:00".
                val date1 = f24Hours.parse("$selectedHour:$selectedMinute:00")
                time?.setText(f24Hours.format(date1))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, hour, minute, true)//Yes 24 hour time
        mTimePicker.show()
    }

    private fun showDatePicker(v: View) {
        val newFragment = DatePickerFragment()
        // If fragmentManager is null, no picker is shown and the click does nothing.
        fragmentManager?.let { newFragment.show(it, "datePicker") }
    }

    /**
     * Save chart value into DB by connecting to API
     */
    private fun saveChartValue(v: View, args: Bundle) {
        // With an empty value field the user only sees a toast, and no request is sent.
        if (value?.text.toString() == "") {
            Toast.makeText(context, "Please enter value.", Toast.LENGTH_SHORT).show()
        } else {
            if (args.containsKey("parameterChartValue")){
                // The edit call sends the existing datum's id rather than the parameter id.
                editParameterValue(healthChartValueModel!!.id)
            } else {
                addChartValue()
            }
        }
    }

    private fun addChartValue() {
        lifecycleScope.launch(Dispatchers.IO) {


            val apiService = RetrofitClient.apiService
            val apiHelper = ApiHelper(apiService)
            val accessToken =
                KiviHealthApp.getInstance().dataManager.accessToken
            val userId = KiviHealthApp.getInstance().dataManager.userId
            // The ids are turned into strings by concatenation because the API helper takes string
            // arguments.
            val parameterId = "" + healthParametersChartModel!!.id
            // The fields are read through the companion getters from the IO coroutine, so they
            // must still be set when the coroutine runs.
            val value = valueField!!.text.toString()
            val date = dateField!!.text.toString()
            val time = timeField!!.text.toString()
            val defaultParameterID = "" + healthParametersChartModel!!.defaultparameterid
            val apiResponse = apiHelper.addNewParameterValueOfPatient(
                userId,
                accessToken,
                parameterId,
                value,
                date,
                time,
                defaultParameterID
            )
            withContext(Dispatchers.Main) {


                // The sheet is dismissed only on SUCCESS with non-null data. On any other result
                // it stays open with no message.
                if (apiResponse?.status == Status.SUCCESS && apiResponse.data != null) {

                    // A reload happens only when the host is HealthChartDisplayActivity. Any other
                    // host gets just the dismiss.
                    if (activity is HealthChartDisplayActivity) {
                        (activity as HealthChartDisplayActivity?)!!.reloadData()
                    }
                    dismiss()
                }
            }
        }

    }

    private fun editParameterValue(valueId: String) {
        lifecycleScope.launch(Dispatchers.IO) {


            val apiService = RetrofitClient.apiService
            val apiHelper = ApiHelper(apiService)
            val accessToken =
                KiviHealthApp.getInstance().dataManager.accessToken
            val userId = KiviHealthApp.getInstance().dataManager.userId
            val value = valueField!!.text.toString()
            val date = dateField!!.text.toString()
            val time = timeField!!.text.toString()
            val apiResponse = apiHelper.editParameterValueOfPatients(
                userId,
                accessToken,
                valueId,
                value,
                date,
                time
            )
            withContext(Dispatchers.Main) {


                // On success only a HealthChartEditParameterValue host is told to reload.
                if (apiResponse?.status == Status.SUCCESS && apiResponse.data != null) {
                    if (activity is HealthChartEditParameterValue) {
                        (activity as HealthChartEditParameterValue?)!!.reloadData()
                    }
                }
            }
        }
    }

    /**
     * Being a nested class, this fragment holds no reference to the sheet. It writes the chosen
     * date through the companion's dateField.
     */
    class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()
            // Calendar.MONTH is zero-based, and DatePickerDialog expects it that way.
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH]
            val day = c[Calendar.DAY_OF_MONTH]

            // Create a new instance of DatePickerDialog and return it
            return DatePickerDialog(requireContext(), this, year, month, day)
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            // Do something with the date chosen by the user
            try {
                val sdf = SimpleDateFormat("dd-MM-yyyy")
                // The month arrives zero-based, hence the +1. Month 0 and day 7 build "7-1-" plus
                // the year, and reformatting turns that into "07-01-" plus the year.
                val date1 = sdf.parse("" + day + "-" + (month + 1) + "-" + year)
                // dateField!! throws if the sheet's view was destroyed and its fields cleared
                // before a date was picked.
                dateField!!.setText(sdf.format(date1))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Views and models live in the companion object, so they are shared by every instance of this
     * dialog; the nested DatePickerFragment reaches the date field through them, and each new
     * setupDialog overwrites what the previous one stored. The views are cleared when the
     * dialog's view is destroyed.
     */
    companion object {


        private var healthParametersChartModel: HealthParameter? = null
        private var healthChartValueModel: HealthParameter.Datum? = null

        private var value: EditText? = null
        private var date: EditText? = null
        private var time: EditText? = null
        /**
         * These getters give read-only access to the private fields, for the nested picker and for
         * the add and edit coroutines.
         */
        val timeField: EditText?
            get() = time

        val dateField: EditText?
            get() = date

        val valueField: EditText?
            get() = value
    }
}
