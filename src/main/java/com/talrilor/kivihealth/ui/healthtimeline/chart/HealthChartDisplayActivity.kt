/*
 * Shows one health parameter's readings as a scrollable, date-based line chart and lets the user
 * add a value, edit the parameter or delete it. The parameter arrives in one of two ways. As a
 * serialized extra, it is bound straight away. As an id extra, a placeholder series is drawn while
 * the values are fetched on an IO coroutine; the result is stored in healthParametersChartModel
 * and bound on the main thread. bindChartData is the one place that turns that model into labels,
 * the reading series, flat min/max reference lines and viewport bounds. Every onRestart refetches
 * through reloadData, so the chart is rebuilt from the server's data.
 */
package com.talrilor.kivihealth.ui.healthtimeline.chart

import app.resources.ColorRes
import app.resources.IdRes
import app.resources.LayoutRes

import com.jjoe64.graphview.series.DataPointInterface
import com.jjoe64.graphview.series.LineGraphSeries
import com.jjoe64.graphview.series.Series

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.talrilor.kivihealth.KiviHealthApp
import com.talrilor.kivihealth.model.HealthParameter
import com.talrilor.kivihealth.model.ParameterValueResponse
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.network.Status
import com.jjoe64.graphview.GraphView
import com.jjoe64.graphview.GridLabelRenderer
import com.jjoe64.graphview.series.DataPoint
import com.talrilor.kivihealth.utils.Validator

import app.graph.DateLabelFormatter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HealthChartDisplayActivity : AppCompatActivity() {

    private var addParameterValue: ImageView? = null
    private var deleteParameter: ImageView? = null
    private var editParameter: ImageView? = null
    private var back: ImageView? = null
    private var value: TextView? = null
    private var graphXYAxisDetail: TextView? = null
    private var minValue: TextView? = null
    private var maxValue: TextView? = null
    private var chartTitleValue: TextView? = null
    private var linearLayoutMinMax: LinearLayout? = null
    /**
     * The parameter being shown. A successful fetch replaces it wholesale. Click handlers read it
     * when they fire, except the delete listener, which captures it when the dialog is built.
     */
    private var healthParametersChartModel: HealthParameter? = null
    private var graph: GraphView? = null
    /**
     * Id taken from the "healthparameterid" extra. While it stays empty, callParameterValueAPI
     * falls back to the model's own id.
     */
    private var healthParameterID: String? = ""

    /**
     * Pairs the i-th y value with the i-th date, so dataXAxis must be at least as long as
     * series1Data and in the same order. Every caller passes arrays built from the same sorted
     * dates.
     */
    private fun toDataPoints(series1Data: DoubleArray, dataXAxis: Array<Date?>): Array<DataPoint> {
        val dataPoints = ArrayList<DataPoint>()
        for (i in series1Data.indices) {
            val series1 = series1Data[i]
            // add one point with the y and x values; a zero reading plots like any other
            dataPoints.add(DataPoint(dataXAxis[i], series1))
        }
        return dataPoints.toTypedArray()
    }

    /**
     * Rebuilds the whole screen from healthParametersChartModel: header texts, click handlers,
     * then the series and axes. Any exception, such as a null model, a null min or max, or a
     * non-numeric reading, is caught and only printed. Whatever was set before the failure stays
     * on screen.
     */
    private fun bindChartData() {
        try {
            graph = findViewById(IdRes.graph)
            chartTitleValue?.text = healthParametersChartModel?.title
            // The min/max row shows only when max is present and not "0" (a range is set); a max
            // of "0" hides it.
            if (!Validator.isEmptyString(healthParametersChartModel?.max) && !healthParametersChartModel?.max.equals("0", ignoreCase = true)) {
                linearLayoutMinMax?.visibility = View.VISIBLE
                minValue?.text = "" + healthParametersChartModel?.min
                maxValue?.text = "" + healthParametersChartModel?.max
            } else {
                linearLayoutMinMax?.visibility = View.GONE
            }
            graphXYAxisDetail?.text = healthParametersChartModel?.xUnit + "  -  " + healthParametersChartModel?.yUnit
            addParameterValue?.setOnClickListener { showAddValueDialog() }
            deleteParameter?.setOnClickListener { confirmDeleteParameter() }
            editParameter?.setOnClickListener { openEditParameter() }
            back?.setOnClickListener { navigateBack() }

            // Collects readings and their parsed timestamps as parallel lists, in the order the
            // model holds them.
            val yValues = ArrayList<String>()
            val dates = ArrayList<Date>()
            for (i in healthParametersChartModel?.data!!.indices) {
                val datum = healthParametersChartModel!!.data!![i]
                yValues.add(datum.y)
                // A new formatter per item; "HH" reads the 24-hour times the values are stored
                // with. A null date, null time or unparseable string throws and aborts the whole
                // bind.
                val format = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                dates.add(format.parse(datum.x!!.date + " " + datum.x!!.time))
            }
            //sort dates, each value with its date

            val sortedValues = dates.zip(yValues).sortedBy { it.first }.map { it.second }
            dates.sort()
            // Three parallel arrays: the readings, plus max and min repeated once per date so they
            // draw as flat reference lines. Example: min "70", max "140" and four readings give
            // series1maxData = [140, 140, 140, 140].
            val series1Data = DoubleArray(yValues.size)
            val series1maxData = DoubleArray(yValues.size)
            val series1minData = DoubleArray(yValues.size)
            val dataXAxis = arrayOfNulls<Date>(dates.size)
            for (i in dataXAxis.indices) {
                dataXAxis[i] = dates[i]
            }
            for (i in 0 until series1Data.size) {
                series1Data[i] = sortedValues[i].toDouble()
                series1maxData[i] = healthParametersChartModel!!.max!!.toDouble()
                series1minData[i] = healthParametersChartModel!!.min!!.toDouble()
            }
            if (series1Data.size > 0) {
                // The colour follows only the newest reading by date, compared against min
                // and max. A max of "0" means no range was set, so an out-of-range reading stays
                // white in that case.
                if (healthParametersChartModel!!.min!!.toDouble() > series1Data[series1Data.size - 1] || healthParametersChartModel!!.max!!.toDouble() < series1Data[series1Data.size - 1]) {
                    // With min 70 and max 140, a newest reading of 150 reaches this branch and
                    // turns the text black; a reading of 100 goes to the else branch and stays
                    // white.
                    if (healthParametersChartModel!!.max!!.toDouble() != 0.0) {
                        value?.setTextColor(resources.getColor(ColorRes.black))
                    } else {
                        value?.setTextColor(resources.getColor(ColorRes.white))
                    }
                } else {
                    value?.setTextColor(resources.getColor(ColorRes.white))
                }
                // Shows the newest reading in parentheses, so 98.5 becomes " ( 98.5 )". With no
                // readings, dashes are shown instead.
                value?.text = " ( " + series1Data[series1Data.size - 1] + " )"
            } else {
                value?.text = " ( - - )"
            }
            // Clears earlier series, including the placeholder drawn in onCreate, so repeated
            // binds after each fetch don't stack lines.
            graph?.removeAllSeries()
            val series1 =
                LineGraphSeries(toDataPoints(series1Data, dataXAxis) as Array<DataPointInterface>)
            series1.setColor(Color.WHITE)
            series1.setDrawDataPoints(true)
            series1.setDataPointsRadius(15f)
            series1.setThickness(5)
            series1.setAnimated(true)
            // An empty series is not added to the graph, but the tap listener below is still
            // attached to it.
            if (!series1.isEmpty) {
                graph?.addSeries(series1)
            }

            series1.setOnDataPointTapListener { series, dataPoint -> onGraphPointTapped(series, dataPoint) }
            // With no range set, the y axis hugs the data: readings from 60 to 120 give bounds of
            // 50 to 130.
            if (healthParametersChartModel!!.max!!.toDouble() == 0.0) {
                graph?.viewport?.setMinY(series1.getLowestValueY() - 10)
                graph?.viewport?.setMaxY(series1.getHighestValueY() + 10)
            } else {
                val series2 =
                    LineGraphSeries(toDataPoints(series1maxData, dataXAxis) as Array<DataPointInterface>)
                val series3 =
                    LineGraphSeries(toDataPoints(series1minData, dataXAxis) as Array<DataPointInterface>)

                series2.setColor(resources.getColor(ColorRes.line2))
                series2.setAnimated(true)
                if (!series2.isEmpty) {
                    series2.setThickness(10)
                    graph?.addSeries(series2)
                }
                series3.setColor(resources.getColor(ColorRes.line1))
                series3.setAnimated(true)
                if (!series3.isEmpty) {
                    series3.setThickness(10)
                    graph?.addSeries(series3)
                }
                // With a range, the y axis is fixed around it whatever the readings are: min 70
                // and max 140 give bounds of 50 to 160.
                graph?.viewport?.setMinY(healthParametersChartModel!!.min!!.toDouble() - 20)
                graph?.viewport?.setMaxY(healthParametersChartModel!!.max!!.toDouble() + 20)
            }
            // Manual bounds make the viewport keep the limits set here instead of fitting every
            // series. Scrolling and zooming are enabled on both axes.
            graph?.viewport?.setYAxisBoundsManual(true)
            graph?.viewport?.setXAxisBoundsManual(true)
            graph?.viewport?.setScrollable(true)
            graph?.viewport?.setScrollableY(true)
            graph?.viewport?.setScalable(true)
            graph?.viewport?.setScalableY(true)
            // The first window ends one day (86,400,000 ms) after the fourth-earliest date, or
            // after the last date when there are fewer, and scrollToEnd then moves to the newest
            // points. A single point only sets the left edge a day before it; no points sets the
            // left edge to now.
            if (dataXAxis.size > 3) {
                graph?.viewport?.setMaxX((dataXAxis[3]!!.time + 24 * 60 * 60 * 1000).toDouble())
                graph?.viewport?.scrollToEnd()
            } else if (dataXAxis.size > 2) {
                graph?.viewport?.setMaxX((dataXAxis[2]!!.time + 24 * 60 * 60 * 1000).toDouble())
                graph?.viewport?.scrollToEnd()
            } else if (dataXAxis.size > 1) {
                graph?.viewport?.setMaxX((dataXAxis[1]!!.time + 24 * 60 * 60 * 1000).toDouble())
                graph?.viewport?.scrollToEnd()
            } else if (dataXAxis.size > 0) {
                graph?.viewport?.setMinX((dataXAxis[0]!!.time - 24 * 60 * 60 * 1000).toDouble())
            } else {
                graph?.viewport?.setMinX(Calendar.getInstance().time.time.toDouble())
            }

            // Horizontal labels are dates drawn by DateLabelFormatter, three across. Human
            // rounding is off, so labels sit at exact values.
            graph?.gridLabelRenderer?.setLabelFormatter(DateLabelFormatter(applicationContext))
            graph?.gridLabelRenderer?.setLabelHorizontalHeight(100)
            graph?.gridLabelRenderer?.setNumHorizontalLabels(3)
            graph?.gridLabelRenderer?.setNumVerticalLabels(6)
            graph?.gridLabelRenderer?.setGridStyle(GridLabelRenderer.GridStyle.HORIZONTAL)
            graph?.gridLabelRenderer?.setGridColor(Color.WHITE)
            graph?.gridLabelRenderer?.setHorizontalLabelsColor(Color.WHITE)
            graph?.gridLabelRenderer?.setVerticalLabelsColor(Color.WHITE)
            graph?.setBackgroundColor(resources.getColor(ColorRes.chart_color))
            graph?.gridLabelRenderer?.setHumanRounding(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds the parameter captured when the dialog was built; the YES button deletes that
     * parameter by its id.
     */
    private inner class DeleteConfirmListener(private val healthParametersChartModel: HealthParameter?) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            //call API to delete parameter
            deleteHealthParameter(healthParametersChartModel?.id)
        }
    }

    /**
     * Hands the current parameter to the bottom sheet under the "parameterChart" key.
     */
    private fun showAddValueDialog() {
        val bottomAddChartValueDialogFragment = BottomAddChartValueDialogFragment()
        val bundle = Bundle()
        bundle.putSerializable("parameterChart", healthParametersChartModel)
        bottomAddChartValueDialogFragment.arguments = bundle
        val fragmentManager = supportFragmentManager
        bottomAddChartValueDialogFragment.show(
            fragmentManager,
            bottomAddChartValueDialogFragment.tag
        )
    }

    private fun confirmDeleteParameter() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage("Are you sure you want to delete this parameter?")
        alertDialog.setPositiveButton("YES", DeleteConfirmListener(healthParametersChartModel))
        alertDialog.setNegativeButton("NO", null)
        val dialog = alertDialog.create()
        dialog.show()
    }

    /**
     * Sends the parameter under the same "healthParameter" key that onCreate reads.
     */
    private fun openEditParameter() {
        val intent = Intent(applicationContext, HealthChartEditParameterValue::class.java)
        intent.putExtra("healthParameter", healthParametersChartModel)
        startActivity(intent)
    }

    private fun navigateBack() {
        onBackPressed()
    }

    /**
     * Fires only for taps on the reading series. It applies the same black-or-white rule that
     * bindChartData uses for the newest reading, then shows the tapped y value.
     */
    private fun onGraphPointTapped(series: Series<*>?, dataPoint: DataPointInterface) {
        if (healthParametersChartModel!!.min!!.toDouble() > dataPoint.getY() || healthParametersChartModel!!.max!!.toDouble() < dataPoint.getY()) {
            if (healthParametersChartModel!!.max!!.toDouble() != 0.0) {
                value?.setTextColor(resources.getColor(ColorRes.black))
            } else {
                value?.setTextColor(resources.getColor(ColorRes.white))
            }
        } else {
            value?.setTextColor(resources.getColor(ColorRes.white))
        }
        value?.text = " ( " + dataPoint.getY() + " )"
    }

    /**
     * Sends the delete request on an IO coroutine with the stored patient id and token. On the
     * main thread it closes the screen only when the status is SUCCESS; any other status leaves
     * the screen open with no message.
     */
    fun deleteHealthParameter(parameterId: String?) {
        lifecycleScope.launch(Dispatchers.IO) {
            val helper = ApiHelper(RetrofitClient.apiService)

            val apiResponse = helper.deleteParameterOfPatients(
                KiviHealthApp.getInstance().getDataManager()!!.getPatientId(),
                KiviHealthApp.getInstance().getDataManager()!!.getAccessToken(),
                "" + parameterId
            )

            withContext(Dispatchers.Main) {
                if (apiResponse?.status == Status.SUCCESS) {
                    finish()
                }
            }
        }
    }

    /**
     * Chooses the id to fetch: the extra's id when set, otherwise the current model's id.
     */
    fun callParameterValueAPI() {
        var healthParameterID1 = ""
        healthParameterID1 = if (healthParameterID == "") {
            "" + healthParametersChartModel?.id
        } else {
            "" + healthParameterID
        }
        val healthParameterID = healthParameterID1

        // The request runs on IO inside lifecycleScope, so it is cancelled if the activity is
        // destroyed. Results come back on Main because bindChartData touches views.
        lifecycleScope.launch(Dispatchers.IO) {
            val helper = ApiHelper(RetrofitClient.apiService)
            val patientID = KiviHealthApp.getInstance().getDataManager()!!.getPatientId()
            val accessToken = KiviHealthApp.getInstance().getDataManager()!!.getAccessToken()

            val apiResponse = helper.getParameterValuesOfPatients(
                patientID,
                accessToken,
                healthParameterID
            )

            withContext(Dispatchers.Main) {
                if (apiResponse != null && apiResponse.status == Status.SUCCESS && apiResponse.data != null) {
                    val response: ParameterValueResponse = apiResponse.data as ParameterValueResponse
                    // Only a payload whose inner status is 1 replaces the model and rebinds; any
                    // other outcome leaves the current chart unchanged.
                    if (response.data != null && response.data!!.status == 1) {
                        healthParametersChartModel = response.data!!.parameter
                        bindChartData()
                    }
                }
            }
        }
    }

    /**
     * The views are looked up first because bindChartData writes into them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_health_chart_display)
        chartTitleValue = findViewById(IdRes.chartTitleValue)
        minValue = findViewById(IdRes.minValue)
        maxValue = findViewById(IdRes.maxValue)
        value = findViewById(IdRes.value)
        graphXYAxisDetail = findViewById(IdRes.graphXYAxisDetail)
        addParameterValue = findViewById(IdRes.addParameterValue)
        deleteParameter = findViewById(IdRes.deleteParameter)
        editParameter = findViewById(IdRes.editParameter)
        back = findViewById(IdRes.back)
        linearLayoutMinMax = findViewById(IdRes.linearLayoutMinMax)

        val hasParameter = intent.hasExtra("healthParameter")
        if (hasParameter) {
            healthParametersChartModel =
                intent.getSerializableExtra("healthParameter") as HealthParameter?
            if (healthParametersChartModel?.defaultparameter == "yes") {
                deleteParameter?.visibility = View.GONE
            }
            bindChartData()
        } else {
            val hasHealthParameterID = intent.hasExtra("healthparameterid")
            if (hasHealthParameterID) {
                // Draws a placeholder of three fixed points (today, three days later and five days
                // later) until the fetch below binds real data.
                graph = findViewById(IdRes.graph)
                val calendar = Calendar.getInstance()
                val d1 = calendar.time
                calendar.add(Calendar.DAY_OF_MONTH, 3)
                val d2 = calendar.time
                calendar.add(Calendar.DAY_OF_MONTH, 2)
                val d3 = calendar.time
                val series =
                    LineGraphSeries(arrayOf<DataPointInterface>(DataPoint(d1, 10.0), DataPoint(d2, 150.0), DataPoint(d3, 300.0)))
                graph?.addSeries(series)
                graph?.gridLabelRenderer?.setNumHorizontalLabels(0)
                graph?.gridLabelRenderer?.setNumVerticalLabels(6)
                healthParameterID = intent.getStringExtra("healthparameterid")
                reloadData()
            }
        }
    }

    /**
     * The toolbar home button acts like back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The single entry point for refetching, used by onCreate and onRestart.
     */
    fun reloadData() {
        callParameterValueAPI()
    }

    override fun onRestart() {
        super.onRestart()
        // Back from the edit screen: its edits and deletes show in the chart.
        reloadData()
    }
}
