/*
 * Manages six fixed photo slots from one layout, each made of an add image and a delete icon, held
 * in two arrays indexed 0 to 5. Slots fill in order. Picking a photo for a slot shows the next add
 * slot, and only the last filled slot keeps its delete icon visible, so photos are removed from
 * the end. Every click is passed to the listener set through setmSelect. That listener must be set
 * before any click or call to setInVisiable, because both call it without a null check. Positions
 * outside 0 to 5 throw ArrayIndexOutOfBoundsException.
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

public class ImageUpLoadView extends LinearLayout implements View.OnClickListener {


    ImageView deletel;
    ImageView delete2;
    ImageView delete3;
    ImageView delete4;
    ImageView delete5;
    ImageView delete6;
    ImageView add1;
    ImageView add2;
    ImageView add3;
    ImageView add4;
    ImageView add5;
    ImageView add6;

    /**
     * Both arrays use the slot number minus one as index, so index i pairs add i+1 with delete i+1
     * in the layout.
     */
    ImageView[] deleteImageView;
    ImageView[] addImagView;
    Context mContext;
    /**
     * Stores the position of the most recent deletion.
     */
    int mPosition;
    /**
     * Constant value passed with every selectOutPhoto call; nothing in this class changes it.
     */
    String flag = "1";

    public ImageUpLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ImageUpLoadView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }


    public ImageUpLoadView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context);

    }

    private void initView(Context context) {
        this.mContext = context;
        // The layout must contain img_out_add1 to 6 and img_out_delelte1 to 6; if an id is
        // missing, the setOnClickListener calls below throw NullPointerException.
        View mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_image_upload, this, true);
        add1 = (ImageView) mView.findViewById(R.id.img_out_add1);

        deletel = (ImageView) mView.findViewById(R.id.img_out_delelte1);

        add2 = (ImageView) mView.findViewById(R.id.img_out_add2);
        delete2 = (ImageView) mView.findViewById(R.id.img_out_delelte2);

        add3 = (ImageView) mView.findViewById(R.id.img_out_add3);
        delete3 = (ImageView) mView.findViewById(R.id.img_out_delelte3);

        add4 = (ImageView) mView.findViewById(R.id.img_out_add4);
        delete4 = (ImageView) mView.findViewById(R.id.img_out_delelte4);

        add5 = (ImageView) mView.findViewById(R.id.img_out_add5);
        delete5 = (ImageView) mView.findViewById(R.id.img_out_delelte5);

        add6 = (ImageView) mView.findViewById(R.id.img_out_add6);
        delete6 = (ImageView) mView.findViewById(R.id.img_out_delelte6);
        addImagView = new ImageView[]{add1, add2, add3, add4, add5, add6};
        deleteImageView = new ImageView[]{deletel, delete2, delete3, delete4, delete5, delete6};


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

    }

    onPhotoSelelctListener mSelect;

    public void setmSelect(onPhotoSelelctListener select) {
        mSelect = select;
    }

    /**
     * Undoes the last fill. Example: slots 0 to 2 are filled and position 2 is deleted. Delete
     * icon 2 is hidden, the listener is told, add slot 3 is hidden, slot 2 is reloaded with the
     * btn_add_empty placeholder, and delete icon 1 becomes visible again, leaving slot 1 as the
     * last removable one.
     */
    public void setInVisiable(int position) {


        deleteImageView[position].setVisibility(GONE);
        mSelect.onOutPhotoDelete(position);
        // Slot 5 has no next slot to hide, so index 6 is never touched.
        if (position < 5) {
            addImagView[position + 1].setVisibility(GONE);
        }
        // Glide's memory cache is cleared before the slot is reloaded without any caching.
        Glide.get(mContext).clearMemory();
        Glide.with(mContext).load("").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.btn_add_empty).dontAnimate()
                .into(addImagView[position]);

        if (position > 0) {
            deleteImageView[position - 1].setVisibility(VISIBLE);
        }

        mPosition = position;
    }

    /**
     * Example: for position 1, delete icon 1 is shown, delete icon 0 is hidden, the photo is
     * loaded into add slot 1, and add slot 2 becomes visible for the next pick.
     */
    public void setPhotoSelected(int position, String path) {
        deleteImageView[position].setVisibility(VISIBLE);
        if (position > 0) {
            deleteImageView[position-1].setVisibility(GONE);
        }
        Glide.with(mContext).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()
                .into((addImagView[position]));
        if (position < 5) {
            addImagView[position + 1].setVisibility(VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Every click first reports true; only a delete on the first slot then reports false.
        mSelect.onOutPhotoNoon(true);
        // Each layout id maps to its zero-based position: id suffix 1 gives position 0, up to
        // suffix 6, which gives 5.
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
            case R.id.img_out_add6:
                mSelect.selectOutPhoto(5, flag);
                break;
            case R.id.img_out_delelte6:
                setInVisiable(5);
                break;


        }
    }

    /**
     * Callbacks the host implements: selectOutPhoto for an add click, onOutPhotoDelete from
     * setInVisiable, and onOutPhotoNoon around clicks.
     */
    public interface onPhotoSelelctListener {
        public void selectOutPhoto(int position, String flag);

        public void onOutPhotoDelete(int position);

        public void onOutPhotoNoon(boolean isInvisiable);
    }


}
