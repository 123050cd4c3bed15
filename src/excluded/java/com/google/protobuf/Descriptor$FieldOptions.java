package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;
import java.util.List;

/**
 * Per-field options. ctype and jstype hold raw enum numbers rather than constants.
 */
@RpcKeep
public final class Descriptor$FieldOptions implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    /**
     * Numbers start at 0, so a ctype left at its default maps to STRING through findByValue.
     */
    @RpcKeep
    public enum CType {
        @Alias(value = "0")
        STRING(0),

        @Alias(value = "1")
        CORD(1),

        @Alias(value = "2")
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
        @Alias(value = "0")
        JS_NORMAL(0),

        @Alias(value = "1")
        JS_STRING(1),

        @Alias(value = "2")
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
    @Alias(value = "uninterpreted_option")
    public List<Descriptor$UninterpretedOption> uninterpretedOption;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Descriptor$FieldOptions)) {
            return super.equals(o);
        } else {
            Descriptor$FieldOptions other = (Descriptor$FieldOptions) o;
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
