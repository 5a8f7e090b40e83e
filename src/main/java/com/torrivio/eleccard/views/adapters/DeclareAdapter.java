/*
 * Shows one row per DieaseBean in a declaration list: an audit status with a color, an insurance
 * category, a disease code with its name, and AAB043. Rows reuse views through a ViewHolder whose
 * fields ButterKnife fills when the holder is built. The disease name comes from getName, which
 * searches a pair of parallel arrays in Constants chosen by the insurance category.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.Constants;
import com.torrivio.eleccard.model.DieaseBean;

import java.util.List;

public class DeclareAdapter extends BaseAdapter {

    Context ctx;
    /**
     * Held by reference and read on every getView.
     */
    List<DieaseBean> list;

    public DeclareAdapter(Context ctx, List<DieaseBean> list) {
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
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_declare, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DieaseBean data = list.get(position);

        // CHECKTYPE codes "0" to "4" each map to a status label. Any other code clears the text, and
        // a null CHECKTYPE throws NullPointerException in the string switch.
        switch (data.CHECKTYPE) {
            case "0":
                holder.checkdetail.setText("资料不全需补正");
                break;
            case "1":
                holder.checkdetail.setText("通过");
                break;
            case "2":
                holder.checkdetail.setText("不通过");
                break;
            case "3":
                holder.checkdetail.setText("需体检");
                break;
            case "4":
                holder.checkdetail.setText("未审核");
                break;
            default:
                holder.checkdetail.setText("");
                break;
        }
        // Codes "1" and "4" are drawn blue and all other codes red, including unknown codes whose
        // text was cleared above.
        if (data.CHECKTYPE.equals("4") || data.CHECKTYPE.equals("1")) {
            holder.checkdetail.setTextColor(ctx.getResources().getColor(R.color.blue_00A1FE));
        } else {
            holder.checkdetail.setTextColor(ctx.getResources().getColor(R.color.red_fb6e52));
        }

        // YB_TYPE "20" selects 城镇职工 (urban employees) and the DIS_TYPE_TOWN tables. Any other
        // value selects 城乡居民 (urban and rural residents) and the DIS_TYPE_VOLLEY tables. A null
        // YB_TYPE throws.
        if (data.YB_TYPE.equals("20")) {
            holder.yb_type.setText("城镇职工");
            holder.dis_type.setText(data.DIS_TYPE + "\b" + getName(Constants.DIS_TYPE_TOWN_ID, Constants.DIS_TYPE_TOWN, data.DIS_TYPE));
        } else {
            holder.yb_type.setText("城乡居民");
            holder.dis_type.setText(data.DIS_TYPE + "\b" + getName(Constants.DIS_TYPE_VOLLEY_ID, Constants.DIS_TYPE_VOLLEY, data.DIS_TYPE));
        }
        holder.aab043.setText(data.AAB043);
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Does a linear search over parallel arrays and returns values[i] for the first keys[i] equal
     * to key. It returns an empty string when key is null or absent. For keys {"a","b"} and values
     * {"X","Y"}, key "b" gives "Y". values must reach at least the matched index.
     */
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
