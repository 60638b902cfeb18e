/*
 * Immutable value holding the current and maximum cache sizes in bytes. It is made through a
 * mutable Builder whose fields both start at 0. Each build call copies the builder's current
 * values into a new instance, so later setter calls on the builder do not change instances already
 * built.
 */
package transport.metrics;

public final class CacheSizeMetric {
  private final long current_cache_size_bytes_;

  private final long max_cache_size_bytes_;

  CacheSizeMetric(long current_cache_size_bytes_, long max_cache_size_bytes_) {
    this.current_cache_size_bytes_ = current_cache_size_bytes_;
    this.max_cache_size_bytes_ = max_cache_size_bytes_;
  }

  /**
   * This instance comes from an untouched builder, so both sizes are 0.
   */
  static private final CacheSizeMetric DEFAULT_INSTANCE = newBuilder().build();
  public static Builder newBuilder() {
    return new Builder();
  }

  public long getCurrentCacheSizeBytes() {
    return current_cache_size_bytes_;
  }

  public long getMaxCacheSizeBytes() {
    return max_cache_size_bytes_;
  }


  public static final class Builder {
    private long current_cache_size_bytes_ = 0L;

    private long max_cache_size_bytes_ = 0L;

    Builder() {

    }

    public Builder setCurrentCacheSizeBytes(long value) {
      this.current_cache_size_bytes_ = value;
      return this;
    }

    public Builder setMaxCacheSizeBytes(long value) {
      this.max_cache_size_bytes_ = value;
      return this;
    }

    public CacheSizeMetric build() {
      return new CacheSizeMetric(
        this.current_cache_size_bytes_,
        this.max_cache_size_bytes_);
    }
  }
}
