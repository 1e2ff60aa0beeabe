// Stand-in for vivo's ad SDK (an ad service, not rebuilt): the interstitial video, shown as a placeholder dialog.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        String id = params.positionId;
        StandIn.load(id, () -> {
            listener.onAdReady();
            if (mediaListener != null) StandIn.call(id + " onVideoCached", mediaListener::onVideoCached);
        }, msg -> listener.onAdFailed(new VivoAdError(402, msg)));
    }

    public void showVideoAd(Activity activity) {
        // This stub never calls onAdClick, unlike the SDK, which reports a tap on the ad through
        // that callback.
        StandIn.call(params.positionId + " onAdShow", listener::onAdShow);
        StandIn.dialog(activity, StandIn.VIDEO, "Interstitial video",
                () -> StandIn.call(params.positionId + " onAdClose", listener::onAdClose));
    }
}
