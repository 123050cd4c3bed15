/*
 * Contract for a privacy agreement: read and set an agreed flag, supply an Activity, register an
 * action for agreement, and upload either answer.
 */
package privacy.agreement;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PrivacyAgreement {
    boolean getAgreed();

    void setAgreed(boolean agreed);

    Activity getPrivacyContext();

    void setOnAgreed(Function0<Unit> action);

    void uploadAgreed();

    void uploadDisagreed();
}
