package com.torrivio.eleccard.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.databean.MessageItemBean;

import java.util.List;

/**
 * Shows the message list. A null list counts as empty, so the adapter can be attached before
 * setData is called.
 */
public class RecyclerMessageListAdapter extends RecyclerView.Adapter<RecyclerMessageListAdapter.MessageItemHolder>{
    List<MessageItemBean> mData;

    /**
     * Keeps the caller's list by reference, with no copy, and redraws every row.
     */
    public void setData(List<MessageItemBean> data){
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public MessageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageItemHolder holder, int position) {
        // The second argument is true only for the last row.
        holder.setData(mData.get(position),position == mData.size()-1);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public MessageItemBean getItem(int position){
        return  mData.get(position);
    }
    class MessageItemHolder extends RecyclerView.ViewHolder{
        TextView mMessageType;
        TextView mMessage;
        TextView mMessageTime;
        ImageView mMessageIcon;
        TextView mMessageNoRead;

        public MessageItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The icon depends on mess_type. Any code not listed here gets the pay reminder icon, the
         * same as "42".
         */
        public void setData(MessageItemBean data,boolean showLine){
            if(data.mess_type.equals("00") || data.mess_type.equals("40")){
                mMessageIcon.setImageResource(R.drawable.icon_system);
            }else if(data.mess_type.equals("10") || data.mess_type.equals("20")){
                mMessageIcon.setImageResource(R.drawable.icon_registeredsuccess);
            }else if(data.mess_type.equals("11") || data.mess_type.equals("21")){
                mMessageIcon.setImageResource(R.drawable.icon_cancellation);
            }else if(data.mess_type.equals("42")){
                mMessageIcon.setImageResource(R.drawable.icon_payreminding);
            }else if(data.mess_type.equals("30") || data.mess_type.equals("31")){
                mMessageIcon.setImageResource(R.drawable.icon_payment);
            }else{
                mMessageIcon.setImageResource(R.drawable.icon_payreminding);
            }
            mMessageTime.setText(data.getFormatTime());
            mMessageType.setText(data.mess_title);
            mMessage.setText(data.mess_content);
            // The unread count is written only when mess_status is non-empty and not "2".
            if(!TextUtils.isEmpty(data.mess_status) && !data.mess_status.equals("2")) {
                mMessageNoRead.setText(data.totle_count);
            }
        }
    }
}
