/*
 * Creates notification channels from settings and decides whether channel state has drifted from
 * what was stored. createChannel builds one channel and reuses a NotificationManager held in the
 * shared holder field. shouldUpdateChannels first compares the stored notification permission
 * state with the current one. Only if they match does it read the live channel list through
 * getChannels, parse the configured channel JSON from LocalFrequencySettings and compare the two
 * with isSameChannels.
 */
package app.push.notify;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import app.push.channel.ChannelSetting;
import app.settings2.SettingsRegistry;
import app.utils.SystemUtils2;

import com.bytedance.push.settings.LocalFrequencySettings;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelManager {

    /**
     * Single shared instance, so the cached NotificationManager and channel list are shared by
     * every caller.
     */
    public static final ChannelCreator creator = new ChannelCreator();

    /**
     * Channels exist only from API 26, so callers are expected to use this class only on those
     * versions.
     */
    @TargetApi(26)
    public static final class ChannelCreator extends ChannelManagerHolder {
        /**
         * Last live channel list read by getChannels; an empty list after a failed read, never
         * reset otherwise.
         */
        public List<NotificationChannel> cachedChannels;

        public final void createChannel(Context context, ChannelSetting channel) {
            // The manager is looked up once and kept in the holder field for later calls.
            if (this.notificationManager == null) {
                this.notificationManager =
                        (NotificationManager) context.getSystemService(
                                Context.NOTIFICATION_SERVICE);
            }
            if (this.notificationManager == null) {
                return;
            }
            // A channel needs both an id and a name; without either nothing is created.
            if (TextUtils.isEmpty(channel.id) || TextUtils.isEmpty(channel.name)) {
                return;
            }
            // An existing channel is left untouched, so changed settings for an existing id are
            // never applied here.
            if (this.notificationManager.getNotificationChannel(channel.id) != null) {
                return;
            }
            int importance = channel.importance;
            // Values outside the platform range 0 to 5 fall back to 3, the default importance; for
            // example -1 or 7 both become 3.
            if (importance < 0 || importance > 5) {
                importance = 3;
            }
            NotificationChannel notificationChannel =
                    new NotificationChannel(channel.id, channel.name, importance);
            notificationChannel.setShowBadge(channel.showBadge);
            notificationChannel.setDescription(channel.description);
            notificationChannel.enableVibration(channel.enableVibration);
            notificationChannel.setBypassDnd(channel.bypassDnd);
            notificationChannel.enableLights(channel.enableLights);
            notificationChannel.setLockscreenVisibility(channel.lockscreenVisibility);
            this.notificationManager.createNotificationChannel(notificationChannel);
        }

        /**
         * Returns true when the permission state changed or when the live channels differ from the
         * configured ones. Returns false when they match or the channel JSON fails to parse.
         */
        public final boolean shouldUpdateChannels(Context context, int notificationStatus) {
            int notificationStatus2 = SystemUtils2.getNotificationPermissionState(context);
            // Example: a stored status of -1 and a current state of -2 both read as -1, so no
            // change is reported from the permission check alone.
            if (notificationStatus2 < 0) {
                // every error state is compared as -1
                notificationStatus2 = -1;
            }
            boolean disabledChanged2 = notificationStatus2 != notificationStatus;
            if (disabledChanged2) {
                return true;
            }

            try {
                List<NotificationChannel> oldChannels = getChannels(context);
                LocalFrequencySettings Local = SettingsRegistry.getSettings(context,
                        LocalFrequencySettings.class);
                String channels = Local.getChannelSettings();
                Map<String, ChannelSetting> newChannels;
                // With no configured channels, an update is needed only if live channels exist.
                if (TextUtils.isEmpty(channels)) {
                    return oldChannels != null && !oldChannels.isEmpty();
                } else {
                    JSONArray channelArray = new JSONArray(channels);
                    int length = channelArray.length();
                    if (length == 0) {
                        newChannels = Collections.emptyMap();
                    } else {
                        // Entries are keyed by their "id" field, so a later entry with a repeated
                        // id replaces the earlier one and the map can be smaller than the array.
                        Map<String, ChannelSetting> map = new HashMap<>(length);
                        for (int i = 0; i < length; i++) {
                            JSONObject channelOb = channelArray.optJSONObject(i);
                            map.put(channelOb.optString("id"), new ChannelSetting(channelOb));
                        }
                        newChannels = map;
                    }
                }
                // A mismatch between live and configured channels means an update is needed.
                return !isSameChannels(oldChannels, newChannels);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            return false;
        }

        /**
         * Matches each live channel to a setting by id and compares importance, lockscreen
         * visibility, bypassing Do Not Disturb, lights and vibration. Name, description and badge
         * are not compared, so a change in only those still counts as the same.
         */
        public static boolean isSameChannels(List<NotificationChannel> channels, Map<String,
                ChannelSetting> settings) {
            // Equal sizes plus every live id being found means the two sets pair up one to one, as
            // long as live ids are unique.
            if (channels.size() != settings.size()) {
                return false;
            }
            for (NotificationChannel channel : channels) {
                ChannelSetting channelSetting = settings.get(channel.getId());
                if (channelSetting == null) {
                    return false;
                }
                if (channelSetting.importance != channel.getImportance()) {
                    return false;
                }
                if (channelSetting.lockscreenVisibility != channel.getLockscreenVisibility()) {
                    return false;
                }
                if (channelSetting.bypassDnd != channel.canBypassDnd()) {
                    return false;
                }
                if (channelSetting.enableLights != channel.shouldShowLights()) {
                    return false;
                }
                if (channelSetting.enableVibration != channel.shouldVibrate()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * The live channels are fetched again on every call, so a failure that stores an empty
         * list is retried on the next call.
         */
        public final List<NotificationChannel> getChannels(Context context) {
            List<NotificationChannel> channels;
            try {
                channels =
                        context.getSystemService(NotificationManager.class)
                                .getNotificationChannels();
                // Each successful read replaces the cached list, so the field always holds the
                // latest result.
                this.cachedChannels = channels;
            } catch (Throwable t) {
                t.printStackTrace();
                // A failed read stores an empty list rather than null, so callers can still call
                // size and iterate.
                this.cachedChannels = Collections.emptyList();
            }
            return this.cachedChannels;
        }
    }

    /**
     * Holds the NotificationManager that ChannelCreator fills in lazily on its first createChannel
     * call.
     */
    public static class ChannelManagerHolder {

        public NotificationManager notificationManager;

    }
}
