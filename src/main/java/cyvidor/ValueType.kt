package cyvidor

enum class ValueType(val code: Int) {
    // int
    Int32(0x01),

    // arbitrary string
    String(0x03),

    // floating point
    Float(0x04),

    // boolean
    Boolean(0x05),

    // empty type, used to explicitly define Null
    Null(0x06),

    // an array of int32
    ArrayOfInt32s(0x81),

    // an array of strings
    ArrayOfStrings(0x83),

    // an array of floats
    ArrayOfFloats(0x84),

    // an array of bytes
    ArrayOfBytes(0x85),

    // an array of booleans
    ArrayOfBooleans(0x86),

    // undefined type
    Undefined(0xFF),
    /**
     * Int32, String and Float arrays set bit 0x80 on the element code; bytes and booleans do not.
     */
    ;

    companion object {
        /**
         * An unknown code gives null.
         */
        fun fromCode(code: Int): ValueType? {
            return values().firstOrNull { it.code == code }
        }
    }
}
