package com.lanbenix.hororwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.lanbenix.hororwallpapers.activities.InicijalizujLink;
import com.lanbenix.hororwallpapers.activities.MainActivity;
import com.lanbenix.hororwallpapers.activities.Splash;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

/** The host's part in the tests: starts the app from its launcher and follows the activities it opens. */
public class Domacin {
    /** Simple names of the activities that the last start went through. */
    public static final ArrayList<String> put = new ArrayList<>();

    /** The stubs/ server as the wallpaper host, for one test. */
    public static class Server extends ExternalResource {
        public StubServer server;

        @Override
        protected void before() throws Exception {
            server = new StubServer(StubServer.STUBS).apply();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new process: the app's static state as it is before its first class loads, then the launcher activity. */
    public static ActivityController<? extends Activity> pokreni() {
        Splash.SplashInstance = null;
        Splash.listaWallpapera = null;
        MainActivity.instanca = null;
        shadowOf(app()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // a device names its networks; Robolectric's default ones have no type name
        for (NetworkInfo ni : app().getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            ReflectionHelpers.setField(ni, "mTypeName", ni.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        put.clear();
        return prati(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Starts the intent's activity and each one it hands over to, until the app settles. */
    public static ActivityController<? extends Activity> prati(Intent intent) {
        ActivityController<? extends Activity> kontroler;
        try {
            kontroler = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity a = kontroler.get();
        put.add(a.getClass().getSimpleName());
        // the two loading screens wait for their downloads and threads
        cekaj(() -> !(a instanceof Splash || a instanceof InicijalizujLink) || a.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
        Intent sledeci = shadowOf(a).peekNextStartedActivity();
        if (a.isFinishing() && sledeci != null && sledeci.getComponent() != null) {
            return prati(shadowOf(a).getNextStartedActivity());
        }
        return kontroler;
    }

    /** Runs the main looper, with time for the app's own threads, until the condition holds. */
    public static void cekaj(BooleanSupplier uslov) {
        long kraj = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (uslov.getAsBoolean()) return;
            if (System.currentTimeMillis() > kraj) throw new AssertionError("the app did not settle");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
