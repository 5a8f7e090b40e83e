package com.torrivio.eleccard.views.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Endless picture carousel: the page count is very large and page i shows picture i % size, so
 * the caller can start in the middle (page 300) and keep moving forward.
 */
public class PublicInformationPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<Integer> mPictures;

    public PublicInformationPagerAdapter(Context context, List<Integer> pictures) {
        mContext = context;
        mPictures = pictures;
    }

    @Override
    public int getCount() {
        // No pictures, no pages; otherwise as many as the pager can index.
        return mPictures == null || mPictures.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(mPictures.get(position % mPictures.size()));
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
