/*
 * Holds the doctor list screen's views as public final fields, assigned once by position from a
 * subclass constructor, plus the AllDoctorFragment that clicks are routed to.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alldoctor.AllDoctorFragment;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DoctorListBinding extends ViewDataBinding {
    
    public final CircleImageView clinicLogo;
    public final RecyclerView doctorRecyclerView;
    public final ImageView appointmentsImage;
    public final Toolbar toolbar;
    public final TextView emptyText;
    public final TextView titleText;
    /**
     * Changed only through setViewModel. FragmentAllDoctorBinding skips clicks while it is null.
     */
    protected AllDoctorFragment viewModel;

    /**
     * Arguments are positional; tvEmpty fills emptyText.
     */
    protected DoctorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CircleImageView clinicLogo, RecyclerView doctorRecyclerview,
                                ImageView appointmentsImage, Toolbar toolbar, TextView tvEmpty,
                                TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clinicLogo = clinicLogo;
        // The parameter is spelled doctorRecyclerview with a lowercase v, and it fills the field
        // doctorRecyclerView.
        this.doctorRecyclerView = doctorRecyclerview;
        this.appointmentsImage = appointmentsImage;
        this.toolbar = toolbar;
        this.emptyText = tvEmpty;
        this.titleText = tvTitle;
    }

    public abstract void setViewModel(AllDoctorFragment viewModel);

}
