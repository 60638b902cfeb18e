/*
 * Shows a clinic's doctors in a paged list and lets the user share one doctor through a bottom
 * dialog. onViewCreated binds the layout, sets up the RecyclerView with an endless-scroll listener
 * and asks AllDoctorViewModel for page 0. Each further scroll page triggers another fetch, and
 * results come back through updateDoctors, which either replaces or extends mList.
 * DoctorListAdapter renders mList directly and calls shareDoctor, which opens showShareDialog.
 * mDataBinding is only set in onViewCreated, so onResume and updateDoctors depend on the view
 * having been created first.
 */
package alldoctor;

import app.databinding.FragmentAllDoctorBinding;

import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StyleRes;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.RequestBuilder;
import com.talrilor.kivihealth.base.BaseActivity;
import com.talrilor.kivihealth.base.BaseFragment;
import com.talrilor.kivihealth.model.response.AllDoctorsClinicdoctors;
import com.talrilor.kivihealth.ui.alldoctor.AllDoctorViewModel;
import com.talrilor.kivihealth.ui.appointment.AppointmentsActivity;
import com.talrilor.kivihealth.utils.AppUtils;
import com.talrilor.kivihealth.utils.EndlessRecyclerOnScrollListener;
import com.talrilor.kivihealth.utils.Validator;

import java.util.ArrayList;

public class AllDoctorFragment extends BaseFragment<FragmentAllDoctorBinding, AllDoctorViewModel> implements DoctorListView {

    /**
     * Set in onViewCreated and null before that.
     */
    private FragmentAllDoctorBinding mDataBinding;

    /**
     * Shared with DoctorListAdapter by reference: updateDoctors clears or appends to this same
     * list, and the adapter reads it, so it is never replaced.
     */
    private final ArrayList<AllDoctorsClinicdoctors> mList = new ArrayList<>();
    /**
     * Assigned only in createViewModel; onCreate and the fetch calls assume that has already run.
     */
    private AllDoctorViewModel mViewModel;

    private EndlessRecyclerOnScrollListener recyclerOnScrollListener;
    /**
     * Created anew for each page-0 result; later pages reuse it and only notify it.
     */
    private DoctorListAdapter allDoctorAdapter;

    /**
     * Returns a fragment whose argument bundle carries no values.
     */
    public static AllDoctorFragment newInstance() {

        Bundle args = new Bundle();

        AllDoctorFragment fragment = new AllDoctorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_all_doctor;
    }

    @Override
    public AllDoctorViewModel createViewModel() {
        // Also keeps the instance in mViewModel so the other methods can reach it directly.
        this.mViewModel = ViewModelProviders.of(this).get(AllDoctorViewModel.class);
        return mViewModel;
    }

    public void openAppointments() {
        startActivity(AppointmentsActivity.newIntent(requireContext()));
    }

    /**
     * Does nothing for a null item; otherwise opens the share dialog on the hosting BaseActivity.
     */
    public void shareDoctor(AllDoctorsClinicdoctors data) {
        if (data == null) {
            return;
        }
        showShareDialog(getBaseActivity(), data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as the navigator before any fetch starts; relies on
        // createViewModel having already set mViewModel.
        mViewModel.setNavigator(this);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the title from the stored clinic name on every resume, so a changed name
        // appears when the user returns.
        mDataBinding.titleText.setText(getDataManager().getClinicName());
    }

    public void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mDataBinding.doctorRecyclerView.setLayoutManager(linearLayoutManager);
        mDataBinding.doctorRecyclerView.setHasFixedSize(true);
        // Listener page numbers are shifted down by one when fetching: page 0 comes from
        // onViewCreated, so a reported page 2 requests API page 1, and anything below 2 triggers
        // no fetch.
        recyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (currentPage >= 2)
                    mViewModel.getDoctorApi(currentPage - 1);
            }
        };
        mDataBinding.doctorRecyclerView.addOnScrollListener(recyclerOnScrollListener);
        // Starts the listener's page count over, since this runs for each newly created view.
        recyclerOnScrollListener.resetPage();
    }

    /**
     * Static, so it needs only the activity and the item; it builds a fresh dialog on each call,
     * so no state carries over between shares.
     */
    public static void showShareDialog(BaseActivity activity, AllDoctorsClinicdoctors data) {

        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(LayoutRes.dialog_share_doctor);
        ImageView closeShare = dialog.findViewById(IdRes.closeShare);
        ImageView civImage = dialog.findViewById(IdRes.civImage);
        TextView tvDoctorName = dialog.findViewById(IdRes.tvDoctorName);
        TextView recommText = dialog.findViewById(IdRes.recommText);
        TextView expText = dialog.findViewById(IdRes.expText);
        TextView tvDoctorEdu = dialog.findViewById(IdRes.tvDoctorEdu);
        TextView tvDoctorSpec = dialog.findViewById(IdRes.tvDoctorSpec);
        TextView tvSpeakLang = dialog.findViewById(IdRes.tvSpeakLang);
        TextView showTextDoc = dialog.findViewById(IdRes.showTextDoc);
        LinearLayout llExper = dialog.findViewById(IdRes.llExper);
        RelativeLayout rlLanguage = dialog.findViewById(IdRes.rlLanguage);
        Button btnShare = dialog.findViewById(IdRes.btnShare);

        closeShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // Each field is filled only when present; with null personal details, the name, avatar,
        // speciality and message keep the layout's defaults.
        if (!Validator.isNull(data.getPersonaldetails())) {
            if (!Validator.isEmptyString(data.getPersonaldetails().getProfilepic())) {
                activity.loadAvatar(data.getPersonaldetails().getProfilepic(), civImage, DrawableRes.ic_doctor_avatar);
            }
            if (!Validator.isEmptyString(data.getPersonaldetails().getName())) {
                tvDoctorName.setText(data.getPersonaldetails().getName());
                recommText.setText("Recommend " + data.getPersonaldetails().getName());
            }
            if (!Validator.isEmptyString(data.getPersonaldetails().getSpeciality())) {
                tvDoctorSpec.setVisibility(View.VISIBLE);
                tvDoctorSpec.setText(data.getPersonaldetails().getSpeciality());
            }
            // The recommendation message is built only when contact info exists, because it reads
            // the city name from it; the share button later sends whatever this view displays.
            if (!Validator.isNull(data.getPersonaldetails().getContactinfo())) {
                showTextDoc.setText(data.getPersonaldetails().getName() + " from " + activity.getDataManager().getClinicName()
                        + " is one of the best " + data.getPersonaldetails().getSpeciality() + " in "
                        + data.getPersonaldetails().getContactinfo().getCityname() + ".\n\n" +
                        "I recommend him/her for any relevant health concerns. \n\n" +
                        "You can instantly consult " + data.getPersonaldetails().getName() + " on the MediLink App-For Patients.");
            }
        }

        // Languages are joined with a comma after every entry, e.g. [English, Hindi] becomes
        // "English,Hindi,"; with no list, the row is hidden.
        if (!Validator.isNull(data.getPersonaldetails()) && !Validator.isNull(data.getPersonaldetails().getLanguages())) {

            rlLanguage.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < data.getPersonaldetails().getLanguages().size(); i++) {
                sb.append(data.getPersonaldetails().getLanguages().get(i) + ",");
            }
            tvSpeakLang.setText(sb.toString());
        } else {
            rlLanguage.setVisibility(View.GONE);
        }

        // Education and experience rows are each shown only when their data exists; a missing
        // block hides both.
        if (!Validator.isNull(data.getExperienceandeducation())) {
            if (!Validator.isNull(data.getExperienceandeducation().getEducations()) && data.getExperienceandeducation().getEducations().size() > 0) {
                tvDoctorEdu.setVisibility(View.VISIBLE);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < data.getExperienceandeducation().getEducations().size(); i++) {
                    sb.append(data.getExperienceandeducation().getEducations().get(i).getDegree() + ",");
                }
                tvDoctorEdu.setText(sb.toString());
            } else {
                tvDoctorEdu.setVisibility(View.GONE);
            }

            if (!Validator.isEmptyString(data.getExperienceandeducation().getTotalexperience())) {
                llExper.setVisibility(View.VISIBLE);
                expText.setText("Exp: " + data.getExperienceandeducation().getTotalexperience());
            } else {
                llExper.setVisibility(View.GONE);
            }
        } else {
            tvDoctorEdu.setVisibility(View.GONE);
            llExper.setVisibility(View.GONE);
        }

        // Share runs only when share details exist: it appends the download link and clinic code
        // to the displayed message and closes the dialog. Without them, the tap does nothing and
        // the dialog stays open.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!Validator.isNull(data.getShare())) {
                    AppUtils.share(activity, "Share App", showTextDoc.getText().toString()
                            + " " + data.getShare().getDownloadlink() + " Doctor Code: " + data.getShare().getClinicode(), "doctor");
                    dialog.cancel();
                }
            }
        });

        // Makes the dialog full width, sized to its content and anchored to the bottom with the
        // DialogAnimation style; the transparent background leaves only the content layout drawn.
        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        window.getAttributes().windowAnimations = StyleRes.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press and outside taps are ignored, so the close icon and a completed share are the
        // ways this code dismisses the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }


    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The binding must be stored before setupRecyclerView and the fetch, since both use it.
        mDataBinding = getViewDataBinding();
        // The layout's viewModel variable receives this fragment itself rather than
        // AllDoctorViewModel.
        mDataBinding.setViewModel(this);
        setupRecyclerView();

        // The logo is loaded only when a URL is stored; the same drawable serves as placeholder
        // and error image, and dontAnimate turns off Glide's transition.
        if (!Validator.isEmptyString(mViewModel.getDataManager().getClinicLogo())) {
            RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(this).load(mViewModel.getDataManager().getClinicLogo()).dontAnimate();
            requestBuilder.placeholder(DrawableRes.kividoc).error(DrawableRes.kividoc).into(mDataBinding.clinicLogo);
        }

        // The first page is index 0, which updateDoctors treats as a fresh list.
        mViewModel.getDoctorApi(0);
    }

    /**
     * Page 0 replaces the contents and installs a new adapter; any other page appends and posts a
     * full refresh. Null data changes nothing but still updates the empty-state views. Any
     * exception is caught and printed.
     */
    @Override
    public void updateDoctors(ArrayList data, int currentPage) {
        try {
            if (!Validator.isNull(data)) {
                if (currentPage == 0) {
                    if (!Validator.isNull(mList)) {
                        mList.clear();
                        mList.addAll(data);
                    }
                    allDoctorAdapter = new DoctorListAdapter(this, mList);
                    mDataBinding.doctorRecyclerView.setAdapter(allDoctorAdapter);
                } else {
                    mList.addAll(data);
                    // The refresh is posted to the RecyclerView's message queue, so it runs after
                    // the current call instead of inside it.
                    mDataBinding.doctorRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            allDoctorAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
            // An empty list shows the empty view instead of the RecyclerView.
            if (!Validator.isNullOrEmpty(mList)) {
                mDataBinding.emptyText.setVisibility(View.GONE);
                mDataBinding.doctorRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.emptyText.setVisibility(View.VISIBLE);
                mDataBinding.doctorRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
