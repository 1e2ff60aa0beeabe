/*
 * Holds the string IDs passed to the vivo ad and union SDKs and the switch; UnityPlayerActivity
 * reads the position IDs when building each ad's params.
 */
package com.ralvonix.mstt;

public class VivoConstID {
    /**
     * 请记得将你的应用 ID 更改为已申请的 ID
     */
    public static final String AppId = "YOUR_VIVO_APP_ID";
    public static final String SplashPosID      = "YOUR_VIVO_SPLASH_POS_ID";
    public static final String IconPosID        = "YOUR_VIVO_ICON_POS_ID";
    public static final String InstPosID        = "YOUR_VIVO_INST_POS_ID";
    public static final String VideoPosID       = "YOUR_VIVO_VIDEO_POS_ID";
    public static final String BannerPosID        = "YOUR_VIVO_BANNER_POS_ID";
    public static final String UmengId          ="YOUR_UMENG_APP_KEY";
    public static final String MediaID = "YOUR_VIVO_MEDIA_ID";
    /**
     * Passed to thinklandSwitch.initSdk, whose getters drive ad rate, delays and cap.
     */
    public static final String SwitchID="YOUR_SWITCH_ID";
    public static final String NativePosID = "YOUR_VIVO_NATIVE_POS_ID";
}
