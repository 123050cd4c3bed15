package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;

/**
 * Describes one field or extension. label and type are stored as raw ints, so numbers outside the
 * enums below survive decoding and comparison.
 */
@RpcKeep
public final class Descriptor$FieldDescriptorProto implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String name;

    /**
     * Defaults to 0, so an unset field number compares equal to an explicit 0.
     */
    @RpcFieldTag(id = 3)
    public int number;

    /**
     * Numbers start at 1, so findByValue on a label left at its default 0 returns null.
     */
    @RpcKeep
    public enum Label {
        @Alias(value = "1")
        LABEL_OPTIONAL(1),

        @Alias(value = "2")
        LABEL_REQUIRED(2),

        @Alias(value = "3")
        LABEL_REPEATED(3);

        public final int value;
        /**
         * These repeat each constant's number as compile-time ints, which switch case labels
         * accept. Keep them, the constructor arguments and findByValue in step.
         */
        public final static int LABEL_OPTIONAL_VALUE = 1;
        public final static int LABEL_REQUIRED_VALUE = 2;
        public final static int LABEL_REPEATED_VALUE = 3;

        Label(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }

        /**
         * Returns null for any number without a constant, including 0 and negatives. Callers must
         * check the result before use.
         */
        public static Label findByValue(int value) {
            switch (value) {
                case 1:
                    return LABEL_OPTIONAL;
                case 2:
                    return LABEL_REQUIRED;
                case 3:
                    return LABEL_REPEATED;
                default:
                    return null;
            }
        }
    }

    @RpcFieldTag(id = 4)
    public int label;

    /**
     * Numbers run from 1 to 18 without gaps, and 0 is not a type.
     */
    @RpcKeep
    public enum Type {
        @Alias(value = "1")
        TYPE_DOUBLE(1),

        @Alias(value = "2")
        TYPE_FLOAT(2),

        @Alias(value = "3")
        TYPE_INT64(3),

        @Alias(value = "4")
        TYPE_UINT64(4),

        @Alias(value = "5")
        TYPE_INT32(5),

        @Alias(value = "6")
        TYPE_FIXED64(6),

        @Alias(value = "7")
        TYPE_FIXED32(7),

        @Alias(value = "8")
        TYPE_BOOL(8),

        @Alias(value = "9")
        TYPE_STRING(9),

        @Alias(value = "10")
        TYPE_GROUP(10),

        @Alias(value = "11")
        TYPE_MESSAGE(11),

        @Alias(value = "12")
        TYPE_BYTES(12),

        @Alias(value = "13")
        TYPE_UINT32(13),

        @Alias(value = "14")
        TYPE_ENUM(14),

        @Alias(value = "15")
        TYPE_SFIXED32(15),

        @Alias(value = "16")
        TYPE_SFIXED64(16),

        @Alias(value = "17")
        TYPE_SINT32(17),

        @Alias(value = "18")
        TYPE_SINT64(18);

        public final int value;
        public final static int TYPE_DOUBLE_VALUE = 1;
        public final static int TYPE_FLOAT_VALUE = 2;
        public final static int TYPE_INT64_VALUE = 3;
        public final static int TYPE_UINT64_VALUE = 4;
        public final static int TYPE_INT32_VALUE = 5;
        public final static int TYPE_FIXED64_VALUE = 6;
        public final static int TYPE_FIXED32_VALUE = 7;
        public final static int TYPE_BOOL_VALUE = 8;
        public final static int TYPE_STRING_VALUE = 9;
        public final static int TYPE_GROUP_VALUE = 10;
        public final static int TYPE_MESSAGE_VALUE = 11;
        public final static int TYPE_BYTES_VALUE = 12;
        public final static int TYPE_UINT32_VALUE = 13;
        public final static int TYPE_ENUM_VALUE = 14;
        public final static int TYPE_SFIXED32_VALUE = 15;
        public final static int TYPE_SFIXED64_VALUE = 16;
        public final static int TYPE_SINT32_VALUE = 17;
        public final static int TYPE_SINT64_VALUE = 18;

        Type(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }

        /**
         * Returns null for anything outside 1..18, so an unset type field maps to no constant.
         */
        public static Type findByValue(int value) {
            switch (value) {
                case 1:
                    return TYPE_DOUBLE;
                case 2:
                    return TYPE_FLOAT;
                case 3:
                    return TYPE_INT64;
                case 4:
                    return TYPE_UINT64;
                case 5:
                    return TYPE_INT32;
                case 6:
                    return TYPE_FIXED64;
                case 7:
                    return TYPE_FIXED32;
                case 8:
                    return TYPE_BOOL;
                case 9:
                    return TYPE_STRING;
                case 10:
                    return TYPE_GROUP;
                case 11:
                    return TYPE_MESSAGE;
                case 12:
                    return TYPE_BYTES;
                case 13:
                    return TYPE_UINT32;
                case 14:
                    return TYPE_ENUM;
                case 15:
                    return TYPE_SFIXED32;
                case 16:
                    return TYPE_SFIXED64;
                case 17:
                    return TYPE_SINT32;
                case 18:
                    return TYPE_SINT64;
                default:
                    return null;
            }
        }
    }

    /**
     * Raw type number. Convert with Type.findByValue and expect null for unset or unknown values.
     */
    @RpcFieldTag(id = 5)
    public int type;

    @RpcFieldTag(id = 6)
    @Alias(value = "type_name")
    public String typeName;

    /**
     * Declared out of id order. The tag id, not the field's position, identifies it.
     */
    @RpcFieldTag(id = 2)
    public String extendee;

    @RpcFieldTag(id = 7)
    @Alias(value = "default_value")
    public String defaultValue;

    /**
     * Defaults to 0, which is also the index of the first oneof, so an unset index cannot be told
     * apart from index 0.
     */
    @RpcFieldTag(id = 9)
    @Alias(value = "oneof_index")
    public int oneofIndex;

    @RpcFieldTag(id = 10)
    @Alias(value = "json_name")
    public String jsonName;

    @RpcFieldTag(id = 8)
    public Descriptor$FieldOptions options;

    /**
     * Shallow copy: the options object is shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * ints are compared directly, and strings and options null-safely, in the same order hashCode
     * uses.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Descriptor$FieldDescriptorProto)) {
            return super.equals(o);
        } else {
            Descriptor$FieldDescriptorProto other = (Descriptor$FieldDescriptorProto) o;
            if (this.name != null) {
                if (!this.name.equals(other.name)) {
                    return false;
                }
            } else if (other.name != null) {
                return false;
            }

            if (this.number != other.number) {
                return false;
            } else if (this.label != other.label) {
                return false;
            } else if (this.type != other.type) {
                return false;
            } else {
                if (this.typeName != null) {
                    if (!this.typeName.equals(other.typeName)) {
                        return false;
                    }
                } else if (other.typeName != null) {
                    return false;
                }

                if (this.extendee != null) {
                    if (!this.extendee.equals(other.extendee)) {
                        return false;
                    }
                } else if (other.extendee != null) {
                    return false;
                }

                if (this.defaultValue != null) {
                    if (!this.defaultValue.equals(other.defaultValue)) {
                        return false;
                    }
                } else if (other.defaultValue != null) {
                    return false;
                }

                if (this.oneofIndex != other.oneofIndex) {
                    return false;
                } else {
                    if (this.jsonName != null) {
                        if (!this.jsonName.equals(other.jsonName)) {
                            return false;
                        }
                    } else if (other.jsonName != null) {
                        return false;
                    }

                    if (this.options != null) {
                        if (!this.options.equals(other.options)) {
                            return false;
                        }
                    } else if (other.options != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    /**
     * Example with only number 1 and label 1 set: the first four steps give 0, 1, 32 and 992.
     */
    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
        hashCode = hashCode * 31 + this.number;
        hashCode = hashCode * 31 + this.label;
        hashCode = hashCode * 31 + this.type;
        hashCode = hashCode * 31 + (this.typeName != null ? this.typeName.hashCode() : 0);
        hashCode = hashCode * 31 + (this.extendee != null ? this.extendee.hashCode() : 0);
        hashCode = hashCode * 31 + (this.defaultValue != null ? this.defaultValue.hashCode() : 0);
        hashCode = hashCode * 31 + this.oneofIndex;
        hashCode = hashCode * 31 + (this.jsonName != null ? this.jsonName.hashCode() : 0);
        hashCode = hashCode * 31 + (this.options != null ? this.options.hashCode() : 0);
        return hashCode;
    }

}
