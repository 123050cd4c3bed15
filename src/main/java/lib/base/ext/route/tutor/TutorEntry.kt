package lib.base.ext.route.tutor

/** Where a tutor request starts from: [Question] asks a tutor about a question the user already has. */
enum class TutorEntry {
    Question
}
