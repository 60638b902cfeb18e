// Stand-in for the OpenTok session. There is no media service: the session lives on the stand-in server (the server
// named by the system property "kivihealth.server", as for the app's other calls), which made the session id and the
// tokens. connect() joins with a token, publish()/unpublish() put the local stream in and out, and the session's
// streams are polled there, so the other side's stream is reported when it is in the session and dropped when it
// leaves. Callbacks arrive on the main thread, as with the real SDK.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError exception);
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(context, apiKey, sessionId);
        }
    }

    private static final String TAG = "Session";
    private static final String SERVER_PROPERTY = "kivihealth.server";
    private static final String DEFAULT_SERVER = "https://video.service.example";
    private static final long POLL_MS = 1000;

    private final String apiKey;
    private final String sessionId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "session-standin");
        thread.setDaemon(true);
        return thread;
    });
    /** The other connections' streams, by stream id; touched on the worker thread only. */
    private final Map<String, Stream> streams = new LinkedHashMap<>();
    private volatile SessionListener listener;
    private volatile Connection connection;
    private ScheduledFuture<?> poll;

    Session(Context context, String apiKey, String sessionId) {
        this.apiKey = apiKey;
        this.sessionId = sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        this.listener = listener;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void connect(final String token) {
        worker.execute(() -> {
            try {
                JSONObject answer = call("POST", "/opentok/connect", new JSONObject()
                        .put("apikey", apiKey).put("sessionid", sessionId).put("token", token));
                connection = new Connection(answer.getString("connectionid"), new Date(answer.getLong("creationtime")));
            } catch (Exception e) {
                error(OpentokError.ErrorCode.ConnectionFailed, e.getMessage());
                return;
            }
            main.post(() -> {
                SessionListener l = listener;
                if (l != null) l.onConnected(this);
            });
            poll = worker.scheduleWithFixedDelay(this::pollStreams, 0, POLL_MS, TimeUnit.MILLISECONDS);
        });
    }

    public void disconnect() {
        worker.execute(() -> {
            Connection own = connection;
            if (own == null) {
                return;
            }
            if (poll != null) {
                poll.cancel(false);
            }
            try {
                call("POST", "/opentok/disconnect", new JSONObject()
                        .put("sessionid", sessionId).put("connectionid", own.getConnectionId()));
            } catch (Exception e) {
                Log.w(TAG, "disconnect: " + e.getMessage());
            }
            connection = null;
            streams.clear();
            main.post(() -> {
                SessionListener l = listener;
                if (l != null) l.onDisconnected(this);
            });
        });
    }

    public void publish(final PublisherKit publisher) {
        worker.execute(() -> {
            Connection own = connection;
            try {
                if (own == null) {
                    throw new IOException("The session is not connected");
                }
                JSONObject answer = call("POST", "/opentok/publish", new JSONObject()
                        .put("sessionid", sessionId).put("connectionid", own.getConnectionId()));
                Stream stream = new Stream(answer.getString("streamid"), own);
                publisher.stream = stream;
                main.post(() -> {
                    PublisherKit.PublisherListener l = publisher.listener;
                    if (l != null) l.onStreamCreated(publisher, stream);
                });
            } catch (Exception e) {
                OpentokError error = new OpentokError(OpentokError.Domain.PublisherErrorDomain,
                        OpentokError.ErrorCode.PublisherUnableToPublish, e.getMessage());
                main.post(() -> {
                    PublisherKit.PublisherListener l = publisher.listener;
                    if (l != null) l.onError(publisher, error);
                });
            }
        });
    }

    /**
     * Takes the local stream out of the session; the publisher's listener then hears
     * onStreamDestroyed, as with the real SDK.
     */
    public void unpublish(final PublisherKit publisher) {
        final PublisherKit.PublisherListener l = publisher.listener;
        worker.execute(() -> {
            Stream stream = publisher.stream;
            Connection own = connection;
            if (stream == null) {
                return;
            }
            try {
                if (own != null) {
                    call("POST", "/opentok/unpublish", new JSONObject().put("sessionid", sessionId)
                            .put("connectionid", own.getConnectionId()).put("streamid", stream.getStreamId()));
                }
            } catch (Exception e) {
                Log.w(TAG, "unpublish: " + e.getMessage());
            }
            publisher.stream = null;
            main.post(() -> {
                if (l != null) l.onStreamDestroyed(publisher, stream);
            });
        });
    }

    /**
     * Unlike the real SDK, no media is received: subscribing only checks the stream id against the
     * streams seen at the last poll. So a stream that was reported by onStreamReceived but dropped
     * before this task runs gets onError instead of onConnected.
     */
    public void subscribe(final SubscriberKit subscriber) {
        worker.execute(() -> {
            Stream stream = subscriber.getStream();
            boolean inSession = stream != null && streams.containsKey(stream.getStreamId());
            main.post(() -> {
                SubscriberKit.SubscriberListener l = subscriber.listener;
                if (l == null) {
                    return;
                }
                if (inSession) {
                    l.onConnected(subscriber);
                } else {
                    l.onError(subscriber, new OpentokError(OpentokError.Domain.SubscriberErrorDomain,
                            OpentokError.ErrorCode.SubscriberInternalError, "The stream is not in the session"));
                }
            });
        });
    }

    /**
     * Empty in this stub: nothing is sent to the server and the subscriber keeps its listener,
     * whereas the real SDK's unsubscribe stops the subscriber from receiving its stream.
     */
    public void unsubscribe(SubscriberKit subscriber) {
    }

    /**
     * Empty here; the real SDK's onPause pauses the publisher's and subscribers' video while the
     * activity is paused.
     */
    public void onPause() {
    }

    /**
     * Empty here; the real SDK's onResume resumes the video that onPause paused.
     */
    public void onResume() {
    }

    /** Reports the streams of the session's other connections that came or went since the last look. */
    private void pollStreams() {
        Connection own = connection;
        if (own == null) {
            return;
        }
        JSONArray list;
        try {
            list = call("GET", "/opentok/streams?sessionid=" + URLEncoder.encode(sessionId, "UTF-8")
                    + "&connectionid=" + URLEncoder.encode(own.getConnectionId(), "UTF-8"), null)
                    .getJSONArray("streams");
        } catch (Exception e) {
            Log.w(TAG, "streams: " + e.getMessage());
            return;
        }
        Set<String> present = new HashSet<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.optJSONObject(i);
            String connectionId = o.optString("connectionid");
            if (connectionId.equals(own.getConnectionId())) {
                continue;
            }
            String streamId = o.optString("streamid");
            present.add(streamId);
            if (!streams.containsKey(streamId)) {
                Stream stream = new Stream(streamId, new Connection(connectionId, new Date(o.optLong("creationtime"))));
                streams.put(streamId, stream);
                main.post(() -> {
                    SessionListener l = listener;
                    if (l != null && connection != null) l.onStreamReceived(this, stream);
                });
            }
        }
        for (Stream gone : streams.values().toArray(new Stream[0])) {
            if (!present.contains(gone.getStreamId())) {
                streams.remove(gone.getStreamId());
                main.post(() -> {
                    SessionListener l = listener;
                    if (l != null && connection != null) l.onStreamDropped(this, gone);
                });
            }
        }
    }

    private void error(OpentokError.ErrorCode code, String message) {
        OpentokError error = new OpentokError(OpentokError.Domain.SessionErrorDomain, code, message);
        main.post(() -> {
            SessionListener l = listener;
            if (l != null) l.onError(this, error);
        });
    }

    private static JSONObject call(String method, String path, JSONObject body) throws Exception {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            server = DEFAULT_SERVER;
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.replaceAll("/+$", "") + path).openConnection();
        http.setRequestMethod(method);
        http.setConnectTimeout(10000);
        http.setReadTimeout(10000);
        if (body != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = http.getResponseCode();
        InputStream in = code < 400 ? http.getInputStream() : http.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[4096];
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
        }
        String text = bytes.toString("UTF-8");
        JSONObject answer = text.isEmpty() ? new JSONObject() : new JSONObject(text);
        if (code >= 400) {
            throw new IOException(answer.optString("message", "HTTP " + code));
        }
        return answer;
    }
}
