package ruleengine

/** Where the rule engine reads its rules, and the cold-boot window it measures (-1: none). */
interface RuleEngineFileConfig {
    val coldBootEnd: Long
    val coldBootStart: Long
    val configFileName: String
}
