// Stand-in for vivo's ad SDK (an ad service, not rebuilt): the rewarded video's listener.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String s);

    void onVideoCloseAfterComplete();

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int i);

    void onVideoError(String s);

    void onRewardVerify();

    void onNetError(String s);

    void onVideoCached();

    void onFrequency();

    void onRequestLimit();
}
