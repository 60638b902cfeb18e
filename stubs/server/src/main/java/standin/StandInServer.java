// Stand-in for the clinic's server, written from the app's calls (ApiService, the model classes,
// the view models). REST and socket.io on one port, data in memory, seeded from data.json.
package standin;

import jakarta.servlet.MultipartConfigElement;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.ee10.websocket.server.config.JettyWebSocketServletContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import standin.areas.AppointmentsArea;
import standin.areas.AuthArea;
import standin.areas.ChatArea;
import standin.areas.ControlArea;
import standin.areas.HomeArea;
import standin.areas.HealthArea;
import standin.areas.ProfileArea;
import standin.areas.VideoArea;
import standin.http.Area;
import standin.http.Router;
import standin.socket.SocketHub;
import standin.store.Store;

import java.io.IOException;
import java.util.List;

/**
 * Starts the server on 127.0.0.1. Port: first argument, else env KIVI_PORT, else 8080 (0 = any free
 * port). Prints "stand-in server listening on http://127.0.0.1:PORT" when ready.
 */
public final class StandInServer {
    /** Seconds between two "drip" events to each connected app. */
    static final long DRIP_SECONDS = 25;

    private final Server jetty;
    private final SocketHub sockets;

    private StandInServer(Server jetty, SocketHub sockets) {
        this.jetty = jetty;
        this.sockets = sockets;
    }

    public static void main(String[] args) throws Exception {
        int port;
        try {
            port = Integer.parseInt(args.length > 0 ? args[0] : System.getenv().getOrDefault("KIVI_PORT", "8080").trim());
        } catch (NumberFormatException e) {
            System.err.println("usage: java -jar kivi-standin-server.jar [port]   (or env KIVI_PORT)");
            System.exit(2);
            return;
        }
        StandInServer server = start(port, Store.load());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stand-in server listening on http://127.0.0.1:" + server.port());
        server.jetty.join();
    }

    /** Builds and starts the server; the areas of the app are listed here. */
    public static StandInServer start(int port, Store store) throws Exception {
        SocketHub sockets = new SocketHub(DRIP_SECONDS);
        Router router = new Router(store::patientForToken);
        List<Area> areas = List.of(
                new AuthArea(store),
                new AppointmentsArea(store),
                new ControlArea(store, sockets),
                new HomeArea(store),
                new ProfileArea(store),
                new VideoArea(store, sockets),
                new ChatArea(store, sockets),
                new HealthArea(store));
        for (Area area : areas) {
            area.register(router);
        }

        Server jetty = new Server();
        ServerConnector connector = new ServerConnector(jetty);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        jetty.addConnector(connector);

        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/");
        ServletHolder holder = new ServletHolder(new FrontServlet(router, sockets));
        holder.setAsyncSupported(true); // engine.io long-polling
        holder.getRegistration().setMultipartConfig(new MultipartConfigElement(System.getProperty("java.io.tmpdir")));
        context.addServlet(holder, "/*");
        JettyWebSocketServletContainerInitializer.configure(context, null);
        jetty.setHandler(context);
        jetty.start();
        return new StandInServer(jetty, sockets);
    }

    public int port() {
        return ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
    }

    public void stop() {
        try {
            sockets.shutdown();
            jetty.stop();
        } catch (Exception e) {
            System.out.println("stop failed: " + e);
        }
    }

    /** /socket.io/ goes to socket.io, everything else to the REST router. */
    private static final class FrontServlet extends HttpServlet {
        private final transient Router router;
        private final transient SocketHub sockets;

        FrontServlet(Router router, SocketHub sockets) {
            this.router = router;
            this.sockets = sockets;
        }

        @Override
        protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
            String path = request.getRequestURI();
            if (path.equals("/socket.io") || path.startsWith("/socket.io/")) {
                sockets.handleHttp(request, response);
            } else {
                router.serve(request, response);
            }
        }
    }
}
