/*
 * Loads the recorded values of one health parameter for the current patient and lists them with
 * their dates, or shows an empty message when there are none. onCreate takes the parameter passed
 * in the intent, binds the views and starts callParameterValueAPI. That method fetches the values
 * on an IO coroutine, then on the main thread replaces the held parameter with the one in the
 * response and builds a new list adapter. The adapter calls reloadData after deleting a value,
 * which repeats the fetch and rebuilds the list.
 */
package com.talrilor.kivihealth.ui.healthtimeline.chart

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrilor.kivihealth.KiviHealthApp
import com.talrilor.kivihealth.R
import com.talrilor.kivihealth.model.HealthParameter
import com.talrilor.kivihealth.model.ParameterValueResponse
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.network.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HealthChartEditParameterValue : AppCompatActivity() {

    private var healthParametersChartModel: HealthParameter? = null
    /**
     * Kept apart from healthParametersChartModel because that field is overwritten by each
     * response, so the request id is always read from this copy taken from the intent.
     */
    private var healthParametersChartModelfromprevActivity: HealthParameter? = null

    private var healthParameterValue: RecyclerView? = null
    private var dateValueHeader: LinearLayout? = null
    private var noHealthParameterValue: TextView? = null
    private var value: TextView? = null

    private fun setupRecyclerView() {

        // The adapter gets both the whole parameter and its data list. A new adapter replaces the
        // old one on every successful fetch, so a reload after a delete shows the fresh list.
        val healthChartValuesList = healthParametersChartModel!!.getData()

        val healthChartValuesAdapter = HealthChartEditParameterValueAdapter(healthParametersChartModel!!
            , healthChartValuesList, this)

        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
        healthParameterValue!!.layoutManager = mLayoutManager
        healthParameterValue!!.itemAnimator = DefaultItemAnimator()
        healthParameterValue!!.adapter = healthChartValuesAdapter

        updateVisibility()
    }

    // Shows the value list or the empty message depending on the loaded data
    private fun updateVisibility() {
        if (healthParametersChartModel!!.data.size != 0) {
            healthParameterValue!!.visibility = View.VISIBLE
            dateValueHeader!!.visibility = View.VISIBLE
            noHealthParameterValue!!.visibility = View.GONE

            // Shows the unit in the header: a yUnit of kg gives ( kg ).
            value!!.text="( "+healthParametersChartModel!!.yUnit+" )"
        } else {
            healthParameterValue!!.visibility = View.GONE
            dateValueHeader!!.visibility = View.GONE
            noHealthParameterValue!!.visibility = View.VISIBLE
        }
    }


    fun callParameterValueAPI() {
        // lifecycleScope ends the request when the activity is destroyed. The network call runs on
        // IO, and the view updates are moved to the main thread below.
        lifecycleScope.launch(Dispatchers.IO) {
            val apiHelper = ApiHelper(RetrofitClient.apiService)
            val apiResponse = apiHelper.getParameterValuesOfPatients(KiviHealthApp.getInstance().dataManager.patientId
                    , KiviHealthApp.getInstance().dataManager.accessToken, "" + healthParametersChartModelfromprevActivity!!.id
            )

            withContext(Dispatchers.Main) {
                // Update UI with the response
                if (apiResponse?.status == Status.SUCCESS) {
                    if (apiResponse.data != null) {
                        val parametersChartResponse: ParameterValueResponse = apiResponse.data as ParameterValueResponse
                        // Only a response whose inner status is 1 updates the screen. On a
                        // failure, a null body or any other status, the views are left as they
                        // were.
                        if (parametersChartResponse.data != null && parametersChartResponse.data.status == 1
                        ) {
                            healthParametersChartModel = parametersChartResponse.data.parameter
                            setupRecyclerView()
                        }
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_parameter_edit_value)

        val actionBar = supportActionBar
        actionBar!!.title = "Update Parameter"
        actionBar.setDisplayHomeAsUpEnabled(true)


        // Both fields start from the same intent extra, but only the second keeps it after a
        // response arrives.
        healthParametersChartModel=intent.getSerializableExtra("healthParameter") as HealthParameter?
        healthParametersChartModelfromprevActivity=intent.getSerializableExtra("healthParameter") as HealthParameter?


        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Views are bound before the fetch starts because setupRecyclerView and updateVisibility
        // dereference them with !!.
        this.noHealthParameterValue = findViewById(R.id.noHealthParameterValue)
        this.value = findViewById(R.id.value)
        this.healthParameterValue = findViewById(R.id.healthParameterValue)
        this.dateValueHeader = findViewById(R.id.dateValueHeader)

        callParameterValueAPI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The action bar's up arrow behaves like the back button.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    //Reload data
    fun reloadData() {
        // Called by the adapter after a successful delete to fetch the list again and replace the
        // adapter.
        callParameterValueAPI()
    }

}
