/*
 * Shows a work certificate as two full-screen pages in a vertical pager, using a
 * WorkCertificateBean passed in the launching intent. onCreate reads the bean and then calls
 * initViews, which fills both pages and installs the adapter, so the bean must be set first. The
 * first page carries the logged-in user's photo and the certificate's identity fields. The second
 * page is a five-row history table. Each page's ll_bg container is turned 90 degrees by
 * rotationView so its content reads in landscape while the activity stays in portrait.
 */
package com.torrivio.eleccard.views.activities.workcertificate;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import appframe.utils.LogUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.eleccard.R;
import com.torrivio.eleccard.app.MyApplication;
import com.torrivio.eleccard.views.activities.workcertificate.model.WorkCertificateBean;
import com.torrivio.eleccard.views.widget.HeaderBar;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 就业创业证展示
 */
public class EmploymentCardShow extends AppCompatActivity{


    /**
     * Assigned by EmploymentCardShow_ViewBinding during ButterKnife.bind, so it is only usable
     * after onCreate has called bind.
     */
    VerticalViewPager vp_content;

    View vp_page1, vp_page2;

    private List<View> viewList;

    /**
     * Read from the intent in onCreate; initViews dereferences it directly, so the activity must
     * be started with a WorkCertificateBean under the key "bean".
     */
    WorkCertificateBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employmentcardshow);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("就业创业证");

        // Must come before initViews, which reads every displayed field from this bean.
        bean = (WorkCertificateBean) getIntent().getSerializableExtra("bean");

        LogUtils.d("onCreate----------");

        initViews();
    }

    /**
     * Sizes the view to the usable screen with width and height swapped, then rotates it into
     * place. Example: for 1080x1920 px at density 3, the subtraction is (int)(47*3+0.5)=141, so
     * screenHeight=1779. The view is laid out 1779 wide and 1080 tall. setX(1080) puts its
     * top-left corner on the right screen edge. A 90-degree clockwise turn about that corner
     * swings it down and left, so it covers x 0..1080 and y 0..1779.
     */
    private void rotationView(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int realHeight = dm.heightPixels;
        // Converts 47 dp to pixels, rounding to the nearest whole pixel.
        int statusBarHeight = (int) (47 * dm.density + 0.5f);
        int screenHeight = realHeight - statusBarHeight;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(screenHeight, screenWidth);
        view.setLayoutParams(param);
        view.setX(screenWidth);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setRotation(90);
    }

    /**
     * 日期格式化
     *
     * @return
     */
    private String getDateFormat(String time) {
        // Only an exactly 8-character value is split as yyyyMMdd, e.g. "20190305" becomes
        // "2019年03月05日". Null or other lengths are returned unchanged, and the characters are not
        // checked to be digits.
        if (time != null && time.length() == 8) {
            String year = time.substring(0, 4);
            String month = time.substring(4, 6);
            String day = time.substring(6, 8);
            time = String.format("%s年%s月%s日", year, month, day);
        }
        return time;
    }

    private void initViews() {
        LayoutInflater inflater = getLayoutInflater();
        vp_page1 = inflater.inflate(R.layout.vp_page1, null);

        // The placeholder shows a gender-matched default head while the login picture loads, and
        // stays if it fails.
        Glide
                .with(this)
                .load(MyApplication.getInstance().getLoginInfo().picUrl)
                .placeholder(MyApplication.getInstance().getLoginInfo().isGirl() ? R.drawable.head_girl : R.drawable.head_boy)
                .into((ImageView) vp_page1.findViewById(R.id.img_head));

        ((TextView) vp_page1.findViewById(R.id.tv_name)).setText(bean.AAC003);
        ((TextView) vp_page1.findViewById(R.id.tv_license_no)).setText("就业创业证编号：" + bean.LICENSE_NO);
        ((TextView) vp_page1.findViewById(R.id.tv_idno)).setText(bean.AAE135);
        ((TextView) vp_page1.findViewById(R.id.tv_sex)).setText(bean.GENDER);
        ((TextView) vp_page1.findViewById(R.id.tv_birthday)).setText(bean.BIRTHDAY);
        ((TextView) vp_page1.findViewById(R.id.tv_state)).setText(bean.NATION);

        ((TextView) vp_page1.findViewById(R.id.tv_szrj)).setText(bean.GRANT_TIME);
        ((TextView) vp_page1.findViewById(R.id.fzrq)).setText(getDateFormat(bean.GRANT_TIME));

        ((TextView) vp_page1.findViewById(R.id.tv_fzjg)).setText(bean.GRANTER);

        rotationView(vp_page1.findViewById(R.id.ll_bg));

        vp_page2 = inflater.inflate(R.layout.vp_page2, null);
        TableLayout tl_root = (TableLayout) vp_page2.findViewById(R.id.tl_root);

        // Always builds exactly five rows, so the table keeps a fixed height. Rows without a
        // matching entry stay blank, and entries past the fifth are not shown.
        for (int i = 0; i < 5; i++) {
            LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.tablelayout_item, null);
            View tableRow = ll.findViewById(R.id.tr_demo);
            // A view can have only one parent, so the row is detached from its inflated wrapper
            // before being added to the table.
            ll.removeView(tableRow);
            tl_root.addView(tableRow);

            // Equivalent to i < size. With 3 entries, rows 0 to 2 are filled and rows 3 and 4 stay
            // empty.
            if (bean.data != null && bean.data.size() - 1 >= i) {

                ((TextView) tableRow.findViewById(R.id.l01)).setText(bean.data.get(i).RQ);
                ((TextView) tableRow.findViewById(R.id.l02)).setText(bean.data.get(i).REGISTER_TYPE);
                ((TextView) tableRow.findViewById(R.id.l03)).setText(bean.data.get(i).SY_TCSYRQ);
                ((TextView) tableRow.findViewById(R.id.l04)).setText(bean.data.get(i).SYDJ_ZXSYDJYY);
                ((TextView) tableRow.findViewById(R.id.l05)).setText(bean.data.get(i).AGENCY);
            }

        }
        rotationView(vp_page2.findViewById(R.id.ll_bg));

        viewList = new ArrayList<>();
        viewList.add(vp_page1);
        viewList.add(vp_page2);

        // Pages are built once and kept in viewList. The adapter only attaches and detaches them,
        // and uses each page view itself as the page key.
        PagerAdapter adapter = new PagerAdapter() {
            /**
             * @return 返回ViewPager中所有view的个数
             */
            @Override
            public int getCount() {
                return viewList.size();
            }

            /**
             * 判断是否为同一个view，这里返回arg0==arg1即可
             */
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Works by identity because instantiateItem returns the same view object it added.
                return arg0 == arg1;
            }

            /**
             * 返回一个对象，这个对象表明了PagerAdapter的适配器选择哪个对象放在当前的ViewPager中
             * 这里我们返回的是页面的View对象即可
             */
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // 这里的返回值是Object，在isViewFromObject()中比较的就是这个对象啊
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            /**
             * 销毁position位置的界面
             */
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view. It stays in viewList and is re-added by instantiateItem
                // if the page is needed again.
                container.removeView(viewList.get(position));

            }
        };
        vp_content.setAdapter(adapter);
    }
}
