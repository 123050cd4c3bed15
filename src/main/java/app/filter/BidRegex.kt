/*
 * Pairs a bid with a regex. The natural ordering puts longer patterns first: pattern lengths 5 and
 * 3 give 3 − 5 = −2.
 */
package app.filter

data class BidRegex(
    val bid: String,
    val regex: Regex
) : Comparable<BidRegex> {
    override fun toString(): String {
        return "$bid: [$regex]"
    }

    override fun compareTo(other: BidRegex): Int {
        return other.regex.pattern.length - regex.pattern.length
    }
}
