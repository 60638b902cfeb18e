// Stand-in for the unserved androidx data-binding runtime, written from the app's callers.
package androidx.databinding;

/**
 * Passed through by the bindings and the mapper. No caller reads anything from it, and the app
 * never supplies one, so it stays null everywhere.
 */
public interface DataBindingComponent {
}
