/*
 * Runs a three-page introduction in a ViewPager and records in shared preferences that it has been
 * shown. The pages are inflated up front and passed to GuidePageAdapter in display order. Three
 * indicator images mark the current page through a page-change listener. The button on the third
 * page opens LoginActivity and closes this screen.
 */
package com.torrivio.eleccard.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.views.adapters.GuidePageAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserGuidActivity extends AppCompatActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate, so initView must run after that call.
     */
    ViewPager viewPager;

    ImageView imgPoint1;

    ImageView imgPoint2;

    ImageView imgPoint3;
    //加载布局文件
    private List<View> viewList = new ArrayList<View>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guid);
        ButterKnife.bind(this);
        //存储已经使用的字段
        SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putBoolean("has_used",true);
        initView();
    }

    private void initView() {
        //加载布局
        View view1 = getLayoutInflater().inflate(R.layout.item_page,null);
        View view2 = getLayoutInflater().inflate(R.layout.item_page_two,null);
        View view3 = getLayoutInflater().inflate(R.layout.item_page_third,null);
        //设置点击事件 第三个需要设置
        View btn_start = view3.findViewById(R.id.btn_start);
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserGuidActivity.this,LoginActivity.class));
                finish();
            }
        });
       // List order is page order: position 0 is view1.
       viewList.add(view1);
       viewList.add(view2);
       viewList.add(view3);
        //设置适配器
        viewPager.setAdapter(new GuidePageAdapter(viewList));
        //设置点集合
        final ImageView[] imgArr = new ImageView[3];
        imgArr[0] = imgPoint1;
        imgArr[1] = imgPoint2;
        imgArr[2] = imgPoint3;
        imgArr[0].setBackgroundResource(R.drawable.shape_coner_blue);

        //监听事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i =0;i<imgArr.length;i++){
                    imgArr[position].setBackgroundResource(R.drawable.shape_coner_blue);
                    if (position!=i){
                        imgArr[i].setBackgroundResource(R.drawable.shape_point_blue);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
