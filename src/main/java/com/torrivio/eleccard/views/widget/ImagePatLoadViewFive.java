/*
 * Row of five photo slots, numbered 0 to 4, each with an add image and a delete image. An add
 * click asks the listener to take a photo with flag "2", and the host answers by calling
 * setPhotoSelected with the path. That call shows the photo, reveals the next add slot and moves
 * the delete button onto the new photo. setInVisiable undoes the newest photo and gives the delete
 * button back to the previous slot. The public counter num goes up on each selection and down on
 * each deletion, so callers can read how many photos have been added.
 */
package com.torrivio.eleccard.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrivio.eleccard.R;

/**
 * 自定义拍照控件,用于上传图片
 */
public class ImagePatLoadViewFive extends LinearLayout implements View.OnClickListener {
    Context mContext;

    //点击加载图片
    ImageView add1, add2, add3, add4,add5;
    //点击删除图片
    ImageView deletel, delete2, delete3, delete4,delete5;

    /**
     * Index i in both arrays is slot i (0 to 4), matching the positions passed to and from the
     * listener.
     */
    ImageView[] addImagView, deleteImageView;

    /**
     * Must be set before any click; onClick and setInVisiable call it without a null check.
     */
    onPhotoSelelctListener mSelect;

    String flag = "2";

    /**
     * Raised by every setPhotoSelected call and lowered by every setInVisiable call, with no
     * bounds. It matches the photo count only while each slot is selected once and deleted once.
     */
    public int num =0;

    public void setmSelect(onPhotoSelelctListener mSelect) {
        this.mSelect = mSelect;
    }

    public interface onPhotoSelelctListener {

        /***
         * 功能描述:点击进入拍照界面
         *
         * @param imgId
         *            点击的按钮编号 0 开始到 4
         * @param flag
         *            拍照功能标记
         */
        public void selectPatPhoto(int imgId, String flag);

        /**
         * 取消拍照
         *
         * @param imgId
         */
        public void onPatPhotoDelete(int imgId);

        /**
         * 判断图片是否全部删除 为初始化状态
         */
        public void onPatPhotoNoon(boolean b);
    }

    public ImagePatLoadViewFive(Context context) {
        super(context);
        initView(context);
    }

    public ImagePatLoadViewFive(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImagePatLoadViewFive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This uses the same layout as the six-slot view, but only its first five add and delete
        // images are bound, given listeners and put in the arrays.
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

        addImagView = new ImageView[]{add1,add2,add3,add4,add5};

        deleteImageView = new ImageView[]{deletel, delete2, delete3, delete4,delete5};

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

    }

    /**
     * 删除照片后设置为不可见状态
     *
     * @param position 当前按钮索引
     */
    public void setInVisiable(int position) {

        // Positions outside 0 to 4 throw ArrayIndexOutOfBoundsException here, before the listener
        // or num is touched.
        deleteImageView[position].setVisibility(GONE);
        mSelect.onPatPhotoDelete(position);

        //设置下一个按钮不可见
        if (0 <= position && position < 4) {
            addImagView[position + 1].setVisibility(GONE);
        }

        // Both caches are bypassed so the slot shows the btn_add_empty placeholder rather than a
        // cached copy of the deleted photo.
        Glide.get(mContext).clearMemory();

        Glide.with(mContext)
                .load("")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.btn_add_empty)
                .dontAnimate()
                .into(addImagView[position]);


        // For example, deleting slot 2 hides delete 2 and add 3, resets add 2, shows delete 1 and
        // drops num by one.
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
        // For example, selecting slot 1 shows delete 1, loads the photo into add 1, reveals add 2,
        // hides delete 0 and raises num. Slot 4 is last, so it reveals nothing.
        deleteImageView[position].setVisibility(VISIBLE);
        Glide.with(mContext)
                .load(path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .into(addImagView[position]);

        if (position < 4 ) {
            addImagView[position + 1].setVisibility(VISIBLE);
        }
        if (0 < position) {
            deleteImageView[position - 1].setVisibility(GONE);
        }
        num++;

    }

    @Override
    public void onClick(View view) {
        // True is reported on every click; the slot 0 delete then reports false to signal that the
        // row is back to its empty state.
        mSelect.onPatPhotoNoon(true);
        switch (view.getId()) {
            case R.id.img_out_add1:
                mSelect.selectPatPhoto(0, flag);
                break;
            case R.id.img_out_delelte1:
                setInVisiable(0);
                mSelect.onPatPhotoNoon(false);
                break;
            case R.id.img_out_add2:
                mSelect.selectPatPhoto(1, flag);
                break;
            case R.id.img_out_delelte2:
                setInVisiable(1);
                break;
            case R.id.img_out_add3:
                mSelect.selectPatPhoto(2, flag);
                break;
            case R.id.img_out_delelte3:
                setInVisiable(2);
                break;
            case R.id.img_out_add4:
                mSelect.selectPatPhoto(3, flag);
                break;
            case R.id.img_out_delelte4:
                setInVisiable(3);
                break;
            case R.id.img_out_add5:
                mSelect.selectPatPhoto(4, flag);
                break;
            case R.id.img_out_delelte5:
                setInVisiable(4);
                break;
        }
    }

}
