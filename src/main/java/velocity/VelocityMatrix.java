package velocity;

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
     * Maps a normalized point (dx, dy in 0..1) to a position around the anchor, writing the result
     * back into mAnchorPoint in place; the array needs at least two elements.
     */
    public void computeTranslatedPoint(float dx, float dy, int width, int height, float[] mAnchorPoint) {
        float anchorX = mAnchorPoint[0];
        float anchorY = mAnchorPoint[1];
        float offsetX = anchorX + this.offsetX;
        float offsetY = anchorY + this.offsetY;
        // Rescales 0..1 to -1..1, so dx = 0.75 gives newX = 0.5 and dx = 0.5 leaves the point on
        // the anchor.
        float newX = (float) ((dx - 0.5f) * 2);
        float newY = (float) ((dy - 0.5f) * 2);
        offsetX += amplitudeX * (newX);
        offsetY += amplitudeY * (newY);
        float angle = (float) Math.toRadians(rotationDegrees);
        float rot = (float) Math.toRadians(rotation);
        // Rotation term scales with width and height, so with rotation zero this adds nothing and
        // only offset and amplitude move the point.
        offsetX += rot * (float) (-width * newX * Math.sin(angle) - newY * height * Math.cos(angle));
        offsetY += rot * (float) (width * newX * Math.cos(angle) - newY * height * Math.sin(angle));
        mAnchorPoint[0] = offsetX;
        mAnchorPoint[1] = offsetY;

    }

    public void reset() {
        // rotationDegrees is left unchanged here, so a later computeTranslatedPoint still uses the
        // last angle set by setRotationWithAngle.
        rotation = offsetY = offsetX = amplitudeX = amplitudeY = 0;
    }

    /**
     * A null curve leaves the previous rotation in place rather than clearing it.
     */
    public void setRotation(ValueCurve mCountRotate, float run) {
        if(mCountRotate != null) {
            rotation = mCountRotate.valueAt(run);
        }
    }

    public void setRotationWithAngle(KeyframeCurve mCountRotate, float run) {
        if(mCountRotate != null) {
            rotation = mCountRotate.valueAt(run);
            rotationDegrees = mCountRotate.degreesAt(run);
        }
    }

    /**
     * Each axis is updated independently; a null curve keeps that axis's previous amplitude.
     */
    public void setAmplitude(ValueCurve mCountX, ValueCurve mCountY, float run) {
        if(mCountX != null) {
            amplitudeX = (float) mCountX.valueAt(run);
        }
        if(mCountY != null) {
            amplitudeY = (float) mCountY.valueAt(run);
        }
    }

    public void setAmplitudeKeyframes(KeyframeCurve mCountX, KeyframeCurve mCountY, float run) {
        if(mCountX != null) {
            amplitudeX = (float) mCountX.valueAt(run);
        }
        if(mCountY != null) {
            amplitudeY = (float) mCountY.valueAt(run);
        }
    }

    /**
     * Each axis is updated independently; a null curve keeps that axis's previous offset.
     */
    public void setOffset(ValueCurve mCountX, ValueCurve mCountY, float run) {
        if(mCountX != null) {
            offsetX = (float) mCountX.valueAt(run);
        }
        if(mCountY != null) {
            offsetY = (float) mCountY.valueAt(run);
        }
    }

    public void setOffsetKeyframes(KeyframeCurve mCountX, KeyframeCurve mCountY, float run) {
        if(mCountX != null) {
            offsetX = (float) mCountX.valueAt(run);
        }
        if(mCountY != null) {
            offsetY = (float) mCountY.valueAt(run);
        }
    }

}
