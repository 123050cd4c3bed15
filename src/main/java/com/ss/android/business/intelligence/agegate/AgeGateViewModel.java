/*
 * View model for the age gate. It exposes the remaining dismissal count and a dialog-visibility
 * signal as LiveData, both seeded from SplashSPUtil. Each consumeRemainingCount call lowers the
 * stored count by one. When the new count is zero or below, it also sends a device-forbid request.
 * The request's type depends on the forbid type already stored. The call then publishes the dialog
 * signal, saves the new count and publishes it. submitAge sends the age-save request, and its
 * callback reports the outcome.
 */
package com.ss.android.business.intelligence.agegate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD;
import com.welsato.h.service.proto.Pb_I_Service;
import com.ss.android.business.flutter.splash.SplashSPUtil;

import org.jetbrains.annotations.NotNull;

public final class AgeGateViewModel extends ViewModel {
    @NotNull
    public final MutableLiveData<Integer> dialogVisible = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<Integer> remainingCount = new MutableLiveData<>();
    public boolean firstLaunch = true;

    public AgeGateViewModel() {
        // LiveData.setValue must run on the main thread, so this view model has to be created
        // there.
        this.remainingCount.setValue(SplashSPUtil.INSTANCE.getAgeDisCount());
    }

    public final void consumeRemainingCount() {
        SplashSPUtil splashSPUtil = SplashSPUtil.INSTANCE;
        // For example, a stored count of 3 becomes 2 with no request, and 1 becomes 0 and triggers
        // one. A stored 0 becomes -1 and triggers another request, so repeated calls keep sending
        // requests.
        int disCount = splashSPUtil.getAgeDisCount() - 1;
        if (disCount <= 0) {
            // A stored forbid type of 0 sends request type 1, and any other stored value sends
            // type 2.
            if (splashSPUtil.getForbidType() == 0) {
                PB_EI_PERSONAL_AD.ForbidDeviceReq req = new PB_EI_PERSONAL_AD.ForbidDeviceReq();
                req.forbidType = 1;
                Pb_I_Service.forbidDeviceAsync(req, new ForbidDeviceCallback(1));
            } else {
                PB_EI_PERSONAL_AD.ForbidDeviceReq req = new PB_EI_PERSONAL_AD.ForbidDeviceReq();
                req.forbidType = 2;
                Pb_I_Service.forbidDeviceAsync(req, new ForbidDeviceCallback(2));
            }
        }
        // The dialog signal is set on every call, whether or not a forbid request was sent.
        this.dialogVisible.setValue(1);
        splashSPUtil.setAgeDisCount(disCount);
        this.remainingCount.setValue(disCount);
    }

    /** Sends the picked age; SaveAgeCallback posts the outcome to dialogVisible. */
    public final void submitAge(int age) {
        // The age is handed to SaveAgeCallback together with this view model.
        Pb_I_Service.saveAgeAsync(new PB_EI_PERSONAL_AD.SaveAgeReq(), new SaveAgeCallback(this, age));
    }

    public static final class Companion {
    }
}
