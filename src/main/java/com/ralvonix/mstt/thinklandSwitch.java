/*
 * Keeps one process-wide set of ad settings, which stay at their defaults until a fetch fully
 * succeeds. initSdk reads and parses the answer on a new background thread and keeps the parsed
 * values in locals. Only then does it post one main-looper task that assigns every field and calls
 * back, so a reader on the main thread sees either all old values or all new ones. The getters are
 * plain field reads with no locking.
 */
package com.ralvonix.mstt;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Client of the remote ad switch. The answer is read from
 * {@code <switch.url>/<switchId>/<channel>.json}, where switch.url is a system property.
 * Until an answer comes the switch is closed with an ad delay of 30 seconds.
 */
public class thinklandSwitch {
    private static final String TAG = "thinklandSwitch";
    private static final thinklandSwitch instance = new thinklandSwitch();
    /**
     * The order fixes where each value lands: values[0] is adDelay and values[4] is adMax,
     * matching the assignments in the posted task.
     */
    private static final String[] KEYS = {"adDelay", "showAdRate", "showAdInterval", "showAdDelay", "adMax"};

    private boolean isOpen = false;
    private int adDelay = 30;
    private int showAdRate = 0;
    private int showAdInterval = 0;
    private int showAdDelay = 0;
    private int adMax = 0;

    public static thinklandSwitch getInstance() {
        return instance;
    }

    /**
     * Reads the answer off the UI thread, then applies it and calls back on the main looper. A
     * missing setting, an unknown switch ID or an unreadable answer is logged and changes nothing.
     */
    public void initSdk(final String switchId, final String channel, final thinklandSwitchCallBack callBack) {
        // The handler is bound to the main looper whatever thread calls initSdk, so the fields are
        // written and the callback runs there.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject answer;
                final boolean open;
                // Values go into locals first: a single missing or non-integer key throws before
                // any field is touched, so a half-read answer never applies.
                final int[] values = new int[KEYS.length];
                try {
                    String base = System.getProperty("switch.url");
                    if (base == null) throw new IllegalStateException("switch.url is not set");
                    try (InputStream in = new URL(base + "/" + switchId + "/" + channel + ".json").openStream()) {
                        // The \A delimiter makes next() return the whole body as one token; an
                        // empty body throws NoSuchElementException, which the catch below takes.
                        answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    }
                    open = answer.getBoolean("isOpen");
                    for (int i = 0; i < KEYS.length; i++) values[i] = answer.getInt(KEYS[i]);
                } catch (Exception e) {
                    // Both outcomes log exactly one line under TAG, and the tests count these
                    // lines to learn that the thread has finished; on failure the callback is
                    // never called.
                    Log.e(TAG, "no answer for " + switchId + "/" + channel + ": " + e);
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        isOpen = open;
                        adDelay = values[0];
                        showAdRate = values[1];
                        showAdInterval = values[2];
                        showAdDelay = values[3];
                        adMax = values[4];
                        Log.i(TAG, "answer for " + switchId + "/" + channel + ": " + answer);
                        callBack.result();
                    }
                });
            }
        }).start();
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public int getAdDelay() {
        return adDelay;
    }

    public int getShowAdRate() {
        return showAdRate;
    }

    public int getShowAdInterval() {
        return showAdInterval;
    }

    public int getShowAdDelay() {
        return showAdDelay;
    }

    public int getAdMax() {
        return adMax;
    }
}
