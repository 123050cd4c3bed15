/*
 * Gson type token that keeps the List<ImagePreviewLongPressMenuItem> element type at runtime, so a
 * JSON array can be deserialized into that list.
 */
package com.ss.android.business.web.bridge

import com.google.gson.reflect.TypeToken
import com.ss.android.business.web.bridge.model.ImagePreviewLongPressMenuItem

class ImagePreviewMenuListType : TypeToken<List<ImagePreviewLongPressMenuItem>>()
