/*
 * Receives the result of the wallpaper list download: the parsed entries plus the JSON version, or
 * a failure signal.
 */
package com.lanbenix.hororwallpapers.network;

import com.lanbenix.hororwallpapers.models.WallpaperJsonObject;

import java.util.ArrayList;

public interface JsonParseLinksCallBack {
    void ObradioLinkove(ArrayList<WallpaperJsonObject> ListaLinkova, int verzijaJsona);
    void GreskaUParsiranju();
}
