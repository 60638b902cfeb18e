/*
 * Shows a filterable timeline of prescriptions, patient files, treatment plans and call logs, with
 * actions to download an item or view it full screen. onViewCreated takes the binding and
 * registers this fragment as the view model's navigator. It also fills the filter spinner and
 * subscribes to three LiveData streams: card clicks, download clicks and downloaded file paths. A
 * spinner choice sends its label to filterTimeline, and the view model answers through the show
 * methods or onTimelineReady. Each answer builds a fresh TimelineAdapter sharing the same two
 * click LiveData instances and switches between the empty layout, the list and the shimmer.
 */
package com.talrilor.kivihealth.ui.timeline

import app.timeline.TimelineAdapter
import app.timeline.TimelineItem
import app.timeline.TimelineView

import com.talrilor.kivihealth.R

import app.databinding.FragmentTimelineBinding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.talrilor.kivihealth.base.BaseFragment
import com.talrilor.kivihealth.model.response.PatientfilesLIstResponseFiles
import com.talrilor.kivihealth.model.response.PrescriptionListResponsePrescription
import com.talrilor.kivihealth.model.response.TreatmentplansListResponseTreatmentplans
import com.talrilor.kivihealth.ui.addfiles.AddFilesActivity
import com.talrilor.kivihealth.ui.fullimage.FullImageActivity
import com.talrilor.kivihealth.utils.CustomDialog
import com.talrilor.kivihealth.utils.FileSelectionUtils
import com.talrilor.kivihealth.utils.NotificationUtils
import com.talrilor.kivihealth.utils.SingleEvent
import com.talrilor.kivihealth.utils.Utils
import com.talrilor.kivihealth.utils.Validator

import app.ui.adapter.CustomSpinnerAdapter

class TimelineFragment : BaseFragment<FragmentTimelineBinding, TimelineViewModel>(), TimelineView {

    /**
     * Assigned only in createViewModel, so reading it before the base class calls that method
     * throws.
     */
    lateinit var mViewModel: TimelineViewModel
    /**
     * Replaced by each show method rather than updated.
     */
    private var timeLineAdapter: TimelineAdapter? = null
    lateinit var mDataBinding: FragmentTimelineBinding

    /**
     * The same instance is handed to every adapter; adapters post clicks here and onViewCreated
     * observes them, so clicks still arrive after the adapter is swapped.
     */
    private val mDownloadClickLiveData: MutableLiveData<SingleEvent<TimelineItem>> by lazy { MutableLiveData<SingleEvent<TimelineItem>>() }

    private val mCardClickLiveData: MutableLiveData<SingleEvent<TimelineItem>> by lazy { MutableLiveData<SingleEvent<TimelineItem>>() }

    override fun getBindingVariable(): Int = 2

    override fun getLayoutId(): Int = R.layout.fragment_timeline

    fun resetFilter() {
        // resetFilter can be called before onViewCreated or after the view is gone, and
        // mDataBinding stays set once the view is destroyed, so both checks are needed.
        if (this::mDataBinding.isInitialized && view != null) {
            // Index 4 is "Call Log" in the list built by setupFilterSpinner; this position and
            // callGetCallLogListAPI must stay matched if that list is reordered.
            mDataBinding.spinnerFilter.setSelection(4)
            // Loading explicitly as well as selecting is needed because the spinner fires
            // onItemSelected only when the selection changes, so if Call Log is already selected
            // nothing would reload.
            mViewModel.callGetCallLogListAPI("")
        }
    }

    override fun createViewModel(): TimelineViewModel {
        // Scoping to the fragment keeps the same view model across configuration changes and view
        // recreation.
        mViewModel = ViewModelProviders.of(this).get(TimelineViewModel::class.java)
        return mViewModel
    }

    fun openAddFilesActivity() {
        // Request code 5 must match the check in onActivityResult.
        startActivityForResult(AddFilesActivity.newIntent(baseActivity), 5)
    }

    fun setupFilterSpinner() {
        // The labels are passed to filterTimeline as they are, and their positions are relied on
        // elsewhere: 2 in onActivityResult and 4 in resetFilter.
        val filters = ArrayList<String>()
        filters.add("All")
        filters.add("Prescription")
        filters.add("Patient Files")
        filters.add("Treatment Plans")
        filters.add("Call Log")

        val adapter = CustomSpinnerAdapter(context, R.layout.custom_spinner, filters)
        mDataBinding.spinnerFilter.adapter = adapter

        mDataBinding.spinnerFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Setting the adapter makes the spinner report its first selection, so the All
                // filter runs once during setup.
                mViewModel.filterTimeline(filters[position])
            }
        }
    }

    override fun showCallLogs(data: List<TimelineItem>?) {
        // A null or empty list shows the empty message for this type; the key must match a branch
        // in showEmptyState.
        updateListVisibility(Validator.isNullOrEmpty(data), "calllog")
        timeLineAdapter = TimelineAdapter(data, mDownloadClickLiveData, mCardClickLiveData)
        mDataBinding.recyclerTimeline.setAdapter(timeLineAdapter)
    }

    override fun showPrescriptions(data: List<TimelineItem>?) {
        updateListVisibility(Validator.isNullOrEmpty(data), "presc")
        timeLineAdapter = TimelineAdapter(data, mDownloadClickLiveData, mCardClickLiveData)
        mDataBinding.recyclerTimeline.adapter = timeLineAdapter
    }

    override fun showTreatmentPlans(data: List<TimelineItem>?) {
        updateListVisibility(Validator.isNullOrEmpty(data), "treatment")
        timeLineAdapter = TimelineAdapter(data, mDownloadClickLiveData, mCardClickLiveData)
        mDataBinding.recyclerTimeline.adapter = timeLineAdapter
    }

    override fun showFiles(data: List<TimelineItem>?) {
        updateListVisibility(Validator.isNullOrEmpty(data), "files")
        timeLineAdapter = TimelineAdapter(data, mDownloadClickLiveData, mCardClickLiveData)
        mDataBinding.recyclerTimeline.adapter = timeLineAdapter
    }

    private fun showEmptyState(type: String) {
        if (this::mDataBinding.isInitialized) {
            mDataBinding.emptyLayout.visibility = View.VISIBLE
            mDataBinding.recyclerTimeline.visibility = View.GONE
            // An unknown type leaves whatever message was shown before.
            when (type) {
                "calllog" -> mDataBinding.tvNoData.text =
                        resources.getString(R.string.no_calllogfound)
                "presc" -> mDataBinding.tvNoData.text =
                        resources.getString(R.string.no_prescription_found)
                "files" -> mDataBinding.tvNoData.text = resources.getString(R.string.no_files_found)
                "treatment" -> mDataBinding.tvNoData.text =
                        resources.getString(R.string.no_treatmentplans_found)
            }

            // The shimmer is hidden only if it was started; otherwise its visibility is left
            // alone.
            if (mDataBinding.loadingView.isShimmerStarted()) {
                mDataBinding.loadingView.stopShimmer()
                mDataBinding.loadingView.visibility = View.GONE
            }
        }
    }

    private fun updateListVisibility(isListEmpty: Boolean, type: String) {
        if (isListEmpty) {
            showEmptyState(type)
        } else if (mDataBinding.emptyLayout.visibility == View.VISIBLE) {
            mDataBinding.emptyLayout.visibility = View.GONE
            mDataBinding.recyclerTimeline.visibility = View.VISIBLE
            if (mDataBinding.loadingView.isShimmerStarted()) {
                mDataBinding.loadingView.stopShimmer()
                mDataBinding.loadingView.visibility = View.GONE
            }
        } else {
            mDataBinding.emptyLayout.visibility = View.GONE
            mDataBinding.recyclerTimeline.visibility = View.VISIBLE
            if (mDataBinding.loadingView.isShimmerStarted()) {
                mDataBinding.loadingView.stopShimmer()
                mDataBinding.loadingView.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the add-files screen jumps to Patient Files and reloads that
        // list, so the new upload appears.
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            mDataBinding.spinnerFilter.setSelection(2)
            mViewModel.callGetPatientFilesListAPI("")
        }
    }

    private fun openDownloadDialog(fileUrl: String) {
        // The lambda runs only when the dialog is confirmed.
        CustomDialog.getInstance(baseActivity, resources.getString(R.string.do_you_want_to_download_file), 1, "", "") {
            downloadFileIfPermitted(fileUrl)
        }
    }

    private fun downloadFileIfPermitted(fileUrl: String) {
        // Without permission the request is made with code 210 and no download starts on this tap.
        if (FileSelectionUtils.checkGalleryPermission(requireActivity())) {
            // The notification is shown before the download; the downloaded-path observer cancels
            // it whether the download worked or not.
            NotificationUtils.downloadNotification(requireActivity(), 0)
            mViewModel.downloadFile(fileUrl)
        } else {
            FileSelectionUtils.requestPermission(baseActivity, 210)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mDataBinding = viewDataBinding
        mDataBinding.setFragment(this)
        // The binding must be set before setNavigator, since view callbacks such as showCallLogs use
        // mDataBinding directly.
        mViewModel.setNavigator(this)

        if (!Validator.isEmptyString(dataManager.profileImageUrl))
            Glide.with(baseActivity)
                .load(dataManager.profileImageUrl)
                .dontAnimate()
                .placeholder(R.drawable.kividoc)
                .error(R.drawable.kividoc)
                .into(mDataBinding.imgProfile)

        setupFilterSpinner()

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed;
        // consume returns null for an event already handled, so a replayed value opens nothing.
        mCardClickLiveData.observe(
            viewLifecycleOwner,
            Observer<SingleEvent<TimelineItem>> { singleEvent ->
                if (singleEvent != null) {
                    (singleEvent.consume())?.let { item ->
                        val files = item as PatientfilesLIstResponseFiles
                        val intent = Intent(baseActivity, FullImageActivity::class.java)
                        intent.putExtra("image_url", files.filename)
                        // Started from the activity, so result code 100 is delivered to the
                        // activity, not to this fragment.
                        baseActivity.startActivityForResult(intent, 100)
                    }
                }
            })

        mDownloadClickLiveData.observe(
            viewLifecycleOwner,
            Observer<SingleEvent<TimelineItem>> { singleEvent ->
                if (singleEvent != null) {
                    (singleEvent.consume())?.let { obj ->
                        when (obj) {
                            is PatientfilesLIstResponseFiles -> {
                                openDownloadDialog(obj.filename)
                            }
                            is PrescriptionListResponsePrescription -> {
                                openDownloadDialog(obj.filename)
                            }
                            is TreatmentplansListResponseTreatmentplans -> {
                                openDownloadDialog(obj.filename)
                            }
                        }
                    }
                }
            })

        mViewModel.getDownloadPdfLiveData().observe(viewLifecycleOwner,
            Observer<SingleEvent<String?>>
            { singleEvent ->
                NotificationUtils.cancelDownloadNotification(requireActivity())
                val pdfPath = singleEvent.consume()
                if (pdfPath != null) {
                    // Any path containing .pdf goes to the in-app viewer; for example report.pdf
                    // opens there, while scan.jpg goes to openFile.
                    if (pdfPath.contains(".pdf")) {
                        Utils.openPdfInActivity(pdfPath, requireActivity())
                    } else {
                        Utils.openFile(requireActivity(), pdfPath)
                    }
                } else {
                    // A null path shows a generic error toast.
                    Toast.makeText(
                        requireActivity(),
                        "Something went wrong!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    override fun onTimelineReady() {

        // The view model can report before onViewCreated has assigned the binding, so this returns
        // early in that case.
        if (!this::mDataBinding.isInitialized) {
            return
        }

        if (mDataBinding.loadingView.isShimmerStarted()) {
            mDataBinding.loadingView.stopShimmer()
            mDataBinding.loadingView.visibility = View.GONE
        }
        // On an empty or null list the empty layout is shown without a type-specific message,
        // since tvNoData is not set here.
        if (Validator.isNullOrEmpty(mViewModel.getAllTimeline())) {
            mDataBinding.emptyLayout.visibility = View.VISIBLE
            mDataBinding.recyclerTimeline.visibility = View.GONE
        } else {
            mDataBinding.emptyLayout.visibility = View.GONE
            mDataBinding.recyclerTimeline.visibility = View.VISIBLE
            try {
                // Sorting works in place on the view model's list, so allTimeline itself stays in
                // newest-first order afterwards.
                // newest upload first; items without an upload time keep their order
                mViewModel.getAllTimeline().sortWith(Comparator { o1, o2 ->
                    if (o1.uploadtime != null && o2.uploadtime != null) {
                        // Comparing o2 against o1 reverses the order: with times 10 and 20 the
                        // result is positive, so 20 sorts first.
                        o2.uploadtime.compareTo(o1.uploadtime)
                    } else 0
                })
            } catch (e: Exception) {
                // If sorting throws, the error is printed and the list is shown in whatever order
                // it has.
                e.printStackTrace()
            }

        }

        // The local val shadows the field, so timeLineAdapter keeps the adapter from the last show
        // call. Building the adapter even for an empty list clears any old rows behind the hidden
        // recycler.
        val timeLineAdapter = TimelineAdapter(mViewModel.getAllTimeline(), mDownloadClickLiveData, mCardClickLiveData)
        mDataBinding.recyclerTimeline.adapter = timeLineAdapter
    }

    companion object {
        fun newInstance(): TimelineFragment {
            // The arguments bundle is empty; nothing in this fragment reads it.
            val args = Bundle()
            val fragment = TimelineFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
