package com.ss.ugc.clientai.core.api

import com.google.gson.reflect.TypeToken
import com.ss.ugc.clientai.core.api.meta.FeatureItem

/**
 * Captures the type List<FeatureItem> at runtime so Gson can parse lists of FeatureItem.
 */
class FeatureListType : TypeToken<List<FeatureItem>>()
