/*
 * Runs the app's start against the stub server in several states: a first start, an empty baza
 * marker, a second start within the check interval, a new list version, no network with an empty
 * table, and a list with a missing key or no server. Each start goes through Domacin, so
 * Domacin.put records which activities were passed. Results are read back from the default
 * preferences, the baza file and the wallpaper table.
 */
package com.lanbenix.hororwallpapers.activities;

import static com.lanbenix.hororwallpapers.Domacin.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.lanbenix.hororwallpapers.Domacin;
import com.lanbenix.hororwallpapers.R;
import com.lanbenix.hororwallpapers.UlazniPodaci.StaticMembers;
import com.lanbenix.hororwallpapers.models.DatabaseWallPaperObjekata;
import com.lanbenix.hororwallpapers.models.Image;
import com.lanbenix.hororwallpapers.models.WallpaperObjekatClass;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import helper.MoreAppsHelper;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PokretanjeTest {
    /**
     * tmp holds the changed copies of the list that izmenjenaLista serves.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    @Rule
    public Domacin.Server host = new Domacin.Server();

    /**
     * The same default preferences that Splash and MoreAppsHelper write.
     */
    private static SharedPreferences sp() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    private static ArrayList<WallpaperObjekatClass> tabela() {
        return new DatabaseWallPaperObjekata(app()).vratiSveWallpaper_e();
    }

    /** The host's list, with each pair of texts replaced, served in place of the stubs/ one. */
    private void izmenjenaLista(String... zamene) throws Exception {
        File lista = new File(tmp.getRoot(), "wallpapers/horror_wallpapers.json");
        lista.getParentFile().mkdirs();
        String json = new String(Files.readAllBytes(new File(StubServer.STUBS, "wallpapers/horror_wallpapers.json").toPath()), "UTF-8");
        // Arguments come in pairs, old then new, and each pair replaces every occurrence; an odd
        // count fails on zamene[i + 1].
        for (int i = 0; i < zamene.length; i += 2) json = json.replace(zamene[i], zamene[i + 1]);
        Files.write(lista.toPath(), json.getBytes("UTF-8"));
        // The running server is stopped, and a new one serves tmp, whose wallpapers/ path matches
        // the stubs layout.
        host.server.stop();
        host.server = new StubServer(tmp.getRoot()).apply();
    }

    @Test
    public void prviStartPuniTabeluIOtvaraGlavniEkran() throws Exception {
        // Taken before the start so the saved check time can be bounded from below.
        long pre = System.currentTimeMillis();
        assertTrue(Domacin.pokreni().get() instanceof MainActivity);
        assertEquals(Arrays.asList("Splash", "InicijalizujLink", "MainActivity"), Domacin.put);

        int sirina = app().getResources().getDisplayMetrics().widthPixels;
        ArrayList<WallpaperObjekatClass> tabela = tabela();
        assertEquals(4, tabela.size());
        assertEquals("w2", tabela.get(1).jedinstvenIdWallpapera);
        // Previews ask for half the screen width and full images for 1.5 times it, truncated by
        // the int cast; on a 320 px screen that is w=160 and w=480. The preview link already had
        // ?format=jpg, so w is joined with &.
        assertEquals("https://images.example/wallpapers/kuca.jpg?format=jpg&w=" + sirina / 2, tabela.get(1).link_na_sliku_priview);
        assertEquals("https://images.example/wallpapers/magla.jpg?w=" + (int) (sirina * 1.5F), tabela.get(0).link_na_sliku);
        List<String> autori = new ArrayList<>();
        for (Image image : MainActivity.instanca.getmImages()) autori.add(image.getAuthor());
        // Images follow table order, with one author appearing twice.
        assertEquals(Arrays.asList("Ana Petrovic", "Marko Ilic", "Ana Petrovic", "Jelena Nikolic"), autori);

        assertEquals(1, sp().getInt(StaticMembers.KLJUC_JSON_VERZIJA_APLIKACIJE, -1));
        assertTrue(sp().getLong(StaticMembers.KLJUC_VREME_USPESNE_PROVERE_JSON, 0) >= pre);
        // After the fill the marker reads 1, where Splash's new-version path had written 0.
        assertEquals("1", new String(Files.readAllBytes(new File(app().getFilesDir(), "baza").toPath())));
    }

    @Test
    public void prazanMarkerJePraznaTabela() throws Exception {
        // An empty marker file, rather than 0 or 1.
        Files.write(new File(app().getFilesDir(), "baza").toPath(), new byte[0]);
        InicijalizujLink link = Robolectric.buildActivity(InicijalizujLink.class).get();
        // on its own thread, since a read that never ends would hang the test
        FutureTask<String> citanje = new FutureTask<>(() -> link.read("baza"));
        Thread nit = new Thread(citanje);
        nit.setDaemon(true);
        nit.start();
        // An empty file reads as empty text, not null.
        assertEquals("", citanje.get(10, TimeUnit.SECONDS));

        assertTrue(Domacin.pokreni().get() instanceof MainActivity);
        // An empty marker still ends in a full table.
        assertEquals(4, tabela().size());
    }

    @Test
    public void drugiStartUIntervaluNistaNePreuzima() {
        Domacin.pokreni();
        // Waits for the more-apps term so its request is counted before the snapshot; a late
        // request would change the count after it.
        Domacin.cekaj(() -> sp().contains(MoreAppsHelper.KLJUC_TERMIN_MORE_APPS));
        int zahtevi = host.server.requests.get();

        assertTrue(Domacin.pokreni().get() instanceof MainActivity);
        // Within the interval, the second start makes no request at all, and the table still gives
        // four images.
        assertEquals(zahtevi, host.server.requests.get());
        assertEquals(4, MainActivity.instanca.getmImages().size());
    }

    @Test
    public void novaVerzijaListeObnavljaTabeluIZadrzavaPreuzete() throws Exception {
        Domacin.pokreni();
        // Marks w2, row 1, as downloaded before the list changes.
        new DatabaseWallPaperObjekata(app()).setDownloadovan(tabela().get(1).idUbazi, true);
        izmenjenaLista("\"jsonVerzija\": 1", "\"jsonVerzija\": 2", "\"Magla\"", "\"Gusta magla\"");
        // a week later
        sp().edit().putLong(StaticMembers.KLJUC_VREME_USPESNE_PROVERE_JSON, System.currentTimeMillis() - StaticMembers.vremeZaProveruJsona - 1).apply();

        assertTrue(Domacin.pokreni().get() instanceof MainActivity);
        // The new version 2 is saved, the renamed first row is refilled, and only w2 keeps its
        // downloaded flag.
        assertEquals(2, sp().getInt(StaticMembers.KLJUC_JSON_VERZIJA_APLIKACIJE, -1));
        ArrayList<WallpaperObjekatClass> tabela = tabela();
        assertEquals("Gusta magla", tabela.get(0).imeSlike);
        for (WallpaperObjekatClass w : tabela) assertEquals(w.jedinstvenIdWallpapera.equals("w2"), w.skinuta);
    }

    @Test
    public void praznaTabelaBezMrezePokazujeDijalog() {
        // No server and every network disconnected, with nothing in the table from before.
        host.server.stop();
        for (NetworkInfo ni : app().getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            shadowOf(ni).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }

        Activity a = Domacin.pokreni().get();
        assertEquals(Arrays.asList("Splash", "InicijalizujLink"), Domacin.put);
        AlertDialog dijalog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app().getString(R.string.check_internet), shadowOf(dijalog).getMessage().toString());
        // The dialog holds the start at InicijalizujLink without finishing it.
        assertFalse(a.isFinishing());
        dijalog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Its positive button finishes the activity; the test waits for that, since it may not
        // happen at once.
        Domacin.cekaj(a::isFinishing);
    }

    @Test
    public void listaBezKljucaIliBezServeraJeGreska() throws Exception {
        // Dropping Marko Ilic's author key makes the list invalid.
        izmenjenaLista("\"autor\": \"Marko Ilic\",", "");
        for (int i = 0; i < 2; i++) {
            // then no server at all
            if (i == 1) host.server.stop();
            // Reset so the latest toast comes from this start.
            ShadowToast.reset();
            Activity a = Domacin.pokreni().get();
            assertEquals(Arrays.asList("Splash", "InicijalizujLink"), Domacin.put);
            assertTrue(a.isFinishing());
            assertEquals(app().getString(R.string.problem_getting_data), ShadowToast.getTextOfLatestToast());
            // Either failure finishes with the error toast and leaves the table empty.
            assertTrue(tabela().isEmpty());
        }
    }
}
