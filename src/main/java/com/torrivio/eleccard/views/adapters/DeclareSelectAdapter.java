/*
 * Lists DieasePreBean entries for selection, each showing AAC003, a masked AAE135, a visit type,
 * AAB043 and an audit status with a color. Each getView derives the status text from SH_STATUS and
 * stores it in the bean's SH_DETAIL before showing it, so binding a row also changes the list the
 * adapter reads.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.DieasePreBean;

import java.util.List;

public class DeclareSelectAdapter extends BaseAdapter {

    Context ctx;
    List<DieasePreBean> list;

    public DeclareSelectAdapter(Context ctx, List<DieasePreBean> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_declare_select, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DieasePreBean data = list.get(position);

        // The constant comes first in "1".equals, so a null SH_STATUS falls to the last branch
        // instead of throwing. "1" gives 待审核 (awaiting review), "2" gives 审核通过 (approved), and
        // anything else gives 未通过 (not approved).
        if ("1".equals(data.SH_STATUS)) {
            list.get(position).SH_DETAIL = "待审核";
        } else if ("2".equals(data.SH_STATUS)) {
            list.get(position).SH_DETAIL = "审核通过";
        } else {
            list.get(position).SH_DETAIL = "未通过";
        }

        // data and list.get(position) are the same object, so this reads the text just written.
        holder.checkdetail.setText(data.SH_DETAIL);

        // Same split as the text: statuses "1" and "2" are blue and all others red.
        if ("1".equals(data.SH_STATUS) || "2".equals(data.SH_STATUS)) {
            holder.checkdetail.setTextColor(ctx.getResources().getColor(R.color.blue_00A1FE));
        } else {
            holder.checkdetail.setTextColor(ctx.getResources().getColor(R.color.red_fb6e52));
        }

        holder.dis_type.setText(data.AAC003);
        holder.yb_type.setText(StringUtils.hideMiddleString(data.AAE135, 4, 4));
        // TYPE "1" shows 门诊 (outpatient) and anything else the inpatient label. TYPE is read with
        // equals, so a null value throws.
        if (data.TYPE.equals("1")) {
            holder.aab043.setText("门诊");
        } else {
            holder.aab043.setText("非因外伤住院");
        }
        // The view bound as aab044 displays the bean's AAB043, while aab043 shows the visit type
        // set above.
        holder.aab044.setText(data.AAB043);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.KKZ001)
        TextView dis_type;
        @BindView(R.id.STATUS)
        TextView checkdetail;
        @BindView(R.id.AAB004)
        TextView yb_type;
        @BindView(R.id.aab043)
        TextView aab043;
        @BindView(R.id.aab044)
        TextView aab044;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static String getName(String keys[], String values[], String key) {
        String value = "";
        for (int i = 0; i < keys.length; i++) {
            if (key != null && key.equals(keys[i])) {
                return values[i];
            }
        }
        return value;
    }


}
