// Stand-in for vivo's union SDK (a sign-in and real-name service, not rebuilt): the real-name answer.
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
