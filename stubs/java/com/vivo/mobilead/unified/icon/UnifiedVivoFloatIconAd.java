// Stand-in for vivo's ad SDK (an ad service, not rebuilt): the float icon, a small placeholder over the activity.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloatIconAd {
    private final AdParams params;
    private final UnifiedVivoFloatIconAdListener listener;
    private View icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(params.positionId, listener::onAdReady,
                msg -> listener.onAdFailed(new VivoAdError(402, msg)));
    }

    public void showAd(Activity activity) {
        icon = StandIn.placeholder(activity, StandIn.ICON, "Icon");
        // This stub adds a fixed 160-pixel placeholder, not a fetched ad, and tapping it never
        // calls onAdClick or onAdClose.
        activity.addContentView(icon, new FrameLayout.LayoutParams(160, 160, Gravity.END | Gravity.CENTER_VERTICAL));
        StandIn.call(params.positionId + " onAdShow", listener::onAdShow);
    }

    public void destroy() {
        if (icon != null && icon.getParent() != null) ((ViewGroup) icon.getParent()).removeView(icon);
    }
}
