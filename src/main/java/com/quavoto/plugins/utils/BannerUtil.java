/*
 * Keeps at most one banner view on screen, over the activity content at the bottom, full width and
 * as high as the view needs. displayBanner replaces any previous banner; show and hide only change
 * its visibility; clear detaches it. Because these touch views, they must run on the UI thread,
 * and the stored context must be an Activity.
 */
package com.quavoto.plugins.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quavoto.plugins.item.ControlItem;

/**
 * 横幅放在 Activity 内容的底部
 */
public class BannerUtil {
    private static View banner;

    public static void displayBanner(ControlItem item, View view) {
        // Removing the old view first makes a new banner replace the old one instead of stacking
        // under it.
        clear();
        banner = view;
        ((Activity) AppConfig.getContext()).addContentView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public static void show() {
        if (banner != null)
            banner.setVisibility(View.VISIBLE);
    }

    public static void hide() {
        if (banner != null)
            banner.setVisibility(View.GONE);
    }

    public static void clear() {
        // The parent check covers a view that is already detached; banner is cleared in every
        // case, so show and hide then do nothing.
        if (banner != null && banner.getParent() != null)
            ((ViewGroup) banner.getParent()).removeView(banner);
        banner = null;
    }
}
