/*
 * Pushes the preloader's cache directory list and its matching sizes into the data loader, then
 * marks some of those directories as protected from clearing. Protection is chosen by suffix: each
 * non-empty entry of the CustomProtectCacheDirExp setting is matched against every directory path.
 * Errors anywhere in the pass are printed and swallowed.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import android.text.TextUtils;
import android.util.Pair;

import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.exp.model.CustomProtectCacheDirExp;
import com.ss.ttvideoengine.DataLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public final class CacheProtectionTask implements Runnable {

    public final EnginePreloader preloader;

    @Override
    public final void run() {
        EnginePreloader enginePreloader = this.preloader;
        int i = EnginePreloader.LOG_FLAG;
        enginePreloader.getClass();
        try {
            Pair<String[], long[]> cacheInfoList = enginePreloader.getCacheInfoList();
            // A null pair means nothing is registered, protection included.
            if (cacheInfoList != null) {
                DataLoaderHelper.getDataLoader().setCacheInfoLists((String[]) cacheInfoList.first, (long[]) cacheInfoList.second);
                List<String> config = ((CustomProtectCacheDirExp) PlayerSettingCenter.P.getValue()).getConfig();
                // Without a configured suffix list the protected set is left unchanged.
                if (config != null && !config.isEmpty()) {
                    // cache dirs whose path ends with one of the configured suffixes
                    ArrayList matchedDirs = new ArrayList();
                    for (int index = 0; index < config.size(); index++) {
                        String suffix = config.get(index);
                        if (!TextUtils.isEmpty(suffix)) {
                            // A directory matching several suffixes is added once per suffix, so
                            // the array may hold duplicates. Order follows the config first, then
                            // the directory list.
                            for (String cacheDir : (String[]) cacheInfoList.first) {
                                if (!TextUtils.isEmpty(cacheDir) && cacheDir.endsWith(suffix)) {
                                    matchedDirs.add(cacheDir);
                                }
                            }
                        }
                    }
                    String[] protectDirs = (String[]) matchedDirs.toArray(new String[matchedDirs.size()]);
                    for (int dirIndex = 0; dirIndex < protectDirs.length && dirIndex < config.size(); dirIndex++) {
                        config.get(dirIndex);
                    }
                    // An empty array is still passed when no directory matches.
                    DataLoaderHelper.getDataLoader().setProtectCacheDirsAvoidClear(protectDirs);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CacheProtectionTask(EnginePreloader enginePreloader) {
        this.preloader = enginePreloader;
    }
}
