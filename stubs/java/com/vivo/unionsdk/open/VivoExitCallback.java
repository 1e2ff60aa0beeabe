// Stand-in for vivo's union SDK (a sign-in and real-name service, not rebuilt): the exit dialog's answer.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
