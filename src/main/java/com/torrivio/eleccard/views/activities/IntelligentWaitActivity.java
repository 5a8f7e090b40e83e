/*
 * Hosts two tabs in the id_content container, switched by the mTopGroup radio group: rb_warn shows
 * a MyQueueFragment and rb_dep shows a DepartmentFragment. Each fragment is created on its first
 * selection and kept in a field, so later switches reuse the same instance. The header icons
 * btnDep and btnWarn swap visibility so that only the icon named after the other tab is visible.
 * The three view fields are filled by IntelligentWaitActivity_ViewBinding through
 * ButterKnife.bind.
 */
package com.torrivio.eleccard.views.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.torrivio.eleccard.R;
import com.torrivio.eleccard.base.BaseFragment;
import com.torrivio.eleccard.views.fragments.DepartmentFragment;
import com.torrivio.eleccard.views.fragments.MyQueueFragment;
import com.torrivio.eleccard.views.widget.HeaderBar;

public class IntelligentWaitActivity extends AppCompatActivity {

    RadioGroup mTopGroup;
    ImageView btnDep;
    ImageView btnWarn;

    MyQueueFragment mQueueFragment;
    DepartmentFragment depFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_wait);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("智能候诊");
        initView();
    }

    private void initView() {
        // The listener is registered before the initial check below, so that check runs the
        // listener and a tab is loaded when the screen opens.
        mTopGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                BaseFragment fragment =null;
                switch (id){
                    case R.id.rb_warn:
                        if(mQueueFragment==null){
                            mQueueFragment = MyQueueFragment.newInstance();
                        }
                        fragment = mQueueFragment;
                        btnDep.setVisibility(View.VISIBLE);
                        btnWarn.setVisibility(View.INVISIBLE);
                        break;

                    case R.id.rb_dep:
                        if(depFragment==null){
                            depFragment = DepartmentFragment.newInstance();
                        }
                        fragment = depFragment;
                        btnDep.setVisibility(View.INVISIBLE);
                        btnWarn.setVisibility(View.VISIBLE);
                        break;
                }
                setFrag(fragment);
            }
        });

        // Checking rb_warn fires the listener above, which creates the queue fragment and shows it
        // as the starting tab.
        mTopGroup.check(R.id.rb_warn);
    }

    /**
     * Replaces whatever fragment is in id_content. The FragmentManager runs the committed
     * transaction later rather than at once.
     */
    private void setFrag(Fragment fragment) {
        FragmentManager  mFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        //参数一：要替换的布局的ID；参数二：要替换内容的加载器
        fragmentTransaction.replace(R.id.id_content, fragment);
        fragmentTransaction.commit();
    }
}
