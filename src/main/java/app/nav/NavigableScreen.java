package app.nav;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface NavigableScreen extends KMappedMarker {

    /**
     * Child extends KMappedMarker directly, so a Child is not a NavigableScreen.
     */
    interface Child extends KMappedMarker {
    }
}
