/*
 * ViewPager that shows an array of drawable resources, one centre-cropped ImageView per page,
 * through an anonymous PagerAdapter set in setImagesRes. The pager creates and removes pages on
 * demand, so only the pages near the current one exist at a time.
 */
package com.zalrara.jc.view.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 图片轮播，左右滑动切换
 */
public class Banner extends ViewPager {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置本地图片资源，每张图一页
     */
    public void setImagesRes(final int[] imagesRes) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imagesRes.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison matches a page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(imagesRes[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added, so off-screen pages do not
                // stay in the container.
                container.removeView((View) object);
            }
        });
    }
}
