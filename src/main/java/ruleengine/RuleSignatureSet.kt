/*
 * Keeps rule ids and signatures as two separate lists; as a plain class, it compares by identity.
 */
package ruleengine

class RuleSignatureSet(val ruleIds: List<String>, val signatures: List<String>) {

}
