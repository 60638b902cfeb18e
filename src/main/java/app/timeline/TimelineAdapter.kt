/*
 * Renders a RecyclerView of mixed patient-record entries: treatment plans, prescriptions, uploaded
 * files and call logs. Each row inflates a shared header with name, date and icons. bind checks
 * the item's runtime type to fill that header, then inflates one or more detail layouts into the
 * row's llTimeline container. Taps open nothing here: they post the tapped record, wrapped in
 * SingleEvent, to one of two LiveData objects that the caller supplies and can read back through
 * the getters.
 */
package app.timeline

import app.resources.ColorRes
import app.resources.DrawableRes
import app.resources.IdRes
import app.resources.LayoutRes
import app.resources.StringRes

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talrilor.kivihealth.model.response.CallLogResponseTelecalllogs
import com.talrilor.kivihealth.model.response.PatientfilesLIstResponseFiles
import com.talrilor.kivihealth.model.response.PrescriptionListResponsePrescription
import com.talrilor.kivihealth.model.response.TreatmentplansListResponseTreatmentplans
import com.talrilor.kivihealth.utils.AppUtils
import com.talrilor.kivihealth.utils.SingleEvent
import com.talrilor.kivihealth.utils.Utils
import com.talrilor.kivihealth.utils.Validator

import java.util.Locale

/**
 * The list may be null, and then the adapter shows no rows. It is read on every count and bind, so
 * the caller must notify the adapter after changing it. Download taps go to
 * mDownloadClickLiveData: PDF files, treatment plans and the prescription download button. Taps on
 * image files go to mCardClickLiveData.
 */
class TimelineAdapter(private val mAllList: List<TimelineItem>?,
                      private val mDownloadClickLiveData: MutableLiveData<SingleEvent<TimelineItem>>,
                      private val mCardClickLiveData: MutableLiveData<SingleEvent<TimelineItem>>
) : RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder>() {

    /**
     * attachToRoot is false, so the parent's layout params apply while RecyclerView stays the one
     * that attaches the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutRes.timeline_list, parent, false)

        return TimelineViewHolder(itemView)
    }

    /**
     * Shared bind path called from onBindViewHolder. RecyclerView's own calls cannot trip the !!,
     * because getItemCount reports zero rows when the list is null, so no position is ever bound.
     */
    fun bindItem(holder: TimelineViewHolder, position: Int) {
        // Keeps this holder out of the recycled pool. bind only appends detail views to llTimeline
        // and never removes any, so a holder reused for another item would also keep the previous
        // item's details.
        holder.setIsRecyclable(false)
        holder.bind(mAllList!![position])
    }

    override fun getItemCount(): Int {
        return if (mAllList != null) {
            mAllList.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Inner class so that its click listeners can post to the adapter's LiveData fields. Header
     * views are looked up once per holder.
     */
    inner class TimelineViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val viewLeftLine: View = itemView.findViewById(IdRes.viewLeftLine)
        private val viewLeftTop: View = itemView.findViewById(IdRes.viewLeftTop)
        private val ivIcon: ImageView = itemView.findViewById(IdRes.ivIcon)
        private val tvName: TextView = itemView.findViewById(IdRes.tv_name)
        private val downloadPres: TextView = itemView.findViewById(IdRes.downloadPres)
        private val tvDate: TextView = itemView.findViewById(IdRes.tv_date_time)
        private val videocallIcon: ImageView = itemView.findViewById(IdRes.videocallIcon)
        /**
         * Container that every add...View method below inserts detail cards into.
         */
        private val llTimeline: LinearLayout = itemView.findViewById(IdRes.ll_timeline)

        /**
         * Appends a call-log card showing clinic, doctor and duration. A null call adds nothing.
         * Clinic and doctor keep their inflated text when Validator.isNull reports them null.
         */
        private fun addCallLogView(call: CallLogResponseTelecalllogs?) {
            if (call == null)
                return

            val timelineItem = LayoutInflater.from(itemView.context).inflate(LayoutRes.layout_timeline_teleappointments, llTimeline, false)
            val clinicNameTV = timelineItem.findViewById(IdRes.tv_clinicNameText) as TextView
            val doctorNameTV = timelineItem.findViewById(IdRes.tv_doctorName) as TextView
            val durationTV = timelineItem.findViewById(IdRes.tv_duration) as TextView

            if (!Validator.isNull(call.clinic)) {
                clinicNameTV.text = call.clinic?.name
            }

            if (!Validator.isNull(call.doctor)) {
                doctorNameTV.text = call.doctor?.name
            }

            // A duration of "0" shows "Call missed" in red. A value containing ":" is shown as it
            // is. Any other value is parsed as a whole number and split by 60 into two zero-padded
            // parts, so "125" gives 125 / 60 = 2 and 125 % 60 = 5, shown as "02:05". A duration
            // that Validator.isEmptyString reports empty also shows "Call missed".
            if (!Validator.isEmptyString(call.duration)) {
                if (call.duration.equals("0")) {
                    durationTV.text = "Call missed"
                    durationTV.setTextColor(itemView.context.resources.getColor(ColorRes.red))
                } else {
                    try {
                        if (call.duration!!.contains(":")) {
                            durationTV.text = call.duration
                            durationTV.setTextColor(itemView.context.resources.getColor(ColorRes.tabcolor))
                        } else {
                            durationTV.setTextColor(itemView.context.resources.getColor(ColorRes.tabcolor))

                            // Text such as "abc" or "1.5" throws here. The catch below then leaves
                            // the inflated text in place, but the color has already switched to
                            // tabcolor because it is set before parsing.
                            val duration = call.duration!!.toLong()
                            val hours = duration / 60
                            val mins = duration % 60
                            val str = String.format(
                                Locale.US,
                                "%02d:%02d", hours, mins
                            )
                            durationTV.text = str
                        }

                    } catch (e: java.lang.Exception) {
                        // Parse failures are only printed, and the card is still added below.
                        e.printStackTrace()
                    }

                }
            } else {
                durationTV.text = "Call missed"
                durationTV.setTextColor(itemView.context.resources.getColor(ColorRes.red))
            }

            llTimeline.addView(timelineItem)
        }

        /**
         * Picks one of two cards based on attachment. Exactly "pdf" gives a PDF card, and tapping
         * it posts to the download LiveData. Any other value, null included, gives an image card
         * loaded from filename, and tapping it posts to the card-click LiveData. Both cards are
         * inserted at index 0, at the top of llTimeline.
         */
        fun addFileView(patientFilesData: PatientfilesLIstResponseFiles) {
            if (patientFilesData.attachment != "pdf") {
                val timelineItem = LayoutInflater.from(itemView.context).inflate(LayoutRes.layout_timeline_file, llTimeline, false)
                val documentType = timelineItem.findViewById(IdRes.tv_document_type) as TextView
                val documentImage = timelineItem.findViewById(IdRes.iv_document) as ImageView

                documentType.text = patientFilesData.filetype
                // Glide loads filename asynchronously and caches both the source and the decoded
                // image on disk. The gray resource shows while loading and also when loading
                // fails.
                Glide.with(itemView.context).load(patientFilesData.filename).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).error(ColorRes.gray)
                    .placeholder(ColorRes.gray).into(documentImage)
                // The listener below checks this tag, so it must read "image" (in any case) for
                // taps to post.
                timelineItem.tag = "image"
                llTimeline.addView(timelineItem, 0)

                timelineItem.setOnClickListener { v ->
                    if (v.tag.toString().equals("image", ignoreCase = true)) {
                        // Posts the file record itself. postValue delivers on the main thread
                        // later, and if several posts arrive before delivery, only the last one is
                        // seen.
                        mCardClickLiveData.postValue(SingleEvent(patientFilesData))
                    }
                }
            } else {
                val timelineItem = LayoutInflater.from(itemView.context).inflate(LayoutRes.layout_timeline_file_pdf, llTimeline, false)
                val documentType = timelineItem.findViewById(IdRes.tv_document_type) as TextView
                // On this branch attachment is always "pdf", so that is the label shown.
                documentType.text = patientFilesData.attachment
                timelineItem.tag = "pdf"
                llTimeline.addView(timelineItem, 0)

                timelineItem.setOnClickListener { v -> mDownloadClickLiveData.postValue(SingleEvent(patientFilesData)) }
            }
        }

        /**
         * Treatment plans always use the PDF card, labelled with their attachment field and
         * inserted at the top of llTimeline. A tap posts the plan to the download LiveData.
         */
        fun addTreatmentPlanView(treatmentPlanData: TreatmentplansListResponseTreatmentplans) {
            val timelineItem = LayoutInflater.from(itemView.context).inflate(LayoutRes.layout_timeline_file_pdf, llTimeline, false)
            val documentType = timelineItem.findViewById(IdRes.tv_document_type) as TextView
            documentType.text = treatmentPlanData.attachment
            timelineItem.tag = "pdf"
            llTimeline.addView(timelineItem, 0)

            timelineItem.setOnClickListener { mDownloadClickLiveData.postValue(SingleEvent(treatmentPlanData)) }
        }


        /**
         * Adds up to seven section cards built from one layout, one for each non-empty field, in
         * this fixed order: diagnosis, medicines, complaints, history, advice, tests, notes. Each
         * card is appended to the end of llTimeline, so this order is the on-screen order.
         */
        fun addPrescriptionView(prescriptionData: PrescriptionListResponsePrescription) {
            if (!Validator.isNullOrEmpty(prescriptionData.diagnosis)) {
                val diagnosisView = LayoutInflater.from(itemView.context).inflate(LayoutRes.layout_timeline_prescription, llTimeline, false)
                val tvTitle = diagnosisView.findViewById(IdRes.tv_title) as TextView
                val tvDescription = diagnosisView.findViewById(IdRes.tv_description) as TextView
                tvTitle.text = itemView.context.resources.getString(StringRes.diagnosis)
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(itemView.context.resources.getDrawable(DrawableRes.ic_filter_vintage), null, null, null)
                for (item in prescriptionData.diagnosis!!) {
                    // trimIndent drops the template's blank first and last lines and its indent. A
                    // one-line diagnosis "Fever" therefore appends "Fever" plus a newline, and
                    // entries stack one per line.
                    val text = """
                            ${item.diagnosis}
                            
                            """.trimIndent()
                    tvDescription.append(text)
                }
                llTimeline.addView(diagnosisView)
            }

            if (!Validator.isNullOrEmpty(prescriptionData.medicine)) {
                val diagnosisView = LayoutInflater.from(itemView.context).inflate(LayoutRes.layout_timeline_prescription, llTimeline, false)
                val tvTitle = diagnosisView.findViewById(IdRes.tv_title) as TextView
                val tvDescription = diagnosisView.findViewById(IdRes.tv_description) as TextView
                tvTitle.text = itemView.context.resources.getString(StringRes.medicines)
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(itemView.context.resources.getDrawable(DrawableRes.ic_medicine_timeline), null, null, null)
                // Builds one HTML string for all medicines and sets it once. For morning "1", noon
                // "0", night "1", duration "5" and durationtype "days", an entry is a bold gray
                // bullet with the title from Utils.getEHRMedicineTitle, then the line "1 - 0 - 1
                // ,5 days". Every entry ends with a line break.
                var i = 0
                val len = prescriptionData.medicine!!.size
                val strBuf = StringBuilder()
                while (i < len) {
                    val medicine = prescriptionData.medicine!![i]
                    strBuf.append("<font color='#666666'><b>")
                        .append("\u2022")
                        .append(Utils.getEHRMedicineTitle(medicine))
                        .append("</b></font>")
                        .append("<br/>")
                        .append("&nbsp;")
                        .append(medicine.morning)
                        .append(" - ")
                        .append(medicine.noon)
                        .append(" - ")
                        .append(medicine.night)
                        .append(" ,")
                        .append(medicine.duration)
                        .append(" ")
                        .append(medicine.durationtype)
                    // Only null skips the manual timing line. An empty string still adds a break
                    // and a non-breaking space.
                    if (medicine.manualtiming != null) {
                        strBuf.append("<br/>")
                            .append("&nbsp;")
                            .append(medicine.manualtiming)
                    }
                    if (i != prescriptionData.medicine!!.size - 1) {
                        strBuf.append("<br/>")
                    } else {
                        strBuf.append("<br/>")
                    }
                    i++
                }
                // The font tag gives each title its gray color, and &nbsp; indents each detail
                // line by one space.
                tvDescription.text = Html.fromHtml(strBuf.toString())
                llTimeline.addView(diagnosisView)
            }

            // The complaints section is filled from the comments field.
            if (!Validator.isEmptyString(prescriptionData.comments)) {
                val diagnosisView = LayoutInflater.from(itemView.context).inflate(LayoutRes.layout_timeline_prescription, llTimeline, false)
                val tvTitle = diagnosisView.findViewById(IdRes.tv_title) as TextView
                val tvDescription = diagnosisView.findViewById(IdRes.tv_description) as TextView
                tvTitle.text = itemView.context.resources.getString(StringRes.complaints)
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(itemView.context.resources.getDrawable(DrawableRes.ic_bookmark), null, null, null)
                tvDescription.text = prescriptionData.comments
                llTimeline.addView(diagnosisView)
            }
            if (!Validator.isEmptyString(prescriptionData.history)) {
                val diagnosisView = LayoutInflater.from(itemView.context).inflate(LayoutRes.layout_timeline_prescription, llTimeline, false)
                val tvTitle = diagnosisView.findViewById(IdRes.tv_title) as TextView
                val tvDescription = diagnosisView.findViewById(IdRes.tv_description) as TextView
                tvTitle.text = itemView.context.resources.getString(StringRes.histroy_examination)
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(itemView.context.resources.getDrawable(DrawableRes.ic_history_timeline), null, null, null)
                tvDescription.text = prescriptionData.history
                llTimeline.addView(diagnosisView)
            }
            if (!Validator.isEmptyString(prescriptionData.advices)) {
                val diagnosisView = LayoutInflater.from(itemView.context).inflate(LayoutRes.layout_timeline_prescription, llTimeline, false)
                val tvTitle = diagnosisView.findViewById(IdRes.tv_title) as TextView
                val tvDescription = diagnosisView.findViewById(IdRes.tv_description) as TextView
                tvTitle.text = itemView.context.resources.getString(StringRes.advice)
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(itemView.context.resources.getDrawable(DrawableRes.ic_pencil), null, null, null)
                tvDescription.text = prescriptionData.advices
                llTimeline.addView(diagnosisView)
            }
            if (!Validator.isEmptyString(prescriptionData.tests)) {
                val diagnosisView = LayoutInflater.from(itemView.context).inflate(LayoutRes.layout_timeline_prescription, llTimeline, false)
                val tvTitle = diagnosisView.findViewById(IdRes.tv_title) as TextView
                val tvDescription = diagnosisView.findViewById(IdRes.tv_description) as TextView
                tvTitle.text = itemView.context.resources.getString(StringRes.tests)
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(itemView.context.resources.getDrawable(DrawableRes.ic_test_timeline), null, null, null)
                tvDescription.text = prescriptionData.tests
                llTimeline.addView(diagnosisView)
            }
            if (!Validator.isEmptyString(prescriptionData.notes)) {
                val diagnosisView = LayoutInflater.from(itemView.context).inflate(LayoutRes.layout_timeline_prescription, llTimeline, false)
                val tvTitle = diagnosisView.findViewById(IdRes.tv_title) as TextView
                val tvDescription = diagnosisView.findViewById(IdRes.tv_description) as TextView
                tvTitle.text = itemView.context.resources.getString(StringRes.notes)
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(itemView.context.resources.getDrawable(DrawableRes.ic_notes_timeline), null, null, null)
                tvDescription.text = prescriptionData.notes
                llTimeline.addView(diagnosisView)
            }
        }

        /**
         * Entry point for each row. It ignores null, then tests the item's runtime type in order.
         * An item of none of the four types leaves the header as inflated and adds no details.
         * Each branch sets the title, toggles the video and download icons, sets the date when
         * present, and then adds the detail views.
         */
        fun bind(it: Any?) {
            if (it == null) return

            if (it is TreatmentplansListResponseTreatmentplans) {
                tvName.text = "Treatment Plan By " + it.doctorname
                videocallIcon.visibility = View.GONE
                downloadPres.visibility = View.GONE
                // The date keeps its inflated text when uploadtime is null. Otherwise uploadtime
                // is converted with toLong and formatted by AppUtils.formatDateForTimeline.
                if (it.uploadtime != null)
                    tvDate.text = AppUtils.formatDateForTimeline(it.uploadtime!!.toLong())
                addTreatmentPlanView(it)

            } else if (it is PrescriptionListResponsePrescription) {
                tvName.text = "Prescription " + it.prescname
                videocallIcon.visibility = View.GONE
                // The download button appears only when the prescription has a filename. The
                // listener below is set either way, but a GONE view receives no taps.
                if (!Validator.isEmptyString(it.filename)) {
                    downloadPres.visibility = View.VISIBLE
                } else {
                    downloadPres.visibility = View.GONE
                }
                if (it.uploadtime != null)
                    tvDate.text = AppUtils.formatDateForTimeline(it.uploadtime!!.toLong())

                addPrescriptionView(it)
                // Posts the whole prescription record to the download LiveData, not just its
                // filename.
                downloadPres.setOnClickListener { _ ->
                    mDownloadClickLiveData.postValue(SingleEvent(it))
                }

            } else if (it is PatientfilesLIstResponseFiles) {
                // Titles follow the same test as addFileView: an attachment of exactly "pdf" reads
                // "Prescription", and anything else reads "File".
                if (it.attachment == "pdf")
                    tvName.text = "Prescription"
                else
                    tvName.text = "File"
                videocallIcon.visibility = View.GONE
                downloadPres.visibility = View.GONE
                if (it.uploadtime != null)
                    tvDate.text = AppUtils.formatDateForTimeline(it.uploadtime!!.toLong())
                addFileView(it)

            } else if (it is CallLogResponseTelecalllogs) {
                tvName.text = "Call Log"
                videocallIcon.visibility = View.VISIBLE
                downloadPres.visibility = View.GONE
                // Call logs take their date from createdat instead of uploadtime.
                if (it.createdat != null)
                    tvDate.text = AppUtils.formatDateForTimeline(it.createdat!!.toLong())
                // Only call logs change ivIcon; every other type keeps the icon from the row
                // layout.
                ivIcon.setImageResource(DrawableRes.ic_video)
                addCallLogView(it)
            }
        }
    }

    /**
     * Returns the object passed to the constructor, which receives image-file taps.
     */
    fun getCardClickLiveData(): MutableLiveData<SingleEvent<TimelineItem>> {
        return mCardClickLiveData
    }

    /**
     * Returns the object passed to the constructor, which receives PDF-file, treatment-plan and
     * prescription download taps.
     */
    fun getDownloadClickLiveData(): MutableLiveData<SingleEvent<TimelineItem>> {
        return mDownloadClickLiveData
    }
}
