package com.lanbenix.hororwallpapers;

import com.lanbenix.hororwallpapers.activities.MainActivity;
import com.lanbenix.hororwallpapers.models.Image;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher activity, as Android starts it, with the stubs/ server as the wallpaper host. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Rule
    public Domacin.Server host = new Domacin.Server();

    @Test
    public void start() {
        String reached = Domacin.pokreni().get().getClass().getSimpleName();
        System.out.println("Reached: " + reached);
        if (MainActivity.instanca != null) {
            for (Image image : MainActivity.instanca.getmImages()) {
                System.out.println("Author: " + image.getAuthor());
            }
        }
    }
}
