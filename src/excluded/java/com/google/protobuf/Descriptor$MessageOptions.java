package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import h.o.d.r.Alias;

import java.io.Serializable;
import java.util.List;

/**
 * Message-level options: four flags and the uninterpreted options list. Unset flags read false.
 */
@RpcKeep
public final class Descriptor$MessageOptions implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @Alias(value = "message_set_wire_format")
    public boolean messageSetWireFormat;

    @RpcFieldTag(id = 2)
    @Alias(value = "no_standard_descriptor_accessor")
    public boolean noStandardDescriptorAccessor;

    @RpcFieldTag(id = 3)
    public boolean deprecated;

    @RpcFieldTag(id = 7)
    @Alias(value = "map_entry")
    public boolean mapEntry;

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
        } else if (!(o instanceof Descriptor$MessageOptions)) {
            return super.equals(o);
        } else {
            Descriptor$MessageOptions other = (Descriptor$MessageOptions) o;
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
