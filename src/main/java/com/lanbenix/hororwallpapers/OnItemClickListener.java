package com.lanbenix.hororwallpapers;

import android.view.View;

/**
 * Receives the clicked view together with its position in the list.
 */
public interface OnItemClickListener {
    /**
     * this fires when the user clicks on an item
     * */
    void onClick(View view, int position);


}
