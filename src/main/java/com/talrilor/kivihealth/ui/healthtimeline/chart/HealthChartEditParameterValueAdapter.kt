/*
 * Binds each value of a health parameter to a row showing its date and value, with an edit icon
 * and a delete icon. Editing opens BottomAddChartValueDialogFragment with the parameter and the
 * chosen value as arguments. Deleting first asks for confirmation. YES passes the value's id to
 * deleteHealthParameter, which calls the delete API on an IO coroutine. On success it asks the
 * owning HealthChartEditParameterValue, on the main thread, to reload, so the activity fetches the
 * list again and replaces this adapter with a new one. The adapter never changes its list in
 * place.
 */
package com.talrilor.kivihealth.ui.healthtimeline.chart

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.talrilor.kivihealth.KiviHealthApp
import com.talrilor.kivihealth.R
import com.talrilor.kivihealth.model.HealthParameter
import com.talrilor.kivihealth.network.ApiHelper
import com.talrilor.kivihealth.network.RetrofitClient
import com.talrilor.kivihealth.network.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HealthChartEditParameterValueAdapter(private val healthParametersChartModel: HealthParameter,
    private val healthChartValueModels: List<HealthParameter.Datum>,
private val healthChartEditParameterValue: HealthChartEditParameterValue
) : RecyclerView.Adapter<HealthChartEditParameterValueAdapter.ItemViewHolder>() {
    /**
     * Same object as healthChartEditParameterValue, held as an Activity to serve as the dialog
     * context and as the target of the reload.
     */
    private val activity: Activity=healthChartEditParameterValue

    private fun showDeleteConfirmation(healthChartValueModel: HealthParameter.Datum, view: View) {
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(activity)
        alertDialogBuilder.setMessage("Are you sure you want to delete this parameter value?")
        alertDialogBuilder.setPositiveButton("YES", DeleteClickListener(healthChartValueModel))
        // A null listener on NO just closes the dialog without deleting anything.
        alertDialogBuilder.setNegativeButton("NO", null)
        val deleteAlert: AlertDialog = alertDialogBuilder.create()
        deleteAlert.show()
    }

    private inner class DeleteClickListener(private val healthChartValueModel: HealthParameter.Datum) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Only the id of the row's value is sent to the server.
            deleteHealthParameter(healthChartValueModel.id)
        }

    }

    private fun openEditDialog(healthChartValueModel:HealthParameter.Datum, view: View) {
        val bottomAddChartValueDialogFragment = BottomAddChartValueDialogFragment()
        val arguments = Bundle()
        // The fragment receives the whole parameter and the row's value under these two keys.
        arguments.putSerializable("parameterChart", healthParametersChartModel)
        arguments.putSerializable("parameterChartValue", healthChartValueModel)

        bottomAddChartValueDialogFragment.setArguments(arguments)

        val manager: FragmentManager = healthChartEditParameterValue.getSupportFragmentManager()
        // The dialog is shown through the activity's fragment manager, so it is attached to that
        // screen.
        bottomAddChartValueDialogFragment.show(manager, bottomAddChartValueDialogFragment.tag)
    }

    fun deleteHealthParameter(id:String) {
        CoroutineScope(Dispatchers.IO).launch {
            val apiHelper = ApiHelper(RetrofitClient.apiService)
            val deleteHealthParameterResponse = apiHelper.deleteParameterValueOfPatients(KiviHealthApp.getInstance().dataManager.patientId
                ,KiviHealthApp.getInstance().dataManager.accessToken,id
            )

            withContext(Dispatchers.Main) {
                // Update UI with the response
                if (deleteHealthParameterResponse?.status == Status.SUCCESS) {
                    if (activity is HealthChartEditParameterValue) {
                        activity.reloadData()
                    }
                }
            }
        }
    }

    fun bind(holder: ItemViewHolder, position: Int) {
        // Any exception while filling a row is printed, and the row keeps whatever was set before
        // the failure.
        try {
            val healthChartValueModel: HealthParameter.Datum = healthChartValueModels.get(position)
            holder.date.text=healthChartValueModel.x.date
            holder.value.text=""+healthChartValueModel.y

            // Values of a parameter whose defaultparameter equals yes cannot be deleted from here,
            // so the delete icon is hidden. Editing stays available.
            if(healthParametersChartModel.defaultparameter.equals("yes"))
            {
                holder.deleteParameterValue.visibility=View.GONE;
            }

            // Listeners are set on each bind so they capture the value at this position, not one
            // from a row the holder showed earlier.
            holder.deleteParameterValue.setOnClickListener { showDeleteConfirmation(healthChartValueModel, it) }
            holder.editParameterValue.setOnClickListener{ openEditDialog(healthChartValueModel, it)}
        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the row's four views once when the row is inflated, so binding only sets text and
     * listeners.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date: TextView = itemView.findViewById(R.id.date)
        val value: TextView = itemView.findViewById(R.id.value)
        val editParameterValue: ImageView = itemView.findViewById(R.id.editParameterValue)
        val deleteParameterValue: ImageView = itemView.findViewById(R.id.deleteParameterValue)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view: View = inflater.inflate(R.layout.list_health_chart_edit_parameter_value, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count comes from the list given at construction, which stays the same for this
        // adapter's life.
        return healthChartValueModels.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bind(holder, position)
    }



}
