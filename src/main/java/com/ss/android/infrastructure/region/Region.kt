package com.ss.android.infrastructure.region

/**
 * A store region by its lowercase country code, such as "us"; two regions with one code are equal.
 */
class Region(val code: String) {
    val regionCode: String
        get() = code

    /** Korea, where the age gate applies. */
    val isKR: Boolean
        get() = code == "kr"

    fun isIN(): Boolean = code == "in"

    override fun equals(other: Any?): Boolean = other is Region && other.code == code

    override fun hashCode(): Int = code.hashCode()

    override fun toString(): String = code

    companion object {
        /** The region the app falls back to when no other is known. */
        @JvmField
        val US = Region("us")

        @JvmField
        val primaryRegion = US

        @JvmField
        val RU = Region("ru")

        @JvmField
        val TH = Region("th")

        /** Australia, where the about page links the online safety notice. */
        @JvmField
        val AUSTRALIA = Region("au")

        /**
         * The store region whose users must set their age (besides Korea). The code gives no
         * country for it, so this placeholder code matches no real region.
         */
        @JvmField
        val AGE_RESTRICTED = Region("age_restricted")

        /**
         * The three store regions where language study is offered. The code names no country for
         * them, so these placeholder codes match no real region.
         */
        @JvmField
        val PRIMARY_STUDY_REGION = Region("study_primary")

        @JvmField
        val SECONDARY_STUDY_REGION = Region("study_secondary")

        @JvmField
        val TERTIARY_STUDY_REGION = Region("study_tertiary")

        /**
         * The store region whose ticket offers carry no bonus. The code names no country for it,
         * so this placeholder code matches no real region.
         */
        @JvmField
        val NO_BONUS = Region("no_bonus")

        /** The regions known by code; other codes get a Region of their own. */
        @JvmField
        val regions: Map<String, Region> = mapOf(US.code to US)
    }
}
