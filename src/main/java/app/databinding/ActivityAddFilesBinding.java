/*
 * Holds the views of an add-files screen as public final fields, so callers reach each view
 * directly once a subclass has found the views and passed them to the constructor. It also keeps a
 * view model reference that subclasses set and then read when they handle clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.talrilor.kivihealth.ui.addfiles.AddFilesViewModel;

public abstract class ActivityAddFilesBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvImage;

    @NonNull
    public final TextInputLayout datebtn;

    @NonNull
    public final EditText etDate;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final EditText etDocName;

    @NonNull
    public final TextView tvFile;

    @NonNull
    public final Button btnSubmit;

    /**
     * Parameters do not follow the field order: etDocName comes right after etDate, and tvFile
     * comes before tvTitle. A subclass must pass its views in this list's order.
     */
    protected ActivityAddFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvImage, TextInputLayout datebtn, EditText etDate, EditText etDocName,
            ImageView imgPreview, Button btnAdd, Toolbar toolbar, TextView tvFile, TextView tvTitle,
            Button btnSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvImage = cvImage;
        this.datebtn = datebtn;
        this.etDate = etDate;
        this.etDocName = etDocName;
        this.imgPreview = imgPreview;
        this.btnAdd = btnAdd;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvFile = tvFile;
        this.btnSubmit = btnSubmit;
    }

    /**
     * Not final, and null until a subclass assigns it.
     */
    protected AddFilesViewModel mViewModel;
}
