// Stand-in for vivo's ad SDK (an ad service, not rebuilt): the rewarded video, played through its callbacks at once.
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.StandIn;

public class VivoVideoAd {
    private final VideoAdParams params;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(params.positionId, listener::onAdLoad, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        StandIn.call(params.positionId + " onVideoStart", listener::onVideoStart);
        StandIn.call(params.positionId + " onVideoCompletion", listener::onVideoCompletion);
        StandIn.call(params.positionId + " onVideoCloseAfterComplete", listener::onVideoCloseAfterComplete);
    }
}
