/*
 * Holds the chat style experiment group under its NameAlias keys; config is null until set, and
 * every group field defaults to null.
 */
package app.abtest

import app.binding3.NameAlias

class ChatStyleAbTest {

    @NameAlias("chat_style_abtest")
    var config: ChatStyleGroup? = null

    class ChatStyleGroup(
        @NameAlias("group") val group: String? = null,
        @NameAlias("group_name") val groupName: String? = null,
        @NameAlias("version") val version: String? = null,
    )

    class ChatStylePlaceholder
}
