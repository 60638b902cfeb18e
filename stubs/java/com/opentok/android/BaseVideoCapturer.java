// Stand-in for the OpenTok camera capturer: there is no camera; it only records whether it captures.
package com.opentok.android;

public class BaseVideoCapturer {

    private boolean capturing = true;

    public int stopCapture() {
        capturing = false;
        return 0;
    }

    public boolean isCaptureStarted() {
        return capturing;
    }
}
