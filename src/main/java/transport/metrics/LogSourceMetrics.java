/*
 * Immutable record that pairs a log source name with its list of LogEventDropped entries. It is
 * made through a Builder that starts with an empty name and an empty ArrayList, and build hands
 * the list over wrapped as unmodifiable.
 */
package transport.metrics;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogSourceMetrics {
  private final String log_source_;

  private final List<LogEventDropped> log_event_dropped_;

  LogSourceMetrics(String log_source_, List log_event_dropped_) {
    this.log_source_ = log_source_;
    this.log_event_dropped_ = log_event_dropped_;
  }

  /**
   * Built from an untouched builder, so the source is "" and the list is empty.
   */
  static private final LogSourceMetrics DEFAULT_INSTANCE = newBuilder().build();
  public static Builder newBuilder() {
    return new Builder();
  }

  public List getLogEventDropped() {
    return log_event_dropped_;
  }

  public String getLogSource() {
    return log_source_;
  }


  public static final class Builder {
    private String log_source_ = "";

    private List<LogEventDropped> log_event_dropped_ = new ArrayList<>();

    Builder() {

    }

    /**
     * The caller's list is stored as given. If it is null, build throws NullPointerException from
     * Collections.unmodifiableList.
     */
    public Builder setLogEventDropped(List value) {
      this.log_event_dropped_ = value;
      return this;
    }

    public Builder setLogSource(String value) {
      this.log_source_ = value;
      return this;
    }

    /**
     * The list is wrapped, not copied. Callers cannot modify it through getLogEventDropped, but
     * later changes to the list passed to the setter still show through.
     */
    public LogSourceMetrics build() {
      return new LogSourceMetrics(
        this.log_source_,
        Collections.unmodifiableList(this.log_event_dropped_));
    }
  }
}
