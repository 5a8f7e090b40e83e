/*
 * Drives the work-certificate and entrepreneurship creators directly, without opening screens, and
 * checks which refusal message or result the backend office gives for each request. A registered
 * Outcome listener records the type and payload of each failure or creator result that the
 * dispatcher delivers. await clears the recorded type, runs one request and blocks until a new
 * type arrives, so requests go one at a time. upload sends bytes as a picture and returns either
 * the filename the office assigned or its refusal text, which the tests put into form fields or
 * compare with expected messages.
 */
package com.torrivio.eleccard.employment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.torrivio.eleccard.AppHost;
import com.torrivio.eleccard.actions.Action;
import com.torrivio.eleccard.actions.creator.EntrepreneurshipCreator;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.views.activities.workcertificate.WorkCertificateCreator;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCenterRequestPara;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBean;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificatePicBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import eleccard.backend.Employment;

/** The office's refusals, as the creators pass them on to the screens. */
public class EmploymentRulesTest extends EmploymentScreens {

    /** Hears what the creators dispatch. */
    public static class Outcome {
        /**
         * Null between requests, so await can tell when a new result has arrived; it is written
         * before data.
         */
        String type;
        Object data;

        @Subscribe
        public void onAction(Action action) {
            // Only failures and the creators' results (upper-case types), not the login's own steps.
            if ("common_fail".equals(action.getType()) || Character.isUpperCase(action.getType().charAt(0))) {
                type = action.getType();
                // A refusal's error_msg is taken over success_data; an action carrying neither
                // leaves data null, and await still returns that once type is set.
                data = action.getData().containsKey("error_msg") ? action.getData().get("error_msg")
                        : action.getData().get("success_data");
            }
        }
    }

    /**
     * One listener for the whole class, registered before each test and removed after it, so it
     * hears only the running test's actions.
     */
    private final Outcome outcome = new Outcome();
    /**
     * Dispatches through the same Dispatcher singleton that the Outcome listens on, so every
     * request's answer reaches the listener.
     */
    private final WorkCertificateCreator work = new WorkCertificateCreator(Dispatcher.get());

    @Before
    public void listen() {
        Dispatcher.get().register(outcome);
    }

    @After
    public void stopListening() {
        Dispatcher.get().unRegister(outcome);
    }

    /**
     * Resetting type first keeps a result left over from an earlier request from ending the wait
     * at once; the request runs, and AppHost.waitFor polls until the listener records a new type.
     */
    private Object await(Runnable request) {
        outcome.type = null;
        request.run();
        AppHost.waitFor(() -> outcome.type != null);
        return outcome.data;
    }

    /**
     * On success the office answers with a WorkCertificateBean whose filename goes into a form
     * field; on refusal the message string comes back instead, so callers can compare it directly.
     */
    private String upload(String prefix, byte[] bytes) {
        WorkCertificatePicBean picture = new WorkCertificatePicBean();
        picture.prefix = prefix;
        picture.suffix = "jpg";
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inside it.
        picture.content = Base64.encodeToString(bytes, Base64.NO_WRAP);
        Object answer = await(() -> work.uploadPic(picture));
        return answer instanceof WorkCertificateBean ? ((WorkCertificateBean) answer).filename : (String) answer;
    }

    /**
     * Bytes the office accepts as a picture, unlike the plain-text bytes the first test uploads.
     */
    private static final byte[] JPEG = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 1, 2, 3, (byte) 0xff, (byte) 0xd9};

    @Test
    public void picturesMustBeImagesTheApplicantUploadedForThatPlace() {
        login(LI, "xyz789");
        // Text bytes are refused with the jpg-or-png message, so upload returns that string rather
        // than a filename.
        assertEquals("请上传jpg或png格式的图片", upload("310_HKB_1", "not a picture".getBytes()));
        // Uploaded by LI, then placed in ZHANG's form, to show that another person's picture does
        // not count.
        String othersPicture = upload("310_HKB_1", JPEG);
        login(ZHANG, "abc123");
        WorkCenterRequestPara card = new WorkCenterRequestPara();
        card.functionCode = "applyEmploymentCard";
        card.NATION = "01";
        card.EDUCATION = "21";
        card.HELTH_STATE = "1";
        card.PHONE_NO = "13800138000";
        card.AREA = "321002";
        card.HKB_1 = othersPicture;
        card.HKB_2 = upload("310_HKB_2", JPEG);
        // A picture uploaded under the HKB_1 prefix but placed in the DIPLOMA field, so the form
        // is still refused after HKB_1 is fixed.
        card.DIPLOMA = upload("310_HKB_1", JPEG);
        assertEquals("请上传户口簿和毕业证照片", await(() -> work.applyEmploymentCard(card)));
        card.HKB_1 = upload("310_HKB_1", JPEG);
        assertEquals("请上传户口簿和毕业证照片", await(() -> work.applyEmploymentCard(card)));
        card.DIPLOMA = upload("310_DIPLOMA", JPEG);
        // Accepted; the result type is the upper-case APPLYEMPLOYMENTCARD, and no message is
        // compared.
        await(() -> work.applyEmploymentCard(card));
        assertEquals("APPLYEMPLOYMENTCARD", outcome.type);
        assertEquals("您的就业创业证申领正在审核中，请勿重复提交", await(() -> work.applyEmploymentCard(card)));
        // Four submissions, but only the accepted one is stored.
        assertEquals(1, office().applications(ZHANG, Employment.CARD).size());
    }

    @Test
    public void claimsAndSubsidiesRefusedOnTheOfficesRules() {
        login(ZHANG, "abc123");
        EntrepreneurshipCreator claims = new EntrepreneurshipCreator(Dispatcher.get());
        // The two calls differ only in the first argument (12345 and then 95319) and the sixth
        // (321002001 and then 321003001); the first is refused on the bank, the second on a street
        // outside area 321002.
        assertEquals("发卡银行不正确", await(() -> claims.claimUnemployment("12345", "6228480402564890018",
                "13800138000", "321002", "文昌中路1号", "321002001", "321002")));
        assertEquals("所选街道不在所选区域内", await(() -> claims.claimUnemployment("95319", "6228480402564890018",
                "13800138000", "321002", "文昌中路1号", "321003001", "321002")));
        // Neither refusal leaves an application behind.
        assertTrue(office().applications(ZHANG, Employment.UNEMPLOYMENT).isEmpty());
        assertEquals("1", ((WorkCertificateBean) await(work::quaSkillsSubsidies)).code);

        login(LI, "xyz789");
        WorkCenterRequestPara skill = new WorkCenterRequestPara();
        skill.JOB_WORK = "4-07-10-01";
        skill.JOB_LEVEL = "3";
        skill.PHONE_NO = "13900139000";
        skill.PAY_UNIT_NAME = "扬州市文汇机械有限公司";
        skill.LEC_NUM = "JN20260815321";
        skill.LEC_TIME = "20260815";
        skill.LEC_URL = upload("313_LEC_URL_1", JPEG);
        // Accepted; this creator's result type carries an ACTION_ prefix, unlike the card's.
        await(() -> work.applySkillsSubsidies(skill));
        assertEquals("ACTION_APPLYSKILLSSUBSIDIES", outcome.type);
        // A fresh picture with the same LEC_NUM is refused because the certificate has already
        // been claimed.
        skill.LEC_URL = upload("313_LEC_URL_1", JPEG);
        assertEquals("该证书已申领过技能提升补贴", await(() -> work.applySkillsSubsidies(skill)));
        // A new certificate number keeps the duplicate rule from firing, so the unknown occupation
        // code is what gets refused.
        skill.JOB_WORK = "9-99-99-99";
        skill.LEC_NUM = "JN20260901001";
        assertEquals("工种输入错误！", await(() -> work.applySkillsSubsidies(skill)));

        WorkCenterRequestPara basic = new WorkCenterRequestPara();
        basic.functionCode = "uploadBasicInfor";
        // The AAE135 value shown on ZHANG's claim form, sent while LI is logged in, is refused as
        // not matching LI's verified identity.
        basic.AAE135 = "321002199001011234";
        basic.BIRTHDAY = "19850505";
        basic.NATION = "01";
        basic.HKXZ = "11";
        basic.GJORDQ = "中国";
        basic.HELTH_STATE = "1";
        // Chained assignment gives both address codes the same district, and both addresses the
        // same text.
        basic.HJSZDXZHF = basic.CZDSZDXZHF = "321003";
        basic.HJDZ = basic.CZDZ = "邗江区文汇西路2号";
        basic.EDUCATION = "21";
        assertEquals("证件号码与实名认证信息不一致", await(() -> work.uploadBasicInfor(basic)));
    }
}
