/*
 * Gives each list item the space the constructor's type picks, in pixels.
 */
package com.nortavo.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space between the items of a goods list. The type names the list it decorates: 10010 is the
 * one-column DDQ list, which gets the space below each row; the others are two-column grids,
 * whose cells get half the space on every side.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int type;
    private final int space;

    public SpaceItemDecoration(int type, int space) {
        this.type = type;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == 10010) {
            outRect.set(0, 0, 0, space);
        } else {
            // Half on every side makes the gap between two cells a whole space, e.g. space 20
            // gives 10 per side and 20 between cells; an odd space rounds down, so 15 gives gaps
            // of 14.
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        }
    }
}
