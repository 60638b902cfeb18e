// Stand-in for the unserved androidx data-binding runtime, written from the app's callers.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated bindings in app.databinding. It finds the layout's views for the
 * subclass constructor (mapBindings) and runs the subclass's executeBindings when bindings are
 * pending.
 */
public abstract class ViewDataBinding {
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private static final String BINDING_TAG_PREFIX = "binding_";

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Root view to binding, filled by setRootTag. Weak keys, so a dropped layout frees its
     * binding.
     */
    private static final Map<View, ViewDataBinding> BINDINGS_BY_ROOT = new WeakHashMap<>();

    private final View mRoot;

    private final Runnable mRebindRunnable = this::executePendingBindings;

    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    private LifecycleOwner mLifecycleOwner;

    /**
     * localFieldCount counts observable fields; no binding registers one, so it is not kept.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /**
     * Marks every binding dirty and requests a rebind.
     */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /**
     * Returns false when the variable id is not one of this layout's variables.
     */
    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    /**
     * Kept for the caller; no binding here observes LiveData, so nothing reads it.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    /**
     * The bindings call this from their setters. Nothing registers property callbacks on a
     * binding, so there is no one to notify.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * On the main thread the pending bindings run at once, so a binding has attached its click
     * listeners by the time its constructor or setter returns. From another thread, or from inside
     * executeBindings, they are posted to the main looper.
     */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The real runtime never runs the rebind inline: it waits for the next frame through
        // Choreographer, and skips it while a set lifecycle owner is not started.
        if (Looper.myLooper() == Looper.getMainLooper() && !mIsExecutingPendingBindings) {
            executePendingBindings();
        } else {
            MAIN_HANDLER.post(mRebindRunnable);
        }
    }

    /**
     * Runs executeBindings now if anything is dirty. Must be called on the main thread.
     */
    public void executePendingBindings() {
        synchronized (this) {
            mPendingRebind = false;
        }
        // A call made during executeBindings is simply dropped here; the real runtime schedules
        // another rebind instead.
        if (mIsExecutingPendingBindings || !hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Records this binding as the one for the given root view.
     */
    protected void setRootTag(View view) {
        synchronized (BINDINGS_BY_ROOT) {
            BINDINGS_BY_ROOT.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View root) {
        synchronized (BINDINGS_BY_ROOT) {
            return BINDINGS_BY_ROOT.get(root);
        }
    }

    /**
     * Used by the bindings' static inflate methods. bindingComponent is typed Object there; it
     * must be null or a DataBindingComponent.
     */
    protected static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("Not a DataBindingComponent: " + bindingComponent);
        }
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Collects the layout's views into numBindings slots for the subclass constructor. The root
     * goes to the slot named by its "layout/<name>_<n>" tag (always 0 here), a view tagged
     * "binding_<n>" to slot n, and any other view whose id is in viewsWithIds to the slot mapped
     * to that id. Slots with no matching view stay null. No binding passes included layouts, so
     * includes is not used.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collectViews(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void collectViews(View view, boolean isRoot, Object[] bindings,
            SparseIntArray viewsWithIds) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            slot = parseSlot(tag, tag.lastIndexOf('_') + 1, 0);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            slot = parseSlot(tag, BINDING_TAG_PREFIX.length(), -1);
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0) {
            if (slot >= bindings.length) {
                throw new IllegalStateException("View " + view + " maps to slot " + slot
                        + " but the binding has " + bindings.length + " slots");
            }
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    /**
     * Reads the number that runs from start to the end of the tag, or returns fallback if there
     * is none.
     */
    private static int parseSlot(String tag, int start, int fallback) {
        if (start <= 0 || start >= tag.length()) {
            return fallback;
        }
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Describes included layouts. Every binding here passes null.
     */
    public static class IncludedLayouts {
    }
}
