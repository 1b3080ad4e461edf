/*
 * Builds a horizontal row of text tabs from a list of entities and binds it to a ViewPager both
 * ways. A tab's click sets the pager's page, and the pager's page changes recolour the tabs
 * through markTab. setViewPager must be called once the entity list is filled, since it reads the
 * titles at that moment.
 */
package com.nortavo.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wta.NewCloudApp.jiuwei109433.R;

import java.util.List;

/**
 * A row of text tabs for a ViewPager: one tab per entity, a tap shows that page, and the tab of
 * the page shown is marked.
 */
public class CustomTabLayout extends LinearLayout {

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(final ViewPager viewPager, List<CustomTabEntity> tabEntities) {
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            TextView tabView = new TextView(getContext());
            tabView.setText(tabEntities.get(i).getTabTitle());
            tabView.setGravity(Gravity.CENTER);
            tabView.setPadding(24, 0, 24, 0);
            // Captured per tab: the loop variable keeps changing and can't be used inside the
            // listener.
            final int position = i;
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position, false);
                }
            });
            // Width 0 with weight 1 splits the row evenly, e.g. six tabs each get a sixth.
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        // Marks the current page at once, as the listener fires only on later changes.
        markTab(viewPager.getCurrentItem());
    }

    private void markTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to TextView, so the row must hold only the tabs made above.
            TextView tabView = (TextView) getChildAt(i);
            tabView.setSelected(i == position);
            tabView.setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.tab_selected : R.color.tab_normal));
        }
    }
}
