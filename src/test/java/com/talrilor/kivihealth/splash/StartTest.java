/*
 * Robolectric tests of where the app goes after launch. Each test builds a Host, launches the app
 * and then checks two things: the screen names Host recorded and the activity now in front. The
 * outcome depends on the sign-in flag kept in the app's data manager.
 */
package com.talrilor.kivihealth.splash;

import static org.junit.Assert.assertTrue;

import com.talrilor.kivihealth.KiviHealthApp;
import com.talrilor.kivihealth.host.Host;
import com.talrilor.kivihealth.host.StandInServer;
import com.talrilor.kivihealth.ui.home.MainActivity;
import com.talrilor.kivihealth.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the launcher shows the splash screen, which routes as its view model decides. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void launcherShowsSplashThenLogin() {
        Host host = new Host();
        host.launch();
        // The first recorded screen name must be the splash; the message shows that name if it is
        // not.
        assertTrue(host.screens().get(0), host.screens().get(0).startsWith("SplashActivity"));
        // With no signed-in patient the splash ends on the login screen; describe() supplies the
        // failure message.
        assertTrue(host.describe(), host.current() instanceof LoginActivity);
    }

    @Test
    public void signedInPatientGoesHome() {
        // Set before launch(), since the splash reads the flag when it decides where to route.
        KiviHealthApp.getInstance().getDataManager().setLoggedIn(true);
        Host host = new Host();
        host.launch();
        assertTrue(host.describe(), host.current() instanceof MainActivity);
    }
}
