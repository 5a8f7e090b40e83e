/*
 * Callback that reports the clicked position together with the item at that position.
 */
package com.torrivio.eleccard.views.listeners;

public interface OnItemClickListener<T> {
    void onItemClick(int pos, T item);
}
