package database.entity

/**
 * The side of a rating that feedback options belong to, stored by its ordinal.
 */
enum class Type {
    POSITIVE,
    NEGATIVE,
}
