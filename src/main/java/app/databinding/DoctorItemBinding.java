package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import com.talrilor.kivihealth.R;

/**
 * Views of R.layout.adapter_doctor_list: an avatar and a name, with no variables.
 */
public abstract class DoctorItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView civAvatar;

    @NonNull
    public final TextView tvName;

    protected DoctorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView civAvatar, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civAvatar = civAvatar;
        this.tvName = tvName;
    }

    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static DoctorItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DoctorItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable Object bindingComponent) {
        // The cast holds only while R.layout.adapter_doctor_list is bound to a
        // DoctorItemBinding. Any other binding class throws ClassCastException.
        return (DoctorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_doctor_list, root, attachToRoot, bindingComponent);
    }
}
