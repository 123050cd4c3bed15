package com.google.protobuf;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * A list of file descriptors. Two sets are equal only with the same files in the same order.
 */
@RpcKeep
public final class Descriptor$FileDescriptorSet implements Serializable, Cloneable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Descriptor$FileDescriptorProto> file;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Descriptor$FileDescriptorSet)) {
            return super.equals(o);
        } else {
            Descriptor$FileDescriptorSet other = (Descriptor$FileDescriptorSet) o;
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
