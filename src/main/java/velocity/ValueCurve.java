package velocity;

/**
 * A curve VelocityMatrix samples for rotation, amplitude and offset at a point of the run.
 */
public interface ValueCurve {
    float valueAt(float run);
}
