/*
 * Builds a home-screen grid menu from a pipe-separated string of menu ids, turning each known id
 * into a label and an icon kept in two parallel lists. The constructor does all the parsing, so
 * the grid's items are fixed once the adapter exists. getView then shows the label and icon for a
 * position, with the icon above the text.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.eleccard.R;

import java.util.ArrayList;
import java.util.List;

/** 首页宫格菜单 */
public class HomeGvAdapter extends BaseAdapter {

    /**
     * Filled only in the constructor, in step with icons, so index i of both lists describes the
     * same item.
     */
    private List<String> nameList = new ArrayList<>();
    private List<Integer> icons = new ArrayList<>();
    private Context context;
    String menuIds;

    public HomeGvAdapter(Context context, String menuIds) {
        this.context = context;
        this.menuIds = menuIds;
        // menuIds + "" turns null into the text "null", which matches no id, so a null or empty
        // string gives an empty grid. The pipe is escaped because split takes a regular
        // expression. For "1|8001|x" the grid gets 个人信息 and then 慢性病申报, and x is skipped. A
        // repeated id adds its item twice, and items follow the order of the string.
        for (String menuId : (menuIds + "").split("\\|")) {
            switch (menuId) {
                case "1":
                    nameList.add("个人信息");
                    icons.add(R.drawable.icon_personalinformation);
                    break;
                case "2":
                    nameList.add("医保账户");
                    icons.add(R.drawable.icon_healthcare_c);
                    break;
                case "3":
                    nameList.add("电子社保卡");
                    icons.add(R.drawable.icon_socialsecuritycard);
                    break;
                case "4":
                    nameList.add("社保卡管理");
                    icons.add(R.drawable.icon_socialsecuritycard_c);
                    break;
                case "5":
                    nameList.add("查档案");
                    icons.add(R.drawable.icon_checkfile);
                    break;
                case "6":
                    nameList.add("查成绩");
                    icons.add(R.drawable.icon_checkscores);
                    break;
                case "7":
                    nameList.add("补贴申请");
                    icons.add(R.drawable.icon_subsidyapplication);
                    break;
                case "8":
                    nameList.add("参保证明");
                    icons.add(R.drawable.icon_cbzm);
                    break;
                case "9":
                    nameList.add("停保续保");
                    icons.add(R.drawable.icon_tbxb);
                    break;
                case "10":
                    nameList.add("离退休状态");
                    icons.add(R.drawable.icon_txda);
                    break;
                case "8001":
                    nameList.add("慢性病申报");
                    icons.add(R.drawable.icon_declaration);
                    break;
                case "8002":
                    nameList.add("异地就医申报");
                    icons.add(R.drawable.icon_offsetmedical_declare);
                    break;
                case "8003":
                    nameList.add("零星报销预审");
                    icons.add(R.drawable.icon_reimburse);
                    break;
                case "8004":
                    nameList.add("口罩预约");
                    icons.add(R.drawable.icon_masks);
                    break;
                case "8005":
                    nameList.add("有奖答题");
                    icons.add(R.drawable.icon_luck);
                    break;

            }
        }
    }

    @Override
    public int getCount() {
        return nameList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the label text for the position.
        return nameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_gv, null);
            holder = new ViewHolder();
            holder.txtName = convertView.findViewById(R.id.txt_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtName.setText(nameList.get(position));
        // Resource ids are given for left, top, right and bottom, and 0 leaves a side empty, so
        // only the icon above the label is drawn.
        holder.txtName.setCompoundDrawablesWithIntrinsicBounds(0, icons.get(position), 0, 0);
        return convertView;
    }

    /**
     * Caches the row's single TextView so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView txtName;
    }
}
