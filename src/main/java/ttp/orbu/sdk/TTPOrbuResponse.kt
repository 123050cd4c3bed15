/*
 * Holds a status code and description fixed at construction through a Builder, plus a mutable
 * timeSpent. The Builder defaults to -1 and an empty string, and build copies only these two
 * values into the response.
 */
package ttp.orbu.sdk

/**
 * An abstraction for the response information
 */
public class TTPOrbuResponse private constructor(builder: Builder) {

  public val statusCode: Int
  public val description: String
  public var timeSpent: Long = 0

  init {
    statusCode = builder.statusCode
    description = builder.description
  }

  public class Builder {
    /**
     * lateinit: reading request before calling request(...) throws
     * UninitializedPropertyAccessException.
     */
    lateinit var request: ITTPOrbuRequest<ITTPOrbuRequestPayload>
    internal var statusCode: Int = -1
    internal var description: String = ""

    fun request(request: ITTPOrbuRequest<ITTPOrbuRequestPayload>) = apply { this.request = request }
    fun statusCode(statusCode: Int) = apply { this.statusCode = statusCode }
    fun description(description: String) = apply { this.description = description }
    fun build(): TTPOrbuResponse {
      return TTPOrbuResponse(this)
    }
  }

  /**
   * timeSpent is left out of the text.
   */
  override fun toString(): String {
    return "TTPOrbuResponse(statusCode=$statusCode, description='$description')"
  }

  object EmptyInstanceHolder

  companion object Code
}
