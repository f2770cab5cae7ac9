package com.example.impl;

import android.widget.ListView;

/**
 * Receives the originating list view and every position to dismiss together.
 */
public interface OnDismissCallback {

    /**
     * Called when an item should be dismissed.
     *
     * @param listView        The originating {@link ListView}.
     * @param reversedPositions An array of positions to dismiss.
     */
    void onDismiss(ListView listView, int[] reversedPositions);

}
