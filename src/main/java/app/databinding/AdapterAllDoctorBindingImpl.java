/*
 * Fills an AdapterAllDoctorBinding from a 17-slot array and has no data variables or listeners.
 * Slot 0, the CardView root, and slots 1 to 16, found through VIEWS_WITH_IDS, go straight to the
 * superclass fields. The dirty-flag methods only track whether a pass is pending, because
 * executeBindings does nothing except clear the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.R;

public class AdapterAllDoctorBindingImpl extends AdapterAllDoctorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Each listed id fills one slot from 1 to 16. Slot 0 is the root and is not listed.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.civImage, 1);
        VIEWS_WITH_IDS.put(R.id.line, 2);
        VIEWS_WITH_IDS.put(R.id.tvDoctorName, 3);
        VIEWS_WITH_IDS.put(R.id.llExper, 4);
        VIEWS_WITH_IDS.put(R.id.expText, 5);
        VIEWS_WITH_IDS.put(R.id.discountPrice, 6);
        VIEWS_WITH_IDS.put(R.id.originalPrice, 7);
        VIEWS_WITH_IDS.put(R.id.tvDoctorEdu, 8);
        VIEWS_WITH_IDS.put(R.id.tvDoctorSpec, 9);
        VIEWS_WITH_IDS.put(R.id.rlLanguage, 10);
        // The id here is speakicon in lower case, and it still reaches the speakIcon field through
        // slot 11.
        VIEWS_WITH_IDS.put(R.id.speakicon, 11);
        VIEWS_WITH_IDS.put(R.id.doctorSpeaklabel, 12);
        VIEWS_WITH_IDS.put(R.id.tvSpeakLang, 13);
        VIEWS_WITH_IDS.put(R.id.llshare, 14);
        VIEWS_WITH_IDS.put(R.id.llknowmore, 15);
        VIEWS_WITH_IDS.put(R.id.btnConsultNow, 16);
    }

    /**
     * Starts with every bit set. invalidateAll in the constructor narrows it to 0x1, and the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public AdapterAllDoctorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 slots, indices 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;

        return variableSet;
    }

    private AdapterAllDoctorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots appear out of sequence; for
        // example, slot 16 comes first, for btnConsultNow.
        super(bindingComponent, root, 0
                , (Button) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (android.view.View) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[14]
                , (TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
        );
        // cardView is slot 0, the root, and the only view not found through VIEWS_WITH_IDS, so it
        // is the only tag cleared.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
