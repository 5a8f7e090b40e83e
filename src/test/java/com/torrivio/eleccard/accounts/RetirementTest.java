/*
 * Drives the retirement-status screen and the stop/continue-insurance application form through
 * taps, picker dialogs and message dialogs, and checks what the screens show after each request
 * answers. Small helpers do four jobs: read a TextView's text, tap and drain the main looper, find
 * the NumberPicker inside a dialog, and submit the form past its success dialog. The first test
 * signs in a user with a status record, then files a continuation and a stop and reads each back
 * by search. The second signs in a user with no record and checks the empty states of both
 * screens.
 */
package com.torrivio.eleccard.accounts;

import static com.torrivio.eleccard.AppHost.clickInDialog;
import static com.torrivio.eleccard.AppHost.dialogTexts;
import static com.torrivio.eleccard.AppHost.follow;
import static com.torrivio.eleccard.AppHost.open;
import static com.torrivio.eleccard.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.activities.SocialSelectActivity;
import com.torrivio.eleccard.views.activities.TbxbActivity;
import com.torrivio.eleccard.views.activities.TxdaActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Retirement status; stop/continue-insurance applications and their progress. */
public class RetirementTest extends AppTest {

    /**
     * The cast means id must name a TextView or a subclass on this activity; an id missing from
     * the layout gives a NullPointerException here.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view; ButterKnife takes one click a frame, so the frame is let pass. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so a tap that follows at once is
        // not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the view tree depth first and returns the view itself if it is a picker. Otherwise
     * it returns the first picker found among the children in order, or null when the tree holds
     * none.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the picker behind id, turns its wheel to index and confirms. */
    private static void pick(Activity activity, int id, int index) {
        tap(activity, id);
        // The picker is taken to be the newest dialog, the one the tap just opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        // setValue takes a wheel index, not a label: index 0 on the type picker gives the text
        // asserted below. If the dialog holds no picker, wheel returns null and this line throws.
        wheel(picker.getWindow().getDecorView()).setValue(index);
        clickInDialog("确定");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Closing the success dialog returns control to the form, so the next tap lands on it and not
     * on the dialog.
     */
    private static void commit(TbxbActivity form) {
        tap(form, R.id.btn_commit);
        waitFor(() -> dialogTexts().contains("申请成功！"));
        clickInDialog("确定");
    }

    @Test
    public void retirementStatusAndApplicationsWithTheirProgress() {
        SignIn.zhang();
        open(SocialSelectActivity.class).findViewById(R.id.ll_employment_info).performClick();
        TxdaActivity status = follow(TxdaActivity.class);
        // The status text comes from a request, so the test waits for it instead of reading it at
        // once.
        waitFor(() -> text(status, R.id.tv_addr).equals("在职参保（未退休）"));
        assertEquals("张三", text(status, R.id.tv_name));

        TbxbActivity form = open(TbxbActivity.class);
        // With no type chosen the refusal dialog is already up after the tap, so no wait is needed
        // before the assertion.
        tap(form, R.id.btn_commit);
        assertTrue(dialogTexts().contains("请选择申请类型"));
        clickInDialog("确定");

        pick(form, R.id.tv_type, 0);
        assertEquals("续保", text(form, R.id.tv_type));
        // a continuation without its area is refused by the insurance office
        tap(form, R.id.btn_commit);
        waitFor(() -> dialogTexts().contains("请选择所属区域"));
        clickInDialog("确定");
        pick(form, R.id.tv_area, 1);
        assertEquals("高邮", text(form, R.id.tv_area));
        commit(form);
        // The result panel turns visible only once the search answers; the three result fields are
        // read after that.
        tap(form, R.id.btn_search);
        waitFor(() -> form.findViewById(R.id.cl_search_result).getVisibility() == View.VISIBLE);
        assertEquals("续保", text(form, R.id.tv_type_re));
        assertEquals("高邮", text(form, R.id.tv_area_re));
        assertEquals("待审核", text(form, R.id.tv_status_re));

        // a stop needs no area: the row goes away; the newest application is shown first
        pick(form, R.id.tv_type, 1);
        // Choosing index 1, the stop type, hides the area row entirely, so the next commit needs
        // no area.
        assertEquals(View.GONE, form.findViewById(R.id.tv_area).getVisibility());
        commit(form);
        tap(form, R.id.btn_search);
        // Waiting until the result row shows the stop type proves the newest application fills
        // that row.
        waitFor(() -> text(form, R.id.tv_type_re).equals("停保"));
    }

    @Test
    public void noStatusAndNoApplicationYet() {
        SignIn.li();
        TxdaActivity status = open(TxdaActivity.class);
        // For a user without a record the no-data image is shown while the data panel is
        // INVISIBLE, keeping its space, rather than GONE.
        waitFor(() -> status.findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, status.findViewById(R.id.cl_data).getVisibility());

        TbxbActivity form = open(TbxbActivity.class);
        tap(form, R.id.btn_search);
        // A search with no record answers with a dialog, and the result panel stays GONE.
        waitFor(() -> dialogTexts().contains("未查询到您的申请记录！"));
        assertEquals(View.GONE, form.findViewById(R.id.cl_search_result).getVisibility());
    }
}
