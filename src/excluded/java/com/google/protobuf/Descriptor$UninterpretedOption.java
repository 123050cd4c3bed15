package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * An option value as parsed. Several value fields sit side by side, and equality compares every
 * one of them.
 */
@RpcKeep
public final class Descriptor$UninterpretedOption implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    /**
     * One part of a possibly dotted option name, with a flag marking a part that names an
     * extension.
     */
    @RpcKeep
    public static final class NamePart implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @Alias(value = "name_part")
        public String namePart;

        @RpcFieldTag(id = 2)
        @Alias(value = "is_extension")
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
    @Alias(value = "identifier_value")
    public String identifierValue;

    @RpcFieldTag(id = 4)
    @Alias(value = "positive_int_value")
    public long positiveIntValue;

    @RpcFieldTag(id = 5)
    @Alias(value = "negative_int_value")
    public long negativeIntValue;

    @RpcFieldTag(id = 6)
    @Alias(value = "double_value")
    public double doubleValue;

    /**
     * A byte array, not a String. Arrays use identity for equals, hence Arrays.equals and
     * Arrays.hashCode below.
     */
    @RpcFieldTag(id = 7)
    @Alias(value = "string_value")
    public byte[] stringValue;

    @RpcFieldTag(id = 8)
    @Alias(value = "aggregate_value")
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
        } else if (!(o instanceof Descriptor$UninterpretedOption)) {
            return super.equals(o);
        } else {
            Descriptor$UninterpretedOption other = (Descriptor$UninterpretedOption) o;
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
