package app.device2;

import android.content.Context;

/**
 * What DeviceRegisterManager hands the registration work to: it starts it with the app context
 * and the install flag, and asks it for the app id.
 */
public interface ChatInputResourceResolver {
    void init(Context context, boolean install);

    int getAppId();
}
