/*
 * Item-click callback passing the position together with a value of the type parameter.
 */
package com.torrivio.eleccard.listener;

public interface OnTItemClickListener<T> {
    void onItemClick(int position,T t);
}
