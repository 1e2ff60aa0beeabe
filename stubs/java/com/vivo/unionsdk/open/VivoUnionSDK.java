// Stand-in for vivo's union SDK (a sign-in and real-name service, not rebuilt): the real-name query and the exit dialog.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";

    /** The real-name status answered: 3 (unknown, the stand-in knows no account) unless a test sets another. */
    public static int realNameStatus = 3;

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        final int status = realNameStatus;
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i(TAG, "onRealNameStatus " + status);
            callback.onRealNameStatus(status);
        });
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> {
                    Log.i(TAG, "onExitConfirm");
                    callback.onExitConfirm();
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    Log.i(TAG, "onExitCancel");
                    callback.onExitCancel();
                })
                .show();
    }
}
