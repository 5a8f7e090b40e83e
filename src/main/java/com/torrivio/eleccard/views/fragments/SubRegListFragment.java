/*
 * Shows a history list of subscription and registration entries with a no-data text, and opens a
 * detail screen for a tapped entry. Data may arrive through setData before or after the view
 * exists. setData stores the list and pushes it to the adapter once views are bound, while
 * initView applies any list that was stored earlier.
 */
package com.torrivio.eleccard.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.model.SubscriptionRegisterInfoBean;
import com.torrivio.eleccard.views.activities.AppointDetailActivity;
import com.torrivio.eleccard.views.adapters.SubRegHistoryAdapter;
import com.torrivio.eleccard.views.listeners.OnItemClickListener;
import com.torrivio.eleccard.views.widget.SimpleSpaceDecoration;

import java.util.List;

public class SubRegListFragment extends Fragment {
    RecyclerView mSubRegHistoryList;

    TextView tv_nodata;

    SubRegHistoryAdapter mSubRegHistoryAdapter;
    /**
     * Holds the last list passed to setData, possibly null, so initView can apply it when setData
     * ran before the view was created.
     */
    List<SubscriptionRegisterInfoBean> mSubRegHistoryListContent;
    public SubRegListFragment() {
    }

    public static SubRegListFragment newInstance() {
        SubRegListFragment fragment = new SubRegListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_sub_reg_list, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        mSubRegHistoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSubRegHistoryList.addItemDecoration(new SimpleSpaceDecoration(getResources()
                .getDimensionPixelOffset(R.dimen.px10)));
        mSubRegHistoryAdapter = new SubRegHistoryAdapter();
        mSubRegHistoryList.setAdapter(mSubRegHistoryAdapter);
        System.out.println("initView+++++++++++++++++++++");
        // A list set before view creation is applied here; otherwise the adapter starts without
        // data.
        if (null != mSubRegHistoryListContent) {

            mSubRegHistoryAdapter.setData(mSubRegHistoryListContent);
        }
        mSubRegHistoryAdapter.setOnItemClickListener(new OnItemClickListener<SubscriptionRegisterInfoBean>() {
            @Override
            public void onItemClick(int position, SubscriptionRegisterInfoBean subRegInfo) {
                Intent intent = new Intent(getActivity(), AppointDetailActivity.class);
                intent.putExtra("sub_reg_info", subRegInfo);
                // Every entry opened from this list is sent with type "his".
                intent.putExtra("type", "his");
                startActivity(intent);
            }
        });
        // The no-data text shows for null or empty content; for example, a list of size 0 leaves
        // it visible.
        if (null != mSubRegHistoryListContent  && mSubRegHistoryListContent.size() > 0){
            tv_nodata.setVisibility(View.GONE);
        }else{
            tv_nodata.setVisibility(View.VISIBLE);
        }

    }

    public void setData(List<SubscriptionRegisterInfoBean> subRegInfo) {
        System.out.println("setData--------------------------");
        mSubRegHistoryListContent = subRegInfo;
        // These null checks let setData run before onCreateView, and the stored list is then
        // picked up by initView.
        if (null != mSubRegHistoryAdapter) {
            mSubRegHistoryAdapter.setData(subRegInfo);
        }
        if (null != tv_nodata){
            if (null != mSubRegHistoryListContent  && mSubRegHistoryListContent.size() > 0){
                tv_nodata.setVisibility(View.GONE);
            }else{
                tv_nodata.setVisibility(View.VISIBLE);
            }
        }

    }

}
