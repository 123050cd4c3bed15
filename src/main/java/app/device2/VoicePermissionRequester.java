package app.device2;

import android.content.Context;

/**
 * DeviceRegisterManager's default delegate and its listener lock. The registration SDK that a
 * real delegate hands the work to is not in the tree, so this one registers nothing and answers
 * the app id that DeviceRegisterManager holds.
 */
public final class VoicePermissionRequester implements ChatInputResourceResolver {
    @Override
    public void init(Context context, boolean install) {
    }

    @Override
    public int getAppId() {
        return DeviceRegisterManager.appId;
    }
}
