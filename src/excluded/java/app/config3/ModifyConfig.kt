/*
 * Pairs a name with a range_conf callback and a modify_conf; all fields default.
 */
package app.config3

import app.binding3.NameAlias

data class ModifyConfig(
    @NameAlias("name") val name: String = "",
    @NameAlias("range_conf") val rangeConf: BooleanCallback = BooleanCallback(),
    @NameAlias("modify_conf") val modifyConf: ModifyConf = ModifyConf()
)
