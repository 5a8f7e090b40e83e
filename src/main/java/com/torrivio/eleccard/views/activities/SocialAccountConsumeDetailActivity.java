/*
 * Shows the detail of one consumption record. The record arrives as a serialized SocialConsumeBean
 * in the "SocialConsumeBean" extra. The header fields come straight from the bean. Each cost entry
 * in its list is sent by its fybm code to a fixed pair of amount and label views. The self-amount
 * row becomes visible only when a "YB04" entry is present.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.ConsumeBean;
import com.torrivio.eleccard.model.SocialConsumeBean;
import com.torrivio.eleccard.views.widget.HeaderBar;

import java.util.List;

public class SocialAccountConsumeDetailActivity extends AppCompatActivity {

    @BindView(R.id.fyze)
    TextView fyze;
    @BindView(R.id.top_name)
    TextView top_name;
    @BindView(R.id.jzdw)
    TextView jzdw;
    @BindView(R.id.bke022)
    TextView bke022;
    @BindView(R.id.yllx)
    TextView yllx;
    @BindView(R.id.grzhzf)
    TextView grzhzf;
    @BindView(R.id.tczf)
    TextView tczf;
    @BindView(R.id.self_amount)
    TextView selfAmount;
    @BindView(R.id.grxjzf)
    TextView grxjzf;
    @BindView(R.id.txt_grzhzf)
    TextView txtGrzhzf;
    @BindView(R.id.txt_tczf)
    TextView txtTczf;
    @BindView(R.id.txt_self_amount)
    TextView txtSelfAmount;
    @BindView(R.id.txt_grxjzf)
    TextView txtGrxjzf;
    @BindView(R.id.rl_self_amount)
    RelativeLayout rlSelfAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_account_consume_detail);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.social_account_cost_detail);

        Intent i = getIntent();
        // The caller must put this extra. Without it the cast gives null, and reading
        // socialConsumeBean.list throws.
        SocialConsumeBean socialConsumeBean = (SocialConsumeBean) i.getSerializableExtra("SocialConsumeBean");
        List<ConsumeBean> list = socialConsumeBean.list;

        jzdw.setText(socialConsumeBean.jzdw);
        yllx.setText(socialConsumeBean.yllx);
        bke022.setText(socialConsumeBean.bke022);

        // Entries are handled in list order, so a later entry with the same code overwrites the
        // earlier one's text. Codes other than YB00 to YB04 leave no trace.
        for (int j = 0; j < list.size(); j++) {
            ConsumeBean consumeBean = list.get(j);

            String fybm = consumeBean.fybm;
            // A switch on a null String throws NullPointerException, so every entry needs a fybm.
            switch (fybm){
                case "YB00":
                    // YB00 fills the headline total, so a fyje of "120.50" is shown as "¥120.50"
                    // under the label from fylx.
                    fyze.setText("¥" + consumeBean.fyje);
                    top_name.setText(consumeBean.fylx);
                    break;
                case "YB01":
                    tczf.setText("¥" + consumeBean.fyje);
                    txtTczf.setText(consumeBean.fylx);
                    break;
                case "YB02":
                    grzhzf.setText("¥" + consumeBean.fyje);
                    txtGrzhzf.setText(consumeBean.fylx);
                    break;
                case "YB03":
                    grxjzf.setText("¥" + consumeBean.fyje);
                    txtGrxjzf.setText(consumeBean.fylx);
                    break;
                case "YB04":
                    // Only this branch changes visibility; without a YB04 entry the row keeps
                    // whatever visibility the layout gives it.
                    rlSelfAmount.setVisibility(View.VISIBLE);
                    selfAmount.setText("¥" + consumeBean.fyje);
                    txtSelfAmount.setText(consumeBean.fylx);
                    break;
            }
        }



    }


}
