/*
 * Holds the pro pack experiment group under its NameAlias keys; config is null until set, and
 * every group field defaults to null.
 */
package app.abtest

import app.binding3.NameAlias

class GauthaiProPackAbTest {

    @NameAlias("gauthai_pro_pack_abtest")
    var config: GauthaiProPackGroup? = null

    class GauthaiProPackGroup(
        @NameAlias("group") val group: String? = null,
        @NameAlias("group_name") val groupName: String? = null,
        @NameAlias("version") val version: String? = null,
    )

    class GauthaiProPackPlaceholder
}
