/*
 * Five no-argument callbacks for answer, decline, camera and microphone actions.
 */
package app.call;

public interface CallActions {
    void answerClick();

    void declineClick();

    void cameraSwitch();

    void cameraOffClick();

    void micClick();
}
