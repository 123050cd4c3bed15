/*
 * Holds a calculator on/off flag and an optional URL.
 */
package photo.question

data class CalculatorData(val switch:Boolean,val url:String?)
