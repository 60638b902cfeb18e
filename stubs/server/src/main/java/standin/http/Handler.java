package standin.http;

/** One endpoint: reads the request, does the work on the store, answers. */
@FunctionalInterface
public interface Handler {
    Reply handle(Req req) throws Exception;
}
