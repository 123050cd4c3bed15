package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;
import java.util.List;

/**
 * Describes a message type.
 */
@RpcKeep
public final class Descriptor$DescriptorProto implements Serializable, Cloneable {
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
    public List<Descriptor$FieldDescriptorProto> field;

    /**
     * Elements are of this same type, so equals and hashCode walk the whole tree of nested
     * messages.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    @Alias(value = "nested_type")
    public List<Descriptor$DescriptorProto> nestedType;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    @Alias(value = "enum_type")
    public List<Descriptor$EnumDescriptorProto> enumType;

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
        public Descriptor$ExtensionRangeOptions options;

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
    @Alias(value = "extension_range")
    public List<ExtensionRange> extensionRange;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
    public List<Descriptor$FieldDescriptorProto> extension;

    @RpcFieldTag(id = 7)
    public Descriptor$MessageOptions options;

    @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
    @Alias(value = "oneof_decl")
    public List<Descriptor$OneofDescriptorProto> oneofDecl;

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
    @Alias(value = "reserved_range")
    public List<ReservedRange> reservedRange;

    @RpcFieldTag(id = 10, tag = RpcFieldTag.Tag.REPEATED)
    @Alias(value = "reserved_name")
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
        } else if (!(o instanceof Descriptor$DescriptorProto)) {
            return super.equals(o);
        } else {
            Descriptor$DescriptorProto other = (Descriptor$DescriptorProto) o;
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
