/*
 * Implements Density with sp-to-px and dp-to-sp conversions routed through the supplied
 * FontScaleConverter, plus value equality over density, fontScale and converter.
 */
package unit

import app.fontscale.FontScaleConverter

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontScaleConverter,
) : Density {

    override fun toPx(textUnit: TextUnit): Float {
        // Any type other than the one toString renders as sp fails the check with
        // IllegalStateException. For sp, the converter yields dp, which is scaled by density; e.g.
        // a converter result of 20 at density 2 gives 40.
        check(textUnit.type == TextUnitType(4294967296L)) { "Only Sp can convert to Px" }
        return converter.convertSpToDp(textUnit.value) * density
    }

    override fun toSp(dp: Dp): TextUnit {
        return converter.convertDpToSp(dp.value).sp
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else if (other !is DensityWithConverter)
            false
        else !(density.compareTo(other.density) != 0 || fontScale.compareTo(other.fontScale) != 0 || converter != other.converter)
    }

    override fun hashCode(): Int {
        return (density.hashCode() * 31 + fontScale.hashCode()) * 31 + converter.hashCode()
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
