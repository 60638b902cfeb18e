// Stand-in for the OpenTok publisher (the local camera and microphone). There is no camera: the video is a plain
// View, black while video is off; Session.publish/unpublish put the stream in and out of the stand-in server's session.
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class PublisherKit {

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError exception);
    }

    static final int VIDEO_COLOR = 0xFF546E7A;

    private final View view;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();
    private final BaseVideoCapturer capturer = new BaseVideoCapturer();
    private boolean publishAudio = true;
    private boolean publishVideo = true;
    PublisherListener listener;
    volatile Stream stream;

    protected PublisherKit(Context context) {
        view = new View(context);
        view.setBackgroundColor(VIDEO_COLOR);
    }

    public void setPublisherListener(PublisherListener listener) {
        this.listener = listener;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public View getView() {
        return view;
    }

    public BaseVideoCapturer getCapturer() {
        return capturer;
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo;
        view.setBackgroundColor(publishVideo ? VIDEO_COLOR : Color.BLACK);
    }

    public void destroy() {
        capturer.stopCapture();
        listener = null;
    }
}
