/*
 * Lists offset medical declarations. Each row shows a review status mapped from CHECKTYPE, an
 * insurance type mapped from YB_TYPE and the bean's AAB043 text. It also shows the logged-in
 * user's name and processed ID card number, which are the same on every row.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.model.OffsetMedicalComBean;

import java.util.List;

public class OffsetMedicalDeclareAdapter extends BaseAdapter {
    Context ctx;
    List<OffsetMedicalComBean> list;

    public OffsetMedicalDeclareAdapter(Context ctx, List<OffsetMedicalComBean> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Rows are inflated without a parent and are reused through the holder stored in the
            // tag.
            view = LayoutInflater.from(ctx).inflate(R.layout.item_offsetmed_declare, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) view.getTag();

        OffsetMedicalComBean bean = list.get(i);
        // A String switch compares with equals, so a null CHECKTYPE throws NullPointerException.
        // Codes other than 0 to 4 blank the status text.
        switch (bean.CHECKTYPE) {
            case "0":
                viewHolder.checkdetail.setText("资料不全需补正");
                break;
            case "1":
                viewHolder.checkdetail.setText("通过");
                break;
            case "2":
                viewHolder.checkdetail.setText("不通过");
                break;
            case "3":
                viewHolder.checkdetail.setText("需体检");
                break;
            case "4":
                viewHolder.checkdetail.setText("未审核");
                break;
            default:
                viewHolder.checkdetail.setText("");
                break;
        }
        // Approved (1) and not reviewed (4) show in blue; every other code, including unknown
        // ones, shows in red.
        if (bean.CHECKTYPE.equals("4") || bean.CHECKTYPE.equals("1"))
            viewHolder.checkdetail.setTextColor(ctx.getResources().getColor(R.color.blue_00A1FE));
        else
            viewHolder.checkdetail.setTextColor(ctx.getResources().getColor(R.color.red_fb6e52));

        // Only 20 maps to 城镇职工. Any other value, including an empty string, falls to 城乡居民, while a
        // null value throws.
        if (bean.YB_TYPE.equals("20"))
            viewHolder.tv_yb_type.setText("城镇职工");
        else
            viewHolder.tv_yb_type.setText("城乡居民");
        // The name and ID card come from the application's login info, not from the bean, so a
        // logged-in user must exist whenever rows are drawn.
        viewHolder.tv_name.setText(MyApplication.getInstance().getLoginInfo().name);
        viewHolder.aab043.setText(bean.AAB043);
        viewHolder.yb_type.setText(StringUtils.replaceIDCard(MyApplication.getInstance().getLoginInfo().idCardNo));
        return view;
    }

    class ViewHolder {
        TextView dis_type;
        TextView checkdetail;
        TextView yb_type;
        TextView aab043;
        TextView tv_yb_type;
        TextView tv_name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
