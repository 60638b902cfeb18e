package velocity;

/**
 * A keyframed curve VelocityMatrix samples: a value at a point of the run, and for rotation the
 * angle in degrees at that point.
 */
public interface KeyframeCurve {
    float valueAt(float run);

    float degreesAt(float run);
}
