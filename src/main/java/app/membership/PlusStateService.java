/*
 * Declares the base Plus state operations. These cover free-trial refresh and eligibility, trial
 * config as LiveData, listeners for Plus state changes and open-page sell bookkeeping.
 */
package app.membership;

import androidx.lifecycle.LiveData;

import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS;
import com.ss.android.service.membership.model.FreeTrialEligibility;

import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface PlusStateService {
    void refreshFreeTrial(Boolean checkShowFreeTrialTip);

    @NotNull StateFlow<List<FreeTrialEligibility>> getAllFreeTrialEligibility();

    void clearShowOpenPage();

    /**
     * Pair with removePlusStateChangeListener, passing the same instance.
     */
    void addPlusStateChangeListener(@NotNull PlusStateListener listener);

    void removePlusStateChangeListener(@NotNull PlusStateListener listener);

    @NotNull LiveData<Pair<String, PB_EI_COMMERCE_PLUS.GetPlusTrialConfigV3Resp>> getPlusTrialLiveData();

    /**
     * Returns a Boolean with a String. markShowOpenPageSell and clearShowOpenPage are the calls
     * that update this open-page state.
     */
    @NotNull Pair<Boolean, String> showOpenPageSell();

    void markShowOpenPageSell();
}
