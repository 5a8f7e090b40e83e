/*
 * Drives the chronic disease declaration form through the Hand helpers: pick the insurance type
 * and disease in pop-ups, type the text, add pictures from the gallery or camera, then submit.
 * Each test checks the dialogs and the record the backend kept, down to the bytes of the picture
 * sent. The first test then reads the declaration back on the declared list, the progress list and
 * the detail screen. The second checks the form's refusals in order and refuses a second
 * declaration of the same disease. The third recreates the form while the camera is open and
 * checks the photo is still sent.
 */
package com.torrivio.eleccard.declarations;

import static com.torrivio.eleccard.AppHost.dialogTexts;
import static com.torrivio.eleccard.AppHost.follow;
import static com.torrivio.eleccard.AppHost.open;
import static com.torrivio.eleccard.AppHost.texts;
import static com.torrivio.eleccard.declarations.Hand.ZHANG;
import static com.torrivio.eleccard.declarations.Hand.choose;
import static com.torrivio.eleccard.declarations.Hand.inPopup;
import static com.torrivio.eleccard.declarations.Hand.row;
import static com.torrivio.eleccard.declarations.Hand.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.activities.ChronicdiseaseActivity;
import com.torrivio.eleccard.views.activities.DeclarationActivity;
import com.torrivio.eleccard.views.activities.DeclareSelectActivity;
import com.torrivio.eleccard.views.activities.DeclareSelectDetailActivity;
import com.torrivio.eleccard.views.activities.DeclaredActivity;
import com.torrivio.eleccard.views.widget.CustomeGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import appframe.utils.FileUtils;
import eleccard.backend.Declarations;

/** A chronic disease declared with its pictures, then read back. */
public class ChronicDiseaseTest extends AppTest {

    /** Fills the declaration form: 城镇职工, the disease at position, the text, one picture. */
    private static DeclarationActivity fill(int disease, String text, File picture) {
        // Each call opens a fresh form.
        DeclarationActivity form = open(DeclarationActivity.class);
        tap(form, R.id.rl_yb_type);
        // The type is chosen first because the disease pop-up refuses to open without it, as the
        // second test shows.
        tap(inPopup(form, R.id.tv_app));
        tap(form, R.id.rl_dis_type);
        // disease is the list position: 3 gives the disease asserted in the first test. A null
        // picture leaves the record slot empty.
        row((ListView) inPopup(form, R.id.lst_distype), disease);
        ((EditText) form.findViewById(R.id.content)).setText(text);
        if (picture != null) {
            choose(form, form.findViewById(R.id.img_out).findViewById(R.id.img_out_add1), picture);
        }
        return form;
    }

    @Test
    public void declaredDiseaseShowsInTheListsWithItsDetail() throws Exception {
        Hand.login();
        ChronicdiseaseActivity menu = open(ChronicdiseaseActivity.class);
        // Grid position 1 leads to the declaration form; follow checks that screen was started.
        row((CustomeGridView) menu.findViewById(R.id.gv_chronicdisease), 1);
        follow(DeclarationActivity.class);
        File picture = Hand.photo("record");

        // fill opens its own new form rather than using the one the menu started.
        DeclarationActivity form = fill(3, "确诊糖尿病三年，长期服药", null);
        // a first picture in the slot, replaced by the photo taken next: only the photo is sent
        choose(form, form.findViewById(R.id.img_out).findViewById(R.id.img_out_add1), Hand.photo("blurred"));
        // The camera photo goes into the same slot as the gallery pick and replaces it.
        Hand.shoot(form, form.findViewById(R.id.img_out).findViewById(R.id.img_out_add1), picture);
        assertEquals("城镇职工", ((android.widget.TextView) form.findViewById(R.id.yb_type)).getText().toString());
        assertEquals("糖尿病", ((android.widget.TextView) form.findViewById(R.id.dis_type)).getText().toString());
        // a 检查报告 picture added, then deleted: the 病历资料 picture stays to be sent
        View report = form.findViewById(R.id.img_pat);
        choose(form, report.findViewById(R.id.img_out_add1), Hand.photo("report"));
        // The report slot's delete button removes its picture, so only the record slot is left to
        // be sent.
        tap(report.findViewById(R.id.img_out_delelte1));
        tap(form, R.id.btn_submit);
        // After a successful submit the first dialog text is the success message; closing it
        // finishes the form.
        assertEquals("您已提交成功，\n可在【申报进度查询】中查看申报进度。", dialogTexts().get(0));
        Hand.tapInDialog("关闭");
        assertTrue(form.isFinishing());

        // The backend keeps exactly one record for this area and user, with one picture.
        List<Declarations.Record> kept = BACKEND.area(Declarations.class).kept(Declarations.CHRONIC, ZHANG);
        assertEquals(1, kept.size());
        assertEquals(1, kept.get(0).pics.size());
        // The kept fields hold codes for the choices, M99005 for list position 3 and 20 for the
        // type; the screens below show them again.
        assertEquals("M99005", kept.get(0).fields.get("DIS_TYPE"));
        assertEquals("20", kept.get(0).fields.get("YB_TYPE"));
        assertEquals("1", kept.get(0).pics.get(0).getAsJsonObject().get("PIC_TYPE").getAsString());
        // Hand.photo writes each name's bytes after the JPEG, so equal bytes prove the camera
        // photo was sent unchanged, not the replaced or deleted picture.
        byte[] sent = Base64.decode(kept.get(0).pics.get(0).getAsJsonObject().get("PIC_DETAIL").getAsString(), Base64.DEFAULT);
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(picture.toPath()), sent));
        // DDA001 is the record's serial; the lists below are matched against it.
        String serial = (String) kept.get(0).fields.get("DDA001");

        DeclaredActivity declared = open(DeclaredActivity.class);
        AppHost.waitFor(() -> texts(declared).contains(serial));
        assertTrue(texts(declared).containsAll(List.of(serial, "糖尿病")));

        DeclareSelectActivity progress = open(DeclareSelectActivity.class);
        ListView list = progress.findViewById(R.id.lst_declare);
        AppHost.waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // The row shows a code and its name joined by a backspace character, exactly as built in
        // the adapter's text.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).containsAll(List.of("未审核", "城镇职工", "M99005\b糖尿病")));
        row(list, 0);
        DeclareSelectDetailActivity detail = follow(DeclareSelectDetailActivity.class);
        assertTrue(texts(detail).containsAll(List.of(serial, "未审核", "资料已提交，等待审核", "20\b城镇职工")));
    }

    @Test
    public void missingTypeTextOrPictureAndASecondDeclarationAreRefused() throws Exception {
        Hand.login();
        DeclarationActivity form = open(DeclarationActivity.class);
        // The disease pop-up is refused until a type is chosen.
        tap(form, R.id.rl_dis_type);
        assertEquals("请先选择医保类型", dialogTexts().get(0));
        form.finish();

        // Position 0 with empty text: the text is checked first, then the missing picture.
        form = fill(0, "", null);
        tap(form, R.id.btn_submit);
        assertEquals("请输入简介", dialogTexts().get(0));
        ((EditText) form.findViewById(R.id.content)).setText("每周透析三次");
        tap(form, R.id.btn_submit);
        assertEquals("请上传病历资料", dialogTexts().get(0));
        form.finish();

        form = fill(0, "每周透析三次", Hand.photo("dialysis"));
        tap(form, R.id.btn_submit);
        Hand.tapInDialog("关闭");
        // A second declaration of the same disease is refused, and the backend still holds one
        // record.
        form = fill(0, "再次申报", Hand.photo("again"));
        tap(form, R.id.btn_submit);
        assertEquals("该病种已申报，请勿重复申报", dialogTexts().get(0));
        assertEquals(1, BACKEND.area(Declarations.class).kept(Declarations.CHRONIC, ZHANG).size());
    }

    @Test
    public void photoTakenWhileTheFormIsRecreatedIsStillSent() throws Exception {
        Hand.login();
        File picture = Hand.photo("recreated");
        // A controller is built here so the test can recreate the form itself, which the open
        // helper cannot do.
        ActivityController<DeclarationActivity> controller = Robolectric.buildActivity(DeclarationActivity.class).setup();
        try {
            DeclarationActivity form = controller.get();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            tap(form.findViewById(R.id.img_out).findViewById(R.id.img_out_add1));
            tap(inPopup(form, R.id.photograph));
            // The camera request comes from the old form; the photo is stored under its output
            // address's last segment, as a camera would.
            ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Files.copy(picture.toPath(), new File(FileUtils.getCameraPhotoPath(), output.getLastPathSegment()).toPath());
            // the system recreates the form while the camera is open; the photo comes back to the new one
            form = controller.recreate().get();
            shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, null);
            // Idle lets the new form read the result before the fields are filled.
            Hand.idle();
            tap(form, R.id.rl_yb_type);
            tap(inPopup(form, R.id.tv_app));
            tap(form, R.id.rl_dis_type);
            row((ListView) inPopup(form, R.id.lst_distype), 3);
            ((EditText) form.findViewById(R.id.content)).setText("确诊糖尿病三年");
            // A record with one picture after this submit proves the photo survived the
            // recreation.
            tap(form, R.id.btn_submit);
            List<Declarations.Record> kept = BACKEND.area(Declarations.class).kept(Declarations.CHRONIC, ZHANG);
            assertEquals(1, kept.size());
            assertEquals(1, kept.get(0).pics.size());
        } finally {
            // Pausing, stopping and destroying the controller releases the form whether the
            // assertions passed or not.
            controller.pause().stop().destroy();
        }
    }
}
