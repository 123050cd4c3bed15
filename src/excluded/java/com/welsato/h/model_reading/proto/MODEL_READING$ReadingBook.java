package com.welsato.h.model_reading.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

/**
 * RPC model of one book. Fields are public and may be null. The tag id, not the declaration order,
 * identifies each field, so keep the ids fixed when reordering or renaming.
 */
@RpcKeep
public final class MODEL_READING$ReadingBook implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long bookId;
    @RpcFieldTag(id = 2)
    public String bookName;
    @RpcFieldTag(id = 3)
    public Model_Common$Image cover;
    @RpcFieldTag(id = 5)
    public String grade;
    @RpcFieldTag(id = 4)
    public int subject;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same cover object as the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MODEL_READING$ReadingBook)) {
            // Object.equals is identity, and identity was already ruled out above, so this always
            // yields false.
            return super.equals(obj);
        }
        MODEL_READING$ReadingBook other = (MODEL_READING$ReadingBook) obj;
        if (!(this.bookId == other.bookId)) {
            return false;
        }
        if (this.bookName != null ? !this.bookName.equals(other.bookName) : other.bookName != null) {
            return false;
        }
        if (this.cover != null ? !this.cover.equals(other.cover) : other.cover != null) {
            return false;
        }
        if (!(this.subject == other.subject)) {
            return false;
        }
        if (this.grade != null ? !this.grade.equals(other.grade) : other.grade != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Fields are mixed in tag-id order, matching equals. A long is folded as its high half XOR
        // its low half, so bookId 0x100000002 contributes 1 ^ 2 = 3.
        result = (int) (this.bookId ^ (this.bookId >>> 32));
        result = 31 * result + (this.bookName != null ? this.bookName.hashCode() : 0);
        result = 31 * result + (this.cover != null ? this.cover.hashCode() : 0);
        result = 31 * result + this.subject;
        result = 31 * result + (this.grade != null ? this.grade.hashCode() : 0);
        return result;
    }
}
