package com.talrilor.kivihealth.host;

import android.app.Activity;

import com.talrilor.kivihealth.ui.home.MainActivity;

/** The stand-in server's seeded patient (stubs/server/data.json), signing in as a user would. */
public final class SeededPatient {

    public static final String EMAIL = "maya.patel@example.com";
    public static final String PASSWORD = "Welcome123";

    private SeededPatient() {
    }

    /** From the app's start through the login screen to the home screen, past its notification question. */
    public static void signIn(Host host) {
        signIn(host, MainActivity.class);
    }

    /** The same, for a start that lands on another screen (e.g. a forced update). */
    public static void signIn(Host host, Class<? extends Activity> landing) {
        host.launch();
        host.type("etEmail", EMAIL);
        host.type("etPassword", PASSWORD);
        host.click("btnLogin");
        // The check accepts any instance of the landing class, subclasses included, and allows
        // 20000 ms, the longest wait in these helpers.
        host.waitFor("home", () -> landing.isInstance(host.current()), 20000);
        // The notification question does not always appear, so cancel is clicked only when its
        // button is present.
        if (host.findOrNull("btn_cancel") != null) {
            host.click("btn_cancel");
        }
    }
}
