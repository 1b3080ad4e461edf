/*
 * Drives the main activity under Robolectric. One test checks that its six tabs and six pager
 * pages stay in step when a tab is tapped. The other checks that the back key first closes the
 * home pop-up and only then finishes the activity.
 */
package com.nortavo.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nortavo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.wta.NewCloudApp.jiuwei109433.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /**
     * These initialisers run once per test, because JUnit builds a new test instance for every
     * method, so each test starts on a freshly set-up activity.
     */
    private final IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    private final ViewPager pager = (ViewPager) activity.findViewById(R.id.index_viewpager);
    private final CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.index_tab_layout);

    @Test
    public void showsSixPagesAndATabTapShowsItsPage() {
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(6, tabs.getChildCount());
        assertEquals("Broadcast", ((TextView) tabs.getChildAt(3)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(3).performClick();
        // Idling the main looper runs the work the tab click posted, so the pager position and the
        // selection states are read after they have changed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(3).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        assertEquals(48, ((ProgressBar) activity.findViewById(R.id.bar_ProgressBar)).getProgress());

        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.linear_title_ddq_to_ytd).isShown());
    }

    @Test
    public void backClosesTheHomePopElseFallsThrough() {
        View pop = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());

        pressBack();
        // The pop-up is checked only after a simulated second, so time-based work posted by the
        // first back press has a chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(pop.isShown());
        assertFalse(activity.isFinishing());

        pressBack();
        assertTrue(activity.isFinishing());
    }

    private void pressBack() {
        // Sends both the down and the up event of one press, so the activity reacts whichever half
        // it handles back on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
