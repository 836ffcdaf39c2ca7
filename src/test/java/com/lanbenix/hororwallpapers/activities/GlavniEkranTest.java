/*
 * Checks the main screen's drawer rows, back key and toolbar menu. Each test runs on a main screen
 * reached by a fresh start from the launcher. Drawer clicks go through klikni, which checks each
 * row's label and icon before clicking and returns the one intent that click started.
 */
package com.lanbenix.hororwallpapers.activities;

import static com.lanbenix.hororwallpapers.Domacin.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbenix.hororwallpapers.Domacin;
import com.lanbenix.hororwallpapers.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import helper.MoreAppsHelper;

@RunWith(RobolectricTestRunner.class)
public class GlavniEkranTest {
    @Rule
    public Domacin.Server host = new Domacin.Server();
    private MainActivity main;

    @Before
    public void pokreni() {
        // The cast fails if the start stops before MainActivity, for example on the no-internet
        // dialog.
        main = (MainActivity) Domacin.pokreni().get();
    }

    /** Lets the drawer finish its slide, as frames would. */
    private void odigrajFioku() {
        // 100 steps of 16 ms give the slide 1600 ms; each step, computeScroll moves the drawer's
        // scroller by one frame, as drawing would on a device.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.result.getDrawerLayout().computeScroll();
        }
    }

    /** Opens the drawer, clicks the row as its ListView shows it, and gives back what it started. */
    private Intent klikni(int red, String naziv, int ikonica) {
        // Opened without animation so its rows are laid out at once.
        main.result.getDrawerLayout().openDrawer(Gravity.START, false);
        ListView lista = main.result.getListView();
        // List children begin with the header views, so drawer row 0 is the child right after
        // them.
        View pogled = lista.getChildAt(lista.getHeaderViewsCount() + red);
        assertEquals(naziv, ((TextView) pogled.findViewById(R.id.drawerItemlabel)).getText().toString());
        ImageView slika = (ImageView) pogled.findViewById(R.id.iconDrawerImage);
        // The icon is compared by the resource it was made from, so a swapped row fails here
        // rather than on a wrong intent.
        assertEquals(ikonica, shadowOf(slika.getDrawable()).getCreatedFromResId());
        pogled.performClick();
        odigrajFioku();
        // Each click must also close the drawer.
        assertFalse(main.result.isDrawerOpen());
        // Reading the next started intent removes it, so each call sees only the intent from its
        // own click.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void stavkeFiokeOtvarajuSvojeNamereIZatvarajuFioku() {
        Intent ocena = klikni(0, app().getString(R.string.rate), R.drawable.icon_rate);
        assertEquals(Intent.ACTION_VIEW, ocena.getAction());
        // The rate row opens the store page of the app's own package.
        assertEquals("market://details?id=com.lanbenix.hororwallpapers", ocena.getDataString());

        Intent birac = klikni(1, app().getString(R.string.share), R.drawable.icon_share);
        // Share wraps a plain-text ACTION_SEND in a chooser; the subject keeps its trailing space.
        assertEquals(Intent.ACTION_CHOOSER, birac.getAction());
        Intent deljenje = birac.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, deljenje.getAction());
        assertEquals("text/plain", deljenje.getType());
        assertEquals("Horror Wallpapers Android app on GooglePlay ", deljenje.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.lanbenix.hororwallpapers", deljenje.getStringExtra(Intent.EXTRA_TEXT));

        Intent oAplikaciji = klikni(2, app().getString(R.string.about), R.drawable.icon_about);
        assertEquals(AboutAppActivity.class.getName(), oAplikaciji.getComponent().getClassName());

        Intent jos = klikni(3, app().getString(R.string.more_apps), R.drawable.icon_more_apps);
        assertEquals(Intent.ACTION_VIEW, jos.getAction());
        // Compared with the term the app would read now, whether saved or default.
        assertEquals("market://search?q=pub:" + new MoreAppsHelper(app()).VratiTerminZaPretragu(), jos.getDataString());
    }

    @Test
    public void nazadPrvoZatvaraOtvorenuFioku() {
        main.result.getDrawerLayout().openDrawer(Gravity.START, false);
        // The first back only closes the open drawer, and the activity must stay.
        main.onBackPressed();
        odigrajFioku();
        assertFalse(main.result.isDrawerOpen());
        assertFalse(main.isFinishing());

        // With the drawer closed, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void meniImaIkoniceIOtvaraOAplikacijiIJosAplikacija() {
        Menu meni = ((Toolbar) main.findViewById(R.id.activity_main_toolbar)).getMenu();
        // Icons are checked by the drawable resource they were created from.
        assertEquals(R.drawable.icon_help, shadowOf(meni.findItem(R.id.action_open_source).getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.icon_paketic, shadowOf(meni.findItem(R.id.more_apps).getIcon()).getCreatedFromResId());

        // performIdentifierAction returns true only when the item was handled.
        assertTrue(meni.performIdentifierAction(R.id.action_open_source, 0));
        assertEquals(AboutAppActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertTrue(meni.performIdentifierAction(R.id.more_apps, 0));
        assertEquals("market://search?q=pub:" + new MoreAppsHelper(app()).VratiTerminZaPretragu(), shadowOf(main).getNextStartedActivity().getDataString());
    }
}
