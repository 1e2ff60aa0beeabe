// Stand-in for vivo's ad SDK (an ad service, not rebuilt): where an ad's landing page goes back to (unused here).
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
