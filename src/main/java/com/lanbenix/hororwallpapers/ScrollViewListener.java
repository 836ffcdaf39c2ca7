package com.lanbenix.hororwallpapers;

import android.widget.ScrollView;

//Slusa promenu pozicije skrolovanja ScrollView-a
public interface ScrollViewListener {
    /**
     * Receives the new scroll offsets x and y along with the previous ones.
     */
    void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
}
