// Stand-in for vivo's ad SDK (an ad service, not rebuilt): the interstitial, shown as a placeholder dialog.
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        // Loads never use the network in this stub: they fail, always with code 402, only for
        // position IDs in StandIn.REFUSED.
        StandIn.load(params.positionId, listener::onAdReady,
                msg -> listener.onAdFailed(new VivoAdError(402, msg)));
    }

    public void showAd() {
        StandIn.call(params.positionId + " onAdShow", listener::onAdShow);
        StandIn.dialog(activity, StandIn.INTERSTITIAL, "Interstitial",
                () -> StandIn.call(params.positionId + " onAdClosed", listener::onAdClosed));
    }
}
