package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;
import java.util.List;

/**
 * Holds only the uninterpreted options list, so equality reduces to comparing that list.
 */
@RpcKeep
public final class Descriptor$ExtensionRangeOptions implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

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
        } else if (!(o instanceof Descriptor$ExtensionRangeOptions)) {
            return super.equals(o);
        } else {
            Descriptor$ExtensionRangeOptions other = (Descriptor$ExtensionRangeOptions) o;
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
