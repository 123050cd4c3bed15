/*
 * Gson type token describing a map from string keys to integer lists.
 */
package com.ss.android.business.web.bridge

import com.google.gson.reflect.TypeToken

class PreviewSizeMapType : TypeToken<Map<String, List<Int>>>()
