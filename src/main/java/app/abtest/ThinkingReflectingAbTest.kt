/*
 * Holds the thinking reflecting experiment config under its NameAlias key; it is null until set,
 * and switchStyle defaults to 0.
 */
package app.abtest

import app.binding3.NameAlias

class ThinkingReflectingAbTest {

    @NameAlias("thinking_reflecting")
    var config : ThinkingReflectingGroup? = null

    class ThinkingReflectingGroup(
        @NameAlias("switch_style") val switchStyle: Int = 0,
    )


    class ThinkingReflectingPlaceholder
}
