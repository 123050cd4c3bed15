/*
 * Pairs a Gecko validation type with the manifest path to use.
 */
package cyvidor

import ttp.orbu.sdk.app.domain.entity.gecko.GeckoValidationType

data class GeckoPackageInputParams(
	val validationType: GeckoValidationType,
	val manifestPath: String
)
