// Stand-in for the old support library's ViewCompat (com.android.support:support-compat, not
// served by the registry). jjoe64 GraphView still calls it; only the member it calls is here.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
