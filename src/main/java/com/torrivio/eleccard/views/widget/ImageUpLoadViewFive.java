/*
 * Five-slot form of the same fill-in-order photo picker, built on the same layout_image_upload
 * file but using only its first five add and delete pairs. Slot arrays run from index 0 to 4.
 * Picking a photo shows the next add slot and moves the single visible delete icon forward;
 * deleting moves it back. num is kept in step by setPhotoSelected and setInVisiable so callers can
 * read how many photos are shown. The listener must be set before any click or call to
 * setInVisiable.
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

public  class ImageUpLoadViewFive extends LinearLayout implements View.OnClickListener {


    ImageView deletel;
    ImageView delete2;
    ImageView delete3;
    ImageView delete4;
    ImageView delete5;
    ImageView add1;
    ImageView add2;
    ImageView add3;
    ImageView add4;
    ImageView add5;

    /**
     * Public, so callers can read or change slot views directly; index i is slot i+1 in the
     * layout.
     */
    public  ImageView[] deleteImageView;
    public ImageView[] addImagView;
    Context  mContext;
    /**
     * Position of the most recent deletion.
     */
    public  int  mPosition;
    /**
     * Raised by each setPhotoSelected call and lowered by each setInVisiable call, so it counts
     * calls rather than distinct slots: picking a photo again for an already filled slot raises it
     * a second time.
     */
    public int  num=0;
    /**
     * Sent unchanged with every selectOutPhoto call.
     */
    String flag = "1";

    public ImageUpLoadViewFive(Context context) {
        super(context);
        initView(context);
    }
    public ImageUpLoadViewFive(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }


    public ImageUpLoadViewFive(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context);

    }

    public void initView(Context context) {
        this.mContext = context;
        // The layout must supply img_out_add1 to 5 and img_out_delelte1 to 5, or the listener
        // wiring below throws NullPointerException.
        View  mView=((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_image_upload,this,true);
        add1 = (ImageView) mView.findViewById(R.id.img_out_add1);

        deletel = (ImageView)mView. findViewById(R.id.img_out_delelte1);

        add2 = (ImageView)mView. findViewById(R.id.img_out_add2);
        delete2 = (ImageView) mView.findViewById(R.id.img_out_delelte2);

        add3 = (ImageView) mView.findViewById(R.id.img_out_add3);
        delete3 = (ImageView) mView.findViewById(R.id.img_out_delelte3);

        add4 = (ImageView) mView.findViewById(R.id.img_out_add4);
        delete4 = (ImageView) mView.findViewById(R.id.img_out_delelte4);

        add5 = (ImageView) mView.findViewById(R.id.img_out_add5);
        delete5 = (ImageView) mView.findViewById(R.id.img_out_delelte5);

        addImagView = new ImageView[]{add1, add2, add3, add4, add5};
        deleteImageView = new ImageView[]{deletel, delete2, delete3, delete4, delete5};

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

    onPhotoSelelctListener mSelect;

    public void setmSelect(onPhotoSelelctListener  select) {
        mSelect=select;

    }

    /**
     * Example: with slots 0 and 1 filled, deleting 1 hides delete icon 1, tells the listener,
     * hides add slot 2, reloads slot 1 with the btn_add_empty placeholder, shows delete icon 0
     * again, and drops num from 2 to 1.
     */
    public void setInVisiable(int position) {


        deleteImageView[position].setVisibility(GONE);
        mSelect.onOutPhotoDelete(position);
        // Index 4 is the last slot, so there is no next add slot to hide.
        if (position < 4) {
            addImagView[position + 1].setVisibility(GONE);
        }
        // Glide's memory cache is cleared before the slot is reloaded with no caching.
        Glide.get(mContext).clearMemory();
        Glide.with(mContext).load("").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.btn_add_empty).dontAnimate()
                .into(addImagView[position]);

        if (position > 0) {
            deleteImageView[position - 1].setVisibility(VISIBLE);
        }

        mPosition = position;
        num--;
    }

    /**
     * Example: for position 0, delete icon 0 is shown, the photo goes into add slot 0, add slot 1
     * appears, and num rises by one; positions outside 0 to 4 throw
     * ArrayIndexOutOfBoundsException.
     */
    public void setPhotoSelected(int position, String path) {
        deleteImageView[position].setVisibility(VISIBLE);
        if (position > 0) {
            deleteImageView[position-1].setVisibility(GONE);
        }
        Glide.with(mContext).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()
        .into((addImagView[position]));
        if (position < 4) {
            addImagView[position + 1].setVisibility(VISIBLE);
        }

        num++;


    }



    @Override
    public void onClick(View v) {
        // The true notice goes out before any dispatch; only a delete on the first slot follows it
        // with false.
        mSelect.onOutPhotoNoon(true);
        // Each layout id maps to its zero-based position, from img_out_add1 as 0 up to
        // img_out_add5 as 4.
        switch (v.getId()) {
            case R.id.img_out_add1:
                mSelect.selectOutPhoto(0, flag);
                break;
            case R.id.img_out_delelte1:
                setInVisiable(0);
                mSelect.onOutPhotoNoon(false);
                break;
            case R.id.img_out_add2:
                mSelect.selectOutPhoto(1, flag);
                break;
            case R.id.img_out_delelte2:
                setInVisiable(1);
                break;
            case R.id.img_out_add3:
                mSelect.selectOutPhoto(2, flag);
                break;
            case R.id.img_out_delelte3:
                setInVisiable(2);
                break;
            case R.id.img_out_add4:
                mSelect.selectOutPhoto(3, flag);
                break;
            case R.id.img_out_delelte4:
                setInVisiable(3);
                break;
            case R.id.img_out_add5:
                mSelect.selectOutPhoto(4, flag);
                break;
            case R.id.img_out_delelte5:
                setInVisiable(4);
                break;


        }
    }

    /**
     * Same callbacks as the six-slot view, but declared separately, so a host must implement this
     * interface to register here.
     */
    public interface onPhotoSelelctListener {
        public void selectOutPhoto(int position, String flag);

        public void onOutPhotoDelete(int position);

        public void onOutPhotoNoon(boolean isVisiable);
    }



}
