/*
 * Returns the URI text without its query; opaque URIs, or a failed rebuild, keep the full text.
 */
package com.ss.android.business.web.ttp_hook

import android.net.Uri

internal fun Uri.stripQuery(): String {
  if (!isHierarchical) return toString()
  return runCatching { buildUpon().clearQuery().toString() }.getOrDefault(toString())
}
