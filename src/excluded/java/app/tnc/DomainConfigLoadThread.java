/*
 * Calls loadDomainConfigForOther on the given TncConfigManager when run, as a c_2 task with a
 * fixed name.
 */
package app.tnc;

public final class DomainConfigLoadThread extends com.bytedance.common.utility.concurrent.c_2 {
    public final TncConfigManager loader;

    public DomainConfigLoadThread(final TncConfigManager loader) {
        super("LoadDomainConfig4Other-Thread");
        this.loader = loader;
    }

    @Override
    public final void run() {
        this.loader.loadDomainConfigForOther();
    }
}
