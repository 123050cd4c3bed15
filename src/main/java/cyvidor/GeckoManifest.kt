/*
 * Holds a Gecko package's version, type and file entries, and returns the same mutable map to
 * callers.
 */
package cyvidor

import ttp.orbu.sdk.app.domain.entity.gecko.GeckoPackageType

data class GeckoManifest(
  private val version: Int,
  private val packageType: GeckoPackageType,
  private val fileEntries: MutableMap<String, GeckoFileEntry>
) {
  fun getFileEntries() = fileEntries
  fun getPackageType() = packageType
  fun getVersion() = version
}
