/*
 * Drives the app through launches and lifecycle steps under Robolectric and checks its ads and
 * analytics. It covers the entry interstitial, the fallback from Facebook to AdMob for
 * interstitials and banners, holding an interstitial while the activity is paused, and the Flurry
 * session. Results are read from the helpers' fields and from log messages, which poruke collects
 * by tag.
 */
package helper;

import static com.lanbenix.hororwallpapers.Domacin.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.flurry.android.FlurryAgent;
import com.lanbenix.hororwallpapers.Domacin;
import com.lanbenix.hororwallpapers.UlazniPodaci.StaticMembers;
import com.lanbenix.hororwallpapers.activities.MainActivity;
import com.lanbenix.hororwallpapers.activities.Splash;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReklameTest {
    @Rule
    public Domacin.Server host = new Domacin.Server();

    /**
     * Returns the message texts that ShadowLog holds for the tag, in the order it lists them, or
     * an empty list when nothing was logged under that tag.
     */
    private static List<String> poruke(String tag) {
        List<String> poruke = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) poruke.add(item.msg);
        return poruke;
    }

    @Test
    public void interstitialNaUlazuSamoPrviPut() {
        Domacin.pokreni();
        assertEquals(StaticMembers.FB_Interstitital_ID, Splash.SplashInstance.interstitialHelper.fbInterstitial.getPlacementId());

        // A second launch goes straight to MainActivity and leaves the Splash helper with no
        // Facebook interstitial, so the entry interstitial is asked for only on the first launch.
        assertTrue(Domacin.pokreni().get() instanceof MainActivity);
        assertNull(Splash.SplashInstance.interstitialHelper.fbInterstitial);
    }

    @Test
    public void greskaFacebookInterstitialaTraziAdMob() {
        Domacin.pokreni();
        InterstitialHelper helper = Splash.SplashInstance.interstitialHelper;
        // Waits for the AdMob interstitial to exist; the log check then confirms that the Facebook
        // request failed.
        Domacin.cekaj(() -> helper.admobInterstitial != null);
        assertTrue(poruke("Reklame").contains("NIJE Ucitan FACEBOOK interstitial"));
        assertEquals(StaticMembers.GOOGLE_INTERSTITIAL_ID, helper.admobInterstitial.getAdUnitId());
    }

    @Test
    public void interstitialUcitanUPauziPrikazujeSeNaNastavku() {
        ActivityController<? extends Activity> main = Domacin.pokreni();
        InterstitialHelper helper = Splash.SplashInstance.interstitialHelper;
        int[] prikazano = {0};
        // While the activity is paused, Prikazi holds the callback. Resuming runs it once, and a
        // later call while resumed runs it at once, which brings the count to 2.
        main.pause();
        helper.Prikazi(() -> prikazano[0]++);
        assertEquals(0, prikazano[0]);
        main.resume();
        assertEquals(1, prikazano[0]);
        helper.Prikazi(() -> prikazano[0]++);
        assertEquals(2, prikazano[0]);
    }

    @Test
    public void greskaFacebookBaneraTraziAdMobBaner() {
        // the entry interstitial was asked for already, so only the banners ask AdMob
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("interstitialOnEntryCalled", true).apply();
        Domacin.pokreni();
        Domacin.cekaj(() -> poruke("Reklame").contains("NIJE Ucitan FACEBOOK baner"));
        // the second request finds the first one still loading
        assertTrue(poruke("Ads").contains("Starting ad request."));
        assertTrue(poruke("Ads").contains("Loading already in progress, saving this object for future refreshes."));
    }

    @Test
    public void flurrySesijaTrajeOdStartaDoStopa() {
        // Ends any session already open, so the checks below see only this launch's start and
        // stop.
        FlurryAgent.onEndSession(app());
        ActivityController<? extends Activity> main = Domacin.pokreni();
        assertTrue(FlurryAgent.isSessionActive());
        main.pause().stop();
        assertFalse(FlurryAgent.isSessionActive());
    }
}
