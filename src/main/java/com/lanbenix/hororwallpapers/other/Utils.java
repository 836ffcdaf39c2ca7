/*
 * Adds a width query parameter to each base link, returning an empty list for an empty input.
 */
package com.lanbenix.hororwallpapers.other;

import com.lanbenix.hororwallpapers.models.WallpaperJsonObject;

import java.util.ArrayList;

public class Utils
{
    //linkovi slika trazene sirine u pikselima, redom kao u listi wallpapera
    public static ArrayList<String> obradiLinkove(int sirina, ArrayList<WallpaperJsonObject> lista)
    {
        ArrayList<String> linkovi = new ArrayList<>();
        for (WallpaperJsonObject wallpaper : lista)
        {
            // A base link that already has a query, such as x.jpg?format=jpg, gets &w=540; a plain
            // x.jpg gets ?w=540.
            String spojnica = wallpaper.osnovniLink.contains("?") ? "&" : "?";
            linkovi.add(wallpaper.osnovniLink + spojnica + "w=" + sirina);
        }
        return linkovi;
    }
}
