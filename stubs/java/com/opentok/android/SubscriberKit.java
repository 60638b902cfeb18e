// Stand-in for the OpenTok subscriber (the other side's video). There is no media: the video is a plain View.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class SubscriberKit {

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError exception);
    }

    static final int VIDEO_COLOR = 0xFF26A69A;

    private final View view;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();
    private final Stream stream;
    SubscriberListener listener;

    protected SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        view = new View(context);
        view.setBackgroundColor(VIDEO_COLOR);
    }

    public void setSubscriberListener(SubscriberListener listener) {
        this.listener = listener;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public View getView() {
        return view;
    }

    public Stream getStream() {
        return stream;
    }

    /**
     * In this stub destroy only drops the listener, while the real SubscriberKit.destroy also
     * releases the subscriber's resources.
     */
    public void destroy() {
        listener = null;
    }
}
