/*
 * Holds two shared caches, one for the tools config and one for the home page tools config, both
 * created empty at class initialization and reached statically.
 */
package com.pribelor.business.explore;

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS;

import org.jetbrains.annotations.NotNull;

public final class ExploreConfigCaches {
    @NotNull
    public static final ValueCache<PB_EI_H_TOOLS.HomePageToolsConfig> homePageToolsConfigCache;
    @NotNull
    public static final ValueCache<PB_EI_H_TOOLS.ToolsConfig> toolsConfigCache;
    
    static  {
        toolsConfigCache = new ValueCache<>();
        homePageToolsConfigCache = new ValueCache<>();
    }
}
