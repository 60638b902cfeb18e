package standin.http;

/**
 * A group of endpoints of one area of the app (sign-in, timeline, chat, ...). Add a class that
 * implements this and list it in StandInServer.
 */
public interface Area {
    void register(Router router);
}
