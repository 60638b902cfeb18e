/*
 * Connects the add-files views to an AddFilesViewModel through four ClickCallbacks objects, each
 * holding an int id, and _internalCallbackOnClick maps that id to a view model method. The view
 * model is read when a click happens, so setViewModel only records it and sets bit 0x1. Listeners
 * are attached once, on the pass that sees bit 0x2, which the constructor's invalidateAll sets.
 * Every method that touches mDirtyFlags does so inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.R;
import com.talrilor.kivihealth.ui.addfiles.AddFilesViewModel;

import app.callback.ClickCallbacks;

/**
 * Binds the add-files screen with four click ids: 1 back, 2 date (on etDate), 3 select file
 * (btnAdd), 4 upload (btnSubmit).
 */
public class ActivityAddFilesBindingImpl extends ActivityAddFilesBinding
        implements ClickCallbacks.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps layout ids to slots 5 to 11 of the bindings array. Slots 0 to 4 (the root, btnBack,
     * etDate, btnAdd and btnSubmit) are not listed, and the private constructor clears their tags.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 5);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 6);
        VIEWS_WITH_IDS.put(R.id.docunametxt, 7);
        VIEWS_WITH_IDS.put(R.id.datebtn, 8);
        VIEWS_WITH_IDS.put(R.id.tvFile, 9);
        VIEWS_WITH_IDS.put(R.id.cvImage, 10);
        VIEWS_WITH_IDS.put(R.id.imgPreview, 11);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before construction ends; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener uploadCallback;
    private final View.OnClickListener dateCallback;
    private final View.OnClickListener selectFileCallback;
    private final View.OnClickListener backCallback;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Slot 1. The base class has no field for it, so the back button is kept here.
     */
    @NonNull
    private final ImageView btnBack;

    public ActivityAddFilesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the slot array, indices 0 to 11, with imgPreview in the highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        // The copy and the reset happen together under the lock, so a bit that setViewModel sets
        // after the copy stays for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are installed only on 0x2. etDate is clickable too: its click reaches
        // onDateClicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAdd.setOnClickListener(selectFileCallback);
            this.btnBack.setOnClickListener(backCallback);
            this.btnSubmit.setOnClickListener(uploadCallback);
            this.etDate.setOnClickListener(dateCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after the first bind, setViewModel(vm) moves mDirtyFlags from 0 to 0x1. The next
     * executeBindings sees 0x1 & 0x2 == 0 and attaches nothing, yet later clicks still reach vm
     * because each case reads mViewModel when it runs.
     */
    public void setViewModel(@Nullable AddFilesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        switch (viewId) {
            case 1: {
                // viewModel
                AddFilesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // When the view model is null the click is dropped, as in every case, so clicks
                // before setViewModel have no effect.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                AddFilesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDateClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                AddFilesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSelectFileClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                AddFilesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onUploadClicked();
                }
                break;
            }
            default:
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((AddFilesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ActivityAddFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. etDate is slot 2 and etDocName is slot
        // 7, the docunametxt view.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (Button) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (Button) bindings[4]
        );
        // Clears the tags of slots 0 to 4, the views that VIEWS_WITH_IDS does not list.
        this.etDate.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnBack = (android.widget.ImageView) bindings[1];
        this.btnBack.setTag(null);
        this.btnAdd.setTag(null);
        this.btnSubmit.setTag(null);
        // Associates the root view with this binding, so DataBindingUtil.getBinding(root) can
        // return it.
        setRootTag(root);
        // The ints must match the cases of _internalCallbackOnClick.
        uploadCallback = new ClickCallbacks(this, 4);
        dateCallback = new ClickCallbacks(this, 2);
        selectFileCallback = new ClickCallbacks(this, 3);
        backCallback = new ClickCallbacks(this, 1);
        // Sets the flags to 0x2 and requests a rebind, so the first executeBindings attaches all
        // four listeners.
        invalidateAll();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
