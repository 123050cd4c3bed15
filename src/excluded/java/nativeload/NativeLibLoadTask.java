/*
 * A Runnable that, when run, passes its three name arrays and a flag to FastNative.a, so the call
 * can be handed to any thread or executor.
 */
package nativeload;

import com.bytedance.common.jato.fastnative.FastNative;

public final class NativeLibLoadTask implements Runnable{
    public final String[] primaryNames;
    public final String[] secondaryNames;
    public final String[] tertiaryNames;
    /**
     * Always false, because the only constructor sets it that way.
     */
    public final boolean forceFlag;

    public NativeLibLoadTask(String[] primaryNames, String[] secondaryNames, String[] tertiaryNames) {
        this.primaryNames = primaryNames;
        this.secondaryNames = secondaryNames;
        this.tertiaryNames = tertiaryNames;
        this.forceFlag = false;
    }
    @Override
    public void run() {
        FastNative.a(primaryNames, secondaryNames, tertiaryNames, forceFlag);
    }
}
