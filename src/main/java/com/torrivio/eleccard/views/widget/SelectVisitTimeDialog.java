/*
 * A dialog that lists visit times in a grid and hands the tapped entry to a listener. The
 * constructor stores the list, the current visit time and the listener before showing. onCreate
 * binds the grid, picks two or four columns with dataContainsTimePeriod and attaches a
 * VisitTimeAdapter. After the first layout pass it limits the grid's height to three quarters of
 * the screen.
 */
package com.torrivio.eleccard.views.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import appframe.utils.DisplayHelperUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.listener.OnTItemClickListener;
import com.torrivio.eleccard.model.databean.VisitTimeBean;
import com.torrivio.eleccard.views.adapters.VisitTimeAdapter;

import java.util.List;

public class SelectVisitTimeDialog extends Dialog{
    /**
     * Set by ButterKnife.bind in onCreate; it stays null until then.
     */
    @BindView(R.id.time_list)
    RecyclerView mVisitTimeGrid;

    List<VisitTimeBean> mVisitTimeList;
    OnTItemClickListener<VisitTimeBean> mItemClickListener;
    String mVisitTime;

    /**
     * Applies the DialogStyle theme and then stores the data that onCreate reads when the dialog
     * is first shown.
     */
    public SelectVisitTimeDialog(@NonNull Context context,String visit_time, List<VisitTimeBean> visitTimeList, OnTItemClickListener<VisitTimeBean> itemClickListener) {
        this(context,R.style.DialogStyle);
        mVisitTimeList = visitTimeList;
        mItemClickListener = itemClickListener;
        mVisitTime = visit_time;
    }

    public SelectVisitTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_visit_time);
        ButterKnife.bind(this);

        int modifyCount;
        // Two wider columns when any entry carries a time text longer than six characters, four
        // columns otherwise.
        if (dataContainsTimePeriod()){
            modifyCount=2;
        }else{
            modifyCount=4;
        }
        GridLayoutManager layoutMagager = new GridLayoutManager(getContext(),modifyCount,GridLayoutManager.VERTICAL,false);
        mVisitTimeGrid.setLayoutManager(layoutMagager);
        // The decoration gets the same column count, so its spacing matches the grid.
        mVisitTimeGrid.addItemDecoration(new GridSpacingItemDecoration(modifyCount,20,false));

        VisitTimeAdapter adapter = new VisitTimeAdapter(mVisitTime,mVisitTimeList);
        adapter.setOnItemClickListener(mItemClickListener);
        mVisitTimeGrid.setAdapter(adapter);

        // The grid's height is known only after layout; the listener removes itself first, so the
        // cap runs once.
        mVisitTimeGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mVisitTimeGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int screenHeight = DisplayHelperUtils.getScreenHeight();
                int layoutHeight = mVisitTimeGrid.getHeight();
                System.out.println("screenHeight:" + screenHeight + "----height:"+layoutHeight);

                // Integer math multiplies before dividing: a 1920 px screen gives 1440, so a 1600
                // px grid is cut to 1440 while a 1200 px grid keeps its height.
                int ideaHeight = (screenHeight)*3/4;
                if (layoutHeight > ideaHeight){
                    // The cast needs the grid's parent in dialog_select_visit_time to be a
                    // LinearLayout.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVisitTimeGrid.getLayoutParams();

                    layoutParams.height = ideaHeight;
                    mVisitTimeGrid.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * A null list gives false. For the two listed hospital ids it checks visit_time, and for all
     * others clinic_time_quantum. Any entry longer than six characters returns true, e.g. "08:00"
     * (5) does not count and "08:00-09:00" (11) does.
     */
    private boolean dataContainsTimePeriod(){
        if (null != mVisitTimeList){
            //这两家医院按visit_time判断是否含时间段
            if (MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzzyyadmin")||MyApplication.getInstance().getCurrentHospital().hospital_id.equals("yzsfybjyadmin")){
                int size = mVisitTimeList.size();
                for (int i = 0;i<size;i++){
                    String visitTimeStr = mVisitTimeList.get(i).visit_time;
                    if(!TextUtils.isEmpty(visitTimeStr)&&visitTimeStr.length()>6){
                        return true;
                    }
                }
            }else {
                int size = mVisitTimeList.size();
                for (int i = 0;i<size;i++){
                    String clinic_time_quantum = mVisitTimeList.get(i).clinic_time_quantum;
                    if(!TextUtils.isEmpty(clinic_time_quantum)&&clinic_time_quantum.length()>6){
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
