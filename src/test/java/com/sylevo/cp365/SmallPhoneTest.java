/*
 * Drives the app with synthetic touches on a small screen and, after each screen settles, walks
 * its view tree for visible controls, texts and images that have no size, are mostly off screen
 * outside a scrolling parent, or whose centre a touch would deliver to another clickable view.
 * touch scrolls a view into sight and taps the centre of its visible part; opened touches and
 * builds the activity that was started; usable idles the looper and then gathers faults through
 * check, which relies on scrolls, reached and within.
 */
package com.sylevo.cp365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sylevo.cp365.ui.activity.FindPasswordConfirmActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.NewRegisterActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.sylevo.cp365.ui.fragment.OrderListItemFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The app on a phone of 360 by 740 dp, followed by touch from its start: on each screen on the way,
 * every control and text that shows has a size, lies on the screen (or in a part that scrolls) and is
 * what a touch at its middle reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class SmallPhoneTest {
    /**
     * The session logs in through the login screen, using this class's touch to press its buttons.
     */
    @Rule
    public final AppSession session = new AppSession();

    @Test
    public void theScreensNearTheStartCanBeUsedByTouch() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        usable(login);
        // Starting an activity under Robolectric only records the intent, so login stays the
        // screen whose next link is touched.
        usable(opened(login, login.findViewById(R.id.login_tv_forgetpassword), FindPasswordConfirmActivity.class));
        usable(opened(login, login.findViewById(R.id.login_register_tv), NewRegisterActivity.class));
        MainActivity main = session.login(login, "13800000001", "nurse_01", SmallPhoneTest::touch);
        // A null type accepts whatever screen the home row opens, as long as it opens one.
        usable(opened(main, AppSession.homeRow(main, "术后换药，每日一次"), null));
        usable(main);

        touch(main.findViewById(R.id.maintab_rbtn_appointment));
        RecyclerView orders = AppSession.visible(main, OrderListItemFragment.class)
                .getView().findViewById(R.id.include_recyclerview);
        // The order tab fills its list from an answer that arrives on another thread, so the first
        // row exists only after waitFor has idled the looper.
        ScreensTestServer.waitFor(() -> orders.getChildCount() > 0);
        usable(main);
        usable(opened(main, orders.getChildAt(0), null));

        touch(main.findViewById(R.id.maintab_rbtn_demander));
        usable(main);
        touch(main.findViewById(R.id.maintab_rbtn_mine));
        usable(main);
        usable(opened(main, main.findViewById(R.id.person_center_setting), SettingActivity.class));
    }

    /** Touches view as a finger does, at its middle, once it is scrolled into sight. */
    private static void touch(View view) {
        // Passing true asks scrolling parents to jump without animating, so the view is in place
        // after one idle.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        assertTrue(name(view) + " can't be seen", view.getGlobalVisibleRect(seen));
        long now = SystemClock.uptimeMillis();
        // Down and up share one time so the pair reads as a tap, and both go to the root so normal
        // dispatch decides which view gets them, as for a finger.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, seen.exactCenterX(), seen.exactCenterY(), 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches view on from and starts the screen it opens (of type, where given). */
    private static Activity opened(Activity from, View view, Class<? extends Activity> type) throws ReflectiveOperationException {
        touch(view);
        // getNextStartedActivity also takes the intent off the queue, so later checks see only
        // newer starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(name(view) + " opened nothing", next);
        if (type != null) {
            assertEquals(type.getName(), next.getComponent().getClassName());
        }
        // The new activity is built with the very intent, so it gets the extras it was started
        // with.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    private static void usable(Activity screen) throws InterruptedException {
        // A fixed wait of 50 rounds of 10 ms with no condition; answers slower than that are not
        // waited for.
        for (int i = 0; i < 50; i++) { // the screen's answers come in
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> faults = new ArrayList<>();
        View root = screen.getWindow().getDecorView();
        check(root, root, faults);
        // An empty string is expected; on failure every fault is listed, one per line, under the
        // screen's class name.
        assertEquals(screen.getClass().getSimpleName(), "", String.join("\n", faults));
    }

    private static void check(View root, View view, List<String> faults) {
        // Returning here skips the whole subtree too, since the child loop comes after.
        if (view.getVisibility() != View.VISIBLE || view instanceof WebView) {
            return; // a WebView has no size of its own on this host
        }
        boolean control = view.isClickable() || view.hasOnClickListeners();
        if (control || (view instanceof TextView && ((TextView) view).getText().length() > 0)
                || (view instanceof ImageView && ((ImageView) view).getDrawable() != null)) {
            Rect seen = new Rect();
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name(view) + " is 0 px");
            } else if (!view.getGlobalVisibleRect(seen) || 2 * seen.width() * seen.height() < view.getWidth() * view.getHeight()) {
                // A mostly hidden view is let through when an ancestor below the root scrolls,
                // since the user can bring it into sight.
                if (!scrolls(root, view)) {
                    faults.add(name(view) + " is off the screen");
                }
            } else if (control) {
                View reached = reached(root, seen.centerX(), seen.centerY());
                // A reached view that is the control's ancestor or descendant counts as the same
                // target; null, meaning nothing clickable is there, is not reported.
                if (reached != null && reached != view && !within(view, reached) && !within(reached, view)) {
                    faults.add(name(view) + " is covered by " + name(reached));
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** Whether view lies in a part that the user scrolls to see. */
    private static boolean scrolls(View root, View view) {
        // Stops at the root, so the decor view itself never counts, and at the first parent that
        // is not a View.
        for (ViewParent p = view.getParent(); p instanceof View && p != root; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView
                    || p instanceof RecyclerView || p instanceof ViewPager || p.getClass().getName().endsWith("NestedScrollView")) {
                return true;
            }
        }
        return false;
    }

    /** The view that a touch at x, y reaches: the top clickable one, as Android hands the touch on. */
    private static View reached(View view, int x, int y) {
        Rect seen = new Rect();
        // A view that is hidden, off screen or not under the point reaches nothing, and its
        // children are not searched.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(seen) || !seen.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried last to first because later children draw on top, so the topmost
            // match under the point wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View reached = reached(((ViewGroup) view).getChildAt(i), x, y);
                if (reached != null) {
                    return reached;
                }
            }
        }
        // With no clickable child under the point, the view itself counts only if clickable;
        // otherwise its parent goes on to the next child.
        return view.isClickable() ? view : null;
    }

    private static boolean within(View parent, View view) {
        // True only when parent is a strict ancestor of view; a view is not within itself.
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p == parent) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        String name = view.getClass().getSimpleName();
        // Views without an id carry View.NO_ID, which is negative, and are named by class alone.
        if (view.getId() > 0) {
            name += " " + view.getResources().getResourceEntryName(view.getId());
        }
        return view instanceof TextView ? name + " \"" + ((TextView) view).getText() + "\"" : name;
    }
}
