package async;

/**
 * A result that becomes available later, as handed out by ProviderHolder; callers only pass it on.
 */
public interface AsyncResult {
}
