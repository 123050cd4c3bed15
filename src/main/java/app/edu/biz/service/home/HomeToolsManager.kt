package app.edu.biz.service.home

import android.app.Activity
import androidx.lifecycle.LiveData
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomePageToolsConfig
import logging.Logger
import tools.config.ToolsConfigProxy

/**
 * The home page tools config, as the explore service holds it.
 */
object HomeToolsManager {
    fun getHomePageToolConfigLivedata(): LiveData<HomePageToolsConfig?> =
        ToolsConfigProxy.getHomePageToolConfigLivedata()

    fun checkStartMusic(activity: Activity) {
        Logger.i("HomeToolsManager", "checkStartMusic ${activity.localClassName}")
    }
}
