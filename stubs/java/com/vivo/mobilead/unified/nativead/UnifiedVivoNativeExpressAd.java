// Stand-in for vivo's ad SDK (an ad service, not rebuilt): the native express ad.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        // This stub never calls onAdShow or onAdClick, unlike the SDK, which reports through them
        // when the view is shown and when it is tapped.
        StandIn.load(params.positionId,
                () -> listener.onAdReady(new VivoNativeExpressView(activity, params.positionId, listener)),
                msg -> listener.onAdFailed(new VivoAdError(402, msg)));
    }
}
