/*
 * On open, stores the session, upgrade query and headers, then hands itself to the engine.io
 * server; incoming text, binary, close and error become emitted events, and writes are sent
 * without waiting for completion.
 */
package standin.socket;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoWebSocket;
import io.socket.engineio.server.utils.ParseQS;
import org.eclipse.jetty.websocket.api.Callback;
import org.eclipse.jetty.websocket.api.Session;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

/**
 * Bridges one Jetty 12 WebSocket to engine.io-server (what engine.io-server-jetty does for Jetty 9,
 * whose adapter does not fit Jetty 12's API).
 */
public final class JettyEngineIoSocket extends EngineIoWebSocket implements Session.Listener.AutoDemanding {
    private final EngineIoServer server;
    private Session session;
    private Map<String, String> query;
    private Map<String, List<String>> headers;

    public JettyEngineIoSocket(EngineIoServer server) {
        this.server = server;
    }

    @Override
    public Map<String, String> getQuery() {
        return query;
    }

    @Override
    public Map<String, List<String>> getConnectionHeaders() {
        return headers;
    }

    @Override
    public void write(String message) {
        session.sendText(message, Callback.NOOP);
    }

    @Override
    public void write(byte[] message) {
        session.sendBinary(ByteBuffer.wrap(message), Callback.NOOP);
    }

    @Override
    public void close() {
        session.close();
    }

    @Override
    public void onWebSocketOpen(Session s) {
        session = s;
        query = ParseQS.decode(s.getUpgradeRequest().getQueryString());
        headers = s.getUpgradeRequest().getHeaders();
        server.handleWebSocket(this);
    }

    @Override
    public void onWebSocketText(String message) {
        emit("message", message);
    }

    @Override
    public void onWebSocketBinary(ByteBuffer payload, Callback callback) {
        byte[] bytes = new byte[payload.remaining()];
        payload.get(bytes);
        callback.succeed();
        emit("message", (Object) bytes);
    }

    @Override
    public void onWebSocketClose(int statusCode, String reason) {
        emit("close");
    }

    @Override
    public void onWebSocketError(Throwable cause) {
        emit("error", "write error", cause.getMessage());
    }
}
