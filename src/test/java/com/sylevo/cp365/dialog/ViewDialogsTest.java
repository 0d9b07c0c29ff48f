/*
 * Shows three dialogs over a bare Activity, clicks their buttons and records what reaches the
 * callbacks as a code followed by the first argument, so each button's action can be compared in
 * order; the third dialog is checked for closing itself and starting the schedule screen.
 */
package com.sylevo.cp365.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.ui.activity.TzNursePaibanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewDialogsTest {

    /**
     * A plain framework Activity is enough as the dialogs' context; setup brings it to resumed
     * before any dialog shows.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void reviewDialogButtonsReportTheirActions() {
        final List<String> actions = new ArrayList<>();
        ReviewinitialDialog dialog = new ReviewinitialDialog(activity, new ICallBack() {
            @Override
            public void callback(int what, Object... args) {
                // Each call is kept as its code plus the first argument when present, for example
                // "11 " and the number for the call button.
                actions.add(what + (args.length > 0 ? " " + args[0] : ""));
            }
        });
        dialog.show();
        dialog.findViewById(R.id.tv_review_initial_complete).performClick();
        dialog.findViewById(R.id.tv_review_initial_later).performClick();
        dialog.findViewById(R.id.tv_review_initial_call).performClick();

        // Complete, later and call report 9, 10 and 11 in click order, the last carrying the app's
        // service mobile number.
        assertEquals(Arrays.asList("9", "10", "11 " + CaiboApp.getInstance().getServiceMobile()), actions);
    }

    @Test
    public void exchangeDialogPassesTheEnteredAmountOnConfirm() {
        final List<String> results = new ArrayList<>();
        ExchageLovenumDialog dialog = new ExchageLovenumDialog(activity, new IRespCallBack() {
            @Override
            public boolean callback(int type, Object... params) {
                // Every call answers true.
                results.add(type + (params.length > 0 ? " " + params[0] : ""));
                return true;
            }
        });
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_exchage_lovenum)).setText("40");
        dialog.findViewById(R.id.tv_exchage_lovenum_ok).performClick();
        dialog.findViewById(R.id.tv_exchage_lovenum_close).performClick();

        // Confirm passes type 0 with the entered text "40"; close passes -1 with no arguments.
        assertEquals(Arrays.asList("0 40", "-1"), results);
    }

    @Test
    public void arrangeWorkDialogOpensTheScheduleScreen() {
        IsHaveArrangeWorkDialog dialog = new IsHaveArrangeWorkDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.tv_arrange_work_go).performClick();

        // Going to the schedule dismisses the dialog as well.
        assertFalse(dialog.isShowing());
        assertEquals(TzNursePaibanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
