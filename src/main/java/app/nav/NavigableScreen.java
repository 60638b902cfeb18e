package app.nav;

public interface NavigableScreen extends BaseScreen {

    /**
     * Child extends BaseScreen directly, so a Child is not a NavigableScreen.
     */
    interface Child extends BaseScreen {
    }
}
