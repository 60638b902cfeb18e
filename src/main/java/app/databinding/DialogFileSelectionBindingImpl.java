/*
 * Binds the file-selection dialog. mapBindings finds the camera, gallery and PDF rows by id in
 * slots 1 to 3, and the ConstraintLayout root in slot 0. The constructor passes the three rows and
 * the root to DialogFileSelectionBinding, clears the root's lookup tag, tags the root and calls
 * invalidateAll. Nothing is bound to expressions, so the flag bit 0x1 only records that a pass is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.IdRes;

public class DialogFileSelectionBindingImpl extends DialogFileSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block below, which runs before any constructor can.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(IdRes.camera, 1);
        sViewsWithIds.put(IdRes.gallery, 2);
        sViewsWithIds.put(IdRes.pdf, 3);
    }

    public DialogFileSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root and the three rows.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so the pass just marks the binding clean.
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
        return true;
    }

    private DialogFileSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed as clContainer, so the tag clearing below goes through that field.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (ConstraintLayout) bindings[0]);
        this.clContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
