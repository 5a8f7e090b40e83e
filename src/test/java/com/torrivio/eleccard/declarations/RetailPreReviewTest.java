/*
 * Fills in a retail reimbursement pre-review and checks the record the backend keeps. Choosing row
 * 0 of the type popup shows the outpatient group type1, sent with btn_submit1, and row 1 shows the
 * inpatient group type2, sent with btn_submit2. Pictures are chosen into add slots; choosing into
 * a filled slot replaces its picture, and only the last picture in a group can be deleted. Each
 * test reads the stored pictures back and compares their decoded bytes with the chosen files.
 */
package com.torrivio.eleccard.declarations;

import static com.torrivio.eleccard.AppHost.dialogTexts;
import static com.torrivio.eleccard.AppHost.follow;
import static com.torrivio.eleccard.AppHost.open;
import static com.torrivio.eleccard.AppHost.texts;
import static com.torrivio.eleccard.AppHost.waitFor;
import static com.torrivio.eleccard.declarations.Hand.ZHANG;
import static com.torrivio.eleccard.declarations.Hand.choose;
import static com.torrivio.eleccard.declarations.Hand.inPopup;
import static com.torrivio.eleccard.declarations.Hand.row;
import static com.torrivio.eleccard.declarations.Hand.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.View;
import android.widget.ListView;

import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.activities.EpidemicActivity;
import com.torrivio.eleccard.views.activities.PretrialTypeActivity;
import com.torrivio.eleccard.views.activities.PretrialTypeDetailActivity;
import com.torrivio.eleccard.views.activities.PretrialTypeSelectActivity;
import com.torrivio.eleccard.views.widget.CustomeGridView;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import eleccard.backend.Declarations;

/** A retail reimbursement pre-review with its type and pictures. */
public class RetailPreReviewTest extends AppTest {

    @Test
    public void preReviewWithTypeAndPicturesShowsInTheReviewList() throws Exception {
        Hand.login();
        EpidemicActivity menu = open(EpidemicActivity.class);
        row((CustomeGridView) menu.findViewById(R.id.gv_chronicdisease), 0);
        PretrialTypeActivity form = follow(PretrialTypeActivity.class);
        tap(form, R.id.rl_dis_type);
        // Row 0 of the type popup is the outpatient type, whose group type1 becomes visible.
        row((ListView) inPopup(form, R.id.lst_distype), 0);
        assertEquals(View.VISIBLE, form.findViewById(R.id.type1).getVisibility());
        View outpatient = form.findViewById(R.id.img_out1);
        choose(form, outpatient.findViewById(R.id.img_out_add1), Hand.photo("invoice"));
        choose(form, outpatient.findViewById(R.id.img_out_add2), Hand.photo("prescription"));
        // a picture chosen again for a filled slot takes the place of the one it had
        File invoice = Hand.photo("invoice2");
        choose(form, outpatient.findViewById(R.id.img_out_add1), invoice);

        // btn_submit1 belongs to the outpatient group shown for type 1.
        tap(form, R.id.btn_submit1);
        // The first dialog is the declaration; confirming it sends the pre-review.
        assertEquals("声明", dialogTexts().get(0));
        Hand.confirm();
        waitFor(() -> dialogTexts().contains("您已提交成功，\n可在【申报进度查询】中查看申报进度。"));
        Hand.tapInDialog("关闭");
        assertTrue(form.isFinishing());

        Declarations.Record kept = BACKEND.area(Declarations.class).kept(Declarations.RETAIL, ZHANG).get(0);
        assertEquals("1", kept.fields.get("TYPE"));
        // Two pictures, not three, because the second choice for slot 1 replaced the first
        // picture.
        assertEquals(2, kept.pics.size());
        // Each picture's NUMBER follows its slot: index 0 came from slot 1 and index 1 from slot
        // 2.
        assertEquals("2", kept.pics.get(1).getAsJsonObject().get("NUMBER").getAsString());
        assertEquals("1", kept.pics.get(0).getAsJsonObject().get("NUMBER").getAsString());
        // The bytes stored for slot 1 decode to the replacement file, so the replacement reached
        // the backend.
        assertArrayEquals(Files.readAllBytes(invoice.toPath()),
                Base64.decode(kept.pics.get(0).getAsJsonObject().get("PICTURE").getAsString(), Base64.DEFAULT));

        row((CustomeGridView) menu.findViewById(R.id.gv_chronicdisease), 1);
        PretrialTypeSelectActivity progress = follow(PretrialTypeSelectActivity.class);
        ListView list = progress.findViewById(R.id.lst_declare);
        waitFor(() -> list.getAdapter() != null);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).containsAll(List.of("张三", "待审核", "门诊")));
        row(list, 0);
        PretrialTypeDetailActivity detail = follow(PretrialTypeDetailActivity.class);
        // The detail shows the person's id number as well as the name, type and status.
        assertTrue(texts(detail).containsAll(List.of("张三", ZHANG, "门诊", "待审核")));
    }

    @Test
    public void inpatientPicturesOfEachGroupAreDeletedFromTheirOwnGroup() throws Exception {
        Hand.login();
        PretrialTypeActivity form = open(PretrialTypeActivity.class);
        tap(form, R.id.rl_dis_type);
        // Row 1 is the inpatient type, whose group type2 holds both the record slots and the bill
        // slots.
        row((ListView) inPopup(form, R.id.lst_distype), 1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.type2).getVisibility());
        File record = Hand.photo("record");
        choose(form, form.findViewById(R.id.img_out2).findViewById(R.id.img_out_add1), Hand.photo("blurred"));
        // The record replaces the blurred picture in the same slot of the record group.
        choose(form, form.findViewById(R.id.img_out2).findViewById(R.id.img_out_add1), record);
        View bills = form.findViewById(R.id.img_pat);
        choose(form, bills.findViewById(R.id.img_out_add1), Hand.photo("bill"));
        choose(form, bills.findViewById(R.id.img_out_add2), Hand.photo("receipt"));
        // only the last picture can be deleted
        assertEquals(View.GONE, bills.findViewById(R.id.img_out_delelte1).getVisibility());
        // Deleting slot 2 first makes slot 1 the last picture, so its delete button can then be
        // used; both bills are gone afterwards.
        tap(bills.findViewById(R.id.img_out_delelte2));
        tap(bills.findViewById(R.id.img_out_delelte1));

        tap(form, R.id.btn_submit2);
        Hand.confirm();
        waitFor(() -> dialogTexts().contains("您已提交成功，\n可在【申报进度查询】中查看申报进度。"));
        Declarations.Record kept = BACKEND.area(Declarations.class).kept(Declarations.RETAIL, ZHANG).get(0);
        // Only the record picture remains: deleting the bills did not touch the record group.
        assertEquals(1, kept.pics.size());
        assertArrayEquals(Files.readAllBytes(record.toPath()),
                Base64.decode(kept.pics.get(0).getAsJsonObject().get("PICTURE").getAsString(), Base64.DEFAULT));
    }

    @Test
    public void noPictureIsRefused() {
        Hand.login();
        PretrialTypeActivity form = open(PretrialTypeActivity.class);
        tap(form, R.id.rl_dis_type);
        row((ListView) inPopup(form, R.id.lst_distype), 0);
        tap(form, R.id.btn_submit1);
        // With no picture, the refusal shows only its message and a close button, and nothing is
        // sent.
        assertEquals(List.of("请上传资料", "关闭"), dialogTexts());
        assertTrue(BACKEND.area(Declarations.class).kept(Declarations.RETAIL, ZHANG).isEmpty());
    }
}
