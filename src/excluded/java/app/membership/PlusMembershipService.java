package app.membership;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS;
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS;
import com.ss.android.service.membership.model.LoadingFlags;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.StateFlow;

import membershipdata.EquityPkgPlusClaimData;
import membershipdata.EquityPkgPlusDetailData;

import org.jetbrains.annotations.NotNull;

/**
 * Implementers must also provide the free-trial and open-page state calls of PlusStateService.
 */
public interface PlusMembershipService extends PlusStateService {
    void refreshOpenPageConf(boolean force);

    void refreshEquity(boolean forceRefresh);

    void refreshCoreData(boolean forceRefresh);

    void refreshInviteCycleSummary();

    boolean isSubscribed();

    void updateAllStatus();

    LiveData<Boolean> getCloseShowPointsLiveData();

    boolean isSubscribeFuncOpen();

    boolean shouldShowTransform();

    void launchBuyPlusPage(Context context, @NotNull MembershipLogInfo logInfo, String fromSource, @NotNull Map<String, String> extraParams, boolean clearTop, String limitFreeTrialKey, Boolean needDelayStartHiddenWhenRunning);

    void showTransformDialog(String fromSource);

    @NotNull String getPointCountString(long pointCount);

    void setShowGuideLoginPoints(long pointCount);

    @NotNull LiveData<Boolean> getAssertRequestFinishEventLiveData();

    @NotNull String getOpenPageConfString();

    @NotNull LiveData<String> getInviteCycleSummaryRespStringData();

    void checkAssetConvert(boolean isSubscribed);

    @NotNull String getCommerceUserStatus();

    void launchGotFreeTrialTipPage(Context context, Integer titleRes, Integer titleResId, Integer bodyRes, @NotNull String launchActivityHashCode, @NotNull String triggerPage);

    @NotNull StateFlow<LoadingFlags> isLoadingAfterForceRefresh();

    @NotNull LiveData<PB_EI_COMMERCE_PLUS.GetPlusConfV2Resp> getSubscribeConfigLiveData();

    @NotNull LiveData<String> getSubscribeConfigStringLiveData();

    @NotNull LiveData<Boolean> getSubscribeFuncOpenLiveData();

    /**
     * Kotlin suspend signature: the Boolean is returned or delivered through the continuation.
     */
    Object queryHasFreeTrialPurchasePlan(int planId, @NotNull Continuation<? super Boolean> continuation);

    void launchSubscribeManagePage(@NotNull String source, @NotNull MembershipLogInfo membershipLogInfo);

    void saveCartoonSegmentationConf(@NotNull PB_EI_H_TOOLS.CartoonSegmentationConf pb);

    void launchBuyPointsPage(Context context, @NotNull MembershipLogInfo logInfo, String fromPage, @NotNull Map<String, String> paramMap, boolean fullScreen, String questionId, Boolean hasClaimedFreeTimes);

    void launchLiveTutorFreeTrialPopup(Context context, @NotNull String initData);

    void launchLiveTutorConsumePopup(Context context, @NotNull String initData);

    boolean isShowingTransformDialog();

    @NotNull CharSequence addPlusMarkToStr(@NotNull String textFormat, int textSize, int textColor);

    Object queryFreeTrailData(@NotNull Continuation<? super Unit> continuation);

    void launchEquityPkgPlusDetailPage(Context context, @NotNull EquityPkgPlusDetailData data);

    void launchEquityPkgPlusClaimPage(Context context, @NotNull EquityPkgPlusClaimData data);

    void clearTransformInfo();

    void clearOpenPageConfCache();

    // Default-argument bridges: each set bit in the mask selects the default for that argument
    final class PlusServiceDefaults {
        public static void launchBuyPlusPage(MembershipServiceProxy service, Context context, MembershipLogInfo logInfo, String fromSource, Map extraParams, String limitFreeTrialKey, Boolean needDelayStartHiddenWhenRunning, int mask){
            // Bits 4, 8, 32 and 64 replace fromSource, extraParams, limitFreeTrialKey and the
            // delay flag with "", an empty map, null and null. clearTop is simply whether bit 16
            // is set. Bits 1 and 2 are never read. Example: mask 12 passes "" and an empty map
            // with clearTop false.
            service.launchBuyPlusPage(context, logInfo, (mask & 4) != 0 ? "" : fromSource, (mask & 8) != 0 ? MapsKt.emptyMap() : extraParams, (mask & 16) != 0, (mask & 32) != 0 ? null : limitFreeTrialKey, (mask & 64) != 0 ? null : needDelayStartHiddenWhenRunning);
        }
        public static void launchGotFreeTrialTipPage(MembershipServiceProxy service, Context context, Integer titleRes, Integer titleResId, Integer bodyRes, String launchActivityHashCode, int mask){
            // Bits 2, 4 and 8 null the three resource ids. triggerPage is always
            // "model_selecting_entrance", whatever the caller wants.
            service.launchGotFreeTrialTipPage(context, (mask & 2) != 0 ? null : titleRes, (mask & 4) != 0 ? null : titleResId, (mask & 8) != 0 ? null : bodyRes, launchActivityHashCode, "model_selecting_entrance");
        }
    }
}
