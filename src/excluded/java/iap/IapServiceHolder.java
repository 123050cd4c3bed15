package iap;

import com.bytedance.pipo.iap.solution.general.service.impl.GeneralIapServiceImpl;

import org.jetbrains.annotations.NotNull;

/**
 * 通用 IAP 的入口：单例持有。
 */
public final class IapServiceHolder {
    /**
     * 通用 iap service
     */
    @NotNull
    public static final GeneralIapServiceImpl iapService = new GeneralIapServiceImpl();

    /**
     * Declares no members; the shared service is the static iapService field.
     */
    public static final class Companion {}
}
