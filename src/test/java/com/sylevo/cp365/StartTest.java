/*
 * Checks the first steps a user meets: with no stored account the main activity starts the login
 * screen and finishes itself, and after a login through the session the main activity stays open
 * and its visible home fragment fills its order list from the server's answers.
 */
package com.sylevo.cp365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.fragment.TzHomeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The program's start as a user sees it: the launcher, the login, the home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppSession session = new AppSession();

    @Test
    public void withoutAnAccountTheLauncherOpensLogin() {
        // setup runs create, start and resume, so a redirect made during start-up has already been
        // recorded.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void aNurseLogsInAndSeesTheHomeTab() throws Exception {
        MainActivity main = session.login("13800000001");

        assertEquals("10001", CaiboApp.getInstance().getCurrentAccount().userId);
        assertFalse(main.isFinishing());
        // Several fragments may be attached to the main activity; only the visible home fragment
        // is the tab on show.
        TzHomeFragment home = (TzHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TzHomeFragment && f.isVisible()).findFirst().orElse(null);
        assertNotNull(home);
        // the home answers (banners, order lists) come back and are shown
        RecyclerView orders = home.getView().findViewById(R.id.fragment_main_recycleView);
        // waitFor gives up silently after about five seconds, so the assertion below is what fails
        // when no row arrived.
        ScreensTestServer.waitFor(() -> orders.getChildCount() > 0);
        assertTrue(orders.getChildCount() > 0);
    }
}
