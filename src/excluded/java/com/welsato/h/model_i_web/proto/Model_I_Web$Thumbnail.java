package com.welsato.h.model_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_I_Web$Thumbnail implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String url;

    /**
     * width and height compare as plain ints. An instance never assigned keeps 0, which is
     * compared like any other value.
     */
    @RpcFieldTag(id = 2)
    public int width;

    @RpcFieldTag(id = 3)
    public int height;

    /**
     * This is a shallow copy, but url is an immutable String, so the copy is independent.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof Model_I_Web$Thumbnail)) {
            return super.equals(o);
        }

        Model_I_Web$Thumbnail other = (Model_I_Web$Thumbnail) o;
        if (this.url != null) {
            if (!this.url.equals(other.url)) {
                return false;
            }
        } else if (other.url != null) {
            return false;
        }

        if (this.width != other.width) {
            return false;
        }

        if (this.height != other.height) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result;
        result += (this.url != null ? this.url.hashCode() : 0);
        result = 31 * result;
        // Example with url null, width 2 and height 3: the result is 0, then 31 * 0 + 2 = 2, then
        // 31 * 2 + 3 = 65.
        result += width;
        result = 31 * result;
        result += height;
        return result;
    }
}
