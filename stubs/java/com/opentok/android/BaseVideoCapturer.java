// Stand-in for the OpenTok camera capturer: there is no camera, so there is nothing to stop.
package com.opentok.android;

public class BaseVideoCapturer {

    public int stopCapture() {
        return 0;
    }
}
