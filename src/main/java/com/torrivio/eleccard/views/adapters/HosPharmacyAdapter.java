/*
 * Lists hospitals from HospitalInfoBean, with a checkbox image on each row, and reports row clicks
 * to a CheckClick callback. The checked row is the position that getPosition last set together
 * with a true isSelect. getView reads that pair each time it binds, so the shown state changes
 * only when rows are bound again. Binding and clicking also write selection values through
 * SharedPreferencesUtils under the keys "isSelect", "isDefult" and "isDefulted".
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.model.databean.HospitalInfoBean;

import java.util.List;

public class HosPharmacyAdapter extends BaseAdapter {

    private Context context;
    CheckClick mClick;
    String[] hosName = new String[]{
            "扬州市妇幼医院",
            "仪征市人民医院",
            "高邮人民医院",
            "宝应人民医院",
            "江都人民医院",
    };
    String[] phrName = new String[]{
            "药店的具体名称一",
            "药店的具体名称一",
            "药店的具体名称一",
            "药店的具体名称一",
            "药店的具体名称一",
    };

    boolean isSelect = false;
    /**
     * -1 matches no position, so no row is checked until getPosition sets one.
     */
    int mPosition = -1;
    List<HospitalInfoBean> list;

    public HosPharmacyAdapter(Context context, List<HospitalInfoBean> list, CheckClick mClick) {
        this.context = context;
        this.mClick = mClick;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hos_pharmacy, null);
            holder = new ViewHolder();
            holder.img_name = convertView.findViewById(R.id.img_name);
            holder.txt_name = convertView.findViewById(R.id.txt_name);
            holder.ll_default = convertView.findViewById(R.id.ll_default);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txt_name.setText(list.get(position).hospital_name);
        // Each row starts unchecked because a recycled view may still show another row's checked
        // image.
        holder.img_name.setBackgroundResource(R.drawable.check_square_n);
        // Each bind of the checked row writes isSelect to preferences again.
        if (mPosition == position & isSelect) {
            holder.img_name.setBackgroundResource(R.drawable.check_square_s);
            SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("isSelect", isSelect);
        }
        // The row named 仪征市人民医院 is made not clickable and gets no listener here, while every other
        // row is clickable.
        if (list.get(position).hospital_name.equals("仪征市人民医院")) {
            holder.ll_default.setClickable(false);
        } else {
            holder.ll_default.setClickable(true);
            holder.ll_default.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the isSelect held at click time, before the callback changes
                    // anything, and then stores this position and that same flag.
                    mClick.onCheckClick(position, isSelect);
                    SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putInt("isDefult", position);
                    SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("isDefulted", isSelect);
                }
            });
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView img_name;
        TextView txt_name;
        LinearLayout ll_default;
    }

    /**
     * Gets the clicked position and the isSelect value the adapter held when the click happened.
     */
    public interface CheckClick {
        void onCheckClick(int pos, boolean isCheck);
    }

    /**
     * Sets the selection pair that getView reads. Rows show it only after they are bound again.
     */
    public void getPosition(int i, boolean isCheck) {
        this.mPosition = i;
        this.isSelect = isCheck;
    }
}
