package com.sylevo.cp365.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.sylevo.cp365.AppSession;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalFeedBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What a nurse does from the mine tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    private AppSession session;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        session = new AppSession();
        main = session.login("13800000001");
        main.findViewById(R.id.maintab_rbtn_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        session.close();
    }

    @Test
    public void feedbackReachesTheServerWithTheServiceContactsShown() throws Exception {
        main.findViewById(R.id.person_center_feedback).performClick();
        PersonalFeedBackActivity feedback = Robolectric.buildActivity(PersonalFeedBackActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(AppSession.shows(feedback.getWindow().getDecorView(), "客服电话：4000000000"));

        ((EditText) feedback.findViewById(R.id.my_feedback_edit)).setText("接单提醒的声音太小");
        feedback.findViewById(R.id.my_feedback_commit_btn).performClick();
        ScreensTestServer.waitFor(feedback::isFinishing);

        assertTrue(feedback.isFinishing());
        assertEquals("接单提醒的声音太小", session.server.store().table("feedback").stream()
                .reduce((first, last) -> last).get().get("content").getAsString());
    }
}
