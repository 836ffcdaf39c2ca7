/*
 * Checks how MoreAppsHelper fetches and keeps the term used to search the store for more apps,
 * with the rule's local server as its source. One test shows that a fetched term is reused without
 * a second request. The other shows that a failed fetch leaves the default term, or an earlier
 * stored term, in place.
 */
package helper;

import static com.lanbenix.hororwallpapers.Domacin.app;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.lanbenix.hororwallpapers.Domacin;
import com.lanbenix.hororwallpapers.UlazniPodaci.StaticMembers;
import com.lanbenix.hororwallpapers.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsHelperTest {
    @Rule
    public Domacin.Server host = new Domacin.Server();

    @Test
    public void terminSaServeraJednomUIntervalu() {
        MainActivity main = (MainActivity) Domacin.pokreni().get();
        // Blocks until the fetch started by the launch has stored a term other than the default,
        // so the store link below is built from fetched data.
        Domacin.cekaj(() -> !new MoreAppsHelper(app()).VratiTerminZaPretragu().equals(StaticMembers.DefaultPublisherId));
        MainActivity.GoToMoreApps();
        assertEquals("market://search?q=pub:HororStudio", shadowOf(main).getNextStartedActivity().getDataString());

        // A new helper made right after a fetch must not start its task: its status stays PENDING
        // and the server's request count does not change.
        int zahtevi = host.server.requests.get();
        MoreAppsHelper drugi = new MoreAppsHelper(app());
        drugi.ProveriTerminZaMoreAppsPoPotrebi();
        assertEquals(AsyncTask.Status.PENDING, drugi.getStatus());
        assertEquals(zahtevi, host.server.requests.get());
    }

    @Test
    public void bezServeraOstajeRanijiIliPodrazumevaniTermin() {
        // With the server down, the first check still finishes, and the term falls back to the
        // default publisher id.
        host.server.stop();
        MoreAppsHelper prvi = new MoreAppsHelper(app());
        prvi.ProveriTerminZaMoreAppsPoPotrebi();
        Domacin.cekaj(() -> prvi.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(StaticMembers.DefaultPublisherId, prvi.VratiTerminZaPretragu());

        // a term kept from an earlier check, now overdue
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString(MoreAppsHelper.KLJUC_TERMIN_MORE_APPS, "RanijiTermin").apply();
        MoreAppsHelper drugi = new MoreAppsHelper(app());
        drugi.ProveriTerminZaMoreAppsPoPotrebi();
        Domacin.cekaj(() -> drugi.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals("RanijiTermin", drugi.VratiTerminZaPretragu());
    }
}
