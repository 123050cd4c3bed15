/*
 * Evaluates a HasProperty rule: it reads a property name from the runner, builds that property for
 * the request context, and maps the property's value to a comparison result.
 */
package cyvidor

/**
 * Condition for `HasProperty` instruction.
 */
class HasPropertyCondition(
	operands: List<UInt>,
	private val resultProvider: kotlin.Lazy<out kotlinx.coroutines.Deferred<TtpUser?>>?
) : Instruction(RuleType.HasProperty, operands) {

	/**
	 * Function called to execute the condition.
	 */
	override fun execute(runner: BinaryReader, context: RequestContext): ComparisonResult {

		val psName = runner.readString()

		// If createProperty returns null, returnCodeOf receives null.
		return returnCodeOf(
			PropertyValue.createProperty(
				psName,
				AppGraph.instance,
				context,
				resultProvider
			)?.value
		)
	}

	fun quotedName(runner: BinaryReader): String = " \"${runner.readString()}\""
}
