/*
 * Combines offset, amplitude and rotation rates sampled from MotionLayout key cycles or splines
 * into a displaced anchor point. Callers reset, call the setters for the current position run,
 * then call computeTranslatedPoint. A setter given null keeps the earlier value, which is why
 * reset comes first.
 */
package velocity;

import androidx.constraintlayout.motion.widget.KeyCycleOscillator;
import androidx.constraintlayout.motion.widget.SplineSet;

public class VelocityMatrix {

    private static String TAG = "VelocityMatrix";

    float offsetX;
    float offsetY;
    float amplitudeX;
    float amplitudeY;
    float rotationDegrees;
    float rotation;

    public VelocityMatrix() {
    }

    /**
     * Maps dx and dy from 0..1 to -1..1, adds the offset, the amplitude times that mapped value
     * and a rotation term around the angle rotationDegrees, then writes the result back into the
     * first two array slots. E.g. anchor (10,20), offset (1,2), amplitudeX 4, rotation 0, dx 0.75
     * and dy 0.5 give (13,22).
     */
    public void computeTranslatedPoint(float dx, float dy, int width, int height, float[] mAnchorPoint) {
        float anchorX = mAnchorPoint[0];
        float anchorY = mAnchorPoint[1];
        float offsetX = anchorX + this.offsetX;
        float offsetY = anchorY + this.offsetY;
        float newX = (dx - 0.5f) * 2;
        float newY = (dy - 0.5f) * 2;
        offsetX += amplitudeX * (newX);
        offsetY += amplitudeY * (newY);
        float angle = (float) Math.toRadians(rotationDegrees);
        float rot = (float) Math.toRadians(rotation);
        offsetX += rot * (float) (-width * newX * Math.sin(angle) - newY * height * Math.cos(angle));
        offsetY += rot * (float) (width * newX * Math.cos(angle) - newY * height * Math.sin(angle));
        mAnchorPoint[0] = offsetX;
        mAnchorPoint[1] = offsetY;

    }

    /**
     * Zeroes the rotation, offsets and amplitudes.
     */
    public void reset() {
        rotation = offsetY = offsetX = amplitudeX = amplitudeY = 0;
    }

    public void setRotation(KeyCycleOscillator mCountRotate, float run) {
        if(mCountRotate != null) {
            rotation = mCountRotate.getSlope(run);
        }
    }

    /**
     * Unlike setRotation, also takes the spline's value at run as the angle used by
     * computeTranslatedPoint.
     */
    public void setRotationWithAngle(SplineSet mCountRotate, float run) {
        if(mCountRotate != null) {
            rotation = mCountRotate.getSlope(run);
            rotationDegrees = mCountRotate.get(run);
        }
    }

    /**
     * Stores each source's slope at run, not its value; a null source leaves that axis unchanged.
     */
    public void setAmplitude(KeyCycleOscillator mCountX, KeyCycleOscillator mCountY, float run) {
        if(mCountX != null) {
            amplitudeX = mCountX.getSlope(run);
        }
        if(mCountY != null) {
            amplitudeY = mCountY.getSlope(run);
        }
    }

    public void setAmplitudeKeyframes(SplineSet mCountX, SplineSet mCountY, float run) {
        if(mCountX != null) {
            amplitudeX = mCountX.getSlope(run);
        }
        if(mCountY != null) {
            amplitudeY = mCountY.getSlope(run);
        }
    }

    public void setOffset(KeyCycleOscillator mCountX, KeyCycleOscillator mCountY, float run) {
        if(mCountX != null) {
            offsetX = mCountX.getSlope(run);
        }
        if(mCountY != null) {
            offsetY = mCountY.getSlope(run);
        }
    }

    public void setOffsetKeyframes(SplineSet mCountX, SplineSet mCountY, float run) {
        if(mCountX != null) {
            offsetX = mCountX.getSlope(run);
        }
        if(mCountY != null) {
            offsetY = mCountY.getSlope(run);
        }
    }

}
