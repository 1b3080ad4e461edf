/*
 * Runs the goods HTTP server from stubs/goods-data.json on port 8787, sets up IndexActivity under
 * Robolectric, gives it time to load, then prints the visible text of its window and of any dialog
 * showing over it. The finally block stops the server even when the activity throws, so the port
 * is freed.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortavo.shoppingguide.ui.activity.IndexActivity;

import goodsapi.GoodsApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * The start: runs the goods API stand-in with its sample data, opens IndexActivity under
 * Robolectric and prints the text the first screen shows. Run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        GoodsApiServer server = GoodsApiServer.start(8787, new File("stubs/goods-data.json"));
        try {
            ActivityController<IndexActivity> controller =
                    Robolectric.buildActivity(IndexActivity.class).setup();
            // Each round sleeps 100 ms of real time so work on other threads can progress, then
            // runs 100 ms of main-looper time so posted callbacks execute; twenty rounds give
            // about two seconds in all.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            System.out.println("IndexActivity shows:");
            print(controller.get().getWindow().getDecorView());
            // Only the most recently shown dialog is checked, so an earlier one still on screen is
            // not printed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("and over it a dialog:");
                print(dialog.getWindow().getDecorView());
            }
            controller.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    /**
     * Prints the text of every view on screen: shown, and not on a page beside the pager's.
     */
    private static void print(View view) {
        // A view that is not shown, or that has no part in the visible area (such as a pager page
        // beside the current one), is skipped along with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
