package com.pribelor.business.glivetutor.tutorchat

/**
 * The scope the skills catalog was last prepared for, and a counter that grows with each new
 * scope so that a response for an older scope can be told apart.
 */
internal class TutorSkillsState {
    var scope: TutorSkillsScope? = null
    var counter = 0

    /** The catalog depends on the app language, the store region and the user. */
    data class TutorSkillsScope(val language: String, val region: String, val userId: Long) {
        /** The key under which this scope's last catalog response is cached. */
        fun cacheKey(): String = "tutor_skills_catalog_${language}_${region}_$userId"
    }
}
