/*
 * Exercises the insurance certificate and the personal rights statement end to end: choosing a
 * period, opening the image, saving it to the gallery and mailing it. The image at the jpgUrl
 * extra is fetched directly and measured by its PNG height, which grows with the number of months
 * covered, so the chosen period is checked through the image itself. certificate drives the whole
 * menu path from the social services screen for one radio button. It is reused for all three
 * periods and to get the reference height for the rights statement. Popups are read through
 * Robolectric's latest popup window.
 */
package com.torrivio.eleccard.accounts;

import static com.torrivio.eleccard.AppHost.dialogTexts;
import static com.torrivio.eleccard.AppHost.follow;
import static com.torrivio.eleccard.AppHost.open;
import static com.torrivio.eleccard.AppHost.texts;
import static com.torrivio.eleccard.AppHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.AppTest;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.views.activities.CbzmActivity;
import com.torrivio.eleccard.views.activities.GerenquanyidanActivity;
import com.torrivio.eleccard.views.activities.ShowJPGActivity;
import com.torrivio.eleccard.views.activities.SocialSelectActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import eleccard.backend.Accounts;

/** Insurance certificate and personal rights statement: shown, saved, mailed. */
public class CertificatesTest extends AppTest {

    /**
     * The first eight bytes every PNG file must start with. height checks the data against them
     * before reading any field.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole response body. Try-with-resources closes the stream even when the read
        // fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The height of a PNG image (from its IHDR chunk). */
    private static int height(byte[] png) {
        // Fails the test instead of returning a meaningless height for data that is not PNG.
        assertArrayEquals(PNG, Arrays.copyOf(png, 8));
        // Offset 20 skips the 8-byte signature, then the IHDR chunk's 4-byte length, 4-byte type
        // and 4-byte width. The next four bytes are the height, read big-endian, which is
        // ByteBuffer's default order.
        return ByteBuffer.wrap(png, 20, 4).getInt();
    }

    /** The certificate for the years of yearButton, asked for from the social services menu. */
    private static ShowJPGActivity certificate(int yearButton) {
        // Each call opens a new menu screen, so calls for different periods share no screen state.
        open(SocialSelectActivity.class).findViewById(R.id.ll_proof_insurance).performClick();
        CbzmActivity cbzm = follow(CbzmActivity.class);
        ((RadioButton) cbzm.findViewById(yearButton)).setChecked(true);
        cbzm.findViewById(R.id.btn_download).performClick();
        return follow(ShowJPGActivity.class);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void mailTo(ShowJPGActivity screen, String address) {
        screen.findViewById(R.id.btn_send).performClick();
        // The send button opens a popup whose content view holds the address field and the submit
        // button.
        View pop = latestPopup().getContentView();
        ((EditText) pop.findViewById(R.id.et_value)).setText(address);
        pop.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void certificateForOneTwoOrThreeYearsOpensSavesAndMails() throws Exception {
        SignIn.zhang();
        int oneYear = height(fetch(certificate(R.id.rb_year1).getIntent().getStringExtra("jpgUrl")));
        int twoYears = height(fetch(certificate(R.id.rb_year2).getIntent().getStringExtra("jpgUrl")));
        ShowJPGActivity shown = certificate(R.id.rb_year3);
        assertEquals("参保证明", texts(shown).get(0));
        assertEquals("BR-A0001", shown.getIntent().getStringExtra("type"));
        String url = shown.getIntent().getStringExtra("jpgUrl");
        // one row a month
        assertEquals(12 * 8, twoYears - oneYear);
        assertEquals(24 * 8, height(fetch(url)) - oneYear);

        // Saving needs write access to external storage, so it is granted before the download tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shown.findViewById(R.id.btn_download).performClick();
        waitFor(() -> dialogTexts().contains("下载成功，请打开系统相册查看"));
        // Lists only the files in DCIM named like the certificate. Exactly one must come from the
        // single download, and it must hold the same bytes as the URL.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .listFiles((dir, name) -> name.startsWith("参保证明") && name.endsWith(".png"));
        assertEquals(1, saved.length);
        assertArrayEquals(fetch(url), Files.readAllBytes(saved[0].toPath()));

        // An address without a top-level domain is refused by a dialog.
        mailTo(shown, "zhang.san@example");
        assertTrue(dialogTexts().contains("邮箱格式不正确"));
        // A valid address sends the mail, and the popup then shows a confirmation naming that
        // address.
        mailTo(shown, "zhang.san@example.com");
        waitFor(() -> texts(latestPopup().getContentView()).contains("参保证明已发送至邮箱zhang.san@example.com"));
        // The backend records each mail. The first one must go to the typed address and carry the
        // same image URL.
        Accounts.Mail mail = BACKEND.area(Accounts.class).mails().get(0);
        assertEquals("zhang.san@example.com", mail.to);
        assertEquals(url, mail.url);
    }

    @Test
    public void rightsStatementForAChosenYear() throws Exception {
        SignIn.zhang();
        GridView menu = open(SocialSelectActivity.class).findViewById(R.id.gv_chronicdisease);
        // The grid item at position 2 opens the rights statement screen.
        menu.performItemClick(null, 2, 2);
        GerenquanyidanActivity rights = follow(GerenquanyidanActivity.class);
        rights.findViewById(R.id.btn_download).performClick();
        // Asking to download before choosing a year is refused with a prompt.
        assertTrue(dialogTexts().contains("请先选择查询的年度"));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame

        rights.findViewById(R.id.rb_title).performClick();
        // from July on, the last three years; before, the three before last year
        Calendar now = Calendar.getInstance();
        // Calendar months count from 0, so MONTH <= 5 covers January to June. A run in March of
        // year Y expects Y−2 as the newest year on offer; a run in August expects Y−1.
        String newest = String.valueOf(now.get(Calendar.YEAR) - (now.get(Calendar.MONTH) <= 5 ? 2 : 1));
        // Picks the year by its text in the popup. The idle that follows lets the choice reach the
        // screen's year field.
        AppHost.click(latestPopup().getContentView(), newest);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(newest, ((TextView) rights.findViewById(R.id.AAB004)).getText().toString());
        rights.findViewById(R.id.btn_download).performClick();
        ShowJPGActivity shown = follow(ShowJPGActivity.class);
        assertEquals("BR-A0002", shown.getIntent().getStringExtra("type"));
        assertEquals("社会保险个人权益单", texts(shown).get(0));
        // twelve months, as tall as a one-year certificate
        assertEquals(height(fetch(certificate(R.id.rb_year1).getIntent().getStringExtra("jpgUrl"))),
                height(fetch(shown.getIntent().getStringExtra("jpgUrl"))));
    }

    @Test
    public void noCertificateForYearsWithoutContributions() {
        // 李四 paid medical insurance in 2023 only
        SignIn.li();
        CbzmActivity cbzm = open(CbzmActivity.class);
        ((RadioButton) cbzm.findViewById(R.id.rb_year1)).setChecked(true);
        // The one-year period holds no contribution record for this user, so the download is
        // refused with a dialog.
        cbzm.findViewById(R.id.btn_download).performClick();
        waitFor(() -> dialogTexts().contains("所选期间内没有您的参保缴费记录，无法出具参保证明"));
    }
}
