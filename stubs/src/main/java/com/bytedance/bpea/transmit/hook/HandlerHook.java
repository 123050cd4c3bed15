// Stand-in for the BPEA transmit SDK's handler hook (com.bytedance.bpea.transmit.hook.HandlerHook,
// outside SDK, not served by any registry). The SDK wraps a Message's obj to carry its trace
// context; nothing here wraps it, so getMessageObj hands the obj back as it is.
package com.bytedance.bpea.transmit.hook;

public final class HandlerHook {
    private HandlerHook() {
    }

    public static Object getMessageObj(Object obj) {
        return obj;
    }
}
