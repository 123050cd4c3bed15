/*
 * Folds an EnumSet of Option into an int by OR-ing the bit of each member.
 */
package cyvidor

import java.util.EnumSet

fun EnumSet<Option>.toBitmask(): Int {
    var m = 0
    for (f in Option.values()) if (contains(f)) m = m or f.bit
    return m
}
