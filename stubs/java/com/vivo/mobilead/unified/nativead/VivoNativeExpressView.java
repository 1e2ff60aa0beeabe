// Stand-in for vivo's ad SDK (an ad service, not rebuilt): the native express ad's view, a placeholder with a Close button.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends LinearLayout {
    VivoNativeExpressView(Context context, String positionId, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        setOrientation(VERTICAL);
        addView(StandIn.placeholder(context, StandIn.NATIVE, "Native ad"));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> StandIn.call(positionId + " onAdClose", () -> listener.onAdClose(this)));
        addView(close);
    }

    /**
     * The listener is dropped here, so this stub reports no video events, unlike the SDK, which
     * sends the ad's video playback events to it.
     */
    public void setMediaListener(MediaListener mediaListener) {
    }
}
