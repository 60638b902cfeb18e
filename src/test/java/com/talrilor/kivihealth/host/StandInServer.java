package com.talrilor.kivihealth.host;

import org.junit.rules.ExternalResource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the stand-in clinic server (stubs/server, built by the README's test command) on a free
 * port of 127.0.0.1 for one test, with its seed data, and points the app's server setting at it.
 */
public class StandInServer extends ExternalResource {

    private static final Pattern LISTENING = Pattern.compile("listening on (http://127\\.0\\.0\\.1:\\d+)");

    private Process process;
    private String url;

    @Override
    protected void before() throws Throwable {
        // The path is relative, so tests must run with the project root as the working directory.
        File jar = new File("stubs/server/target/kivi-standin-server.jar");
        if (!jar.exists()) {
            throw new IllegalStateException("build the stand-in server first: mvn -q -f stubs/server/pom.xml package");
        }
        // Port argument "0" lets the server take a free port. Stderr is merged so the single
        // reader below sees every line.
        process = new ProcessBuilder("java", "-jar", jar.getPath(), "0").redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line;
        // Reads only up to the listening line. If the process exits first, readLine returns null
        // and url stays null.
        while ((line = out.readLine()) != null) {
            Matcher m = LISTENING.matcher(line);
            if (m.find()) {
                url = m.group(1);
                break;
            }
        }
        if (url == null) {
            throw new IllegalStateException("the stand-in server did not start");
        }
        // The output is kept being read after startup so the server never blocks on a full process
        // pipe.
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) {
                    // the server's log is not needed by the tests
                }
            } catch (Exception ignored) {
                // the server stopped
            }
        });
        // A daemon thread never keeps the test JVM alive.
        drain.setDaemon(true);
        drain.start();
        // Set last, only once the server is known to be listening.
        System.setProperty("kivihealth.server", url);
    }

    @Override
    protected void after() {
        // Screens are closed while the server is still running, before the setting is cleared and
        // the process stopped.
        Host.closeAll();
        System.clearProperty("kivihealth.server");
        // Null when before() threw ahead of starting the process, e.g. with the jar missing.
        if (process != null) {
            process.destroy();
        }
    }

    public String url() {
        return url;
    }

    /** GET on the server's control API (what a tester reads, e.g. the OTP it sent). */
    public String get(String path) {
        return call("GET", path, null);
    }

    /** POST of a JSON body to the server's control API (e.g. a doctor's reply, a call). */
    public String post(String path, String json) {
        return call("POST", path, json);
    }

    private String call(String method, String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
            connection.setRequestMethod(method);
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream body = connection.getOutputStream()) {
                    body.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Codes of 400 and up make getInputStream throw, so the error body is read instead and
            // returned to the test like any reply.
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
        } catch (Exception e) {
            // Every failure becomes unchecked, with the method and path in its message.
            throw new RuntimeException(method + " " + path, e);
        }
    }
}
