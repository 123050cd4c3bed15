/*
 * Optional hook for portrait data. The default getPortraits returns null and the default
 * addGroupConfig does nothing unless an implementer overrides them.
 */
package com.ss.ttvideoengine.strategrycenter;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

public interface IPortraitService {
    default Map<String, String> getPortraits(@NonNull Map<String, String> portraits){return null;}
    default void addGroupConfig(@NonNull Map<String, String> portraits, @NonNull List<String> groupConfig){}
}
