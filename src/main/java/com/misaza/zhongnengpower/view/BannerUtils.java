package com.misaza.zhongnengpower.view;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class BannerUtils {

    /**
     * Shows one page per image URL, loaded with Glide, with a dot indicator. The banner's corners
     * are rounded by radius (pixels).
     */
    @SuppressWarnings("unchecked")
    public static void initBanner(Context context, Banner banner, List<String> urls, float radius) {
        banner.setAdapter(new BannerImageAdapter<String>(urls) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                Glide.with(context).load(url).into(holder.imageView);
            }
        });
        banner.setIndicator(new CircleIndicator(context));
        banner.setBannerRound(radius);
    }
}
