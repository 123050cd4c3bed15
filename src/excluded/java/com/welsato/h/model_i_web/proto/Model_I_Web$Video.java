package com.welsato.h.model_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_I_Web$Video implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String url;

    @RpcFieldTag(id = 2)
    public String title;

    @RpcFieldTag(id = 3)
    public String channelName;

    /**
     * publishTime and duration are compared as exact longs. Their hashes fold the high and low
     * halves, so 1L << 32 and 1 hash the same.
     */
    @RpcFieldTag(id = 4)
    public long publishTime;

    /**
     * thumbnail and category are compared through their own equals, so a video's equality descends
     * into the category's subcategory tree.
     */
    @RpcFieldTag(id = 5)
    public Model_I_Web$Thumbnail thumbnail;

    @RpcFieldTag(id = 6)
    public long duration;

    @RpcFieldTag(id = 7)
    public String videoID;

    @RpcFieldTag(id = 8)
    public Model_I_Web$Category category;

    /**
     * This is a shallow copy: thumbnail and category are shared with the original. Reassigning a
     * field on the clone is independent, but mutating a shared object is not.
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

        if (!(o instanceof Model_I_Web$Video)) {
            return super.equals(o);
        }

        Model_I_Web$Video other = (Model_I_Web$Video) o;
        if (this.url != null) {
            if (!this.url.equals(other.url)) {
                return false;
            }
        } else if (other.url != null) {
            return false;
        }

        if (this.title != null) {
            if (!this.title.equals(other.title)) {
                return false;
            }
        } else if (other.title != null) {
            return false;
        }

        if (this.channelName != null) {
            if (!this.channelName.equals(other.channelName)) {
                return false;
            }
        } else if (other.channelName != null) {
            return false;
        }

        if (this.publishTime != other.publishTime) {
            return false;
        }

        if (this.thumbnail != null) {
            if (!this.thumbnail.equals(other.thumbnail)) {
                return false;
            }
        } else if (other.thumbnail != null) {
            return false;
        }

        if (this.duration != other.duration) {
            return false;
        }

        if (this.videoID != null) {
            if (!this.videoID.equals(other.videoID)) {
                return false;
            }
        } else if (other.videoID != null) {
            return false;
        }

        if (this.category != null) {
            if (!this.category.equals(other.category)) {
                return false;
            }
        } else if (other.category != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: an instance with nothing set hashes to 0, since each null reference and each
        // zero long adds 0 and 31 * 0 stays 0.
        int result = 0;
        result = 31 * result;
        result += (this.url != null ? this.url.hashCode() : 0);
        result = 31 * result;
        result += (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result;
        result += (this.channelName != null ? this.channelName.hashCode() : 0);
        result = 31 * result;
        result += Long.valueOf(publishTime).hashCode();
        result = 31 * result;
        result += (this.thumbnail != null ? this.thumbnail.hashCode() : 0);
        result = 31 * result;
        result += Long.valueOf(duration).hashCode();
        result = 31 * result;
        result += (this.videoID != null ? this.videoID.hashCode() : 0);
        result = 31 * result;
        result += (this.category != null ? this.category.hashCode() : 0);
        return result;
    }
}
