package com.torrivio.eleccard.views.widget;

/**
 * Gives a vertical RecyclerView ListView-style dividers: a 1px grey line under every row but the
 * last.
 */
public class ListViewDecoration extends RecyclerViewDecoration {

    /**
     * @param inset space in pixels left free at both ends of each line (0 for full-width lines)
     */
    public ListViewDecoration(int inset) {
        super(inset, inset, 1, 0xFFE5E5E5);
    }
}
