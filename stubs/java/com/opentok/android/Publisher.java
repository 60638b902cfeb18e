// Stand-in for the OpenTok camera publisher: PublisherKit with a front and a back "camera" to cycle between.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Publisher build() {
            return new Publisher(context);
        }
    }

    private int cameraId = 1;

    protected Publisher(Context context) {
        super(context);
    }

    public void cycleCamera() {
        cameraId = 1 - cameraId;
    }

    public int getCameraId() {
        return cameraId;
    }
}
