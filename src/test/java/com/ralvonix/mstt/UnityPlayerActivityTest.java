/*
 * Robolectric tests of UnityPlayerActivity against the ad, Unity and vivo stubs. Each test writes
 * a switch answer into a temporary folder that serves as switch.url and launches the activity. It
 * then moves the main looper's virtual clock and checks what appeared through ShadowLog lines,
 * toasts, dialogs and views. The switch fetch runs on a real background thread, so waits poll with
 * short real sleeps until the thinklandSwitch tag has logged one more line. Static state shared by
 * the stubs is reset in setUp before each test.
 */
package com.ralvonix.mstt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * A fresh folder is made for each test, so no answer file leaks from one test into the next.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;
    /**
     * Counts only callbacks from initSwitch; the activity's own fetch during launch does not touch
     * it.
     */
    private int results;

    @Before
    public void setUp() {
        // Set before launch so that the activity's fetch during setup reads from this test's
        // folder.
        System.setProperty("switch.url", "file:" + answers.getRoot());
        // REFUSED is static; without clearing it, an ID refused in one test would still fail loads
        // in the next.
        StandIn.REFUSED.clear();
        VivoUnionSDK.realNameStatus = 3;
    }

    /** Writes the switch's answer (ad delay 10 s, interval 30 s, show delay 2 s) and applies it. */
    private void answer(boolean open, int rate, int max) throws Exception {
        // The file name vivo must match the channel that initSwitch passes, or the fetch finds no
        // file.
        File file = new File(answers.getRoot(), VivoConstID.SwitchID + "/vivo.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), String.format("{\"isOpen\":%b,\"adDelay\":10,\"showAdRate\":%d,"
                + "\"showAdInterval\":30,\"showAdDelay\":2,\"adMax\":%d}", open, rate, max)
                .getBytes(StandardCharsets.UTF_8));
        // Applies the answer to the singleton right away; a later launch fetches the same file
        // again.
        initSwitch(VivoConstID.SwitchID);
    }

    private void initSwitch(String switchId) throws Exception {
        // Logs pile up through a test, so the wait is measured against the count taken before the
        // fetch starts.
        int before = ShadowLog.getLogsForTag("thinklandSwitch").size();
        thinklandSwitch.getInstance().initSdk(switchId, "vivo", () -> results++);
        awaitSwitch(before);
    }

    private void awaitSwitch(int logsBefore) throws Exception {
        // Polls up to 500 rounds of 10 ms, about 5 s of real time, and each idle() runs the apply
        // task once the thread has posted it. A failed fetch also logs one line, so the loop ends
        // either way.
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("thinklandSwitch").size() == logsBefore; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Requires exactly one new line; a second would mean another fetch finished during the
        // wait.
        assertEquals(logsBefore + 1, ShadowLog.getLogsForTag("thinklandSwitch").size());
    }

    private void launch() throws Exception {
        int before = ShadowLog.getLogsForTag("thinklandSwitch").size();
        // setup() takes the activity through create, start and resume, and this starts a fetch of
        // its own, which awaitSwitch then waits for.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        awaitSwitch(before);
    }

    private void seconds(int seconds) {
        // idleFor moves the virtual clock and runs every task that falls due; seconds(0) runs only
        // what is already queued, such as callbacks the stubs post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private int logged(String tag, String text) {
        int count = 0;
        // Counts matching lines, not occurrences, over the whole test so far.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.contains(text)) count++;
        return count;
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private ViewGroup bannerStrip() {
        // The content children are the Unity player at 0, the overlay at 1 and the strip's frame
        // at 2; the strip is that frame's first child.
        return (ViewGroup) ((ViewGroup) content().getChildAt(2)).getChildAt(0);
    }

    /** Views added over the Unity player, the overlay and the banner strip: the float icon. */
    private int icons() {
        // Works because the icon stub appends its view with addContentView after the three and
        // removes it again on destroy.
        return content().getChildCount() - 3;
    }

    private ViewGroup nativeContainer() {
        return activity.findViewById(R.id.fl_container);
    }

    @Test
    public void launchLaysUnityOverlayAndBannerStripThenAsksSwitch() throws Exception {
        answer(false, 0, 0);
        launch();
        assertTrue(content().getChildAt(0) instanceof UnityPlayer);
        assertTrue(content().getChildAt(0).hasFocus());
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        FrameLayout.LayoutParams overlay = (FrameLayout.LayoutParams) content().getChildAt(1).getLayoutParams();
        // The overlay is 90% of the display, floored: a display 320 pixels wide gives an overlay
        // 288 pixels wide.
        assertEquals((int) Math.floor(metrics.widthPixels * 0.9), overlay.width);
        assertEquals((int) Math.floor(metrics.heightPixels * 0.9), overlay.height);
        assertEquals(Gravity.CENTER, overlay.gravity);
        assertSame(nativeContainer().getRootView(), content().getRootView());
        FrameLayout.LayoutParams strip = (FrameLayout.LayoutParams) content().getChildAt(2).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, strip.gravity);
        assertEquals(1, logged("UnityPlayer", "resume"));
        assertEquals("实名状态未知", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Expects two lines: one from answer()'s own fetch and one from the activity's fetch at
        // launch, which therefore asks with the same switch ID and channel.
        assertEquals(2, logged("thinklandSwitch", "answer for YOUR_SWITCH_ID/vivo"));
    }

    @Test
    public void realNameStatusesShowTheirToastsAndOthersNone() throws Exception {
        answer(false, 0, 0);
        launch();
        String[] toasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持"};
        // The index is the status code, so status 2 must show the third text; seconds(0) lets a
        // posted toast appear.
        for (int status = 0; status < toasts.length; status++) {
            VivoUnionSDK.realNameStatus = status;
            activity.fillRealName();
            seconds(0);
            assertEquals(toasts[status], ShadowToast.getTextOfLatestToast());
        }
        int shown = ShadowToast.shownToastCount();
        VivoUnionSDK.realNameStatus = 6;
        activity.fillRealName();
        seconds(0);
        // Status 6 has no text, so the toast count must not grow.
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void switchAnswerIsAppliedAndWrongIdLeavesItClosed() throws Exception {
        answer(false, 40, 5);
        // Drops the callback counted by the first answer(), so the counts below cover only the
        // next two fetches.
        results = 0;
        initSwitch("WRONG_SWITCH_ID");
        assertEquals(0, results);
        // The missing file makes the fetch fail, so isOpen keeps the false from the first answer
        // and no callback runs.
        assertFalse(thinklandSwitch.getInstance().getIsOpen());
        answer(true, 50, 3);
        assertEquals(1, results);
        thinklandSwitch s = thinklandSwitch.getInstance();
        assertTrue(s.getIsOpen());
        // The delay, interval and show delay come from the fixed 10, 30 and 2 that answer()
        // writes.
        assertEquals(10, s.getAdDelay());
        assertEquals(50, s.getShowAdRate());
        assertEquals(30, s.getShowAdInterval());
        assertEquals(2, s.getShowAdDelay());
        assertEquals(3, s.getAdMax());
    }

    @Test
    public void automaticInterstitialsFollowAdDelayUpToAdMax() throws Exception {
        answer(true, 0, 2);
        launch();
        // Timeline with adDelay 10: nothing at 9 s, a ready interstitial at 10 s, its show by 12
        // s, and at 72 s exactly two loads, equal to adMax 2.
        seconds(9);
        assertEquals(0, logged("VivoAdStandIn", "YOUR_VIVO_INST_POS_ID onAdReady"));
        seconds(1);
        assertEquals(1, logged("VivoAdStandIn", "YOUR_VIVO_INST_POS_ID onAdReady"));
        seconds(2);
        assertEquals(1, logged("VivoAdStandIn", "YOUR_VIVO_INST_POS_ID onAdShow"));
        seconds(60);
        assertEquals(2, logged("VivoAdStandIn", "YOUR_VIVO_INST_POS_ID onAdReady"));
    }

    @Test
    public void noAutomaticInterstitialWhileSwitchClosed() throws Exception {
        answer(false, 0, 5);
        launch();
        seconds(60);
        // Matching the bare position ID catches any callback of that ad, whether ready, failed or
        // shown.
        assertEquals(0, logged("VivoAdStandIn", "YOUR_VIVO_INST_POS_ID"));
    }

    @Test
    public void interstitialHidesIconAndBannerWhileShownAndBringsThemBack() throws Exception {
        answer(false, 0, 0);
        launch();
        assertEquals(1, icons());
        activity.InsAd();
        seconds(2);
        assertEquals(0, icons());
        assertEquals(0, bannerStrip().getChildCount());
        // Dismissing the dialog fires the interstitial's closed callback, after which the icon and
        // the banner must come back.
        ShadowDialog.getLatestDialog().dismiss();
        seconds(0);
        assertEquals(1, icons());
        assertEquals(1, bannerStrip().getChildCount());
    }

    @Test
    public void bannerStaysAloneInStripAndIconShowsWhenReady() throws Exception {
        answer(false, 0, 0);
        launch();
        activity.BannerAd();
        // A second banner call and a second icon load must replace rather than stack, leaving one
        // child in the strip and one icon.
        activity.BannerAd();
        activity.loadiconAd();
        seconds(0);
        assertEquals(1, bannerStrip().getChildCount());
        assertEquals(1, icons());
    }

    @Test
    public void playAdShowsNativeAloneAndCloseBringsBackIconAndBanner() throws Exception {
        answer(false, 100, 0);
        launch();
        UnityPlayerActivity.PlayAd("0");
        // One second after the call no native view is shown yet; by two seconds there is one.
        seconds(1);
        assertEquals(0, nativeContainer().getChildCount());
        seconds(1);
        assertEquals(1, nativeContainer().getChildCount());
        VivoNativeExpressView ad = (VivoNativeExpressView) nativeContainer().getChildAt(0);
        // Clicking the view's second child closes the native ad, which empties the container and
        // brings back the icon and the banner.
        ad.getChildAt(1).performClick();
        seconds(0);
        assertEquals(0, nativeContainer().getChildCount());
        assertEquals(1, icons());
        assertEquals(1, bannerStrip().getChildCount());
    }

    @Test
    public void showRateAndIntervalGateNativeAds() throws Exception {
        answer(false, 100, 0);
        launch();
        UnityPlayerActivity.TableScreenAd("");
        UnityPlayerActivity.PlayAd("0");
        // Two calls within 29 s give one native load between them.
        seconds(29);
        assertEquals(1, logged("VivoAdStandIn", "YOUR_VIVO_NATIVE_POS_ID onAdReady"));
        seconds(1);
        // At 30 s, the showAdInterval written by answer(), a call loads again.
        UnityPlayerActivity.PlayAd("0");
        seconds(0);
        assertEquals(2, logged("VivoAdStandIn", "YOUR_VIVO_NATIVE_POS_ID onAdReady"));
        // With the rate lowered to 1 and the interval waited out again, the next call must add no
        // load.
        answer(false, 1, 0);
        seconds(30);
        UnityPlayerActivity.PlayAd("0");
        seconds(0);
        assertEquals(2, logged("VivoAdStandIn", "YOUR_VIVO_NATIVE_POS_ID onAdReady"));
    }

    @Test
    public void refusedNativeFallsBackToInterstitialAndRefusedInterstitialIsLogged() throws Exception {
        answer(false, 100, 0);
        launch();
        StandIn.REFUSED.add(VivoConstID.NativePosID);
        StandIn.REFUSED.add(VivoConstID.InstPosID);
        UnityPlayerActivity.PlayAd("0");
        // seconds(0) runs the posted native failure and the interstitial load it leads to, whose
        // failure is also posted and run in the same idle.
        seconds(0);
        assertEquals(1, logged("UnityPlayerActivity", "on ins AdFailed"));
        assertEquals(1, logged("UnityPlayerActivity", VivoConstID.InstPosID));
    }

    @Test
    public void interstitialVideoShowsOnceCached() throws Exception {
        answer(false, 0, 0);
        launch();
        activity.showNewInstAd();
        // The show and its dialog follow once the posted callbacks run.
        seconds(0);
        assertEquals(1, logged("VivoAdStandIn", "YOUR_VIVO_INTERSTITIAL_VIDEO_POS_ID onAdShow"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unityVideoCallLoadsRewardedVideoAndCompletionTellsUnity() throws Exception {
        answer(false, 0, 0);
        launch();
        UnityPlayerActivity.VideoAd("");
        seconds(0);
        // Expects both the no-video toast and two messages to Unity, matched in the
        // Object.Method(message) form that the UnityPlayer stub logs.
        assertEquals("暂无视频", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logged("UnityPlayer", "AdController.ShowVideoGetReturn(video)"));
        assertEquals(1, logged("UnityPlayer", "PopupView.JavaCallBack()"));
    }

    @Test
    public void lifecycleReachesUnity() throws Exception {
        answer(false, 0, 0);
        launch();
        controller.pause().resume();
        controller.configurationChange(new Configuration());
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        // After onLowMemory plus a RUNNING_LOW trim only one lowMemory is logged; the
        // RUNNING_CRITICAL trim adds the second.
        assertEquals(1, logged("UnityPlayer", "lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertEquals(2, logged("UnityPlayer", "lowMemory"));
        activity.onWindowFocusChanged(true);
        Intent intent = new Intent("again");
        controller.newIntent(intent);
        assertSame(intent, activity.getIntent());
        controller.pause().stop().destroy();
        // Two pauses and two resumes: pause().resume() above, plus the resume at launch and the
        // final pause.
        assertEquals(2, logged("UnityPlayer", "pause"));
        assertEquals(2, logged("UnityPlayer", "resume"));
        assertEquals(1, logged("UnityPlayer", "configurationChanged"));
        assertEquals(1, logged("UnityPlayer", "windowFocusChanged true"));
        assertEquals(1, logged("UnityPlayer", "quit"));
    }

    @Test
    public void inputReachesUnityAndBackOpensExitDialog() throws Exception {
        answer(false, 0, 0);
        launch();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        // A key event built from a string has the action ACTION_MULTIPLE, and its count shows it
        // reaches Unity.
        activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "ab", 0, 0));
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        assertEquals(1, logged("UnityPlayer", "keyCode=" + KeyEvent.KEYCODE_A));
        assertEquals(1, logged("UnityPlayer", "ACTION_MULTIPLE"));
        assertEquals(2, logged("UnityPlayer", "MotionEvent"));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key's up event opens the exit dialog, as the direct onKeyUp call below shows
        // again.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        seconds(0);
        // Cancel leaves the activity running, while confirming in the dialog that onKeyUp opens
        // below finishes it.
        assertEquals(1, logged("VivoUnionSDK", "onExitCancel"));
        assertFalse(activity.isFinishing());
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        seconds(0);
        assertTrue(activity.isFinishing());
    }
}
