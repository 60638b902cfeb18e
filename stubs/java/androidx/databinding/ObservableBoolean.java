// Stand-in for the unserved androidx data-binding runtime, written from the app's callers.
package androidx.databinding;

/**
 * A boolean holder. BaseViewModel only creates one; nothing observes it, so set does not notify.
 */
public class ObservableBoolean {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        mValue = value;
    }
}
