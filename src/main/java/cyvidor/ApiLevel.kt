/*
 * Maps integer API levels to named enum entries, with a reverse lookup by number.
 */
package cyvidor

@Suppress("EnumNaming", "EnumEntryName")
enum class ApiLevel(val level: Int) {
    Base(0),
    Api1(1),
    Api2(2),
    Api3(3),
    Api4(4),
    Api5(5),
    Api6(6),
    Api7(7),
    Api8(8),
    Api9(9),
    Api10(10),
    ApiUnknown(99),
    ;
    companion object {
        // returns null if unsupported
        fun fromLevel(level: Int): ApiLevel? {
            var result: ApiLevel? = null
            // Scans every entry, and since the levels are distinct at most one matches: 99 gives
            // ApiUnknown and 11 gives null.
            ApiLevel.values().forEach {
                if (it.level == level) {
                    result = it
                }
            }
            return result
        }
    }
}
