package settings

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/** The music player's stored state: the index playing and the server list, the fetched
 * music list and the player config (as JSON, "" until fetched). */
object MusicSettings : HSharedPreferences("music_settings") {
    var curPlayIndex: Int by SharedPreferenceDelegate(this, "cur_play_index", 0)
    var serverMediaList: String by SharedPreferenceDelegate(this, "server_media_list", "")
    var musicListJson: String by SharedPreferenceDelegate(this, "music_list_json", "")
    var musicPlayerConfigJson: String by SharedPreferenceDelegate(this, "music_player_config_json", "")
    /** The focus countdown's length in ms; 25 minutes until the user picks another. */
    var focusDuration: Long by SharedPreferenceDelegate(this, "focus_duration", 25 * 60 * 1000L)
}
