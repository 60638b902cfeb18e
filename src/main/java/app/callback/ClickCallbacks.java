package app.callback;

import android.view.View;

/**
 * Click listener used by the bindings: it hands the click back to the binding together with the
 * source id the binding gave it, so one binding method can serve all of its clickable views.
 */
public final class ClickCallbacks implements View.OnClickListener {
    final Listener mListener;

    final int mSourceId;

    /**
     * sourceId is fixed here. Give each clickable view its own instance with the id the listener's
     * switch expects.
     */
    public ClickCallbacks(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        mListener._internalCallbackOnClick(mSourceId, v);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
