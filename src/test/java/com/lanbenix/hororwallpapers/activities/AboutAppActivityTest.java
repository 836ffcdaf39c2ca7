/*
 * Checks the About screen as reached from the main screen's toolbar: its title, linked credits,
 * More apps button and author list. Also checks that GalleryGridElement shows exactly one of its
 * parts for each TypeOfObject.
 */
package com.lanbenix.hororwallpapers.activities;

import static com.lanbenix.hororwallpapers.Domacin.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.lanbenix.hororwallpapers.Domacin;
import com.lanbenix.hororwallpapers.R;
import com.lanbenix.hororwallpapers.other.TypeOfObject;
import com.lanbenix.hororwallpapers.views.views.GalleryGridElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import helper.MoreAppsHelper;

@RunWith(RobolectricTestRunner.class)
public class AboutAppActivityTest {
    /**
     * A fresh stub server for each test, so each start fills the table from the same stubs list.
     */
    @Rule
    public Domacin.Server host = new Domacin.Server();

    @Test
    @Config(qualifiers = "h2000dp") // tall enough for every row of the list
    public void otvorenSaGlavnogEkranaPokazujeZaslugeIAutore() {
        // The start runs Splash and InicijalizujLink through to the main screen, so the cast holds
        // only if that path completes.
        MainActivity main = (MainActivity) Domacin.pokreni().get();
        ((Toolbar) main.findViewById(R.id.activity_main_toolbar)).getMenu().performIdentifierAction(R.id.action_open_source, 0);
        AboutAppActivity about = (AboutAppActivity) Domacin.prati(shadowOf(main).getNextStartedActivity()).get();

        assertEquals("About Horror Wallpapers", ((Toolbar) about.findViewById(R.id.activity_main_toolbar)).getTitle().toString());
        // Both credit texts must carry at least one URLSpan and a LinkMovementMethod, or their
        // links would show but not open.
        for (int id : new int[] {R.id.nas_credits_txt, R.id.autori_projekta_txt}) {
            TextView tekst = (TextView) about.findViewById(id);
            assertTrue(((Spanned) tekst.getText()).getSpans(0, tekst.length(), URLSpan.class).length > 0);
            assertTrue(tekst.getMovementMethod() instanceof LinkMovementMethod);
        }

        about.findViewById(R.id.more_apps_button).performClick();
        // The expected term is read the way the app reads it, so the test passes whether the
        // more-apps download saved a term or the default is used.
        assertEquals("market://search?q=pub:" + new MoreAppsHelper(app()).VratiTerminZaPretragu(), shadowOf(main).getNextStartedActivity().getDataString());

        RecyclerView lista = (RecyclerView) about.findViewById(R.id.lista_autora);
        // Only rows that are laid out are children; the h2000dp height lets all four fit.
        String[] autori = new String[lista.getChildCount()];
        for (int i = 0; i < autori.length; i++) {
            View red = lista.getChildAt(i).findViewById(R.id.author_link_part);
            assertEquals(View.VISIBLE, red.getVisibility());
            autori[i] = ((TextView) red.findViewById(R.id.author_link_part_txt)).getText().toString();
        }
        // There is one row per wallpaper, in the main screen's order, so an author of two
        // wallpapers appears twice.
        assertEquals(Arrays.asList("Ana Petrovic", "Marko Ilic", "Ana Petrovic", "Jelena Nikolic"), Arrays.asList(autori));
    }

    @Test
    public void svakiTipPokazujeTacnoJedanDeo() {
        GalleryGridElement element = new GalleryGridElement(app());
        int[] delovi = {R.id.credits_first_part, R.id.author_link_part, R.id.more_apps_part};
        for (TypeOfObject tip : TypeOfObject.values()) {
            element.setElementMode(tip);
            for (int i = 0; i < delovi.length; i++) {
                // Part i must show exactly when the type's ordinal is i, so TypeOfObject's order
                // must match credits, author link, more apps; a type with ordinal 3 or more would
                // have to hide all three parts.
                assertEquals(i == tip.ordinal() ? View.VISIBLE : View.GONE, element.findViewById(delovi[i]).getVisibility());
            }
        }
    }
}
