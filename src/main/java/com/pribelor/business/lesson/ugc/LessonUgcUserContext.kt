/*
 * Holds a user's login state, ids, language, region and new-user flag. The class overrides
 * hashCode and toString, while equals is still generated from all six constructor properties.
 */
package com.pribelor.business.lesson.ugc

data class LessonUgcUserContext(
    val isLogin: Boolean,
    val userId: String,
    val odinId: String,
    val language: String,
    val region: String,
    val isNewUser: Boolean
) {
    // 字段顺序与构造参数不同：isNewUser 排在 language 之前
    override fun hashCode(): Int {
        // All six properties feed the hash, so two equal instances always produce the same hash
        // despite the reordering.
        var result = if (isLogin) 1 else 0
        result = result * 31 + userId.hashCode()
        result = result * 31 + odinId.hashCode()
        result = result * 31 + if (isNewUser) 1 else 0
        result = result * 31 + language.hashCode()
        result = result * 31 + region.hashCode()
        return result
    }

    override fun toString(): String =
        "LessonUgcUserContext(isLogin=$isLogin, userId=$userId, odinId=$odinId, isNewUser=$isNewUser" +
            ", language=$language, region=$region)"
}
