/*
 * Shows a two-entry grid menu for the insured workers' skill-upgrade subsidy and reacts to store
 * change events. Tapping the first entry calls mActions.quaSkillsSubsidies(), and its result comes
 * back through onStoreChange as an ACTION_QUASKILLSSUBSIDIES event carrying a WorkCertificateBean.
 * If that bean's code is "0" and both bank fields are filled, WorkNoticeActivity is started with
 * the bean, an HTML notice, the apply screen's class name and a title. In every other case a
 * dialog is shown instead. The second entry opens the progress records screen directly, with no
 * request.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.annotation.Subscribe;
import com.torrivio.eleccard.base.BaseActivity;
import com.torrivio.eleccard.dispatcher.Dispatcher;
import com.torrivio.eleccard.stores.Store;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBean;
import com.torrivio.eleccard.views.adapters.SocialSelectListAdapter;
import com.torrivio.eleccard.views.widget.CustomeGridView;
import com.torrivio.eleccard.views.widget.HeaderBar;

/**
 * 参保职工技能提升补贴
 */
public class SkillMainActivity extends BaseActivity<WorkCertificateCreator, WorkCertificateStore> {


    /**
     * names and infos are parallel arrays handed together to SocialSelectListAdapter, so index i
     * gives the title and subtitle of grid item i; the order must stay in step with the position
     * switch in initViews.
     */
    private String[] names = {"职工技能提升补贴", "进度查询"};
    private String[] infos = {"职工技能提升补贴申领", "业务办理进度查询"};
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.gv_chronicdisease)
    CustomeGridView gvChronicd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claimunemploymentbenefits);
        // Binding must follow setContentView, because the grid is looked up by
        // R.id.gv_chronicdisease in the inflated layout; binding earlier would not find the
        // required view.
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("参保职工技能提升补贴");
        // initViews dereferences gvChronicd, so it has to run after binding.
        initViews();
    }

    @Override
    protected WorkCertificateStore createStore(Dispatcher dispatcher) {
        return new WorkCertificateStore(dispatcher);
    }

    @Override
    protected WorkCertificateCreator createAction(Dispatcher dispatcher) {
        return new WorkCertificateCreator(dispatcher);
    }

    private void initViews() {
        SocialSelectListAdapter disAdapter = new SocialSelectListAdapter(SkillMainActivity.this, names, infos);
        gvChronicd.setAdapter(disAdapter);
        gvChronicd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 only fires the eligibility request and does not navigate here; the
                // screen change happens later in onStoreChange when the result event arrives.
                // Position 1 navigates at once, and any other position is ignored.
                switch (position) {
                    case 0://职工技能提升补贴
                        mActions.quaSkillsSubsidies();
                        break;
                    case 1://进度查询
                        startActivity(new Intent(SkillMainActivity.this, SkillSubsidesRecordsActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 监听回调
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Event types not listed here fall through the switch and change nothing.
        switch (event.getEventType()) {
            case "request_start":
                // The loading indicator is shown on request_start and hidden on either request_end
                // or common_fail, so a failed request does not leave it on screen.
                showLoading("");//开始请求
                break;
            case "request_end":
                hideLoading();//请求完成
                break;
            case "common_fail"://请求失败
                hideLoading();
                // For common_fail, the event data is cast to String and used as the dialog's
                // message.
                showDialog((String) event.getEventData());
                break;
            case "ACTION_QUASKILLSSUBSIDIES":
                // The event data is cast to WorkCertificateBean, so this event type must carry
                // that bean.
                WorkCertificateBean temp=(WorkCertificateBean)event.getEventData();
                // Only code "0" counts as eligible; any other code leads to the generic
                // not-eligible dialog in the else branch.
                if(temp.code.equals("0")){
                    // Eligibility alone is not enough: a blank BANK_ACCOUNT or BANK_NO stops the
                    // flow with an explanatory dialog. For example, code "0" with an empty
                    // BANK_ACCOUNT and a filled BANK_NO shows the dialog and starts no screen.
                    if(StringUtils.isBlank(temp.BANK_ACCOUNT)||StringUtils.isBlank(temp.BANK_NO)){
                        showDialog("请确认是否升级为江苏省社保卡并开通银行卡金融功能或核对所填信息是否有误，再进行参保职工技能提升补贴申领！");
                    }else{
                        // Passes the same bean under "bean", an HTML notice with a contact table
                        // under "content", and the title. The follow-up screen is given as a fully
                        // qualified class-name string under "activity", not a Class object, so
                        // moving or renaming SkillSubsidiesApplyActivity requires this literal to
                        // be edited by hand.
                        startActivity(new Intent(SkillMainActivity.this, WorkNoticeActivity.class)
                                .putExtra("bean",(WorkCertificateBean)event.getEventData())
                                .putExtra("content","<center><font color='#000000'>告全市参保职工书</font></center>" +
                                        "<font color='#000000'>&nbsp&nbsp&nbsp&nbsp 为确保符合条件的我市企业参保职工都能及时享受到技能提升补贴政策，现将有关注意事项告知如下。请职工本人认真阅读后再提交申请。</font><br/>" +
                                        "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp 1、申请时限</font><br/>" +
                                        "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp 参保职工务必在职业资格证书或职业技能等级证书核发之日起12个月内提交申请。</font><br/>" +
                                        "<font color='#000000'>  &nbsp&nbsp&nbsp&nbsp 2、个人基本信息</font><br/>" +
                                        "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp 对于姓名、身份证号、联系电话、证书编号、社保卡号、银行卡号、开户行（具体到支行）、职业工种、技能等级等个人基本信息要准确无误的填写，如果因为个人填写有误影响申报，后果自负。</font><br/>" +
                                        "<font color='#000000'> &nbsp&nbsp&nbsp&nbsp 3、复核结果</font><br/>" +
                                        "<font color='#000000'>&nbsp&nbsp&nbsp&nbsp 参保职工技能提升补贴审核权在参保地经办机构，申请提交后请及时关注手机APP上的复核结果，复核不通过的，请查看原因后及时修改并重新提交申请。参保地在市直的，复核通过后可于月底在扬州就业创业服务网站公示结果中查看。如有疑问请电话咨询参保地经办窗口。（电话附后）</font><br/>" +
                                        "<center><table border=\"1px solid #ccc\" cellspacing=\"0\" cellpadding=\"0\">\n" +
                                        "  <tr  align=\"center\">\n" +
                                        "    <th>参保地</th>\n" +
                                        "    <th>联系电话</th>\n" +
                                        "  </tr>\n" +
                                        "  <tr>\n" +
                                        "    <td>扬州市直（含开发区、风景区、生态科技新城）</td>\n" +
                                        "    <td>80978570</td>\n" +
                                        "  </tr>\n" +
                                        "  <tr align=\"center\">\n" +
                                        "    <td>广陵区</td>\n" +
                                        "    <td>87346451</td>\n" +
                                        "  </tr>\n" +
                                        "  <tr align=\"center\">\n" +
                                        "    <td>邗江区</td>\n" +
                                        "    <td>80981881</td>\n" +
                                        "  </tr>\n" +
                                        "  <tr align=\"center\">\n" +
                                        "    <td>江都区</td>\n" +
                                        "    <td>80805802</td>\n" +
                                        "  </tr>\n" +
                                        "  <tr align=\"center\">\n" +
                                        "    <td>宝应县</td>\n" +
                                        "    <td>88207591</td>\n" +
                                        "  </tr>\n" +
                                        "  <tr align=\"center\">\n" +
                                        "    <td>仪征市</td>\n" +
                                        "    <td>80290146</td>\n" +
                                        "  </tr>\n" +
                                        "  <tr align=\"center\">\n" +
                                        "    <td>高邮区</td>\n" +
                                        "    <td>84683607</td>\n" +
                                        "  </tr>\n" +
                                        "</table></center>")
                                .putExtra("activity","com.torrivio.eleccard.views.activities.workcertificate.SkillSubsidiesApplyActivity")
                                .putExtra("title", "参保职工技能提升补贴"));

                    }
                }else {
                    showDialog("您暂不符合申领条件");
                }
                break;
        }
    }
}
