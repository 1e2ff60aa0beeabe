// Stand-in for vivo's ad SDK (an ad service, not rebuilt): the banner, a placeholder view.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(params.positionId,
                () -> { if (!destroyed) listener.onAdReady(StandIn.placeholder(activity, StandIn.BANNER, "Banner")); },
                msg -> { if (!destroyed) listener.onAdFailed(new VivoAdError(402, msg)); });
    }

    /** A destroyed banner makes no more callbacks. */
    public void destroy() {
        destroyed = true;
    }
}
