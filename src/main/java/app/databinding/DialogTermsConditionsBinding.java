/*
 * Binds a terms dialog layout that has no variables and no click handling. mapBindings fills a
 * five-slot array, and the private constructor casts it into the base class's fields. Slot 0, the
 * root frame, is found by tag; slots 1–4 come from sViewsWithIds. The dirty mask only records
 * whether a rebind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.IdRes;

public class DialogTermsConditionsBinding extends AcceptTermsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so a rebind counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(IdRes.scroll, 1);
        sViewsWithIds.put(IdRes.rlButton, 2);
        sViewsWithIds.put(IdRes.acceptCheck, 3);
        sViewsWithIds.put(IdRes.btAccept, 4);
    }

    public DialogTermsConditionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This class holds no variables, so it reports any id as set while storing nothing.
        return true;
    }

    private DialogTermsConditionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root frame, is passed as container. Argument order follows the base
        // constructor, so the check box in slot 3 comes first.
        super(bindingComponent, root, 0, (CheckBox) bindings[3], (Button) bindings[4],
                (FrameLayout) bindings[0], (RelativeLayout) bindings[2], (ScrollView) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
