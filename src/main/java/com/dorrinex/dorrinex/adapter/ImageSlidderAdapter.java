/*
 * Pages through a list of drawable resource ids in a ViewPager. It creates one centre-cropped
 * ImageView per page on demand and removes it when the pager discards that page. The ImageView
 * itself is the page's key object, and isViewFromObject matches it by identity; no page state is
 * saved or restored.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class ImageSlidderAdapter extends PagerAdapter {
    Context mContext;
    ArrayList<Integer> imagesArray;
    private final LayoutInflater inflater;

    public ImageSlidderAdapter(Context mContext, ArrayList<Integer> imagesArray){
        this.mContext=mContext;
        this.imagesArray=imagesArray;
        inflater=LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return imagesArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the same ImageView it added to
        // the container.
        return view == ((ImageView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each list element is used directly as a drawable resource id.
        imageView.setImageResource(imagesArray.get(position));
        ((ViewPager) container).addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Returning null, together with the empty restoreState, means no adapter state is kept
        // across recreation.
        return null;
    }
}
