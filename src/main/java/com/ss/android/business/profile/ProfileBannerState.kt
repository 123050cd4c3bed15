/*
 * Describes which banner the profile shows: either a subtitle-only state, or a common state with a
 * style, a description and an optional free-trial flag. CommonBannerState compares all three
 * fields, so two instances with the same content count as equal.
 */
package com.ss.android.business.profile

sealed class ProfileBannerState {
    /**
     * subtitle is stored as a property; instances compare by identity.
     */
    class SubtitleBannerState(val subtitle: String) : ProfileBannerState()

    class CommonBannerState(val style: BannerStyle, val description: String, val freeTrail: Boolean?) : ProfileBannerState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommonBannerState) return false

            if (style != other.style) return false
            if (description != other.description) return false
            if (freeTrail != other.freeTrail) return false

            return true
        }

        override fun hashCode(): Int {
            var result = style.hashCode()
            result = 31 * result + description.hashCode()
            // A null freeTrail hashes as 0 and false hashes as 1237, so null and false give
            // different hashes, as they also fail equals.
            result = 31 * result + (freeTrail?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CommonBannerState(style=$style, description=$description, freeTrail=$freeTrail)"
        }
    }
}
