/*
 * Immutable wrapper around one CacheSizeMetric that reports storage use. It is created through a
 * Builder that holds the metric until build.
 */
package transport.metrics;

public final class StorageMetrics {
  private final CacheSizeMetric storage_metrics_;

  StorageMetrics(CacheSizeMetric storage_metrics_) {
    this.storage_metrics_ = storage_metrics_;
  }

  static private final StorageMetrics DEFAULT_INSTANCE = newBuilder().build();
  public static Builder newBuilder() {
    return new Builder();
  }

  public CacheSizeMetric getStorageMetrics() {
    return storage_metrics_;
  }


  public static final class Builder {
    /**
     * Starts as null. A build without setStorageMetrics, as DEFAULT_INSTANCE does, returns an
     * instance whose getter gives null.
     */
    private CacheSizeMetric storage_metrics_ = null;

    Builder() {

    }

    public Builder setStorageMetrics(CacheSizeMetric value) {
      this.storage_metrics_ = value;
      return this;
    }

    public StorageMetrics build() {
      return new StorageMetrics(
        this.storage_metrics_);
    }
  }
}
