/*
 * Treats a subject as geometry-guided only when its attribute map holds exactly "true"; a null
 * subject gives false.
 */
package com.ss.android.business.takephoto.utils

import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem

fun isGeometryGuideEnabled(subjectItem: SubjectItem?): Boolean {
    return subjectItem?.userRelatedAttrs?.get("enable_geometry_guide") == "true"
}
