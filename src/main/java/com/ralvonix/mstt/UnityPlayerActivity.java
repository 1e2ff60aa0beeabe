/*
 * Hosts the Unity player as the full-screen view and layers vivo ad slots over it: a centred
 * native-ad frame, a bottom banner strip and a floating icon. onCreate builds those views and ad
 * objects, then starts a timed loop that loads interstitials while the thinklandSwitch stays open.
 * Static entry points called with a type string post messages to a main-thread handler, which
 * loads either a native ad or a rewarded video; the video's completion is reported back to Unity
 * with that type. Interstitial and native ads clear the icon and banner when shown and reload both
 * when closed. Lifecycle, focus and input events are forwarded to the Unity player.
 */
package com.ralvonix.mstt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.game.shenlanprivacy.SlShowYsxy;
import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Random;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;//核心类
    private static final int OFFICAL = 3;
    private static final int READLYPAY = 4;
    /**
     * Created in onCreate on the main thread, so messages from the static entry points are handled
     * there; those entry points need onCreate to have run first, since they use this field
     * directly.
     */
    private static Handler mHandler;
    private static int adSwitch;
    private static int darkSwitch;
    private static String productID;
    private static String cType;
    /**
     * Shared between calls: set by PlayAd and VideoAd(String), read by the handler, and passed
     * back to Unity when a rewarded video closes after completion.
     */
    private static String mType;
    private static final int VIDEO_SHOWAD = 7;
    private static final int PAY = 1;
    private static final int MYHANDLER_SHOWAD = 2;
    private boolean isControlAdCount = false;
    /**
     * Counts interstitial loads started by the ShowAd loop; compared against the switch's maximum
     * to end the loop.
     */
    public int adCount = 0;
    //vivo参数
    VivoInterstitialAd mVivoInterstitialAd;
    VivoVideoAd mVivoVideoAd;
    UnifiedVivoInterstitialAd vivoInterstitialAd;
    UnifiedVivoFloatIconAd vivoFloatIconAd;
    UnifiedVivoBannerAd mUnifiedVivoBannerAd;
    AdParams adParams;
    private AdParams videoAdParams;
    View bannerView;
    /**
     * Frame found inside the centred overlay after activity_native_express is inflated; native ad
     * views are placed here.
     */
    private FrameLayout container;
    /**
     * Inner layout of the bottom strip; holds the banner and is emptied whenever an interstitial
     * or native ad shows.
     */
    private ViewGroup viewContainer;
    private VivoNativeExpressView nativeExpressView;
    private UnifiedVivoNativeExpressAd nativeExpressAd;


    private static String TAG = UnityPlayerActivity.class.getSimpleName();

    /**
     * Gate for allowShowInsAd: false for one interval after a native ad is allowed, so at most one
     * is allowed per interval.
     */
    private boolean allowshowIns = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);//Unity播放视图在此处进行加载，并覆盖之前的设置
        setContentView(mUnityPlayer);//并覆盖之前的设置
        mUnityPlayer.requestFocus();//取得窗口（Content）焦点
        // Builds the rewarded video object once; the VIDEO_SHOWAD message later only calls loadAd
        // on this instance.
        VideoAd();
        //vivo
        initAdParams();
        // The overlays are added with addContentView after the Unity view, so they sit above it;
        // InitBanner must run before BannerAd, which writes into viewContainer.
        initNativeExpressAd();
        InitBanner();
        loadiconAd();
        BannerAd();
        //调用实名认证接口
        fillRealName();
        SlShowYsxy.getInstance().initView(this);
        // Initialises thinklandSwitch with SwitchID; its getters supply the ad rate, delays,
        // interval and cap used throughout. The callback does nothing.
        thinklandSwitch.getInstance().initSdk(VivoConstID.SwitchID, "vivo", new thinklandSwitchCallBack() {
            @Override
            public void result() {

            }
        });

        // A no-argument Handler binds to the current thread's looper, here the main thread, so ad
        // loads requested through the static entry points run on it.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MYHANDLER_SHOWAD:
                        try {
                            // The native ad loads only when both the rate roll and the interval
                            // gate pass.
                            if (allowShowInsAd()) {
                                LoadNativeExpressAd();
                            }
                            // Exceptions from this branch are caught and printed rather than
                            // thrown out of the handler.
                            if (mType.equals("0")) {
                                Log.i("ad", "000000" + mType);
                            } else if (mType.equals("privacy")) {

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("ad", "======================== load ad");
                        break;
                    case VIDEO_SHOWAD:
                        // Its listener shows the video as soon as it has loaded.
                        mVivoVideoAd.loadAd();
                        break;
                }

            }
        };
        // Starts the interstitial loop after getAdDelay seconds, and only if the switch is open at
        // that moment.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (thinklandSwitch.getInstance().getIsOpen()) {
                    ShowAd();
                }
            }
        }, thinklandSwitch.getInstance().getAdDelay() * 1000);
    }

    /**
     * Rolls a number and combines it with the interval gate. nextInt(99) gives 0 to 98, so rate +
     * 1 runs 1 to 99; with a show rate of 50, rolls 0 to 48 pass, 49 out of 99. When allowed, the
     * gate closes and a posted task reopens it after getShowAdInterval seconds. A call that fails
     * leaves the gate as it was.
     */
    public boolean allowShowInsAd() {
        Random random = new Random();
        int rate = random.nextInt(99);
        boolean allow = thinklandSwitch.getInstance().getShowAdRate() > (rate + 1) && allowshowIns;

        if (allow) {//间隔时间内只展示一次原生插屏
            allowshowIns = false;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    allowshowIns = true;
                }
            }, thinklandSwitch.getInstance().getShowAdInterval() * 1000);
        }
        return allow;
    }

    /**
     * Posts the task on a handler for the calling thread's looper, after getShowAdDelay seconds;
     * used between an ad becoming ready and being shown.
     */
    public void DelayInsAd(Runnable run) {
        new Handler().postDelayed(run, thinklandSwitch.getInstance().getShowAdDelay() * 1000);
    }

    /**
     * 申请实名认证信息
     */
    public void fillRealName() {

        VivoUnionSDK.fillRealNameInfo(this, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                // Statuses 0 to 5 each show their own toast; any other value shows nothing.
                switch (status) {
                    case 0:
                        Toast.makeText(UnityPlayerActivity.this, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(UnityPlayerActivity.this, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(UnityPlayerActivity.this, "实名制失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(UnityPlayerActivity.this, "实名状态未知", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(UnityPlayerActivity.this, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(UnityPlayerActivity.this, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Self-rescheduling loop: each run starts one interstitial and counts it, then schedules
     * itself again after getAdDelay seconds if the switch is still open. With a max of 3, runs
     * with adCount 0, 1 and 2 load ads; the fourth returns without rescheduling, which ends the
     * loop, as does a closed switch at any tick.
     */
    private void ShowAd() {
        if (adCount >= thinklandSwitch.getInstance().getAdMax()) return;
        InsAd();
        adCount++;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (thinklandSwitch.getInstance().getIsOpen()) {
                    ShowAd();
                }
            }
        }, thinklandSwitch.getInstance().getAdDelay() * 1000);
    }


    /**
     * Static entry point: stores the type and posts MYHANDLER_SHOWAD, so the native ad load runs
     * on the handler's thread rather than the caller's.
     */
    public static void PlayAd(String type) {
        mType = type;
        Message message = new Message();
        message.what = MYHANDLER_SHOWAD;
        mHandler.sendMessage(message);
    }

    /**
     * The argument is ignored. This goes through the native-ad path; VideoAd(String) loads the
     * rewarded video instead.
     */
    public static void TableScreenAd(String s) {
        PlayAd("0");
    }

    /**
     * The argument is ignored; sets the type reported to Unity on completion to "video", then asks
     * the handler to load the rewarded video.
     */
    public static void VideoAd(String s) {
        mType = "video";
        mHandler.sendEmptyMessage(VIDEO_SHOWAD);
    }

    /**
     * Returns 1 for any type; getAdSwitch1, blackClose and HbSwitch likewise return 1
     * unconditionally.
     */
    public static int AdSwitch(String type) {
        return 1;
    }

    public Integer getAdSwitch1() {
        return 1;
    }

    public int blackClose() {
        return 1;
    }

    public static int HbSwitch(String hb) {
        return 1;
    }

    public static void getAdSwitch() {
    }

    public static void showPushAd() {
    }


    public static void hidePushAd() {
    }

    /**
     * Builds and loads a new interstitial on every call. When ready it is shown after the show
     * delay; while it shows, the float icon is destroyed and the banner strip emptied, and on
     * close both are loaded again.
     */
    public void InsAd() {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(VivoConstID.InstPosID);
        mVivoInterstitialAd = new VivoInterstitialAd(UnityPlayerActivity.this, builder.build(), new IAdListener() {

            @Override
            public void onAdReady() {
                if (mVivoInterstitialAd != null) {
                    DelayInsAd(new Runnable() {
                        @Override
                        public void run() {
                            mVivoInterstitialAd.showAd();
                        }
                    });
                }
            }

            @Override
            public void onAdShow() {
                if (vivoFloatIconAd != null) vivoFloatIconAd.destroy();
                if (viewContainer != null) viewContainer.removeAllViews();
            }

            @Override
            public void onAdClick() {}

            @Override
            public void onAdClosed() {
                loadiconAd();
                BannerAd();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "on ins AdFailed: " + vivoAdError.toString());
            }
        });
        mVivoInterstitialAd.load();
    }

    /**
     * Loads a video interstitial and shows it from onVideoCached, once its video is cached; other
     * callbacks do nothing except log errors.
     */
    public void showNewInstAd() {

        AdParams.Builder builder = new AdParams.Builder("YOUR_VIVO_INTERSTITIAL_VIDEO_POS_ID");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        videoAdParams = builder.build();
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(UnityPlayerActivity.this,videoAdParams,new UnifiedVivoInterstitialAdListener(){

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
                Log.e("cp====","====="+"cp"+vivoAdError.getMsg());
            }
        });
        vivoInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
                Log.e("cp====","====="+"cp"+vivoAdError.getMsg());
            }

            @Override
            public void onVideoCached() {
                vivoInterstitialAd.showVideoAd(UnityPlayerActivity.this);
            }
        });
        vivoInterstitialAd.loadVideoAd();



    }

    /**
     * Adds a vertical overlay centred on screen at 90% of each screen dimension, floored; on a
     * 1080x2340 screen that gives 972x2106. The inflated layout is put in it, and its fl_container
     * becomes container for native ads.
     */
    public void initNativeExpressAd(){
        LinearLayout overlay = new LinearLayout(UnityPlayerActivity.this);
        overlay.setOrientation(LinearLayout.VERTICAL);

        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int screenWidthPx = metrics.widthPixels;
        int screenHeightPx = metrics.heightPixels;

        int adWidth = (int) Math.floor(screenWidthPx * 0.90);
        int adHeight = (int) Math.floor(screenHeightPx * 0.9);

        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(adWidth, adHeight);     // 宽和高
        params1.gravity = Gravity.CENTER;     // 位置设置为居中对齐
        UnityPlayerActivity.this.addContentView(overlay,  params1);

        View view  = getLayoutInflater().inflate(R.layout.activity_native_express,null);

        overlay.addView(view);

        // findViewById reaches the frame because the overlay is already part of the content views.
        container = findViewById(R.id.fl_container);
    }

    /**
     * Creates and loads a new native express ad on each call. On ready the view is stored and
     * shown after the show delay; on failure it falls back to an interstitial through InsAd; on
     * close the frame is emptied and the icon and banner reloaded.
     */
    public void LoadNativeExpressAd() {
        AdParams.Builder builder = new AdParams.Builder(VivoConstID.NativePosID);
        builder.setVideoPolicy(2);//设置视频播放策略
        nativeExpressAd = new UnifiedVivoNativeExpressAd(UnityPlayerActivity.this, builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView nativeExpressView) {
                Log.i(TAG,"onAdReady................");
                if(nativeExpressView != null) {
                    // Kept in the field so showNativeAD can reach it when the delayed task runs.
                    UnityPlayerActivity.this.nativeExpressView = nativeExpressView;
                    DelayInsAd(new Runnable() {
                        @Override
                        public void run() {
                            showNativeAD();
                        }
                    });

                }
            }

            @Override
            public void onAdClose(VivoNativeExpressView nativeExpressView) {
                container.removeAllViews();
                loadiconAd();
                BannerAd();
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
                Log.i(TAG,"onAdFailed................"+vivoAdError.getMsg()+"---"+vivoAdError.getCode());
                InsAd();
            }

            @Override
            public void onAdClick(VivoNativeExpressView nativeExpressView) {

            }

            @Override
            public void onAdShow(VivoNativeExpressView nativeExpressView) {

            }


        });
        nativeExpressAd.loadAd();
    }

    /**
     * Returns early if no native view is stored. Otherwise removes the icon and banner, attaches a
     * listener that only logs video errors, and places the view in container at its wrapped size.
     */
    private void showNativeAD() {
        if(nativeExpressView == null) return;
        if(vivoFloatIconAd != null) vivoFloatIconAd.destroy();
        if(viewContainer != null) viewContainer.removeAllViews();

        nativeExpressView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoCompletion() {
            }

            @Override
            public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError error) {
                Log.i(TAG,"onVideoError................"+error.getMsg());
            }

            @Override
            public void onVideoCached() {
            }
        });

        // Emptied first so only one native view is in the frame at a time.
        container.removeAllViews();
        container.addView(nativeExpressView,new  FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The rewarded video shows itself as soon as it loads. After a full watch and close it calls
     * Unity twice: AdController.ShowVideoGetReturn receives the current mType, then
     * PopupView.JavaCallBack receives an empty string.
     */
    public void VideoAd() {
        VideoAdParams.Builder builder = new VideoAdParams.Builder(VivoConstID.VideoPosID);
        mVivoVideoAd = new VivoVideoAd(UnityPlayerActivity.this, builder.build(), new VideoAdListener() {
            @Override
            public void onAdLoad() {
                mVivoVideoAd.showAd(UnityPlayerActivity.this);
            }

            @Override
            public void onAdFailed(String s) {
                Log.e(TAG, "on VideoAd AdFailed: " + s);
            }

            @Override
            public void onVideoCloseAfterComplete() {
                Utils.showToast(UnityPlayerActivity.this, "暂无视频");
                // mType is read at close time, so a PlayAd or VideoAd(String) call made in between
                // changes what is reported.
                UnityPlayer.UnitySendMessage("AdController", "ShowVideoGetReturn", mType);
                UnityPlayer.UnitySendMessage("PopupView", "JavaCallBack", "");
            }

            @Override
            public void onVideoStart() {}

            @Override
            public void onVideoCompletion() {}

            @Override
            public void onVideoClose(int i) {}

            @Override
            public void onVideoError(String s) {}

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onNetError(String s) {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onFrequency() {

            }

            @Override
            public void onRequestLimit() {
            }

        });
    }

    /**
     * Icon ad parameters, built once and reused by every loadiconAd call.
     */
    protected void initAdParams() {
        adParams = new AdParams.Builder(VivoConstID.IconPosID).build();
    }

    /**
     * Each call destroys the old float icon ad and creates a new one. The icon shows as soon as it
     * is ready.
     */
    protected void loadiconAd() {
        if (vivoFloatIconAd != null) vivoFloatIconAd.destroy();
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(UnityPlayerActivity.this, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdClick() {}

            @Override
            public void onAdShow() {}

            @Override
            public void onAdClose() {}

            @Override
            public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
                Log.e(TAG, "on loadiconAd AdFailed: " + vivoAdError.toString());
            }

            @Override
            public void onAdReady() {
                if (vivoFloatIconAd != null) {
                    vivoFloatIconAd.showAd(UnityPlayerActivity.this);
                }
            }
        });
        vivoFloatIconAd.loadAd();
    }

    /**
     * Adds a wrap-sized horizontal strip at bottom centre over the Unity view, with an inner
     * layout centred horizontally; that inner layout becomes viewContainer, where the banner goes.
     */
    public void InitBanner(){
        LinearLayout strip = new LinearLayout(UnityPlayerActivity.this);
        strip.setOrientation(LinearLayout.HORIZONTAL);

        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);     // 宽和高
        params1.gravity = Gravity.BOTTOM|Gravity.CENTER;     // 位置设置为底部居中
        UnityPlayerActivity.this.addContentView(strip,  params1);
        LinearLayout view = new LinearLayout(UnityPlayerActivity.this);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        strip.addView(view);
        viewContainer = view;
    }

    /**
     * Destroys any previous banner and loads a new one that refreshes every 30 seconds. When
     * ready, the banner view replaces whatever viewContainer holds; a null view leaves it empty.
     */
    public void BannerAd() {
        if (mUnifiedVivoBannerAd != null) mUnifiedVivoBannerAd.destroy();
        AdParams.Builder builder = new AdParams.Builder(VivoConstID.BannerPosID);
        builder.setRefreshIntervalSeconds(30);

        mUnifiedVivoBannerAd = new UnifiedVivoBannerAd(UnityPlayerActivity.this, builder.build(), new UnifiedVivoBannerAdListener() {

            @Override
            public void onAdReady(View view) {
                viewContainer.removeAllViews();
                bannerView = view;
                if (bannerView != null) {
                    viewContainer.addView(bannerView);
                }
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
                Log.e(TAG, "on loadiconAd AdFailed: " + vivoAdError.toString());
            }

            @Override
            public void onAdClick() {}

            @Override
            public void onAdClose() {}
        });

        mUnifiedVivoBannerAd.loadAd();
    }

    // Replace the stored intent with the latest one
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
    }

    // Quit Unity
    @Override
    protected void onDestroy() {
        mUnityPlayer.quit();
        super.onDestroy();
    }

    // Pause Unity
    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    // Resume Unity
    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }


    // Low Memory Unity
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    // Trim Memory Unity
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level is passed on as low memory; other trim levels reach
        // Unity nowhere.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // Force injection of multiple key events into UnityPlayer
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only multi-key events go straight to Unity here; all others take the default dispatch
        // path.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    // Back key shows the vivo exit dialog; all key events go on to UnityPlayer
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The activity finishes only on confirm; cancel leaves it running.
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitConfirm() {
                    finish();
                }

                @Override
                public void onExitCancel() {

                }
            });
        }
        // Runs whatever the back key did, so Unity receives the key-up too.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key-downs, touches and generic motion all go to Unity, and its result is returned as
        // whether the event was handled.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }
}
