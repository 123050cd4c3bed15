package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;
import java.util.List;

/**
 * Options for an enum. Booleans read false when unset, so an unset flag equals an explicit false.
 */
@RpcKeep
public final class Descriptor$EnumOptions implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 2)
    @Alias(value = "allow_alias")
    public boolean allowAlias;

    @RpcFieldTag(id = 3)
    public boolean deprecated;

    /**
     * Id 999 is the uninterpreted_option number shared by every options class here.
     */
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
        } else if (!(o instanceof Descriptor$EnumOptions)) {
            return super.equals(o);
        } else {
            Descriptor$EnumOptions other = (Descriptor$EnumOptions) o;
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
