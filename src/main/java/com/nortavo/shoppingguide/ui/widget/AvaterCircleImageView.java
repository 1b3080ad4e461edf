/*
 * Adds nothing to ImageView; its one constructor takes XML attributes, so code must pass an
 * AttributeSet to create it.
 */
package com.nortavo.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The user's avatar image.
 */
public class AvaterCircleImageView extends ImageView {

    public AvaterCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
