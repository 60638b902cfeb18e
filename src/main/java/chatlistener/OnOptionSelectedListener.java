package chatlistener;

/**
 * Listener type a general-options message accepts for the user's choice. GeneralOptionsMessage
 * does not keep it, so nothing is ever called on it.
 */
public interface OnOptionSelectedListener {
}
