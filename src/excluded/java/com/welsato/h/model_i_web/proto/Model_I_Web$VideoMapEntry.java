package com.welsato.h.model_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_I_Web$VideoMapEntry implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_I_Web$Category category;

    /**
     * An empty list and null are not equal, because null matches only null. With category null
     * they also hash differently: an empty list gives 1, null gives 0.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_I_Web$Video> videos;

    /**
     * This is a shallow copy: the clone shares the videos list and the category object.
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

        if (!(o instanceof Model_I_Web$VideoMapEntry)) {
            return super.equals(o);
        }

        Model_I_Web$VideoMapEntry other = (Model_I_Web$VideoMapEntry) o;
        if (this.category != null) {
            if (!this.category.equals(other.category)) {
                return false;
            }
        } else if (other.category != null) {
            return false;
        }

        if (this.videos != null) {
            if (!this.videos.equals(other.videos)) {
                return false;
            }
        } else if (other.videos != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result;
        result += (this.category != null ? this.category.hashCode() : 0);
        result = 31 * result;
        result += (this.videos != null ? this.videos.hashCode() : 0);
        return result;
    }
}
