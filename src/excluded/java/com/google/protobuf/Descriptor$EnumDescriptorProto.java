package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;
import java.util.List;

/**
 * Describes an enum type: its values, options, and reserved numbers and names.
 */
@RpcKeep
public final class Descriptor$EnumDescriptorProto implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String name;

    /**
     * Values keep list order, and equals compares them position by position, so the same values in
     * another order are unequal.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<Descriptor$EnumValueDescriptorProto> value;

    @RpcFieldTag(id = 3)
    public Descriptor$EnumOptions options;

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
    @Alias(value = "reserved_range")
    public List<EnumReservedRange> reservedRange;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    @Alias(value = "reserved_name")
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
        } else if (!(o instanceof Descriptor$EnumDescriptorProto)) {
            return super.equals(o);
        } else {
            Descriptor$EnumDescriptorProto other = (Descriptor$EnumDescriptorProto) o;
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
