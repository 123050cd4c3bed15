/*
 * Holds the question crop experiment config under its NameAlias key; it is null until set, and
 * enable defaults to false.
 */
package app.abtest

import app.binding3.NameAlias

class QuestionCropAbTest {

    @NameAlias("question_crop_abtest")
    var config: QuestionCropGroup? = null

    class QuestionCropGroup(
        @NameAlias("enable") val enable: Boolean = false,
    )

    class QuestionCropPlaceholder
}
