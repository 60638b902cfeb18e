package navigator;

/**
 * Implemented by the home screen; MainViewModel calls it when the terms must be asked for and when
 * the server requires a newer app version.
 */
public interface MainView {
    /**
     * MainViewModel calls both. The view decides how to ask or how to block.
     */
    void askToAcceptTerms();

    void forceUpdate();
}
