/*
 * Holds the chat study mode experiment group under its NameAlias keys; config is null until set,
 * and every group field defaults to null.
 */
package app.abtest

import app.binding3.NameAlias

class ChatStudyModeAbTest {

    @NameAlias("chat_study_mode_abtest")
    var config: StudyModeGroup? = null

    class StudyModeGroup(
        @NameAlias("group") val group: String? = null,
        @NameAlias("group_name") val groupName: String? = null,
        @NameAlias("version") val version: String? = null,
    )

    class StudyModePlaceholder
}
