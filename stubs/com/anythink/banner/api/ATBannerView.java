package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

/**
 * Stand-in for the TopOn ad SDK's banner: a plain grey strip 50dp high. A load reports loaded,
 * then shown; close() is the user closing it.
 */
public class ATBannerView extends View {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Answers through the listener at once, inside this call, while the real SDK reports a load
     * later, after its network request.
     */
    public void loadAd() {
        AdError error = ATSDK.loadError(placementId);
        if (error != null) {
            listener.onBannerFailed(error);
            return;
        }
        listener.onBannerLoaded();
        listener.onBannerShow(new ATAdInfo());
    }

    public void close() {
        listener.onBannerClose(new ATAdInfo());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                (int) (50 * getResources().getDisplayMetrics().density));
    }
}
