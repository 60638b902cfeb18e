/*
 * Immutable pair of start and end times in milliseconds, made through a Builder that defaults both
 * to 0. Neither the builder nor the constructor checks that start comes before end.
 */
package transport.metrics;

public final class TimeWindow {
  private final long start_ms_;

  private final long end_ms_;

  TimeWindow(long start_ms_, long end_ms_) {
    this.start_ms_ = start_ms_;
    this.end_ms_ = end_ms_;
  }

  /**
   * Both fields keep the builder defaults, so this window spans 0 to 0.
   */
  static private final TimeWindow DEFAULT_INSTANCE = newBuilder().build();
  public static Builder newBuilder() {
    return new Builder();
  }

  public long getEndMs() {
    return end_ms_;
  }

  public long getStartMs() {
    return start_ms_;
  }


  public static final class Builder {
    private long start_ms_ = 0L;

    private long end_ms_ = 0L;

    Builder() {

    }

    public Builder setEndMs(long value) {
      this.end_ms_ = value;
      return this;
    }

    public Builder setStartMs(long value) {
      this.start_ms_ = value;
      return this;
    }

    /**
     * Each call copies the current values into a new window. Setter calls made after it affect
     * only later builds.
     */
    public TimeWindow build() {
      return new TimeWindow(
        this.start_ms_,
        this.end_ms_);
    }
  }
}
