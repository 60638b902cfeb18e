/*
 * Binds the edit-profile layout's views into EditProfileBinding's fields and attaches click
 * handling. The public constructor has mapBindings fill a 23-slot array, and sViewsWithIds places
 * views with ids in slots 3 to 22. The private constructor passes the slots to the base class and
 * keeps slots 0 and 1 itself. mDirtyFlags drives rebinding: invalidateAll sets bit 2 and requests
 * a rebind, and executeBindings clears the flags and attaches both listeners when bit 2 was set.
 * On each click the handler reads viewModel afresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talrilor.kivihealth.ui.profile.user.EditProfileViewModel;

import app.resources.IdRes;
import app.callback.ClickCallbacks;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires the edit-profile screen's back image and submit button to EditProfileViewModel through
 * ClickCallbacks ids 1 and 2.
 */
public class ActivityEditProfileBinding extends EditProfileBinding implements ClickCallbacks.Listener{

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot index. Slots 0 to 2 are absent, so mapBindings finds those three views
     * by tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.toolbar, 3);
        sViewsWithIds.put(IdRes.tvTitle, 4);
        sViewsWithIds.put(IdRes.linear_text, 5);
        sViewsWithIds.put(IdRes.iv_profilepic, 6);
        sViewsWithIds.put(IdRes.datebtn, 7);
        sViewsWithIds.put(IdRes.firstnametext, 8);
        sViewsWithIds.put(IdRes.middlenametext, 9);
        sViewsWithIds.put(IdRes.lastname, 10);
        sViewsWithIds.put(IdRes.emailidtext, 11);
        sViewsWithIds.put(IdRes.contactno, 12);
        sViewsWithIds.put(IdRes.dobtext, 13);
        sViewsWithIds.put(IdRes.addresstext, 14);
        sViewsWithIds.put(IdRes.cityspinner, 15);
        sViewsWithIds.put(IdRes.areaspinner, 16);
        sViewsWithIds.put(IdRes.bloodgrptxts, 17);
        sViewsWithIds.put(IdRes.bloodgrpsp, 18);
        sViewsWithIds.put(IdRes.otherhistorytext, 19);
        sViewsWithIds.put(IdRes.sexRadioGroup, 20);
        sViewsWithIds.put(IdRes.maleradio, 21);
        sViewsWithIds.put(IdRes.femaleradio, 22);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final ImageView backImage;
    @Nullable
    private final View.OnClickListener clickCallback1;
    @Nullable
    private final View.OnClickListener clickCallback2;
    // values
    private long mDirtyFlags = -1L;

    /**
     * Chains through this(...) so the bindings array exists before the private constructor's super
     * call, which takes its entries as arguments. The count 23 is one more than the largest slot,
     * 22.
     */
    public ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0, 1 and 2 are the ScrollView, the back ImageView and the submit Button. The base
     * class receives slot 2 and all the id-mapped slots.
     */
    private ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional, so the order must match EditProfileBinding's constructor.
        super(bindingComponent, root, 0,
                (TextInputEditText) bindings[14],
                (Spinner) bindings[16],
                (Spinner) bindings[18],
                (TextView) bindings[17],
                (Button) bindings[2],
                (Spinner) bindings[15],
                (TextInputEditText) bindings[12],
                (TextInputLayout) bindings[7],
                (TextInputEditText) bindings[13],
                (TextInputEditText) bindings[11],
                (RadioButton) bindings[22],
                (TextInputEditText) bindings[8],
                (CircleImageView) bindings[6],
                (TextInputEditText) bindings[10],
                (LinearLayout) bindings[5],
                (RadioButton) bindings[21],
                (TextInputEditText) bindings[9],
                (TextInputEditText) bindings[19],
                (RadioGroup) bindings[20],
                (RelativeLayout) bindings[3],
                (TextView) bindings[4]);
        // Clears the tag that mapBindings read to place this view, now that the reference is held.
        submitButton.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        backImage = (ImageView) bindings[1];
        backImage.setTag(null);
        // Stores this binding on the root view's tag so the library can look the binding up from
        // the view.
        setRootTag(root);
        // listeners
        clickCallback1 = new ClickCallbacks(this, 1);
        clickCallback2 = new ClickCallbacks(this, 2);
        // Replaces the initial -1 flags with exactly bit 2 and schedules executeBindings, which
        // then attaches both listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // The ids are the ones given to ClickCallbacks in the constructor, and any other id does
        // nothing. A null viewModel drops the click.
        switch (id) {
            case 1:
                EditProfileViewModel editProfileViewModel = this.viewModel;
                if (editProfileViewModel != null) {
                    editProfileViewModel.goBack();
                }
                break;
            case 2:
                editProfileViewModel = this.viewModel;
                if (editProfileViewModel != null) {
                    editProfileViewModel.submitData();
                }
                break;
        }
    }

    /**
     * Sets only bit 1, which executeBindings does not test, so the listeners stay attached and the
     * next click reads the new model. Property id 2 is the same id setVariable accepts.
     */
    public void setViewModel(@Nullable EditProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= (long) 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Reading and zeroing under one lock means bits set by a concurrent setViewModel or
        // invalidateAll wait for the next pass and are not lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after construction the flags are 2, so the listeners are attached. After only
        // setViewModel they are 1, and this block is skipped.
        if ((mDirtyFlags & 2) != 0) {
            // listeners
            this.submitButton.setOnClickListener(this.clickCallback2);
            this.backImage.setOnClickListener(this.clickCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped. This has no effect, because
            // only bit 2 is tested.
            this.mDirtyFlags = (long) 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag = true;
        // Only id 2 is accepted, and any other id returns false without changing anything. A value
        // that is not an EditProfileViewModel throws ClassCastException, and null passes and
        // clears the model.
        switch (variableId) {
            case 2:
                setViewModel((EditProfileViewModel) variable);
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }
}
