/*
 * Receives device identifiers, either loaded locally or returned by remote registration, and
 * pushes them into the owning InstallManager. Both callbacks follow the same order: store deviceId
 * and installId on the owner, forward all arguments to the optional IdLoadListener held in
 * appLog.s, pass the device id to appLog.I.i, then, unless AppLogDebug is disabled, report a debug
 * event whose JSON payload a fetcher builds only when asked.
 */
package app.device;

import com.bytedance.bdinstall.z_2;

import debug.AppLogDebug;
import debug.DataProvider;

import org.json.JSONObject;

import common.IdLoadListener;

public final class DeviceIdListener implements z_2 {

    public final InstallManager owner;

    public DeviceIdListener(InstallManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onIdLoaded(final String did, final String installId, final String ssid) {
        // Stored before the listener is notified, so a listener that reads owner.deviceId or
        // owner.installId sees the new values; ssid is not kept on the owner.
        owner.deviceId = did;
        owner.installId = installId;
        IdLoadListener listener = owner.appLog.s;
        if (listener != null) {
            listener.onIdLoaded(did, installId, ssid);
        }
        owner.appLog.I.i(did);
        if (!AppLogDebug.isDisabled()) {
            AppLogDebug.report("local_did_load", new DataProvider.Fetcher() {
                @Override
                public final Object fetch() {
                    JSONObject json = new JSONObject();
                    // A failing put is swallowed, so the fetcher still returns the fields added
                    // before the failure.
                    try {
                        json.put("appId", owner.appLog.i);
                        json.put("did", did);
                        json.put("ssid", ssid);
                        json.put("installId", installId);
                    } catch (Throwable ignored) {
                    }
                    return json;
                }
            });
        }
    }

    @Override
    public final void onRemoteIdGet(
            final boolean newUser,
            final String oldDid,
            final String did,
            final String oldInstallId,
            final String installId,
            final String oldSsid,
            final String ssid) {
        // Remote results overwrite any locally loaded ids; the old values only reach the listener
        // and are never stored.
        owner.deviceId = did;
        owner.installId = installId;
        IdLoadListener listener = owner.appLog.s;
        if (listener != null) {
            listener.onRemoteIdGet(newUser, oldDid, did, oldInstallId,
                    installId, oldSsid, ssid);
        }
        owner.appLog.I.i(did);
        if (!AppLogDebug.isDisabled()) {
            AppLogDebug.report("device_register_end", new DataProvider.Fetcher() {
                @Override
                public final Object fetch() {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("appId", owner.appLog.i);
                        json.put("did", did);
                        json.put("installId", installId);
                        json.put("ssid", ssid);
                    } catch (Throwable ignored) {
                    }
                    return json;
                }
            });
        }
    }
}
