/*
 * Gson type token describing a List of GLipSyncData, for generic deserialization.
 */
package com.pribelor.business.drabetia.utils

import com.bytedance.ehi.common.audio_record.core.GLipSyncData
import com.google.gson.reflect.TypeToken

internal class DrabeTiaLipSyncDataListType : TypeToken<List<GLipSyncData>>()
