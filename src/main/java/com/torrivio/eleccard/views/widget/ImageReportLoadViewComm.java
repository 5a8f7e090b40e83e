/*
 * Shows a list of photo slots that grows as photos are picked, up to maxPic slots, and hands slot
 * clicks to a listener. childs holds the slot views in the same order as they sit in ll_root, so a
 * slot's index in childs is the position used in every call and callback. An add click asks the
 * listener for a photo, and the host then calls setPhotoSelected with the same position. A delete
 * click removes the slot and makes sure an empty slot is still on offer. A visible delete icon is
 * the only record that a slot holds a photo.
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

import java.util.ArrayList;
import java.util.List;

public class ImageReportLoadViewComm extends LinearLayout implements View.OnClickListener {

    LinearLayout ll_root;
    Context mContext;

    List<View> childs;

    /**
     * Upper bound on the number of slots, 3 unless the max_pic attribute or setMaxPic says
     * otherwise; setMaxPic only limits slots added later and never removes existing ones.
     */
    private int maxPic = 3;

    public int getMaxPic() {
        return maxPic;
    }

    public void setMaxPic(int maxPic) {
        this.maxPic = maxPic;
    }

    public ImageReportLoadViewComm(Context context) {
        this(context, null);
    }

    public ImageReportLoadViewComm(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageReportLoadViewComm(Context context, AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);
        // Attributes are matched by resource id, so max_pic is read here before initView adds the
        // first slot; with a max_pic of 0 or less no slot is ever created.
        if (attrs != null) {
            int iCount = attrs.getAttributeCount();
            for (int i = 0; i < iCount; i++) {
                int iResID = attrs.getAttributeNameResource(i);
                if (iResID == R.attr.max_pic) {
                    maxPic = attrs.getAttributeIntValue(i, 3);
                }
            }
        }
        // childs must exist before initView, because addChildView reads its size.
        childs = new ArrayList<>();
        initView(context);

    }

    private void initView(Context context) {
        this.mContext = context;
        // The layout is attached to this view, but slots go into its inner ll_root, not into this
        // view directly.
        ll_root = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_image_upload_comm, this, true).findViewById(R.id.ll_root);
        addChildView();
    }

    private void addChildView() {
        // Keeps the slot count at or below maxPic: with maxPic 3 and three slots present, the call
        // does nothing.
        if (childs.size() < maxPic) {
            // The item is inflated without a parent so that it can then be added to ll_root, and
            // both of its buttons report to this view's onClick.
            View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.layout_image_upload_comm_item, null, false);
            view.findViewById(R.id.img_out_add).setOnClickListener(this);
            view.findViewById(R.id.img_out_delelte).setOnClickListener(this);
            ll_root.addView(view);
            childs.add(view);
        }

    }

    ImageLoadViewListener mSelect;

    public void setmSelect(ImageLoadViewListener select) {
        mSelect = select;
    }

    /**
     * Out-of-range positions skip the removal. A new slot is added when none remain or the last
     * one is filled, so an empty slot is offered again.
     */
    private void setInVisiable(int position) {
        if (position >= 0 && position < childs.size()) {
            // The view is taken out of ll_root before the list entry is dropped, while
            // childs.get(position) still names it.
            ll_root.removeView(childs.get(position));
            invalidate();
            childs.remove(position);

        }
        if (childs.size() == 0 || childs.get(childs.size() - 1)
                .findViewById(R.id.img_out_delelte).getVisibility() == View.VISIBLE) {
            addChildView();
        }

    }

    /**
     * Out-of-range positions are ignored. Filling the last slot appends another until maxPic; a
     * filled slot chosen again only shows its new photo.
     */
    public void setPhotoSelected(int position, String path) {

        if (position >= 0 && position < childs.size()) {
            // Showing the delete icon marks the slot as filled; setInVisiable checks this to
            // decide whether a fresh empty slot is needed.
            childs.get(position).findViewById(R.id.img_out_delelte).setVisibility(View.VISIBLE);

            // Glide skips both its memory and disk caches here, so each call loads the image at
            // path again.
            Glide.with(mContext).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()
                    .into(((ImageView) childs.get(position).findViewById(R.id.img_out_add)));

            if (position == childs.size() - 1) {
                addChildView();
            }
        }

    }


    @Override
    public void onClick(View v) {
        if (mSelect == null) {
            return;
        }
        // The clicked button's parent is taken to be the slot root; if it is not in childs,
        // indexOf gives -1 and the click is ignored.
        int position = childs.indexOf(v.getParent());
        if (position >= 0) {
            switch (v.getId()) {
                case R.id.img_out_add:
                    mSelect.addPhoto(this, position);
                    break;
                case R.id.img_out_delelte:
                    // The slot is already removed and the later slots have moved up when delPhoto
                    // runs, so the listener should drop its own entry at the same index.
                    setInVisiable(position);
                    mSelect.delPhoto(this, position);
                    break;

            }
        }
    }

    public interface ImageLoadViewListener {
        public void delPhoto(ImageReportLoadViewComm view, int postion);

        public void addPhoto(ImageReportLoadViewComm view, int postion);
    }


}
