// Replacement for the publisher's privacy SDK (outside code): shows the privacy agreement until the user agrees.
package com.game.shenlanprivacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SlShowYsxy {
    private static final String TAG = "SlShowYsxy";
    private static final String AGREED = "privacy_agreed";
    private static final SlShowYsxy instance = new SlShowYsxy();

    public static SlShowYsxy getInstance() {
        return instance;
    }

    /** Shows the agreement unless it was agreed before; agreeing is remembered, refusing finishes the activity. */
    public void initView(final Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (prefs.getBoolean(AGREED, false)) return;
        Log.i(TAG, "showing the privacy agreement");
        new AlertDialog.Builder(activity)
                .setTitle("Privacy agreement")
                .setMessage("This game shows ads and uses the network to fetch them. Please read and agree to the privacy agreement to play.")
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> {
                    Log.i(TAG, "agreed");
                    prefs.edit().putBoolean(AGREED, true).apply();
                })
                .setNegativeButton("Refuse", (dialog, which) -> {
                    Log.i(TAG, "refused");
                    activity.finish();
                })
                .show();
    }
}
