/*
 * Starts the app's web page screens from the intents their callers build. Through Robolectric's
 * WebView shadow it checks which URL was loaded, the title, and how back is handled. A page that
 * may go back steps back inside the WebView unless the caller passes needGoBack false. The
 * can-not-go-back page leaves even when the WebView could go back.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ScreensTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static ShadowWebView web(BaseActivity activity) {
        // Every page screen here keeps its WebView under the same id, so one helper reaches the
        // shadow for any of them.
        return shadowOf((WebView) activity.findViewById(R.id.web_page_webview));
    }

    @Test
    public void projectPageShowsTheCallersUrlAndTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteInfoProjectIntroductionActivity.class)
                .putExtra("projectUrl", "http://m.health.example/hzb/message/zengzhi.shtml")
                .putExtra("title", "挂号陪诊服务标准");
        CompleteInfoProjectIntroductionActivity page = Robolectric.buildActivity(CompleteInfoProjectIntroductionActivity.class, intent).setup().get();

        // The page loads the projectUrl extra unchanged and uses the title extra as the activity
        // title.
        assertEquals("http://m.health.example/hzb/message/zengzhi.shtml", web(page).getLastLoadedUrl());
        assertEquals("挂号陪诊服务标准", page.getTitle().toString());
    }

    @Test
    public void backGoesBackInThePageUnlessTheCallerSaysNot() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteInfoProjectIntroductionActivity.class)
                .putExtra("projectUrl", "http://exam.example/?userId=42");
        CompleteInfoProjectIntroductionActivity page = Robolectric.buildActivity(CompleteInfoProjectIntroductionActivity.class, intent).setup().get();
        // The shadow reports that it can go back only when told to; without this, the back press
        // would have nothing to step back to.
        web(page).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, web(page).getGoBackInvocations());
        // Exactly one goBack call is made and the activity stays open.
        assertFalse(page.isFinishing());

        CompleteInfoProjectIntroductionActivity exam = Robolectric.buildActivity(CompleteInfoProjectIntroductionActivity.class,
                new Intent(intent).putExtra("needGoBack", false)).setup().get();
        web(exam).setCanGoBack(true);
        exam.onBackPressed();
        assertTrue(exam.isFinishing());
    }

    @Test
    public void canNotGoBackPageLeavesOnBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewCanNotGoBackActivity.class)
                .putExtra("h5_url", "https://m.nursing.example/nurseTask/description.html")
                .putExtra("title", "活动说明");
        WebviewCanNotGoBackActivity page = Robolectric.buildActivity(WebviewCanNotGoBackActivity.class, intent).setup().get();
        assertEquals("https://m.nursing.example/nurseTask/description.html", web(page).getLastLoadedUrl());
        assertEquals("活动说明", page.getTitle().toString());

        web(page).setCanGoBack(true);
        page.onBackPressed();
        assertTrue(page.isFinishing());
        // Back finishes the screen without a single goBack, although the WebView could go back.
        assertEquals(0, web(page).getGoBackInvocations());
    }

    @Test
    public void aboutUsOfTheSettingsOpensItsPage() throws Exception {
        try (ScreensTestServer server = new ScreensTestServer()) {
            // getSetting builds the settings intent from its arguments; the values here are just
            // enough to open the screen.
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                    SettingActivity.getSetting(RuntimeEnvironment.getApplication(), "2", "002", "张三", "", "")).setup().get();
            // aboutUs is called directly rather than through a click, and the intent it starts
            // then opens the web page.
            settings.aboutUs();
            Intent next = shadowOf(settings).getNextStartedActivity();

            AdWebViewActivity page = Robolectric.buildActivity(AdWebViewActivity.class, next).setup().get();
            // The page loads exactly the h5_url the settings screen passed, which must point at
            // the about page.
            assertEquals(next.getStringExtra("h5_url"), web(page).getLastLoadedUrl());
            assertTrue(web(page).getLastLoadedUrl().contains("appAboutNurse.jsp"));
        }
    }
}
