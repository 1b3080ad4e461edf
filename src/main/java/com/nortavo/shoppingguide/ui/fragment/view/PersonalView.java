/*
 * Getters for the personal page's views that its presenter fills: the cache size, the version name
 * and its row, and the top logo.
 */
package com.nortavo.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What PersonalPresenterImpl needs of the personal page.
 */
public interface PersonalView {

    Activity getHostActivity();

    TextView getCacheSizeView();

    TextView getVersionNameView();

    LinearLayout getVersionNameLayout();

    ImageView getTopLogoView();
}
