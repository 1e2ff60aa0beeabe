/*
 * Runs the app to be watched rather than checked. It points switch.url at the stubs/switch folder
 * unless a URL is given, launches the activity and waits in real time for the switch's first log
 * line. It then steps the virtual clock one second at a time and prints each new toast with its
 * second.
 */
package com.ralvonix.mstt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The start: launches UnityPlayerActivity under Robolectric as the launcher would, with the
 * stand-ins from stubs/, and runs the main looper's clock for -Dseconds (default 60).
 * Run: mvn test -Dtest=Start -Dseconds=60 [-Dswitch.url=...]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        if (System.getProperty("switch.url") == null) {
            System.setProperty("switch.url", "file:" + new File("stubs/switch").getAbsolutePath());
        }
        ActivityController<UnityPlayerActivity> app = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Real sleeps are needed because the fetch runs on a real thread, and idle() runs the task
        // it posts; 500 tries of 10 ms give up after about 5 s.
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("thinklandSwitch").isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int toasts = 0;
        for (int s = 0; s <= Integer.getInteger("seconds", 60); s++) {
            // At s = 0 the loop only checks, so a toast from launch is reported at 0 s; two toasts
            // within one second print only the latest.
            if (s > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast at " + s + " s: " + ShadowToast.getTextOfLatestToast());
            }
        }
        app.pause().stop().destroy();
    }
}
