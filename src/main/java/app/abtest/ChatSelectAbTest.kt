/*
 * Holds the chat select experiment group, keyed by the NameAlias names; config stays null until a
 * value is set.
 */
package app.abtest

import app.binding3.NameAlias

class ChatSelectAbTest {

    @NameAlias("chat_select_abtest")
    var config: ChatSelectGroup? = null

    class ChatSelectGroup(
        @NameAlias("group") val group: String? = null,
        @NameAlias("group_name") val groupName: String? = null,
        @NameAlias("version") val version: String? = null,
    ) {
        /**
         * A group name of "v1" in any letter case gives true; a null group name gives false.
         */
        fun isV1() = groupName?.equals("v1", ignoreCase = true) == true
    }

    class ChatSelectPlaceholder
}
