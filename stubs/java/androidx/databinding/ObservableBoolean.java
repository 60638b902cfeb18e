// Stand-in for the unserved androidx data-binding runtime, written from the app's callers.
package androidx.databinding;

/**
 * A boolean holder. BaseViewModel only creates one and never reads it back.
 */
public class ObservableBoolean {
    /**
     * Holds the value only: unlike the real class there is no get, set or change callback.
     */
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }
}
