/*
 * Lists social account payment records through a BaseAdapter, one row per record. getView inflates
 * a row once and keeps its four child views in a ViewHolder stored as the row's tag. When a row is
 * reused, it fetches that holder back instead of searching the views again. Each call then fills
 * the views from the record at that position.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.SocialAccountPayRecordBean;

import java.util.List;

public class SocialPayRecordAdapter extends BaseAdapter {

	private List<SocialAccountPayRecordBean> dataList;
	private Context context;
	
	public SocialPayRecordAdapter(Context context, List<SocialAccountPayRecordBean> dataList) {
		this.context = context;
		this.dataList = dataList;		
	}

    @Override
    public int getCount() {
        return dataList.size();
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
		ViewHolder holder;
		View itemView = convertView;
		if (itemView == null) {
			itemView = LayoutInflater.from(context).inflate(R.layout.item_social_pay_record, null);
			holder = new ViewHolder();
			holder.mIncomeCostType=(TextView)itemView.findViewById(R.id.income_cost_type);
			holder.mMoney = (TextView)itemView.findViewById(R.id.money);
			holder.time=(TextView)itemView.findViewById(R.id.time);
			holder.mPayTypeIcon = (ImageView)itemView.findViewById(R.id.record_type_icon);
			
			itemView.setTag(holder);
		} else {
			holder= (ViewHolder) itemView.getTag();
		}
		SocialAccountPayRecordBean item = dataList.get(position);		
		
		holder.mIncomeCostType.setText(item.getName());
		holder.time.setText(item.szrq);
		// Outgoing records show the expenditure icon and a minus before the amount in dark text.
		// Incoming ones show the income icon, a plus and red text. An amount of 12.50 therefore
		// reads -12.50 or +12.50, since the amount is only prefixed.
		if(!item.isIncome())
		{
			holder.mPayTypeIcon.setImageResource(R.drawable.icon_expenditure);
			holder.mMoney.setText("-" + item.je);
			holder.mMoney.setTextColor(ContextCompat.getColor(context, R.color.tx_color_333333));
		}
		else {
			holder.mPayTypeIcon.setImageResource(R.drawable.icon_income);
			holder.mMoney.setText("+" + item.je);
			holder.mMoney.setTextColor(ContextCompat.getColor(context, R.color.red_fb6e52));
		}

		return itemView;
    }
	
	class ViewHolder {
		TextView mIncomeCostType;
		TextView mMoney;
		TextView time;
		ImageView mPayTypeIcon;
	}
}
