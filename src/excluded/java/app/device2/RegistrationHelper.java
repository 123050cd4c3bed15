/*
 * Builds an AbTestSetting from the given context and flag, and adds no behavior of its own.
 */
package app.device2;

import android.content.Context;

public final class RegistrationHelper extends AbTestSetting{
    public RegistrationHelper(Context appContext,boolean deviceIdLoader){
        super(appContext, deviceIdLoader);
    }
}
