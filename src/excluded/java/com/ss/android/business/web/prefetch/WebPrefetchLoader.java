/*
 * Collects the contents of each channel's prefetch config file as this KeyProvider's key list. For
 * every channel GeckoDelegate reports, it resolves a config path and skips channels whose path is
 * null or whose file is missing or unreadable. For each remaining channel it adds one string, in
 * channel order. A FileNotFoundException for one channel is logged and the loop moves on to the
 * next channel.
 */
package com.ss.android.business.web.prefetch;

import com.bytedance.ies.tools.prefetch.KeyProvider;
import com.ss.android.common.utility.utils.ChannelUtils;
import com.ss.android.components_api.gecko_api.GeckoDelegate;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import gecko.GeckoResourcePaths;
import logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class WebPrefetchLoader implements KeyProvider {

    @Override
    @NotNull
    public final List<String> getKeys() {
        // The list is empty, but not null, when there are no channels or no channel has a readable
        // file.
        List<String> jsonList = new ArrayList<>();
        for (String channel : GeckoDelegate.INSTANCE.getChannels()) {
            try {
                // the Kotlin file reader declares no checked exceptions, this keeps the catch below legal
                if (false) {
                    throw (FileNotFoundException) null;
                }
                String prefetchLoaderPath = GeckoResourcePaths.getPrefetchConfigPath(channel);
                if (prefetchLoaderPath != null) {
                    File prefetchLoaderFile = new File(prefetchLoaderPath);
                    // Checking exists and canRead first lets a missing or unreadable file be
                    // skipped quietly instead of ending up in the catch block.
                    if (prefetchLoaderFile.exists() && prefetchLoaderFile.canRead()) {
                        String jsonContent = kotlin.io.f_2.c(prefetchLoaderFile);
                        // Full file content is logged only in app test mode; in other modes
                        // nothing about the file is logged.
                        if (ChannelUtils.isAppTestMode()) {
                            Logger.INSTANCE.d("WebPrefetchInitializer", "jsonContent = " + jsonContent);
                        }
                        jsonList.add(jsonContent);
                    }
                }
            } catch (FileNotFoundException e) {
                Logger.INSTANCE.d("WebPrefetchInitializer", "FileNotFoundException");
            }
        }
        return jsonList;
    }
}
