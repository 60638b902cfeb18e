/*
 * Holds the six views of a parameter-entry screen in public final fields, among them two text
 * fields and a save button. It also keeps a view model reference for subclasses to set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.healthtimeline.parameters.AddParameterViewModel;

public abstract class AddParameterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etUnit;

    @NonNull
    public final EditText etName;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * etName comes before etUnit among the parameters, the reverse of field order. Subclasses
     * must pass views in parameter order.
     */
    protected AddParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSave, EditText etName, EditText etUnit, RelativeLayout rlHeader,
            Toolbar toolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etName = etName;
        this.etUnit = etUnit;
        this.rlHeader = rlHeader;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * Not final, and null until a subclass assigns it; nothing in this class reads it.
     */
    protected AddParameterViewModel mViewModel;
}
