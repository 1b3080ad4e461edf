/*
 * Adds nothing to ViewPager; it can be built only through the constructor that takes XML
 * attributes.
 */
package com.nortavo.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The home page's ViewPager.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
