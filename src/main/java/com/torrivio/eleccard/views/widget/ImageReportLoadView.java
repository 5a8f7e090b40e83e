/*
 * Row of up to six photo slots, numbered 0 to 5, for which the visible count can be cut down with
 * setMaxPic. An add click asks the listener for a photo with the current flag, which defaults to
 * "3" and can be changed with setFlag. The host calls setPhotoSelected with the path to fill the
 * slot, reveal the next one within the maxPic limit and move the delete button onto the new photo.
 * setInVisiable reverses the newest photo. The public num counts selections minus deletions.
 */
package com.torrivio.eleccard.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrivio.eleccard.R;

/**
 * 自定义拍照控件,用于上传图片
 */
public class ImageReportLoadView extends LinearLayout implements View.OnClickListener {
    Context mContext;

    //点击加载图片
    ImageView add1, add2, add3, add4,add5,add6;
    //点击删除图片
    ImageView deletel, delete2, delete3, delete4,delete5,delete6;

    ImageView[] addImagView, deleteImageView;

    /**
     * Containers for slots 2 to 6 (rl_out2 to rl_out6) only; the first slot has no entry, so
     * setMaxPic can never hide it.
     */
    RelativeLayout[] rl_out = new RelativeLayout[5];
    onPhotoSelelctListener mSelect;

    String flag = "3";
    /**
     * Limits which add slot setPhotoSelected reveals next; initView sets it to 5 through
     * setMaxPic.
     */
    private int maxPic = 5;

    /**
     * Raised by each setPhotoSelected and lowered by each setInVisiable, with no bounds.
     */
    public int num =0;

    public void setmSelect(onPhotoSelelctListener mSelect) {
        this.mSelect = mSelect;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public interface onPhotoSelelctListener {

        /***
         * 功能描述:点击进入拍照界面
         *
         * @param imgId
         *            点击的按钮编号 0 开始到 5
         * @param flag
         *            拍照功能标记
         */
        public void selectRepPhoto(int imgId, String flag);

        /**
         * 取消拍照
         *
         * @param imgId
         */
        public void onRepPhotoDelete(int imgId);

        /**
         * 判断图片是否全部删除 为初始化状态
         */
        public void onRepPhotoNoon(boolean b);
    }

    public ImageReportLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ImageReportLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageReportLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The twelve add and delete images fill arrays indexed by slot 0 to 5, and the five
        // containers fill rl_out.
        View view = mInflater.inflate(R.layout.layout_image_upload, this, true);

        /** 点击识别图片 */
        add1 = (ImageView) view.findViewById(R.id.img_out_add1);
        deletel = (ImageView) view.findViewById(R.id.img_out_delelte1);
        add2 = (ImageView) view.findViewById(R.id.img_out_add2);
        delete2 = (ImageView) view.findViewById(R.id.img_out_delelte2);
        add3 = (ImageView) view.findViewById(R.id.img_out_add3);
        delete3 = (ImageView) view.findViewById(R.id.img_out_delelte3);
        add4 = (ImageView) view.findViewById(R.id.img_out_add4);
        delete4 = (ImageView) view.findViewById(R.id.img_out_delelte4);
        add5 = (ImageView) view.findViewById(R.id.img_out_add5);
        delete5 = (ImageView) view.findViewById(R.id.img_out_delelte5);
        add6 = (ImageView) view.findViewById(R.id.img_out_add6);
        delete6 = (ImageView) view.findViewById(R.id.img_out_delelte6);

        rl_out[0] = (RelativeLayout) view.findViewById(R.id.rl_out2);
        rl_out[1] = (RelativeLayout) view.findViewById(R.id.rl_out3);
        rl_out[2] = (RelativeLayout) view.findViewById(R.id.rl_out4);
        rl_out[3] = (RelativeLayout) view.findViewById(R.id.rl_out5);
        rl_out[4] = (RelativeLayout) view.findViewById(R.id.rl_out6);

        addImagView = new ImageView[]{add1,add2,add3,add4,add5,add6};

        deleteImageView = new ImageView[]{deletel, delete2, delete3, delete4,delete5,delete6};

        add1.setOnClickListener(this);
        deletel.setOnClickListener(this);
        add2.setOnClickListener(this);
        delete2.setOnClickListener(this);
        add2.setOnClickListener(this);
        delete2.setOnClickListener(this);
        add3.setOnClickListener(this);
        delete3.setOnClickListener(this);
        add4.setOnClickListener(this);
        delete4.setOnClickListener(this);
        add5.setOnClickListener(this);
        delete5.setOnClickListener(this);
        add6.setOnClickListener(this);
        delete6.setOnClickListener(this);

        // setMaxPic(5) starts its loop at i = 4, which fails i >= 5, so no container is hidden and
        // the layout's own visibility stands.
        setMaxPic(5);

    }

    public int getMaxPic() {
        return maxPic;
    }

    public void setMaxPic(int maxPic) {
        this.maxPic = maxPic;

        // Hides containers from index 4 down to maxPic. For example, maxPic 3 hides rl_out[4] and
        // rl_out[3] (slots 6 and 5), and maxPic 5 or more hides none. Hidden containers are never
        // shown again by a later call with a larger value.
        for (int i = 4; i >= maxPic; i--) {
            rl_out[i].setVisibility(GONE);
        }

    }

    /**
     * 删除照片后设置为不可见状态
     *
     * @param position 当前按钮索引
     */
    public void setInVisiable(int position) {

        // Positions outside 0 to 5 throw ArrayIndexOutOfBoundsException here. The position < 5
        // check below uses the fixed slot count, not maxPic.
        deleteImageView[position].setVisibility(GONE);
        mSelect.onRepPhotoDelete(position);

        //设置下一个按钮不可见
        if (0 <= position && position < 5) {
            addImagView[position + 1].setVisibility(GONE);
        }

        // Both Glide caches are bypassed so the slot returns to the btn_add_empty placeholder and
        // not to a cached copy of the deleted photo.
        Glide.get(mContext).clearMemory();

        Glide.with(mContext)
                .load("")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.btn_add_empty)
                .dontAnimate()
                .into(addImagView[position]);


        // For example, deleting slot 3 hides delete 3 and add 4, resets add 3, shows delete 2 and
        // lowers num.
        if (0 < position) {
            //将前一个按钮设置为可见
            deleteImageView[position - 1].setVisibility(VISIBLE);
        }
        num--;

    }

    /**
     * 选中图片之后
     *
     * @param position 按钮索引
     * @param path     照片路径
     */
    public void setPhotoSelected(int position, String path) {
        // Only the newest photo keeps a delete button, so the previous slot's button is hidden.
        deleteImageView[position].setVisibility(VISIBLE);
        if (0 < position) {
            deleteImageView[position - 1].setVisibility(GONE);
        }
        Glide.with(mContext)
                .load(path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .into(addImagView[position]);

        // With the default maxPic of 5, selecting slot 3 reveals add 4, but selecting slot 4
        // reveals nothing, so the sixth add slot is never opened from here.
        if (position < maxPic - 1 ) {
            addImagView[position + 1].setVisibility(VISIBLE);
        }
        num++;

    }

    @Override
    public void onClick(View view) {
        // True goes to the listener on every click; only the slot 0 delete follows it with false,
        // marking the row as empty again.
        mSelect.onRepPhotoNoon(true);
        switch (view.getId()) {
            case R.id.img_out_add1:
                mSelect.selectRepPhoto(0, flag);
                break;
            case R.id.img_out_delelte1:
                setInVisiable(0);
                mSelect.onRepPhotoNoon(false);
                break;
            case R.id.img_out_add2:
                mSelect.selectRepPhoto(1, flag);
                break;
            case R.id.img_out_delelte2:
                setInVisiable(1);
                break;
            case R.id.img_out_add3:
                mSelect.selectRepPhoto(2, flag);
                break;
            case R.id.img_out_delelte3:
                setInVisiable(2);
                break;
            case R.id.img_out_add4:
                mSelect.selectRepPhoto(3, flag);
                break;
            case R.id.img_out_delelte4:
                setInVisiable(3);
                break;
            case R.id.img_out_add5:
                mSelect.selectRepPhoto(4, flag);
                break;
            case R.id.img_out_delelte5:
                setInVisiable(4);
                break;
            case R.id.img_out_add6:
                mSelect.selectRepPhoto(5, flag);
                break;
            case R.id.img_out_delelte6:
                setInVisiable(5);
                break;
        }
    }
}
