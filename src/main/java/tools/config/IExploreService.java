/*
 * Contract for the tools configuration: whether it is enabled, the tools config as observable
 * LiveData and as a current value, and the home page tools config as LiveData. Each config has a
 * save method. The service also reports events by an int code with a Function0 callback, and
 * invalidates a snapshot of the explore config.
 */
package tools.config;

import androidx.lifecycle.LiveData;

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface IExploreService {

    //检查云配是否支持提效工具
    boolean isEnable();

    @NotNull
    LiveData<PB_EI_H_TOOLS.ToolsConfig> getToolConfigLivedata();

    PB_EI_H_TOOLS.ToolsConfig getConfig();


    //记录事件
    void reportEvent(int eventName, Function0<Unit> replaceAll);

    //保存配置
    void saveConfig(@NotNull PB_EI_H_TOOLS.ToolsConfig config);

    //保存homepage的配置
    void saveHomePageToolConfig(@NotNull PB_EI_H_TOOLS.HomePageToolsConfig config);

    LiveData<PB_EI_H_TOOLS.HomePageToolsConfig> getHomePageToolConfigLivedata();

    void invalidateExploreConfigSnapshot();

}
