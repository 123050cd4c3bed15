package cyvidor

/**
 * Why a proof-of-work challenge could not be solved.
 */
enum class ChallengeFailure {
    /** A field the stamp needs (bits, token, extension, server date) is missing. */
    ChallengeDataCannotBeNull,
    /** More than 40 or fewer than 0 leading zero bits were asked for. */
    UnsupportedHashLength,
    /** The token is empty, holds ':' or is not 64 characters long. */
    MalformedResource,
    /** An extension key holds ':', ';' or '='. */
    MalformedExtension,
    /** The server date is more than two days old. */
    InvalidServerDate,
    UnknownError,
}
