/*
 * Stores x and y velocities as Float bits in the upper and lower halves of one Long.
 */
package unit

@JvmInline
value class Velocity(
    @PublishedApi
    internal val packedValue: Long
) {

    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val y: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    /**
     * Defaults let a caller replace one component and keep the other.
     */
    fun copy(x: Float = this.x, y: Float = this.y): Velocity {
        return Velocity(x, y)
    }

    /**
     * Subtracts per axis, so the result's x depends only on the two x values.
     */
    operator fun minus(other: Velocity): Velocity {
        return Velocity(x - other.x, y - other.y)
    }

    operator fun plus(other: Velocity): Velocity {
        return Velocity(x + other.x, y + other.y)
    }

    override fun toString(): String {
        return "($x, $y) px/sec"
    }

    companion object {
        val zero: Velocity = Velocity(0.0f, 0.0f)
    }
}
