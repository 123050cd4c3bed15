/*
 * Numeric codes for every rule type, grouped by kind. Codes 4 to 14 have no entry.
 */
package cyvidor

enum class RuleType(val code: Int) {
    // special commands
    BlockStart(1),
    BlockEnd(2),
    CallBlock(3),

    // system commands
    Debugger(15),

    // validation commands
    HostCheck(16),
    SchemeCheck(17),
    HasPort(18),
    PortCheck(19),
    HasUser(20),
    UserCheck(21),
    HasPassword(22),
    PasswordCheck(23),
    HasPath(24),
    PathCheck(25),
    HasFragment(26),
    FragmentCheck(27),
    HasQuery(28),
    HasQueryParam(29),
    QueryParamCount(30),
    QueryParamCheck(31),
    MethodCheck(32),
    HasBody(33),
    HasHeader(34),
    HeaderCheck(35),
    HasCookies(36),
    HasCookieName(37),
    CookieCheck(38),
    HasProperty(39),
    PropertyCheck(40),
    HasKey(41),
    KeyCheck(42),

    Sample(43),
    BucketConfig(44),
    Log(45),
    MatchKeySubset(46),
    HostCIDRCheck(47);

    companion object {
        /**
         * A linear search over entries, so 44 gives BucketConfig, and an unknown code such as 5
         * gives null rather than throwing.
         */
        fun fromCode(input: Int): RuleType? {
            return entries.firstOrNull { it.code == input }
        }
    }
}
