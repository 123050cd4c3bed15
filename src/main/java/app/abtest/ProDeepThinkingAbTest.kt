/*
 * Holds the pro deep thinking experiment config under its NameAlias key; it is null until set, and
 * switchStyle defaults to 0.
 */
package app.abtest

import app.binding3.NameAlias

class ProDeepThinkingAbTest {

    @NameAlias("pro_deepthinking_abtest")
    var config : ProDeepThinkingGroup? = null

    class ProDeepThinkingGroup(
        @NameAlias("switch_style") val switchStyle: Int = 0,
    )


    class ProDeepThinkingPlaceholder
}
