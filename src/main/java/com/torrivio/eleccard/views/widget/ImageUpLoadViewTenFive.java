/*
 * Lays out fifteen photo slots from one layout, each an "add" image with a "delete" image beside
 * it, and routes every click through onClick by view id. A click on an add slot asks the listener
 * to pick a photo for that index. A click on a delete slot clears that slot through setInVisiable.
 * setPhotoSelected and setInVisiable keep a chain: only the last filled slot shows its delete
 * button, and the add slot just after it is the one left open. num counts filled slots. A listener
 * must be set with setmSelect before any click, because onClick and setInVisiable call it without
 * a null check.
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
 * @描述 带 删除按钮的imageveiw
 */
public class ImageUpLoadViewTenFive extends LinearLayout implements View.OnClickListener {

    /**
     * Kept for the Glide calls that load and clear slot images.
     */
    Context mContext;

    /**
     * Delete button i clears the slot held by add image i.
     */
    ImageView deletel, delete2, delete3, delete4, delete5, delete6, delete7, delete8, delete9, delete10, delete11, delete12, delete13, delete14, delete15;
    ImageView add1, add2, add3, add4, add5, add6, add7, add8, add9, add10, add11, add12, add13, add14, add15;
    /**
     * Parallel arrays indexed 0 to 14; an index here is the position passed to the listener and to
     * setInVisiable and setPhotoSelected.
     */
    public ImageView[] addImagView;
    public ImageView[] deleteImageView;

    /**
     * Passed unchanged as the flag argument of every selectOutPhoto call.
     */
    String flag = "1";

    onPhotoSelelctListener mSelect;

    public ImageUpLoadViewTenFive(Context context) {
        super(context);
        initView(context);
    }

    public ImageUpLoadViewTenFive(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageUpLoadViewTenFive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with attachToRoot true, so the slot views become children of this layout and
     * findViewById finds them here.
     */
    public void initView(Context context) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_image_upload_tenfive, this, true);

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

        add7 = (ImageView) view.findViewById(R.id.img_out_add7);
        delete7 = (ImageView) view.findViewById(R.id.img_out_delelte7);

        add8 = (ImageView) view.findViewById(R.id.img_out_add8);
        delete8 = (ImageView) view.findViewById(R.id.img_out_delelte8);

        add9 = (ImageView) view.findViewById(R.id.img_out_add9);
        delete9 = (ImageView) view.findViewById(R.id.img_out_delelte9);

        add10 = (ImageView) view.findViewById(R.id.img_out_add10);
        delete10 = (ImageView) view.findViewById(R.id.img_out_delelte10);

        add11 = (ImageView) view.findViewById(R.id.img_out_add11);
        delete11 = (ImageView) view.findViewById(R.id.img_out_delelte11);

        add12 = (ImageView) view.findViewById(R.id.img_out_add12);
        delete12 = (ImageView) view.findViewById(R.id.img_out_delelte12);

        add13 = (ImageView) view.findViewById(R.id.img_out_add13);
        delete13 = (ImageView) view.findViewById(R.id.img_out_delelte13);

        add14 = (ImageView) view.findViewById(R.id.img_out_add14);
        delete14 = (ImageView) view.findViewById(R.id.img_out_delelte14);

        add15 = (ImageView) view.findViewById(R.id.img_out_add15);
        delete15 = (ImageView) view.findViewById(R.id.img_out_delelte15);

        // Array order fixes the slot index, and it must match the index each case in onClick
        // passes on.
        addImagView = new ImageView[]{add1, add2, add3, add4, add5, add6, add7, add8, add9, add10, add11, add12, add13, add14, add15};
        deleteImageView = new ImageView[]{deletel, delete2, delete3, delete4, delete5, delete6, delete7, delete8, delete9, delete10, delete11, delete12, delete13, delete14, delete15};

        // All thirty views share this object as their click listener, and onClick tells them apart
        // by id.
        for (int i = 0; i < addImagView.length; i++) {
            setOnClick(addImagView[i]);
        }

        for (int i = 0; i < deleteImageView.length; i++) {
            setOnClick(deleteImageView[i]);
        }
    }

    public void setOnClick(ImageView textView) {
        textView.setOnClickListener(this);
    }

    public void setmSelect(onPhotoSelelctListener mSelect) {
        this.mSelect = mSelect;
    }

    /**
     * Raised by setPhotoSelected and lowered by setInVisiable, with no bounds check either way.
     */
    public int num = 0;


    /**
     * Clears slot position and hands the chain back to the slot before it. Trace with slots 0 to 2
     * filled: deleting 2 hides delete 2, tells the listener, hides add slot 3, resets add slot 2
     * to the empty image, shows delete 1 and takes num from 3 to 2.
     */
    public void setInVisiable(int position) {
        deleteImageView[position].setVisibility(View.GONE);

        mSelect.onOutPhotoDelete(position);
        // The slot at index 14 has no next add slot to hide.
        if (position < 14) {
            addImagView[position + 1].setVisibility(View.GONE);
        }
        Glide.get(mContext).clearMemory();
        // The empty model with both caches skipped leaves the btn_add_empty placeholder in the
        // slot instead of the old photo.
        Glide.with(mContext)
                .load("")
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.btn_add_empty)
                .dontAnimate()
                .into(addImagView[position]);
        // The previous slot becomes the last filled one, so its delete button comes back.
        if (position > 0) {
            deleteImageView[position - 1].setVisibility(View.VISIBLE);
        }
        mPosition = position;
        num--;
    }

    public int mPosition;

    /**
     * Puts file into slot position and moves the chain forward. Example: filling slot 0 shows
     * delete 1 and reveals add slot 2, and num becomes 1; filling slot 1 next hides delete 1
     * again.
     */
    public void setPhotoSelected(int position, String file) {

        deleteImageView[position].setVisibility(View.VISIBLE);
        if (position > 0) {
            deleteImageView[position - 1].setVisibility(View.GONE);
        }

        // Skipping the memory and disk caches makes Glide read file again on every call.
        Glide.with(mContext).load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .into(addImagView[position]);


        // Opens the next add slot; at index 14 there is none.
        if (position < 14) {
            addImagView[position + 1].setVisibility(View.VISIBLE);
        }
        num++;
    }

    /**
     * Every click reports onOutPhotoNoon(true) first, delete clicks included.
     */
    @Override
    public void onClick(View v) {
        mSelect.onOutPhotoNoon(true);
        switch (v.getId()) {
            case R.id.img_out_add1:
                mSelect.selectOutPhoto(0, flag);

                break;
            case R.id.img_out_add2:
                mSelect.selectOutPhoto(1, flag);
                break;
            case R.id.img_out_add3:
                mSelect.selectOutPhoto(2, flag);
                break;
            case R.id.img_out_add4:
                mSelect.selectOutPhoto(3, flag);
                break;
            case R.id.img_out_add5:
                mSelect.selectOutPhoto(4, flag);
                break;
            case R.id.img_out_add6:
                mSelect.selectOutPhoto(5, flag);
                break;
            case R.id.img_out_add7:
                mSelect.selectOutPhoto(6, flag);
                break;
            case R.id.img_out_add8:
                mSelect.selectOutPhoto(7, flag);
                break;
            case R.id.img_out_add9:
                mSelect.selectOutPhoto(8, flag);
                break;
            case R.id.img_out_add10:
                mSelect.selectOutPhoto(9, flag);
                break;
            case R.id.img_out_add11:
                mSelect.selectOutPhoto(10, flag);
                break;
            case R.id.img_out_add12:
                mSelect.selectOutPhoto(11, flag);
                break;
            case R.id.img_out_add13:
                mSelect.selectOutPhoto(12, flag);
                break;
            case R.id.img_out_add14:
                mSelect.selectOutPhoto(13, flag);
                break;
            case R.id.img_out_add15:
                mSelect.selectOutPhoto(14, flag);
                break;
            // Clearing index 0 empties the chain, so the listener then gets false after the true
            // sent above.
            case R.id.img_out_delelte1:
                setInVisiable(0);
                mSelect.onOutPhotoNoon(false);
                break;
            case R.id.img_out_delelte2:
                setInVisiable(1);
                break;
            case R.id.img_out_delelte3:
                setInVisiable(2);
                break;
            case R.id.img_out_delelte4:
                setInVisiable(3);
                break;
            case R.id.img_out_delelte5:
                setInVisiable(4);
                break;
            case R.id.img_out_delelte6:
                setInVisiable(5);
                break;
            case R.id.img_out_delelte7:
                setInVisiable(6);
                break;
            case R.id.img_out_delelte8:
                setInVisiable(7);
                break;
            case R.id.img_out_delelte9:
                setInVisiable(8);
                break;
            case R.id.img_out_delelte10:
                setInVisiable(9);
                break;
            case R.id.img_out_delelte11:
                setInVisiable(10);
                break;
            case R.id.img_out_delelte12:
                setInVisiable(11);
                break;
            case R.id.img_out_delelte13:
                setInVisiable(12);
                break;
            case R.id.img_out_delelte14:
                setInVisiable(13);
                break;
            case R.id.img_out_delelte15:
                setInVisiable(14);
                break;
        }
    }

    /**
     * Implemented by the host, which picks photos, handles deletions and hears the true/false
     * notice sent from onClick.
     */
    public interface onPhotoSelelctListener {
        void selectOutPhoto(int position, String flag);

        void onOutPhotoDelete(int position);

        void onOutPhotoNoon(boolean noon);


    }
}
