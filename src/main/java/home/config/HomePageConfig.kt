/*
 * Keeps the home item list config as a JSON string in the "home_page_config_sp" preferences,
 * defaulting to empty.
 */
package home.config

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object HomePageConfig : HSharedPreferences("home_page_config_sp") {
    var homeItemListConfigJson: String by SharedPreferenceDelegate(this, "home_item_list_config_json", "")
}
