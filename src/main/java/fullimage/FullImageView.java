package fullimage;

/**
 * Implemented by the full-image screen; the view model asks it to close.
 */
public interface FullImageView {
    /**
     * FullImageViewModel.close calls this.
     */
    void goBack();
}
