// Part of the stand-in for vivo's ad SDK (an ad service, not rebuilt): what its ad classes share.
package com.vivo.mobilead;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public final class StandIn {
    /** Position IDs whose loads fail; only a test's own call fills it. */
    public static final Set<String> REFUSED = new HashSet<>();

    public static final int BANNER = Color.rgb(0x2E, 0x7D, 0x32);
    public static final int ICON = Color.rgb(0xEF, 0x6C, 0x00);
    public static final int NATIVE = Color.rgb(0x6A, 0x1B, 0x9A);
    public static final int INTERSTITIAL = Color.rgb(0xC6, 0x28, 0x28);
    public static final int VIDEO = Color.rgb(0x00, 0x83, 0x8F);

    private StandIn() {}

    /** Logs the callback and makes it now. */
    public static void call(String callback, Runnable run) {
        Log.i("VivoAdStandIn", callback);
        run.run();
    }

    /** Makes the callback later on the main looper, never inside the caller's call. */
    public static void later(String callback, Runnable run) {
        new Handler(Looper.getMainLooper()).post(() -> call(callback, run));
    }

    /** Answers a load of posId: ready, or failed with a message naming a refused ID. */
    public static void load(String posId, Runnable ready, Consumer<String> failed) {
        if (REFUSED.contains(posId)) {
            later(posId + " onAdFailed", () -> failed.accept("position ID refused: " + posId));
        } else {
            later(posId + " onAdReady", ready);
        }
    }

    public static TextView placeholder(Context context, int color, String word) {
        TextView view = new TextView(context);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        view.setText(word);
        return view;
    }

    /** Shows a placeholder ad in a dialog; dismissing it calls closed. */
    public static void dialog(Activity activity, int color, String word, Runnable closed) {
        Dialog dialog = new Dialog(activity);
        TextView view = placeholder(activity, color, word + "\n(tap to close)");
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
    }
}
