package app.timeline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base of every entry the timeline shows (prescriptions, patient files, treatment plans, call
 * logs), so they can share one list ordered by upload time.
 */
public class TimelineItem {
    /**
     * A boxed Long, so an entry without the key keeps null and the timeline skips its date.
     */
    @SerializedName("uploadtime")
    @Expose
    private Long uploadtime;

    /**
     * Null when the server sent no upload time, so check it before unboxing.
     */
    public Long getUploadtime() {
        return uploadtime;
    }

    public void setUploadtime(Long uploadtime) {
        this.uploadtime = uploadtime;
    }
}
