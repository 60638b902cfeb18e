package com.talrilor.kivihealth.host;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's start (README): Robolectric hosts the app; this starts its launcher activity, then
 * plays the input script (system property kivihealth.input, a file with one command per line),
 * printing each screen the app shows and saving a PNG of it under target/screens.
 * Commands: type <id>[,<id>...] <text> (several ids: one character each) | click <id or text>
 * | select <id> <position> | pull <id> | back | wait <seconds> | result ok|cancel [uri]
 * | control <server control path> <name> (then ${name} in later lines, ${name.field} for a field of its JSON).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Matches ${name} or ${name.field}, where both parts are word characters.
     */
    private static final Pattern VAR = Pattern.compile("\\$\\{(\\w+)(?:\\.(\\w+))?}");

    @Test
    public void run() throws Exception {
        Host host = new Host().record(new File("target/screens"));
        host.launch();
        String input = System.getProperty("kivihealth.input");
        // With no script, the app is launched and left to settle: 3 s of quiet, at most 20 s.
        if (input == null || input.isEmpty()) {
            host.settle(3000, 20000);
            return;
        }
        Map<String, String> vars = new HashMap<>();
        for (String line : Files.readAllLines(new File(input).toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            Matcher var = VAR.matcher(line);
            StringBuilder expanded = new StringBuilder();
            while (var.find()) {
                String value = vars.get(var.group(1));
                // A field requires the stored value to be a JSON object that has that field.
                // Otherwise the parse throws.
                if (value != null && var.group(2) != null) {
                    value = JsonParser.parseString(value).getAsJsonObject().get(var.group(2)).getAsString();
                }
                // An unknown variable stays as written. quoteReplacement keeps any $ or \ in a
                // value literal.
                var.appendReplacement(expanded, Matcher.quoteReplacement(value == null ? var.group() : value));
            }
            line = var.appendTail(expanded).toString();
            System.out.println("> " + line);
            // Splits into at most 3 parts (command, first argument, rest), so the text for type
            // may hold spaces.
            String[] parts = line.split("\\s+", 3);
            switch (parts[0]) {
                case "type":
                    String[] ids = parts[1].split(",");
                    String text = parts.length > 2 ? parts[2] : "";
                    for (int i = 0; i < ids.length; i++) {
                        // Several ids take one character each. For example, "type d1,d2,d3 482"
                        // types 4, 8 and 2. The text needs at least as many characters as there
                        // are ids.
                        host.type(ids[i], ids.length == 1 ? text : text.substring(i, i + 1));
                    }
                    break;
                case "click":
                    // Takes everything after "click " so labels with spaces work.
                    host.click(line.substring(6).trim());
                    break;
                case "select":
                    host.select(parts[1], Integer.parseInt(parts[2]));
                    break;
                case "pull":
                    host.pull(parts[1]);
                    break;
                case "back":
                    host.back();
                    break;
                case "wait":
                    // Seconds may be fractional. For example, "wait 1.5" needs 1500 ms of quiet,
                    // capped at 60 s.
                    host.settle((long) (Double.parseDouble(parts[1]) * 1000), 60000);
                    host.shoot("-wait"); // pictures that load late change no text, so no new screen is saved for them
                    break;
                case "result":
                    host.result("ok".equals(parts[1]) ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                            parts.length > 2 ? new Intent().setData(Uri.parse(parts[2])) : null);
                    break;
                case "control":
                    // Stores the trimmed response body under the given name for later ${name}.
                    vars.put(parts[2], control(parts[1]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown command: " + line);
            }
        }
        host.settle(2000, 20000);
    }

    /** Asks the stand-in server's control API (testers' side, e.g. the OTP it sent). */
    static String control(String path) throws Exception {
        // The server's base URL comes from the kivihealth.server system property.
        URL url = new URL(System.getProperty("kivihealth.server") + path);
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }
}
