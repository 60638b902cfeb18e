/*
 * Gives typed access to the seventeen views of the adapter_alldoctor layout through public final
 * fields, which the constructor sets once. The static inflate methods inflate that layout and
 * return its binding. The three-argument form falls back to the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AdapterAllDoctorBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConsultNow;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CircleImageView civImage;

    @NonNull
    public final TextView discountPrice;

    @NonNull
    public final TextView doctorSpeaklabel;

    @NonNull
    public final TextView expText;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llExper;

    @NonNull
    public final LinearLayout llKnowMore;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final RelativeLayout rlLanguage;

    @NonNull
    public final ImageView speakIcon;

    @NonNull
    public final TextView tvDoctorEdu;

    @NonNull
    public final TextView tvDoctorName;

    @NonNull
    public final TextView tvDoctorSpec;

    @NonNull
    public final TextView tvSpeakLang;

    /**
     * Parameters are in the same order as the fields, alphabetical by name, and a subclass must
     * pass its views in exactly this order.
     */
    protected AdapterAllDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnConsultNow, CardView cardView, CircleImageView civImage,
            TextView discountPrice, TextView doctorSpeaklabel, TextView expText, View line,
            LinearLayout llExper, LinearLayout llKnowMore, LinearLayout llShare,
            TextView originalPrice, RelativeLayout rlLanguage, ImageView speakIcon,
            TextView tvDoctorEdu, TextView tvDoctorName, TextView tvDoctorSpec,
            TextView tvSpeakLang) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConsultNow = btnConsultNow;
        this.cardView = cardView;
        this.civImage = civImage;
        this.discountPrice = discountPrice;
        this.doctorSpeaklabel = doctorSpeaklabel;
        this.expText = expText;
        this.line = line;
        this.llExper = llExper;
        this.llKnowMore = llKnowMore;
        this.llShare = llShare;
        this.originalPrice = originalPrice;
        this.rlLanguage = rlLanguage;
        this.speakIcon = speakIcon;
        this.tvDoctorEdu = tvDoctorEdu;
        this.tvDoctorName = tvDoctorName;
        this.tvDoctorSpec = tvDoctorSpec;
        this.tvSpeakLang = tvSpeakLang;
    }

    /**
     * Uses DataBindingUtil's default component, so callers that never set one can inflate with
     * three arguments. As with LayoutInflater, a non-null root with attachToRoot false supplies
     * layout parameters without adding the view to root.
     */
    @NonNull
    public static AdapterAllDoctorBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterAllDoctorBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.adapter_alldoctor and returns the binding made for it.
        // The cast works only when that binding is this class or a subclass such as
        // AdapterAllDoctorBindingImpl.
        return (AdapterAllDoctorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_alldoctor, root, attachToRoot, bindingComponent);
    }
}
