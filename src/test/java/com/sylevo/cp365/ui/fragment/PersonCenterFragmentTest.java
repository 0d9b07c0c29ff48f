/*
 * Checks that each entry of PersonCenterFragment starts the right screen, with the fragment hosted
 * alone in a plain AppCompatActivity instead of through a login. A ScreensTestServer opened in the
 * test answers getUserInfo with the fixed reply below. The open method waits until the fragment
 * has read that reply, and click returns the intent Robolectric recorded for each entry.
 */
package com.sylevo.cp365.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;
import com.sylevo.cp365.ui.activity.MyCoinsActivity;
import com.sylevo.cp365.ui.activity.PersonalAboutUsActivity;
import com.sylevo.cp365.ui.activity.PersonalBonusesActivity;
import com.sylevo.cp365.ui.activity.PersonalFeedBackActivity;
import com.sylevo.cp365.ui.activity.PersonalMyAccountActivity;
import com.sylevo.cp365.ui.activity.PersonalMyloveActivity;
import com.sylevo.cp365.ui.activity.PersonalNurseCertificationActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;
import com.sylevo.cp365.ui.activity.ServiceDescriptionActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonCenterFragmentTest {

    /**
     * The reply's bonusUrl and myBonus come back unchanged as the bonuses intent's h5_url and
     * myBonus extras, so editing them here means editing those assertions too; .5 is passed on as
     * written.
     */
    private static final String USER_INFO = "{\"code\":\"0000\",\"bonusUrl\":\"http://m.app.example/bonus.shtml\","
            + "\"recommedCount\":\"6\",\"myBonus\":\".5\",\"user\":{\"userRealName\":\"张三\",\"userHeadPicUrl\":\"/head/42.png\"}}";

    private AppCompatActivity host;
    private PersonCenterFragment mine;

    private void open() throws Exception {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        mine = new PersonCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // The fragment's myBonus field, read directly since the test shares its package, turns
        // non-empty once the reply has been applied, so the entries are clicked only after that.
        ScreensTestServer.waitFor(() -> !mine.myBonus.isEmpty());
    }

    private Intent click(int id) {
        mine.getView().findViewById(id).performClick();
        // Robolectric gives null when the click started nothing, and the callers' getComponent
        // would then throw.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        // try-with-resources closes the server even when an assertion fails.
        try (ScreensTestServer server = new ScreensTestServer()) {
            // The answer is registered before the fragment is added, so the fragment's first
            // getUserInfo request gets it.
            server.answer("getUserInfo", USER_INFO);
            open();
            Intent setting = click(R.id.person_center_setting);
            assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
            assertEquals("2", setting.getStringExtra(SettingActivity.KEY_USERSTATUS));
            assertEquals(PersonalNurseCertificationActivity.class.getName(), click(R.id.person_center_certification).getComponent().getClassName());
            assertEquals(PersonalMyAccountActivity.class.getName(), click(R.id.person_center_account).getComponent().getClassName());
            assertEquals(MyCoinsActivity.class.getName(), click(R.id.person_center_coins).getComponent().getClassName());
            assertEquals(PersonalMyloveActivity.class.getName(), click(R.id.person_center_love).getComponent().getClassName());
            Intent bonuses = click(R.id.person_center_bonuses);
            assertEquals(PersonalBonusesActivity.class.getName(), bonuses.getComponent().getClassName());
            assertEquals(".5", bonuses.getStringExtra("myBonus"));
            assertEquals("http://m.app.example/bonus.shtml", bonuses.getStringExtra("h5_url"));
            assertEquals(QrCodeActivity.class.getName(), click(R.id.person_center_qrcode).getComponent().getClassName());
            assertEquals(PersonalFeedBackActivity.class.getName(), click(R.id.person_center_feedback).getComponent().getClassName());
            assertEquals(ServiceDescriptionActivity.class.getName(), click(R.id.person_center_service).getComponent().getClassName());
            assertEquals(PersonalAboutUsActivity.class.getName(), click(R.id.person_center_about).getComponent().getClassName());
        }
    }
}
