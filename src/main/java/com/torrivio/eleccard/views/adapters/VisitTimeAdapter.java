/*
 * Shows clinic time slots as a column of text cells with one cell selected. The constructor picks
 * the first selection by matching the given visit time text against each slot. For two specific
 * hospital ids, matching and the shown label use visit_time; for every other hospital they use
 * clinic_time_quantum. A tap moves the selection, passes the slot to the listener and redraws all
 * cells. Slots whose hava_no is not "1" are shown grey and cannot be clicked.
 */
package com.torrivio.eleccard.views.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appframe.utils.LogUtils;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.listener.OnTItemClickListener;
import com.torrivio.eleccard.model.databean.VisitTimeBean;

import java.util.List;

public class VisitTimeAdapter extends RecyclerView.Adapter<VisitTimeAdapter.VisitTimeViewHolder> {

    private List<VisitTimeBean> mVisitTimeList;
    private OnTItemClickListener mListener;
    /**
     * Index of the selected slot. It stays 0 when no visit time is given or nothing matches, so
     * the first slot is selected by default.
     */
    int mSelectedPosition = 0;

    public VisitTimeAdapter(String visitTime, List<VisitTimeBean> visitTimeList){
        mVisitTimeList  = visitTimeList;

        // Matching is by containment, and the first slot whose field occurs inside visitTime wins.
        // Example: visitTime "08:00-09:00 A" with slots "07:00-08:00" and "08:00-09:00" gives 1,
        // and the loop stops there. Slots with an empty field are skipped.
        if (!TextUtils.isEmpty(visitTime) && visitTimeList != null){
            if(MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin")
                    || MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")){
                for (int i = 0, size = mVisitTimeList.size(); i < size; i++){
                    VisitTimeBean visitTimeBean = mVisitTimeList.get(i);
                    if (!TextUtils.isEmpty(visitTimeBean.visit_time) && visitTime.contains(visitTimeBean.visit_time)){
                        mSelectedPosition = i;
                        break;
                    }
                }
            }else{
                for (int i = 0, size = mVisitTimeList.size(); i < size; i++){
                    VisitTimeBean visitTimeBean = mVisitTimeList.get(i);
                    if (!TextUtils.isEmpty(visitTimeBean.clinic_time_quantum) && visitTime.contains(visitTimeBean.clinic_time_quantum)){
                        mSelectedPosition = i;
                        break;
                    }
                }
            }

        }
        LogUtils.d("VisitTimeAdapter size:" + (mVisitTimeList == null ? 0 : mVisitTimeList.size()));
    }

    public void setOnItemClickListener(OnTItemClickListener listener){
        mListener = listener;
    }

    @Override
    public VisitTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final TextView textView = new TextView(parent.getContext());
        textView.setBackgroundResource(R.drawable.selector_select_visit_time);
        textView.setGravity(Gravity.CENTER);
        // This state list applies only until the cell is bound, since setData then sets a fixed
        // black or grey colour.
        ColorStateList colorStateList = ContextCompat.getColorStateList(parent.getContext(), R.color.selector_select_visit_time);
        textView.setTextColor(colorStateList);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.getContext().getResources().getDimensionPixelSize(R.dimen.px27_tx_size));
		// The height of 98 and the padding of 15 are raw pixels, not scaled for density.
		textView.setPadding(15,0,15,0);
        // The height of 98 and the padding of 15 are raw pixels, not scaled for density.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 98);
        textView.setLayoutParams(params);
        return new VisitTimeViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(VisitTimeViewHolder holder, int position) {
    	// The same hospital id test as in the constructor, so the shown label comes from the field
    	// the selection was matched on.
    	if(MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin")
                || MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")){
            holder.setData(position, mVisitTimeList.get(position).visit_time, mVisitTimeList.get(position).hava_no);
        }else{
            holder.setData(position, mVisitTimeList.get(position).clinic_time_quantum, mVisitTimeList.get(position).hava_no);
        }

    }

    @Override
    public int getItemCount() {
        return mVisitTimeList == null ? 0 : mVisitTimeList.size();
    }

    class VisitTimeViewHolder extends RecyclerView.ViewHolder{
        TextView mVisitTime;

        public VisitTimeViewHolder(View itemView) {
            super(itemView);
            mVisitTime = (TextView)itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION){
                        return;
                    }
                    // The new selection is stored before the list redraws, so each rebound cell
                    // compares its position against it; the old cell loses its selected state.
                    mSelectedPosition = position;
                    if (mListener != null){
                        mListener.onItemClick(position, mVisitTimeList.get(position));
                    }
                    notifyDataSetChanged();
                }
            });
        }

        public void setData(int position, String visitTime, String num){
            // The selected state drives the background selector set in onCreateViewHolder.
            if (position == mSelectedPosition){
                mVisitTime.setSelected(true);
            }else{
                mVisitTime.setSelected(false);
            }

            if(num.equals("1")){
                mVisitTime.setTextColor(Color.BLACK);
                // The click listener is attached in the constructor, before any bind, so the
                // clickable value set here stays in force. A slot rebound with "1" becomes
                // clickable again.
                mVisitTime.setClickable(true);
                mVisitTime.setText(visitTime);
            }else {
                mVisitTime.setTextColor(Color.LTGRAY);
                mVisitTime.setClickable(false);
                mVisitTime.setText(visitTime);
            }
        }
    }
}
