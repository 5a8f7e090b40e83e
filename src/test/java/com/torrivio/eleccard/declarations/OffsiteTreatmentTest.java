/*
 * Fills in an off-site treatment filing and checks both the kept record and the refusals. Three
 * popup lookups must be chosen in order: insurance type, then medical type, then registration
 * type. The city comes from a confirmed dialog, and the pictures go into the add slots of the
 * report view. A submit passes a confirmation dialog and then a success dialog, and the form
 * finishes. The second test walks through the validation messages one by one, with each step
 * passing the earlier checks. Both tests read the stored filing back with BACKEND kept(OFFSITE,
 * ZHANG).
 */
package com.torrivio.eleccard.declarations;

import static com.torrivio.eleccard.AppHost.dialogTexts;
import static com.torrivio.eleccard.AppHost.follow;
import static com.torrivio.eleccard.AppHost.open;
import static com.torrivio.eleccard.AppHost.texts;
import static com.torrivio.eleccard.AppHost.waitFor;
import static com.torrivio.eleccard.declarations.Hand.ZHANG;
import static com.torrivio.eleccard.declarations.Hand.choose;
import static com.torrivio.eleccard.declarations.Hand.row;
import static com.torrivio.eleccard.declarations.Hand.tap;
import static com.torrivio.eleccard.declarations.Hand.tapInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.activities.OffsetMedReqSelectDetailActivity;
import com.torrivio.eleccard.views.activities.OffsetMedicalMuxActivity;
import com.torrivio.eleccard.views.activities.OffsetMedicalReqSelectActivity;
import com.torrivio.eleccard.views.activities.OffsetMedicalRequestActivity;
import com.torrivio.eleccard.views.widget.CustomeGridView;

import org.junit.Test;

import java.util.List;

import eleccard.backend.Declarations;

/** An off-site treatment filing with its lookups, city and pictures. */
public class OffsiteTreatmentTest extends AppTest {

    /**
     * Reads the current text of a TextView on the form, such as the info hint or the city field.
     */
    private static String text(OffsetMedicalRequestActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void filingWithLookupsCityAndPicturesShowsInTheReviewList() throws Exception {
        Hand.login();
        OffsetMedicalMuxActivity menu = open(OffsetMedicalMuxActivity.class);
        row((CustomeGridView) menu.findViewById(R.id.gv_chronicdisease), 0);
        OffsetMedicalRequestActivity form = follow(OffsetMedicalRequestActivity.class);
        AppHost.settle(); // the three lookups
        // The popups only offer options once the lookups have settled, so every tapInPopup here
        // relies on the settle call above.
        tap(form, R.id.rl_yb_type);
        tapInPopup(form, "城乡居民");
        tap(form, R.id.rl_jy_type);
        tapInPopup(form, "长居异地");
        tap(form, R.id.rl_dj_type);
        tapInPopup(form, "异地租房居住");
        // The chosen registration type drives the hint telling the user which document to upload.
        assertEquals("请上传租房合同", text(form, R.id.tv_infoshow));
        tap(form, R.id.rl_location);
        // Confirming the location dialog fills the city field, which is expected to read 扬州市.
        Hand.tapInDialog("确定");
        assertEquals("扬州市", text(form, R.id.location));
        choose(form, form.findViewById(R.id.img_report).findViewById(R.id.img_out_add1), Hand.photo("blurred"));
        // This lease picture goes into the slot that already holds the blurred one and replaces
        // it, which is why only two pictures are kept.
        choose(form, form.findViewById(R.id.img_report).findViewById(R.id.img_out_add1), Hand.photo("lease"));
        choose(form, form.findViewById(R.id.img_report).findViewById(R.id.img_out_add2), Hand.photo("idcard"));

        tap(form, R.id.btn_submit);
        // The confirmation lists its title, message, cancel button and confirm button in that
        // order.
        assertEquals(List.of("提示", "提交后不允许修改，请到查询界面中查看审核进度！", "取消", "确定"), dialogTexts());
        // The first confirm sends the filing; the second closes the success dialog that arrives
        // later.
        Hand.confirm();
        waitFor(() -> dialogTexts().contains("申报成功！"));
        Hand.confirm();
        assertTrue(form.isFinishing());

        Declarations.Record kept = BACKEND.area(Declarations.class).kept(Declarations.OFFSITE, ZHANG).get(0);
        assertEquals("扬州市", kept.fields.get("CITY"));
        // The backend keeps codes rather than the labels picked in the popups.
        assertEquals("25", kept.fields.get("YB_TYPE"));
        assertEquals("1", kept.fields.get("DOCTOR_TYPE"));
        assertEquals(2, kept.pics.size());
        // The picture at index 1 carries its own registration type and picture number, so each
        // stored picture holds its own metadata and the record does not rely on list position
        // alone.
        assertEquals("4", kept.pics.get(1).getAsJsonObject().get("REG_TYPE").getAsString());
        assertEquals("2", kept.pics.get(1).getAsJsonObject().get("PIC_NO").getAsString());

        // Row 1 of the menu grid opens the review list, where the new filing appears first as not
        // yet reviewed.
        row((CustomeGridView) menu.findViewById(R.id.gv_chronicdisease), 1);
        OffsetMedicalReqSelectActivity progress = follow(OffsetMedicalReqSelectActivity.class);
        ListView list = progress.findViewById(R.id.lst_declare);
        waitFor(() -> list.getAdapter() != null);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).containsAll(List.of("未审核", "城乡居民", "张三")));
        row(list, 0);
        OffsetMedReqSelectDetailActivity detail = follow(OffsetMedReqSelectDetailActivity.class);
        assertTrue(texts(detail).containsAll(List.of("张三", "城乡居民", "长居异地", "异地租房居住", "扬州市", "未审核")));
    }

    @Test
    public void missingLookupsOrPicturesAreRefused() throws Exception {
        Hand.login();
        OffsetMedicalRequestActivity form = open(OffsetMedicalRequestActivity.class);
        AppHost.settle();
        // An empty form is refused on its first missing field, the insurance type.
        tap(form, R.id.btn_submit);
        assertEquals("请选择医保类型！", dialogTexts().get(0));
        // The registration type can't be opened until a medical type has been chosen.
        tap(form, R.id.rl_dj_type);
        assertEquals("请先选择就医类型", dialogTexts().get(0));

        tap(form, R.id.rl_yb_type);
        tapInPopup(form, "城镇职工");
        tap(form, R.id.rl_jy_type);
        tapInPopup(form, "转院转诊");
        tap(form, R.id.rl_dj_type);
        tapInPopup(form, "有市内二级医院出具的转诊单");
        // another medical type clears the registration type chosen for the former one
        tap(form, R.id.rl_jy_type);
        tapInPopup(form, "长居异地");
        // Submit now stops at the registration type, which shows that the earlier choice was
        // really cleared.
        tap(form, R.id.btn_submit);
        assertEquals("请选择登记类型！", dialogTexts().get(0));
        tap(form, R.id.rl_dj_type);
        tapInPopup(form, "异地租房居住");
        tap(form, R.id.btn_submit);
        // The city is checked next, after all three lookups have passed.
        assertEquals("请选择就医城市！", dialogTexts().get(0));
        tap(form, R.id.rl_location);
        Hand.tapInDialog("确定");
        tap(form, R.id.btn_submit);
        // Pictures are checked only once the city has been set.
        assertEquals("必须至少上传一张照片！", dialogTexts().get(0));
        // the add slot tapped, but no picture chosen
        tap(form.findViewById(R.id.img_report).findViewById(R.id.img_out_add1));
        tap(Hand.inPopup(form, R.id.cancel));
        // With an add slot tapped, submit gets past the first picture check and on to the
        // confirmation; only after confirming is it refused with a different message.
        tap(form, R.id.btn_submit);
        Hand.confirm();
        assertEquals("请至少选择一张照片", dialogTexts().get(0));
        // None of the refusals stored a filing.
        assertTrue(BACKEND.area(Declarations.class).kept(Declarations.OFFSITE, ZHANG).isEmpty());
    }
}
