/*
 * Supplies one row per PharmacyListBean reservation to an AdapterView. getView inflates
 * item_reservation_inquiry only when no recycled view is passed in. It keeps a ViewHolder in the
 * view's tag so that later calls skip the id lookups. It then writes the bean's code, a status
 * label with its color, and two text fields. getName is a separate static lookup from a code to a
 * display name.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.PharmacyListBean;

import java.util.List;

public class ReservationInquiryAdapter extends BaseAdapter {

    Context ctx;
    List<PharmacyListBean> list;
    public ReservationInquiryAdapter(Context ctx, List<PharmacyListBean> list) {
        super();
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        // list must not be null; an empty list gives no rows.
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
            // Inflated with a null parent, so the layout parameters on the layout's root are not
            // applied.
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_reservation_inquiry, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PharmacyListBean item = list.get(position);
        holder.KKZ001.setText(item.KKZ001);
        // STATUS "0" and "3" use the blue color and "9" the red one. Other codes clear the text.
        if (item.STATUS.equals("0")) {
            holder.STATUS.setText("待抽取");
            holder.STATUS.setTextColor(ctx.getResources().getColor(R.color.blue_00A1FE));
        } else if (item.STATUS.equals("3")) {
            holder.STATUS.setText("预约成功");
            holder.STATUS.setTextColor(ctx.getResources().getColor(R.color.blue_00A1FE));
        } else if (item.STATUS.equals("9")) {
            holder.STATUS.setTextColor(ctx.getResources().getColor(R.color.red_fb6e52));
            holder.STATUS.setText("预约失败");
        } else {
            holder.STATUS.setText("");
        }
        holder.AAB004.setText(item.AAB004);
        holder.AAB006.setText(item.AAB043);
        return convertView;
    }

    class ViewHolder {
        TextView KKZ001;
        TextView STATUS;
        TextView AAB004;
        TextView AAB006;


        ViewHolder(View view) {
            // Fills the four fields through ReservationInquiryAdapter$ViewHolder_ViewBinding,
            // which looks each view up by id.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Scans code and name as parallel arrays and returns the name at the first index whose code
     * equals key, or "" when key is null or not found. For code {"0","3"}, name {"A","B"} and key
     * "3", it returns "B". name needs an entry at the matched index.
     */
    public static String getName(String[] code, String[] name, String key) {
        for (int i = 0; i < code.length; i++) {
            if (key != null && key.equals(code[i])) {
                return name[i];
            }
        }
        return "";
    }
}
