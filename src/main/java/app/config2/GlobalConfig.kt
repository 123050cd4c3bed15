/*
 * Holds enable and tag flags, both false by default, bound by NameAlias names.
 */
package app.config2

import app.binding3.NameAlias

data class GlobalConfig(
  @NameAlias("enable")
  val enable: Boolean = false,
  @NameAlias("tag")
  val tag: Boolean = false
) {
  class Builder
}
