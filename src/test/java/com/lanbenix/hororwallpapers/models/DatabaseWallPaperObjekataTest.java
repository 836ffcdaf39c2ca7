/*
 * Tests DatabaseWallPaperObjekata on the table that a real start fills from the stubs list:
 * favourite and downloaded flags, lookup by id, distinct authors, link updates and deleting
 * everything. Setters return true when they changed a row, so 9999, an id not in the table, gives
 * false. A lookup of that id returns a blank object instead of null.
 */
package com.lanbenix.hororwallpapers.models;

import static com.lanbenix.hororwallpapers.Domacin.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanbenix.hororwallpapers.Domacin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class DatabaseWallPaperObjekataTest {
    @Rule
    public Domacin.Server host = new Domacin.Server();
    private DatabaseWallPaperObjekata baza;
    private ArrayList<WallpaperObjekatClass> sve;

    /** The table as the app's start fills it from the stubs/ list. */
    @Before
    public void popuni() {
        Domacin.pokreni();
        baza = new DatabaseWallPaperObjekata(app());
        // A snapshot taken before each test, used only for its ids.
        sve = baza.vratiSveWallpaper_e();
    }

    @Test
    public void favoritiIPreuzeti() {
        int id = sve.get(2).idUbazi;
        // Setting a favourite and then clearing it leaves no favourites.
        assertTrue(baza.setFavorite(id, true));
        assertEquals(1, baza.vratiSveFavorite().size());
        assertEquals(id, baza.vratiSveFavorite().get(0).idUbazi);
        assertTrue(baza.vratiSveFavorite().get(0).favorit);
        assertFalse(baza.setFavorite(9999, true));
        assertTrue(baza.setFavorite(id, false));
        assertTrue(baza.vratiSveFavorite().isEmpty());

        assertTrue(baza.setDownloadovan(sve.get(0).idUbazi, true));
        assertEquals(1, baza.vratiSveDownloadovane().size());
        assertEquals("w1", baza.vratiSveDownloadovane().get(0).jedinstvenIdWallpapera);
        // The preview flag is kept apart from the full download flag.
        assertTrue(baza.setDownloadovanPriview(sve.get(1).idUbazi, true));
        WallpaperObjekatClass drugi = baza.vratiWallpaperSaId_jem(sve.get(1).idUbazi);
        assertTrue(drugi.skinutPriview);
        assertFalse(drugi.skinuta);
    }

    @Test
    public void wallpaperPoIdJu() {
        WallpaperObjekatClass w = baza.vratiWallpaperSaId_jem(sve.get(1).idUbazi);
        assertEquals("w2", w.jedinstvenIdWallpapera);
        assertEquals("Marko Ilic", w.autorSlike);
        assertEquals("https://creativecommons.org/licenses/by-sa/4.0/", w.link_na_licencu);

        WallpaperObjekatClass nema = baza.vratiWallpaperSaId_jem(9999);
        // A missing id gives id 0 and empty strings.
        assertEquals(0, nema.idUbazi);
        assertEquals("", nema.autorSlike);
        assertEquals("", nema.link_na_sliku);
    }

    @Test
    public void razlicitiAutori() {
        ArrayList<String> autori = baza.vratiRazliciteAutore();
        // Four rows give three authors; sets are compared, so their order is left unchecked.
        assertEquals(3, autori.size());
        assertEquals(new HashSet<>(Arrays.asList("Ana Petrovic", "Marko Ilic", "Jelena Nikolic")), new HashSet<>(autori));
    }

    @Test
    public void noviLinkovi() {
        int id = sve.get(3).idUbazi;
        // Both links of one row can be replaced and read back.
        assertTrue(baza.setLinkNaSliku(id, "https://images.example/nova.jpg"));
        assertTrue(baza.setLinkNaPriviewSliku(id, "https://images.example/nova_mala.jpg"));
        WallpaperObjekatClass w = baza.vratiWallpaperSaId_jem(id);
        assertEquals("https://images.example/nova.jpg", w.link_na_sliku);
        assertEquals("https://images.example/nova_mala.jpg", w.link_na_sliku_priview);
        assertFalse(baza.setLinkNaSliku(9999, "https://images.example/nova.jpg"));
    }

    @Test
    public void brisanjeSvih() {
        baza.izbrisiSveWallpapere();
        assertTrue(baza.vratiSveWallpaper_e().isEmpty());
        assertTrue(baza.vratiRazliciteAutore().isEmpty());
        // After the delete, a former id matches nothing, so the setter returns false.
        assertFalse(baza.setFavorite(sve.get(0).idUbazi, true));
    }
}
