/*
 * Holds one shared, mutable setup info reference in a static field.
 */
package app.util;

import com.bytedance.pitaya.inner.api.bean.SetupInfo;

public final class SetupInfoHolder {

    public static SetupInfo setupInfo;

    static {
        Object current = SetupInfoHolder.setupInfo;
    }
}
