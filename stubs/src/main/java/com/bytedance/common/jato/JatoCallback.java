// Stand-in for the Jato runtime-optimizer SDK's init callback (not served by any registry).
package com.bytedance.common.jato;

public interface JatoCallback {
    void onError(Throwable throwable);

    void onComplete();
}
