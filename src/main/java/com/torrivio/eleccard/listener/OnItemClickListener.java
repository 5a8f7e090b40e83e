/*
 * Callback receiving the position of a clicked item.
 */
package com.torrivio.eleccard.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
