package navigator;

/**
 * The add-files screen's actions: back, date picker, file source dialog, today's date, upload, and
 * the upload's outcome.
 */
public interface AddFilesNavigator {

    void goBack();

    void openDate();

    void openSelectFile();

    void goCurrentDate();

    void goUploadFiles();

    /**
     * success gives the outcome, and message accompanies both outcomes.
     */
    void onUploadComplete(String message, boolean success);

    void closeProgress();
}
