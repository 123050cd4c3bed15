package com.google.protobuf;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/** The descriptor messages of the RPC protocol, one nested class each. */
public final class Descriptor {
    /**
     * Describes a message type.
     */
    @RpcKeep
    public static final class DescriptorProto implements Serializable, Cloneable {
        /**
         * Java serialization checks this value when reading, so changing it stops previously
         * serialized instances from deserializing.
         */
        public static final long serialVersionUID = 0L;

        /**
         * Tag ids follow the field numbers of the standard descriptor message, not declaration order.
         * Keep each id unique within the class and unchanged.
         */
        @RpcFieldTag(id = 1)
        public String name;

        /**
         * A null list and an empty list are different states here. equals treats them as unequal, and
         * hashCode adds 0 for null but 1 for an empty list.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Descriptor.FieldDescriptorProto> field;

        /**
         * Elements are of this same type, so equals and hashCode walk the whole tree of nested
         * messages.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "nested_type")
        public List<Descriptor.DescriptorProto> nestedType;

        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "enum_type")
        public List<Descriptor.EnumDescriptorProto> enumType;

        /**
         * A range with optional options. Two ranges are equal only when both bounds and the options
         * match.
         */
        @RpcKeep
        public static final class ExtensionRange implements Serializable, Cloneable {
            public static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 1)
            public int start;

            @RpcFieldTag(id = 2)
            public int end;

            @RpcFieldTag(id = 3)
            public Descriptor.ExtensionRangeOptions options;

            /**
             * Shallow copy: the clone shares the same options object with the original.
             */
            @Override
            public Object clone() throws CloneNotSupportedException {
                return super.clone();
            }

            /**
             * An object of another type falls through to Object.equals. After the identity check
             * above, that always gives false.
             */
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof ExtensionRange)) {
                    return super.equals(o);
                } else {
                    ExtensionRange other = (ExtensionRange) o;
                    if (this.start != other.start) {
                        return false;
                    } else if (this.end != other.end) {
                        return false;
                    } else {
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

            /**
             * Example with options null: start 1 gives 1, then end 5 gives 1*31+5 = 36, then 36*31+0 =
             * 1116.
             */
            public int hashCode() {
                int hashCode = 0;
                hashCode = hashCode * 31 + this.start;
                hashCode = hashCode * 31 + this.end;
                hashCode = hashCode * 31 + (this.options != null ? this.options.hashCode() : 0);
                return hashCode;
            }
        }

        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "extension_range")
        public List<ExtensionRange> extensionRange;

        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<Descriptor.FieldDescriptorProto> extension;

        @RpcFieldTag(id = 7)
        public Descriptor.MessageOptions options;

        @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "oneof_decl")
        public List<Descriptor.OneofDescriptorProto> oneofDecl;

        /**
         * Equality and hash use only the two bounds. A range stays usable as a set or map key only
         * while neither field is changed.
         */
        @RpcKeep
        public static final class ReservedRange implements Serializable, Cloneable {
            public static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 1)
            public int start;

            @RpcFieldTag(id = 2)
            public int end;

            @Override
            public Object clone() throws CloneNotSupportedException {
                return super.clone();
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof ReservedRange)) {
                    return super.equals(o);
                } else {
                    ReservedRange other = (ReservedRange) o;
                    if (this.start != other.start) {
                        return false;
                    } else {
                        if (this.end != other.end) {
                            return false;
                        }

                        return true;
                    }
                }
            }

            /**
             * Example: start 1, end 5 gives 0*31+1 = 1, then 1*31+5 = 36. Larger values wrap silently
             * in int arithmetic.
             */
            public int hashCode() {
                int hashCode = 0;
                hashCode = hashCode * 31 + this.start;
                hashCode = hashCode * 31 + this.end;
                return hashCode;
            }
        }

        @RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "reserved_range")
        public List<ReservedRange> reservedRange;

        @RpcFieldTag(id = 10, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "reserved_name")
        public List<String> reservedName;

        /**
         * Shallow copy: every list and the options object are shared with the original, so adding to a
         * list in the clone changes the original too.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Fields are compared in the same order hashCode folds them. That order differs from
         * declaration order, with extension checked before nestedType.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.DescriptorProto)) {
                return super.equals(o);
            } else {
                Descriptor.DescriptorProto other = (Descriptor.DescriptorProto) o;
                if (this.name != null) {
                    if (!this.name.equals(other.name)) {
                        return false;
                    }
                } else if (other.name != null) {
                    return false;
                }

                if (this.field != null) {
                    if (!this.field.equals(other.field)) {
                        return false;
                    }
                } else if (other.field != null) {
                    return false;
                }

                if (this.extension != null) {
                    if (!this.extension.equals(other.extension)) {
                        return false;
                    }
                } else if (other.extension != null) {
                    return false;
                }

                if (this.nestedType != null) {
                    if (!this.nestedType.equals(other.nestedType)) {
                        return false;
                    }
                } else if (other.nestedType != null) {
                    return false;
                }

                if (this.enumType != null) {
                    if (!this.enumType.equals(other.enumType)) {
                        return false;
                    }
                } else if (other.enumType != null) {
                    return false;
                }

                if (this.extensionRange != null) {
                    if (!this.extensionRange.equals(other.extensionRange)) {
                        return false;
                    }
                } else if (other.extensionRange != null) {
                    return false;
                }

                if (this.oneofDecl != null) {
                    if (!this.oneofDecl.equals(other.oneofDecl)) {
                        return false;
                    }
                } else if (other.oneofDecl != null) {
                    return false;
                }

                if (this.options != null) {
                    if (!this.options.equals(other.options)) {
                        return false;
                    }
                } else if (other.options != null) {
                    return false;
                }

                if (this.reservedRange != null) {
                    if (!this.reservedRange.equals(other.reservedRange)) {
                        return false;
                    }
                } else if (other.reservedRange != null) {
                    return false;
                }

                if (this.reservedName != null) {
                    if (!this.reservedName.equals(other.reservedName)) {
                        return false;
                    }
                } else if (other.reservedName != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Each step multiplies by 31 and adds the next field's hash. Reordering these lines changes
         * every hash value but not equality, so a changed order must still cover exactly the fields
         * equals compares.
         */
        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
            hashCode = hashCode * 31 + (this.field != null ? this.field.hashCode() : 0);
            hashCode = hashCode * 31 + (this.extension != null ? this.extension.hashCode() : 0);
            hashCode = hashCode * 31 + (this.nestedType != null ? this.nestedType.hashCode() : 0);
            hashCode = hashCode * 31 + (this.enumType != null ? this.enumType.hashCode() : 0);

            hashCode = hashCode * 31 + (this.extensionRange != null ? this.extensionRange.hashCode() : 0);
            hashCode = hashCode * 31 + (this.oneofDecl != null ? this.oneofDecl.hashCode() : 0);
            hashCode = hashCode * 31 + (this.options != null ? this.options.hashCode() : 0);
            hashCode = hashCode * 31 + (this.reservedRange != null ? this.reservedRange.hashCode() : 0);
            hashCode = hashCode * 31 + (this.reservedName != null ? this.reservedName.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * Describes an enum type: its values, options, and reserved numbers and names.
     */
    @RpcKeep
    public static final class EnumDescriptorProto implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String name;

        /**
         * Values keep list order, and equals compares them position by position, so the same values in
         * another order are unequal.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Descriptor.EnumValueDescriptorProto> value;

        @RpcFieldTag(id = 3)
        public Descriptor.EnumOptions options;

        /**
         * A reserved number range of an enum. Equality and hash use only start and end.
         */
        @RpcKeep
        public static final class EnumReservedRange implements Serializable, Cloneable {
            public static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 1)
            public int start;

            @RpcFieldTag(id = 2)
            public int end;

            @Override
            public Object clone() throws CloneNotSupportedException {
                return super.clone();
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof EnumReservedRange)) {
                    return super.equals(o);
                } else {
                    EnumReservedRange other = (EnumReservedRange) o;
                    if (this.start != other.start) {
                        return false;
                    } else {
                        if (this.end != other.end) {
                            return false;
                        }

                        return true;
                    }
                }
            }

            /**
             * Example: start 2, end 4 gives 2, then 2*31+4 = 66.
             */
            public int hashCode() {
                int hashCode = 0;
                hashCode = hashCode * 31 + this.start;
                hashCode = hashCode * 31 + this.end;
                return hashCode;
            }
        }

        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "reserved_range")
        public List<EnumReservedRange> reservedRange;

        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "reserved_name")
        public List<String> reservedName;

        /**
         * Shallow copy: the value, reservedRange and reservedName lists and the options object are
         * shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Each reference field matches only when both are null or the non-null one's equals accepts
         * the other.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.EnumDescriptorProto)) {
                return super.equals(o);
            } else {
                Descriptor.EnumDescriptorProto other = (Descriptor.EnumDescriptorProto) o;
                if (this.name != null) {
                    if (!this.name.equals(other.name)) {
                        return false;
                    }
                } else if (other.name != null) {
                    return false;
                }

                if (this.value != null) {
                    if (!this.value.equals(other.value)) {
                        return false;
                    }
                } else if (other.value != null) {
                    return false;
                }

                if (this.options != null) {
                    if (!this.options.equals(other.options)) {
                        return false;
                    }
                } else if (other.options != null) {
                    return false;
                }

                if (this.reservedRange != null) {
                    if (!this.reservedRange.equals(other.reservedRange)) {
                        return false;
                    }
                } else if (other.reservedRange != null) {
                    return false;
                }

                if (this.reservedName != null) {
                    if (!this.reservedName.equals(other.reservedName)) {
                        return false;
                    }
                } else if (other.reservedName != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * A null field adds 0 before the next multiply, so it cannot be told apart from a non-null
         * field whose own hash is 0.
         */
        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
            hashCode = hashCode * 31 + (this.value != null ? this.value.hashCode() : 0);
            hashCode = hashCode * 31 + (this.options != null ? this.options.hashCode() : 0);
            hashCode = hashCode * 31 + (this.reservedRange != null ? this.reservedRange.hashCode() : 0);
            hashCode = hashCode * 31 + (this.reservedName != null ? this.reservedName.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * Options for an enum. Booleans read false when unset, so an unset flag equals an explicit false.
     */
    @RpcKeep
    public static final class EnumOptions implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 2)
        @NameAlias(value = "allow_alias")
        public boolean allowAlias;

        @RpcFieldTag(id = 3)
        public boolean deprecated;

        /**
         * Id 999 is the uninterpreted_option number shared by every options class here.
         */
        @RpcFieldTag(id = 999, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "uninterpreted_option")
        public List<Descriptor.UninterpretedOption> uninterpretedOption;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.EnumOptions)) {
                return super.equals(o);
            } else {
                Descriptor.EnumOptions other = (Descriptor.EnumOptions) o;
                if (this.allowAlias != other.allowAlias) {
                    return false;
                } else {
                    if (this.deprecated != other.deprecated) {
                        return false;
                    }

                    if (this.uninterpretedOption != null) {
                        if (!this.uninterpretedOption.equals(other.uninterpretedOption)) {
                            return false;
                        }
                    } else if (other.uninterpretedOption != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Booleans add 1 for true and 0 for false. Example: allowAlias true, deprecated false,
            // null list gives 1, 31, 961.
            hashCode = hashCode * 31 + (this.allowAlias ? 1 : 0);
            hashCode = hashCode * 31 + (this.deprecated ? 1 : 0);
            hashCode = hashCode * 31 + (this.uninterpretedOption != null ? this.uninterpretedOption.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * One named constant of an enum, with its number and options.
     */
    @RpcKeep
    public static final class EnumValueDescriptorProto implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String name;

        /**
         * Defaults to 0 when unset, so an unset number compares equal to an explicit 0.
         */
        @RpcFieldTag(id = 2)
        public int number;

        @RpcFieldTag(id = 3)
        public Descriptor.EnumValueOptions options;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.EnumValueDescriptorProto)) {
                return super.equals(o);
            } else {
                Descriptor.EnumValueDescriptorProto other = (Descriptor.EnumValueDescriptorProto) o;
                if (this.name != null) {
                    if (!this.name.equals(other.name)) {
                        return false;
                    }
                } else if (other.name != null) {
                    return false;
                }

                if (this.number != other.number) {
                    return false;
                } else {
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

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
            // Example: name null, number 3, options null gives 0, 3, 93.
            hashCode = hashCode * 31 + this.number;
            hashCode = hashCode * 31 + (this.options != null ? this.options.hashCode() : 0);

            return hashCode;
        }

    }

    /**
     * Options for a single enum value.
     */
    @RpcKeep
    public static final class EnumValueOptions implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public boolean deprecated;

        @RpcFieldTag(id = 999, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "uninterpreted_option")
        public List<Descriptor.UninterpretedOption> uninterpretedOption;

        /**
         * Shallow copy: the uninterpretedOption list is shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.EnumValueOptions)) {
                return super.equals(o);
            } else {
                Descriptor.EnumValueOptions other = (Descriptor.EnumValueOptions) o;
                if (this.deprecated != other.deprecated) {
                    return false;
                } else {
                    if (this.uninterpretedOption != null) {
                        if (!this.uninterpretedOption.equals(other.uninterpretedOption)) {
                            return false;
                        }
                    } else if (other.uninterpretedOption != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Example: deprecated true with a null list gives 1, then 31. With an empty list it gives
            // 1*31+1 = 32.
            hashCode = hashCode * 31 + (this.deprecated ? 1 : 0);
            hashCode = hashCode * 31 + (this.uninterpretedOption != null ? this.uninterpretedOption.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * Holds only the uninterpreted options list, so equality reduces to comparing that list.
     */
    @RpcKeep
    public static final class ExtensionRangeOptions implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 999, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "uninterpreted_option")
        public List<Descriptor.UninterpretedOption> uninterpretedOption;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.ExtensionRangeOptions)) {
                return super.equals(o);
            } else {
                Descriptor.ExtensionRangeOptions other = (Descriptor.ExtensionRangeOptions) o;
                if (this.uninterpretedOption != null) {
                    if (!this.uninterpretedOption.equals(other.uninterpretedOption)) {
                        return false;
                    }
                } else if (other.uninterpretedOption != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // A null list hashes to 0 and an empty list to 1, so the two states stay distinct here and
            // in equals.
            hashCode = hashCode * 31 + (this.uninterpretedOption != null ? this.uninterpretedOption.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * Describes one field or extension. label and type are stored as raw ints, so numbers outside the
     * enums below survive decoding and comparison.
     */
    @RpcKeep
    public static final class FieldDescriptorProto implements Serializable, Cloneable {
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
            @NameAlias(value = "1")
            LABEL_OPTIONAL(1),

            @NameAlias(value = "2")
            LABEL_REQUIRED(2),

            @NameAlias(value = "3")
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
            @NameAlias(value = "1")
            TYPE_DOUBLE(1),

            @NameAlias(value = "2")
            TYPE_FLOAT(2),

            @NameAlias(value = "3")
            TYPE_INT64(3),

            @NameAlias(value = "4")
            TYPE_UINT64(4),

            @NameAlias(value = "5")
            TYPE_INT32(5),

            @NameAlias(value = "6")
            TYPE_FIXED64(6),

            @NameAlias(value = "7")
            TYPE_FIXED32(7),

            @NameAlias(value = "8")
            TYPE_BOOL(8),

            @NameAlias(value = "9")
            TYPE_STRING(9),

            @NameAlias(value = "10")
            TYPE_GROUP(10),

            @NameAlias(value = "11")
            TYPE_MESSAGE(11),

            @NameAlias(value = "12")
            TYPE_BYTES(12),

            @NameAlias(value = "13")
            TYPE_UINT32(13),

            @NameAlias(value = "14")
            TYPE_ENUM(14),

            @NameAlias(value = "15")
            TYPE_SFIXED32(15),

            @NameAlias(value = "16")
            TYPE_SFIXED64(16),

            @NameAlias(value = "17")
            TYPE_SINT32(17),

            @NameAlias(value = "18")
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
        @NameAlias(value = "type_name")
        public String typeName;

        /**
         * Declared out of id order. The tag id, not the field's position, identifies it.
         */
        @RpcFieldTag(id = 2)
        public String extendee;

        @RpcFieldTag(id = 7)
        @NameAlias(value = "default_value")
        public String defaultValue;

        /**
         * Defaults to 0, which is also the index of the first oneof, so an unset index cannot be told
         * apart from index 0.
         */
        @RpcFieldTag(id = 9)
        @NameAlias(value = "oneof_index")
        public int oneofIndex;

        @RpcFieldTag(id = 10)
        @NameAlias(value = "json_name")
        public String jsonName;

        @RpcFieldTag(id = 8)
        public Descriptor.FieldOptions options;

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
            } else if (!(o instanceof Descriptor.FieldDescriptorProto)) {
                return super.equals(o);
            } else {
                Descriptor.FieldDescriptorProto other = (Descriptor.FieldDescriptorProto) o;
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

    /**
     * Per-field options. ctype and jstype hold raw enum numbers rather than constants.
     */
    @RpcKeep
    public static final class FieldOptions implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        /**
         * Numbers start at 0, so a ctype left at its default maps to STRING through findByValue.
         */
        @RpcKeep
        public enum CType {
            @NameAlias(value = "0")
            STRING(0),

            @NameAlias(value = "1")
            CORD(1),

            @NameAlias(value = "2")
            STRING_PIECE(2);

            public final int value;
            public final static int STRING_VALUE = 0;
            public final static int CORD_VALUE = 1;
            public final static int STRING_PIECE_VALUE = 2;

            CType(int value) {
                this.value = value;
            }

            public final int getValue() {
                return value;
            }

            /**
             * Returns null for any number outside 0..2.
             */
            public static CType findByValue(int value) {
                switch (value) {
                    case 0:
                        return STRING;
                    case 1:
                        return CORD;
                    case 2:
                        return STRING_PIECE;
                    default:
                        return null;
                }
            }
        }

        @RpcFieldTag(id = 1)
        public int ctype;

        @RpcFieldTag(id = 2)
        public boolean packed;

        /**
         * Numbers also start at 0, so an unset jstype maps to JS_NORMAL.
         */
        @RpcKeep
        public enum JSType {
            @NameAlias(value = "0")
            JS_NORMAL(0),

            @NameAlias(value = "1")
            JS_STRING(1),

            @NameAlias(value = "2")
            JS_NUMBER(2);

            public final int value;
            public final static int JS_NORMAL_VALUE = 0;
            public final static int JS_STRING_VALUE = 1;
            public final static int JS_NUMBER_VALUE = 2;

            JSType(int value) {
                this.value = value;
            }

            public final int getValue() {
                return value;
            }

            public static JSType findByValue(int value) {
                switch (value) {
                    case 0:
                        return JS_NORMAL;
                    case 1:
                        return JS_STRING;
                    case 2:
                        return JS_NUMBER;
                    default:
                        return null;
                }
            }
        }

        @RpcFieldTag(id = 6)
        public int jstype;

        @RpcFieldTag(id = 5)
        public boolean lazy;

        /**
         * Id 3, declared after ids 5 and 6. The ids must stay as they are whatever the field order.
         */
        @RpcFieldTag(id = 3)
        public boolean deprecated;

        @RpcFieldTag(id = 10)
        public boolean weak;

        @RpcFieldTag(id = 999, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "uninterpreted_option")
        public List<Descriptor.UninterpretedOption> uninterpretedOption;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.FieldOptions)) {
                return super.equals(o);
            } else {
                Descriptor.FieldOptions other = (Descriptor.FieldOptions) o;
                // Cheap int and boolean checks run first, so differing flags return before the list is
                // walked.
                if (this.ctype != other.ctype) {
                    return false;
                } else if (this.packed != other.packed) {
                    return false;
                } else if (this.jstype != other.jstype) {
                    return false;
                } else if (this.lazy != other.lazy) {
                    return false;
                } else if (this.deprecated != other.deprecated) {
                    return false;
                } else if (this.weak != other.weak) {
                    return false;
                } else {
                    if (this.uninterpretedOption != null) {
                        if (!this.uninterpretedOption.equals(other.uninterpretedOption)) {
                            return false;
                        }
                    } else if (other.uninterpretedOption != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Example with ctype 1 and all else default: 1, 31, 961, 29791, 923521, 28629151,
            // 887503681, which still fits in an int.
            hashCode = hashCode * 31 + this.ctype;
            hashCode = hashCode * 31 + (this.packed ? 1 : 0);
            hashCode = hashCode * 31 + this.jstype;
            hashCode = hashCode * 31 + (this.lazy ? 1 : 0);
            hashCode = hashCode * 31 + (this.deprecated ? 1 : 0);
            hashCode = hashCode * 31 + (this.weak ? 1 : 0);
            hashCode = hashCode * 31 + (this.uninterpretedOption != null ? this.uninterpretedOption.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * Describes one proto file: its imports, top-level types, services, extensions, options and source
     * info.
     */
    @RpcKeep
    public static final class FileDescriptorProto implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String name;

        /**
         * package is a Java keyword, hence the trailing underscore. The alias carries the plain name.
         */
        @RpcFieldTag(id = 2)
        @NameAlias(value = "package")
        public String package_;

        // Names of files imported by this file.
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> dependency;
        // Indexes of the public imported files in the dependency list above.
        @RpcFieldTag(id = 10, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "public_dependency")
        public List<Integer> publicDependency;
        // Indexes of the weak imported files in the dependency list.
        @RpcFieldTag(id = 11, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "weak_dependency")
        public List<Integer> weakDependency;

        // All top-level definitions in this file.
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "message_type")
        public List<Descriptor.DescriptorProto> messageType;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "enum_type")
        public List<Descriptor.EnumDescriptorProto> enumType;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<Descriptor.ServiceDescriptorProto> service;
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        public List<Descriptor.FieldDescriptorProto> extension;

        /**
         * A single nested message. Null means unset and adds 0 to the hash.
         */
        @RpcFieldTag(id = 8)
        public Descriptor.FileOptions options;

        @RpcFieldTag(id = 9)
        @NameAlias(value = "source_code_info")
        public Descriptor.SourceCodeInfo sourceCodeInfo;

        // The syntax of the proto file.
        @RpcFieldTag(id = 12)
        public String syntax;

        /**
         * Shallow copy: all seven lists and both nested messages are shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Twelve fields are compared in declaration order. A new field must go into both equals and
         * hashCode.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.FileDescriptorProto)) {
                return super.equals(o);
            } else {
                Descriptor.FileDescriptorProto other = (Descriptor.FileDescriptorProto) o;
                if (this.name != null) {
                    if (!this.name.equals(other.name)) {
                        return false;
                    }
                } else if (other.name != null) {
                    return false;
                }

                if (this.package_ != null) {
                    if (!this.package_.equals(other.package_)) {
                        return false;
                    }
                } else if (other.package_ != null) {
                    return false;
                }

                if (this.dependency != null) {
                    if (!this.dependency.equals(other.dependency)) {
                        return false;
                    }
                } else if (other.dependency != null) {
                    return false;
                }

                // Index lists hold boxed Integers compared with Integer.equals, so separately boxed
                // equal numbers match.
                if (this.publicDependency != null) {
                    if (!this.publicDependency.equals(other.publicDependency)) {
                        return false;
                    }
                } else if (other.publicDependency != null) {
                    return false;
                }

                if (this.weakDependency != null) {
                    if (!this.weakDependency.equals(other.weakDependency)) {
                        return false;
                    }
                } else if (other.weakDependency != null) {
                    return false;
                }

                if (this.messageType != null) {
                    if (!this.messageType.equals(other.messageType)) {
                        return false;
                    }
                } else if (other.messageType != null) {
                    return false;
                }

                if (this.enumType != null) {
                    if (!this.enumType.equals(other.enumType)) {
                        return false;
                    }
                } else if (other.enumType != null) {
                    return false;
                }

                if (this.service != null) {
                    if (!this.service.equals(other.service)) {
                        return false;
                    }
                } else if (other.service != null) {
                    return false;
                }

                if (this.extension != null) {
                    if (!this.extension.equals(other.extension)) {
                        return false;
                    }
                } else if (other.extension != null) {
                    return false;
                }

                if (this.options != null) {
                    if (!this.options.equals(other.options)) {
                        return false;
                    }
                } else if (other.options != null) {
                    return false;
                }

                if (this.sourceCodeInfo != null) {
                    if (!this.sourceCodeInfo.equals(other.sourceCodeInfo)) {
                        return false;
                    }
                } else if (other.sourceCodeInfo != null) {
                    return false;
                }

                if (this.syntax != null) {
                    if (!this.syntax.equals(other.syntax)) {
                        return false;
                    }
                } else if (other.syntax != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Example with only name set, hashing to h: h, then eleven more multiplies by 31, giving h
         * times 31^11 wrapped to 32 bits.
         */
        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
            hashCode = hashCode * 31 + (this.package_ != null ? this.package_.hashCode() : 0);
            hashCode = hashCode * 31 + (this.dependency != null ? this.dependency.hashCode() : 0);
            hashCode = hashCode * 31 + (this.publicDependency != null ? this.publicDependency.hashCode() : 0);
            hashCode = hashCode * 31 + (this.weakDependency != null ? this.weakDependency.hashCode() : 0);
            hashCode = hashCode * 31 + (this.messageType != null ? this.messageType.hashCode() : 0);
            hashCode = hashCode * 31 + (this.enumType != null ? this.enumType.hashCode() : 0);
            hashCode = hashCode * 31 + (this.service != null ? this.service.hashCode() : 0);
            hashCode = hashCode * 31 + (this.extension != null ? this.extension.hashCode() : 0);
            hashCode = hashCode * 31 + (this.options != null ? this.options.hashCode() : 0);
            hashCode = hashCode * 31 + (this.sourceCodeInfo != null ? this.sourceCodeInfo.hashCode() : 0);
            hashCode = hashCode * 31 + (this.syntax != null ? this.syntax.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * A list of file descriptors. Two sets are equal only with the same files in the same order.
     */
    @RpcKeep
    public static final class FileDescriptorSet implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Descriptor.FileDescriptorProto> file;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.FileDescriptorSet)) {
                return super.equals(o);
            } else {
                Descriptor.FileDescriptorSet other = (Descriptor.FileDescriptorSet) o;
                if (this.file != null) {
                    if (!this.file.equals(other.file)) {
                        return false;
                    }
                } else if (other.file != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // A null list hashes to 0 and an empty list to 1.
            hashCode = hashCode * 31 + (this.file != null ? this.file.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * File-level options. Strings are null when unset and booleans false, so an unset flag equals an
     * explicit false.
     */
    @RpcKeep
    public static final class FileOptions implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias(value = "java_package")
        public String javaPackage;

        @RpcFieldTag(id = 8)
        @NameAlias(value = "java_outer_classname")
        public String javaOuterClassname;

        @RpcFieldTag(id = 10)
        @NameAlias(value = "java_multiple_files")
        public boolean javaMultipleFiles;

        @RpcFieldTag(id = 20)
        @NameAlias(value = "java_generate_equals_and_hash")
        public boolean javaGenerateEqualsAndHash;

        @RpcFieldTag(id = 27)
        @NameAlias(value = "java_string_check_utf8")
        public boolean javaStringCheckUtf8;

        /**
         * Numbers start at 1, so an optimizeFor left at 0 maps to null through findByValue.
         */
        @RpcKeep
        public enum OptimizeMode {
            @NameAlias(value = "1")
            SPEED(1),

            @NameAlias(value = "2")
            CODE_SIZE(2),

            @NameAlias(value = "3")
            LITE_RUNTIME(3);

            public final int value;
            public final static int SPEED_VALUE = 1;
            public final static int CODE_SIZE_VALUE = 2;
            public final static int LITE_RUNTIME_VALUE = 3;

            OptimizeMode(int value) {
                this.value = value;
            }

            public final int getValue() {
                return value;
            }

            /**
             * Returns null for any number outside 1..3.
             */
            public static OptimizeMode findByValue(int value) {
                switch (value) {
                    case 1:
                        return SPEED;
                    case 2:
                        return CODE_SIZE;
                    case 3:
                        return LITE_RUNTIME;
                    default:
                        return null;
                }
            }
        }

        /**
         * Stored as a raw number rather than the enum, so values without a constant are kept, not
         * lost.
         */
        @RpcFieldTag(id = 9)
        @NameAlias(value = "optimize_for")
        public int optimizeFor;

        @RpcFieldTag(id = 11)
        @NameAlias(value = "go_package")
        public String goPackage;

        /**
         * The generic-services flags use ids 16, 17, 18 and 42. The ids are not contiguous and must
         * not be renumbered.
         */
        @RpcFieldTag(id = 16)
        @NameAlias(value = "cc_generic_services")
        public boolean ccGenericServices;
        @RpcFieldTag(id = 17)
        @NameAlias(value = "java_generic_services")
        public boolean javaGenericServices;
        @RpcFieldTag(id = 18)
        @NameAlias(value = "py_generic_services")
        public boolean pyGenericServices;
        @RpcFieldTag(id = 42)
        @NameAlias(value = "php_generic_services")
        public boolean phpGenericServices;

        @RpcFieldTag(id = 23)
        public boolean deprecated;

        @RpcFieldTag(id = 31)
        @NameAlias(value = "cc_enable_arenas")
        public boolean ccEnableArenas;

        @RpcFieldTag(id = 36)
        @NameAlias(value = "objc_class_prefix")
        public String objcClassPrefix;

        @RpcFieldTag(id = 37)
        @NameAlias(value = "csharp_namespace")
        public String csharpNamespace;

        @RpcFieldTag(id = 39)
        @NameAlias(value = "swift_prefix")
        public String swiftPrefix;

        @RpcFieldTag(id = 40)
        @NameAlias(value = "php_class_prefix")
        public String phpClassPrefix;

        @RpcFieldTag(id = 41)
        @NameAlias(value = "php_namespace")
        public String phpNamespace;

        @RpcFieldTag(id = 44)
        @NameAlias(value = "php_metadata_namespace")
        public String phpMetadataNamespace;

        @RpcFieldTag(id = 45)
        @NameAlias(value = "ruby_package")
        public String rubyPackage;

        @RpcFieldTag(id = 999, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "uninterpreted_option")
        public List<Descriptor.UninterpretedOption> uninterpretedOption;

        /**
         * Shallow copy: the uninterpretedOption list is shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Fields are checked in declaration order, not id order, and hashCode uses the same order.
         * Keep the two in step.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.FileOptions)) {
                return super.equals(o);
            } else {
                Descriptor.FileOptions other = (Descriptor.FileOptions) o;
                if (this.javaPackage != null) {
                    if (!this.javaPackage.equals(other.javaPackage)) {
                        return false;
                    }
                } else if (other.javaPackage != null) {
                    return false;
                }

                if (this.javaOuterClassname != null) {
                    if (!this.javaOuterClassname.equals(other.javaOuterClassname)) {
                        return false;
                    }
                } else if (other.javaOuterClassname != null) {
                    return false;
                }

                // Flags and optimizeFor are primitives, compared with != and needing no null handling.
                if (this.javaMultipleFiles != other.javaMultipleFiles) {
                    return false;
                } else if (this.javaGenerateEqualsAndHash != other.javaGenerateEqualsAndHash) {
                    return false;
                } else if (this.javaStringCheckUtf8 != other.javaStringCheckUtf8) {
                    return false;
                } else if (this.optimizeFor != other.optimizeFor) {
                    return false;
                } else {
                    if (this.goPackage != null) {
                        if (!this.goPackage.equals(other.goPackage)) {
                            return false;
                        }
                    } else if (other.goPackage != null) {
                        return false;
                    }

                    if (this.ccGenericServices != other.ccGenericServices) {
                        return false;
                    } else if (this.javaGenericServices != other.javaGenericServices) {
                        return false;
                    } else if (this.pyGenericServices != other.pyGenericServices) {
                        return false;
                    } else if (this.phpGenericServices != other.phpGenericServices) {
                        return false;
                    } else if (this.deprecated != other.deprecated) {
                        return false;
                    } else if (this.ccEnableArenas != other.ccEnableArenas) {
                        return false;
                    } else {
                        if (this.objcClassPrefix != null) {
                            if (!this.objcClassPrefix.equals(other.objcClassPrefix)) {
                                return false;
                            }
                        } else if (other.objcClassPrefix != null) {
                            return false;
                        }

                        if (this.csharpNamespace != null) {
                            if (!this.csharpNamespace.equals(other.csharpNamespace)) {
                                return false;
                            }
                        } else if (other.csharpNamespace != null) {
                            return false;
                        }

                        if (this.swiftPrefix != null) {
                            if (!this.swiftPrefix.equals(other.swiftPrefix)) {
                                return false;
                            }
                        } else if (other.swiftPrefix != null) {
                            return false;
                        }

                        if (this.phpClassPrefix != null) {
                            if (!this.phpClassPrefix.equals(other.phpClassPrefix)) {
                                return false;
                            }
                        } else if (other.phpClassPrefix != null) {
                            return false;
                        }

                        if (this.phpNamespace != null) {
                            if (!this.phpNamespace.equals(other.phpNamespace)) {
                                return false;
                            }
                        } else if (other.phpNamespace != null) {
                            return false;
                        }

                        if (this.phpMetadataNamespace != null) {
                            if (!this.phpMetadataNamespace.equals(other.phpMetadataNamespace)) {
                                return false;
                            }
                        } else if (other.phpMetadataNamespace != null) {
                            return false;
                        }

                        if (this.rubyPackage != null) {
                            if (!this.rubyPackage.equals(other.rubyPackage)) {
                                return false;
                            }
                        } else if (other.rubyPackage != null) {
                            return false;
                        }

                        if (this.uninterpretedOption != null) {
                            if (!this.uninterpretedOption.equals(other.uninterpretedOption)) {
                                return false;
                            }
                        } else if (other.uninterpretedOption != null) {
                            return false;
                        }

                        return true;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Twenty-one fields are folded. With only javaMultipleFiles true, the result is 31^18
            // wrapped to 32 bits, since eighteen fields follow it.
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.javaPackage != null ? this.javaPackage.hashCode() : 0);
            hashCode = hashCode * 31 + (this.javaOuterClassname != null ? this.javaOuterClassname.hashCode() : 0);
            hashCode = hashCode * 31 + (this.javaMultipleFiles ? 1 : 0);
            hashCode = hashCode * 31 + (this.javaGenerateEqualsAndHash ? 1 : 0);
            hashCode = hashCode * 31 + (this.javaStringCheckUtf8 ? 1 : 0);
            hashCode = hashCode * 31 + this.optimizeFor;
            hashCode = hashCode * 31 + (this.goPackage != null ? this.goPackage.hashCode() : 0);
            hashCode = hashCode * 31 + (this.ccGenericServices ? 1 : 0);
            hashCode = hashCode * 31 + (this.javaGenericServices ? 1 : 0);
            hashCode = hashCode * 31 + (this.pyGenericServices ? 1 : 0);
            hashCode = hashCode * 31 + (this.phpGenericServices ? 1 : 0);
            hashCode = hashCode * 31 + (this.deprecated ? 1 : 0);
            hashCode = hashCode * 31 + (this.ccEnableArenas ? 1 : 0);
            hashCode = hashCode * 31 + (this.objcClassPrefix != null ? this.objcClassPrefix.hashCode() : 0);
            hashCode = hashCode * 31 + (this.csharpNamespace != null ? this.csharpNamespace.hashCode() : 0);
            hashCode = hashCode * 31 + (this.swiftPrefix != null ? this.swiftPrefix.hashCode() : 0);
            hashCode = hashCode * 31 + (this.phpClassPrefix != null ? this.phpClassPrefix.hashCode() : 0);
            hashCode = hashCode * 31 + (this.phpNamespace != null ? this.phpNamespace.hashCode() : 0);
            hashCode = hashCode * 31 + (this.phpMetadataNamespace != null ? this.phpMetadataNamespace.hashCode() : 0);
            hashCode = hashCode * 31 + (this.rubyPackage != null ? this.rubyPackage.hashCode() : 0);
            hashCode = hashCode * 31 + (this.uninterpretedOption != null ? this.uninterpretedOption.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * Describes the relationship between generated code and its original source
     * file.
     */
    @RpcKeep
    public static final class GeneratedCodeInfo implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        /**
         * One stretch of generated code tied to a source file, with begin and end offsets and a path.
         */
        @RpcKeep
        public static final class Annotation implements Serializable, Cloneable {
            public static final long serialVersionUID = 0L;

            /**
             * Compared element by element in order, so [4, 0] and [0, 4] make different annotations.
             */
            @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
            public List<Integer> path;

            @RpcFieldTag(id = 2)
            @NameAlias(value = "source_file")
            public String sourceFile;

            /**
             * begin and end default to 0, so leaving them unset equals setting both to 0.
             */
            @RpcFieldTag(id = 3)
            public int begin;

            @RpcFieldTag(id = 4)
            public int end;

            @Override
            public Object clone() throws CloneNotSupportedException {
                return super.clone();
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof Annotation)) {
                    return super.equals(o);
                } else {
                    Annotation other = (Annotation) o;
                    if (this.path != null) {
                        if (!this.path.equals(other.path)) {
                            return false;
                        }
                    } else if (other.path != null) {
                        return false;
                    }

                    if (this.sourceFile != null) {
                        if (!this.sourceFile.equals(other.sourceFile)) {
                            return false;
                        }
                    } else if (other.sourceFile != null) {
                        return false;
                    }

                    if (this.begin != other.begin) {
                        return false;
                    } else {
                        if (this.end != other.end) {
                            return false;
                        }

                        return true;
                    }
                }
            }

            /**
             * Example: path null, sourceFile null, begin 2, end 7 gives 0, 0, 2, 69.
             */
            public int hashCode() {
                int hashCode = 0;
                hashCode = hashCode * 31 + (this.path != null ? this.path.hashCode() : 0);
                hashCode = hashCode * 31 + (this.sourceFile != null ? this.sourceFile.hashCode() : 0);
                hashCode = hashCode * 31 + this.begin;
                hashCode = hashCode * 31 + this.end;
                return hashCode;
            }
        }

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Annotation> annotation;

        /**
         * Shallow copy: the annotation list is shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.GeneratedCodeInfo)) {
                return super.equals(o);
            } else {
                Descriptor.GeneratedCodeInfo other = (Descriptor.GeneratedCodeInfo) o;
                if (this.annotation != null) {
                    if (!this.annotation.equals(other.annotation)) {
                        return false;
                    }
                } else if (other.annotation != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.annotation != null ? this.annotation.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * Message-level options: four flags and the uninterpreted options list. Unset flags read false.
     */
    @RpcKeep
    public static final class MessageOptions implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias(value = "message_set_wire_format")
        public boolean messageSetWireFormat;

        @RpcFieldTag(id = 2)
        @NameAlias(value = "no_standard_descriptor_accessor")
        public boolean noStandardDescriptorAccessor;

        @RpcFieldTag(id = 3)
        public boolean deprecated;

        @RpcFieldTag(id = 7)
        @NameAlias(value = "map_entry")
        public boolean mapEntry;

        @RpcFieldTag(id = 999, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "uninterpreted_option")
        public List<Descriptor.UninterpretedOption> uninterpretedOption;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.MessageOptions)) {
                return super.equals(o);
            } else {
                Descriptor.MessageOptions other = (Descriptor.MessageOptions) o;
                // The four flags are compared first, and the list is walked only when all of them
                // match.
                if (this.messageSetWireFormat != other.messageSetWireFormat) {
                    return false;
                } else if (this.noStandardDescriptorAccessor != other.noStandardDescriptorAccessor) {
                    return false;
                } else if (this.deprecated != other.deprecated) {
                    return false;
                } else if (this.mapEntry != other.mapEntry) {
                    return false;
                } else {
                    if (this.uninterpretedOption != null) {
                        if (!this.uninterpretedOption.equals(other.uninterpretedOption)) {
                            return false;
                        }
                    } else if (other.uninterpretedOption != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Example: mapEntry true, other flags false, null list gives 0, 0, 0, 1, 31.
            hashCode = hashCode * 31 + (this.messageSetWireFormat ? 1 : 0);
            hashCode = hashCode * 31 + (this.noStandardDescriptorAccessor ? 1 : 0);
            hashCode = hashCode * 31 + (this.deprecated ? 1 : 0);
            hashCode = hashCode * 31 + (this.mapEntry ? 1 : 0);
            hashCode = hashCode * 31 + (this.uninterpretedOption != null ? this.uninterpretedOption.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * One method of a service: name, input and output type names, options and streaming flags.
     */
    @RpcKeep
    public static final class MethodDescriptorProto implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String name;

        // Input and output type names.
        @RpcFieldTag(id = 2)
        @NameAlias(value = "input_type")
        public String inputType;

        @RpcFieldTag(id = 3)
        @NameAlias(value = "output_type")
        public String outputType;

        @RpcFieldTag(id = 4)
        public Descriptor.MethodOptions options;

        // Identifies if client streams multiple client messages
        @RpcFieldTag(id = 5)
        @NameAlias(value = "client_streaming")
        public boolean clientStreaming;
        // Identifies if server streams multiple server messages
        @RpcFieldTag(id = 6)
        @NameAlias(value = "server_streaming")
        public boolean serverStreaming;

        /**
         * Shallow copy: the options object is shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * The two streaming flags are independent, and both are compared.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.MethodDescriptorProto)) {
                return super.equals(o);
            } else {
                Descriptor.MethodDescriptorProto other = (Descriptor.MethodDescriptorProto) o;
                if (this.name != null) {
                    if (!this.name.equals(other.name)) {
                        return false;
                    }
                } else if (other.name != null) {
                    return false;
                }

                if (this.inputType != null) {
                    if (!this.inputType.equals(other.inputType)) {
                        return false;
                    }
                } else if (other.inputType != null) {
                    return false;
                }

                if (this.outputType != null) {
                    if (!this.outputType.equals(other.outputType)) {
                        return false;
                    }
                } else if (other.outputType != null) {
                    return false;
                }

                if (this.options != null) {
                    if (!this.options.equals(other.options)) {
                        return false;
                    }
                } else if (other.options != null) {
                    return false;
                }

                if (this.clientStreaming != other.clientStreaming) {
                    return false;
                } else {
                    if (this.serverStreaming != other.serverStreaming) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Example: strings and options null, clientStreaming true, serverStreaming false gives 0,
            // 0, 0, 0, 1, 31.
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
            hashCode = hashCode * 31 + (this.inputType != null ? this.inputType.hashCode() : 0);
            hashCode = hashCode * 31 + (this.outputType != null ? this.outputType.hashCode() : 0);
            hashCode = hashCode * 31 + (this.options != null ? this.options.hashCode() : 0);
            hashCode = hashCode * 31 + (this.clientStreaming ? 1 : 0);
            hashCode = hashCode * 31 + (this.serverStreaming ? 1 : 0);
            return hashCode;
        }

    }

    /**
     * Method options. deprecated uses id 33, and unset booleans read false.
     */
    @RpcKeep
    public static final class MethodOptions implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 33)
        public boolean deprecated;

        /**
         * Numbers start at 0, so an idempotencyLevel left at its default maps to IDEMPOTENCY_UNKNOWN.
         */
        @RpcKeep
        public enum IdempotencyLevel {
            @NameAlias(value = "0")
            IDEMPOTENCY_UNKNOWN(0),

            @NameAlias(value = "1")
            NO_SIDE_EFFECTS(1),

            @NameAlias(value = "2")
            IDEMPOTENT(2);

            public final int value;
            public final static int IDEMPOTENCY_UNKNOWN_VALUE = 0;
            public final static int NO_SIDE_EFFECTS_VALUE = 1;
            public final static int IDEMPOTENT_VALUE = 2;


            IdempotencyLevel(int value) {
                this.value = value;
            }

            public final int getValue() {
                return value;
            }

            /**
             * Returns null for any number outside 0..2.
             */
            public static IdempotencyLevel findByValue(int value) {
                switch (value) {
                    case 0:
                        return IDEMPOTENCY_UNKNOWN;
                    case 1:
                        return NO_SIDE_EFFECTS;
                    case 2:
                        return IDEMPOTENT;
                    default:
                        return null;
                }
            }
        }

        /**
         * A raw number, so any int is kept and compared even without a matching constant.
         */
        @RpcFieldTag(id = 34)
        @NameAlias(value = "idempotency_level")
        public int idempotencyLevel;

        @RpcFieldTag(id = 999, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "uninterpreted_option")
        public List<Descriptor.UninterpretedOption> uninterpretedOption;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.MethodOptions)) {
                return super.equals(o);
            } else {
                Descriptor.MethodOptions other = (Descriptor.MethodOptions) o;
                if (this.deprecated != other.deprecated) {
                    return false;
                } else if (this.idempotencyLevel != other.idempotencyLevel) {
                    return false;
                } else {
                    if (this.uninterpretedOption != null) {
                        if (!this.uninterpretedOption.equals(other.uninterpretedOption)) {
                            return false;
                        }
                    } else if (other.uninterpretedOption != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.deprecated ? 1 : 0);
            // Example: deprecated true, idempotencyLevel 2, null list gives 1, 33, 1023.
            hashCode = hashCode * 31 + this.idempotencyLevel;
            hashCode = hashCode * 31 + (this.uninterpretedOption != null ? this.uninterpretedOption.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * Declares a oneof by name. Fields refer to it by its index in the message's oneofDecl list.
     */
    @RpcKeep
    public static final class OneofDescriptorProto implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String name;

        @RpcFieldTag(id = 2)
        public Descriptor.OneofOptions options;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.OneofDescriptorProto)) {
                return super.equals(o);
            } else {
                Descriptor.OneofDescriptorProto other = (Descriptor.OneofDescriptorProto) o;
                if (this.name != null) {
                    if (!this.name.equals(other.name)) {
                        return false;
                    }
                } else if (other.name != null) {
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

        @Override
        public int hashCode() {
            int hashCode = 0;
            // With name and options both null the hash is 0.
            hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
            hashCode = hashCode * 31 + (this.options != null ? this.options.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * Holds only uninterpreted options, so equality and hash reduce to that list.
     */
    @RpcKeep
    public static final class OneofOptions implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 999, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "uninterpreted_option")
        public List<Descriptor.UninterpretedOption> uninterpretedOption;

        /**
         * Shallow copy: the list is shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.OneofOptions)) {
                return super.equals(o);
            } else {
                Descriptor.OneofOptions other = (Descriptor.OneofOptions) o;
                if (this.uninterpretedOption != null) {
                    if (!this.uninterpretedOption.equals(other.uninterpretedOption)) {
                        return false;
                    }
                } else if (other.uninterpretedOption != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.uninterpretedOption != null ? this.uninterpretedOption.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * A service: its name, its methods in declared order, and its options.
     */
    @RpcKeep
    public static final class ServiceDescriptorProto implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String name;

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Descriptor.MethodDescriptorProto> method;

        @RpcFieldTag(id = 3)
        public Descriptor.ServiceOptions options;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.ServiceDescriptorProto)) {
                return super.equals(o);
            } else {
                Descriptor.ServiceDescriptorProto other = (Descriptor.ServiceDescriptorProto) o;
                if (this.name != null) {
                    if (!this.name.equals(other.name)) {
                        return false;
                    }
                } else if (other.name != null) {
                    return false;
                }

                // Method lists compare in order, so reordering the methods makes two services unequal.
                if (this.method != null) {
                    if (!this.method.equals(other.method)) {
                        return false;
                    }
                } else if (other.method != null) {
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

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Example: name null, empty method list, options null gives 0, 1, 31.
            hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
            hashCode = hashCode * 31 + (this.method != null ? this.method.hashCode() : 0);
            hashCode = hashCode * 31 + (this.options != null ? this.options.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * Service-level options: the deprecated flag on id 33 and the uninterpreted options.
     */
    @RpcKeep
    public static final class ServiceOptions implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 33)
        public boolean deprecated;

        @RpcFieldTag(id = 999, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "uninterpreted_option")
        public List<Descriptor.UninterpretedOption> uninterpretedOption;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.ServiceOptions)) {
                return super.equals(o);
            } else {
                Descriptor.ServiceOptions other = (Descriptor.ServiceOptions) o;
                if (this.deprecated != other.deprecated) {
                    return false;
                } else {
                    if (this.uninterpretedOption != null) {
                        if (!this.uninterpretedOption.equals(other.uninterpretedOption)) {
                            return false;
                        }
                    } else if (other.uninterpretedOption != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            // Example: deprecated true with an empty list gives 1, then 32.
            hashCode = hashCode * 31 + (this.deprecated ? 1 : 0);
            hashCode = hashCode * 31 + (this.uninterpretedOption != null ? this.uninterpretedOption.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * Encapsulates information about the original source file from which a
     * FileDescriptorProto was generated.
     */
    @RpcKeep
    public static final class SourceCodeInfo implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        /**
         * One source location: its path, its span and the comments attached to it.
         */
        @RpcKeep
        public static final class Location implements Serializable, Cloneable {
            public static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
            public List<Integer> path;

            /**
             * Order matters: equals compares span element by element.
             */
            @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
            public List<Integer> span;

            @RpcFieldTag(id = 3)
            @NameAlias(value = "leading_comments")
            public String leadingComments;

            @RpcFieldTag(id = 4)
            @NameAlias(value = "trailing_comments")
            public String trailingComments;

            /**
             * Kept as an ordered list, and the order counts for equality.
             */
            @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
            @NameAlias(value = "leading_detached_comments")
            public List<String> leadingDetachedComments;

            /**
             * Shallow copy: path, span and the detached-comment list are shared with the original.
             */
            @Override
            public Object clone() throws CloneNotSupportedException {
                return super.clone();
            }

            /**
             * All five fields are compared null-safely, and a null list never equals an empty one.
             */
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof Location)) {
                    return super.equals(o);
                } else {
                    Location other = (Location) o;
                    if (this.path != null) {
                        if (!this.path.equals(other.path)) {
                            return false;
                        }
                    } else if (other.path != null) {
                        return false;
                    }

                    if (this.span != null) {
                        if (!this.span.equals(other.span)) {
                            return false;
                        }
                    } else if (other.span != null) {
                        return false;
                    }

                    if (this.leadingComments != null) {
                        if (!this.leadingComments.equals(other.leadingComments)) {
                            return false;
                        }
                    } else if (other.leadingComments != null) {
                        return false;
                    }

                    if (this.trailingComments != null) {
                        if (!this.trailingComments.equals(other.trailingComments)) {
                            return false;
                        }
                    } else if (other.trailingComments != null) {
                        return false;
                    }

                    if (this.leadingDetachedComments != null) {
                        if (!this.leadingDetachedComments.equals(other.leadingDetachedComments)) {
                            return false;
                        }
                    } else if (other.leadingDetachedComments != null) {
                        return false;
                    }

                    return true;
                }
            }

            /**
             * Example: path [1] with the rest null gives 32 for the list, then four multiplies by 31:
             * 32 * 923521 = 29552672.
             */
            public int hashCode() {
                int hashCode = 0;
                hashCode = hashCode * 31 + (this.path != null ? this.path.hashCode() : 0);
                hashCode = hashCode * 31 + (this.span != null ? this.span.hashCode() : 0);
                hashCode = hashCode * 31 + (this.leadingComments != null ? this.leadingComments.hashCode() : 0);
                hashCode = hashCode * 31 + (this.trailingComments != null ? this.trailingComments.hashCode() : 0);
                hashCode = hashCode * 31 + (this.leadingDetachedComments != null ? this.leadingDetachedComments.hashCode() : 0);
                return hashCode;
            }
        }

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Location> location;

        /**
         * Shallow copy: the location list is shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.SourceCodeInfo)) {
                return super.equals(o);
            } else {
                Descriptor.SourceCodeInfo other = (Descriptor.SourceCodeInfo) o;
                if (this.location != null) {
                    if (!this.location.equals(other.location)) {
                        return false;
                    }
                } else if (other.location != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.location != null ? this.location.hashCode() : 0);
            return hashCode;
        }

    }

    /**
     * An option value as parsed. Several value fields sit side by side, and equality compares every
     * one of them.
     */
    @RpcKeep
    public static final class UninterpretedOption implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        /**
         * One part of a possibly dotted option name, with a flag marking a part that names an
         * extension.
         */
        @RpcKeep
        public static final class NamePart implements Serializable, Cloneable {
            public static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 1)
            @NameAlias(value = "name_part")
            public String namePart;

            @RpcFieldTag(id = 2)
            @NameAlias(value = "is_extension")
            public boolean isExtension;

            @Override
            public Object clone() throws CloneNotSupportedException {
                return super.clone();
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof NamePart)) {
                    return super.equals(o);
                } else {
                    NamePart other = (NamePart) o;
                    if (this.namePart != null) {
                        if (!this.namePart.equals(other.namePart)) {
                            return false;
                        }
                    } else if (other.namePart != null) {
                        return false;
                    }

                    if (this.isExtension != other.isExtension) {
                        return false;
                    }

                    return true;
                }
            }

            public int hashCode() {
                int hashCode = 0;
                hashCode = hashCode * 31 + (this.namePart != null ? this.namePart.hashCode() : 0);
                hashCode = hashCode * 31 + (this.isExtension ? 1 : 0);
                return hashCode;
            }
        }

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<NamePart> name;

        @RpcFieldTag(id = 3)
        @NameAlias(value = "identifier_value")
        public String identifierValue;

        @RpcFieldTag(id = 4)
        @NameAlias(value = "positive_int_value")
        public long positiveIntValue;

        @RpcFieldTag(id = 5)
        @NameAlias(value = "negative_int_value")
        public long negativeIntValue;

        @RpcFieldTag(id = 6)
        @NameAlias(value = "double_value")
        public double doubleValue;

        /**
         * A byte array, not a String. Arrays use identity for equals, hence Arrays.equals and
         * Arrays.hashCode below.
         */
        @RpcFieldTag(id = 7)
        @NameAlias(value = "string_value")
        public byte[] stringValue;

        @RpcFieldTag(id = 8)
        @NameAlias(value = "aggregate_value")
        public String aggregateValue;

        /**
         * Shallow copy: the name list and the stringValue array are shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof Descriptor.UninterpretedOption)) {
                return super.equals(o);
            } else {
                Descriptor.UninterpretedOption other = (Descriptor.UninterpretedOption) o;
                if (this.name != null) {
                    if (!this.name.equals(other.name)) {
                        return false;
                    }
                } else if (other.name != null) {
                    return false;
                }

                if (this.identifierValue != null) {
                    if (!this.identifierValue.equals(other.identifierValue)) {
                        return false;
                    }
                } else if (other.identifierValue != null) {
                    return false;
                }

                if (this.positiveIntValue != other.positiveIntValue) {
                    return false;
                } else if (this.negativeIntValue != other.negativeIntValue) {
                    return false;
                } else if (Double.compare(this.doubleValue, other.doubleValue) != 0) {
                    return false;
                } else {
                    if (this.stringValue != null) {
                        // Compares contents byte by byte, so two distinct arrays with the same bytes
                        // are equal.
                        if (!Arrays.equals(this.stringValue, other.stringValue)) {
                            return false;
                        }
                    } else if (other.stringValue != null) {
                        return false;
                    }

                    if (this.aggregateValue != null) {
                        if (!this.aggregateValue.equals(other.aggregateValue)) {
                            return false;
                        }
                    } else if (other.aggregateValue != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int hashCode = 0;
            hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
            hashCode = hashCode * 31 + (this.identifierValue != null ? this.identifierValue.hashCode() : 0);
            // Folds the long into an int the way Long.hashCode does: 1L << 32 becomes 1, and 5 stays
            // 5.
            hashCode = hashCode * 31 + (int) (this.positiveIntValue ^ (this.positiveIntValue >>> 32));
            hashCode = hashCode * 31 + (int) (this.negativeIntValue ^ (this.negativeIntValue >>> 32));
            // doubleToLongBits gives one bit pattern for every NaN, so equal values under
            // Double.compare hash alike.
            hashCode = hashCode * 31 + (int) (Double.doubleToLongBits(this.doubleValue) ^ (Double.doubleToLongBits(this.doubleValue) >>> 32));
            hashCode = hashCode * 31 + (this.stringValue != null ? Arrays.hashCode(this.stringValue) : 0);
            hashCode = hashCode * 31 + (this.aggregateValue != null ? this.aggregateValue.hashCode() : 0);
            return hashCode;
        }

    }
}
