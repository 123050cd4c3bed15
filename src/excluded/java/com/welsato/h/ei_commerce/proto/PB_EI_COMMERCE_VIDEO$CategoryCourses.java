package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_ei_video.proto.Model_EI_VIDEO$EIAlbumInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One category's list of albums. All four fields take part in equality, so two instances with the
 * same albums but a different hasMore or nextCursor are unequal.
 */
@RpcKeep
public final class PB_EI_COMMERCE_VIDEO$CategoryCourses implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public String category;

    @RpcFieldTag(
        id = 2,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_EI_VIDEO$EIAlbumInfo> albums;

    @RpcFieldTag(
        id = 3
    )
    public boolean hasMore;

    @RpcFieldTag(
        id = 4
    )
    public long nextCursor;

    /**
     * Shallow copy. The clone shares the albums list with the original.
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
        else if (!(o instanceof PB_EI_COMMERCE_VIDEO$CategoryCourses)) {
            return super.equals(o);
        }
        else {
            PB_EI_COMMERCE_VIDEO$CategoryCourses other = (PB_EI_COMMERCE_VIDEO$CategoryCourses)o;
            String category = this.category;
            if (category == null) {
                if (other.category != null) {
                    return false;
                }
            }
            else if (!category.equals(other.category)) {
                return false;
            }

            List albums = this.albums;
            if (albums == null) {
                if (other.albums != null) {
                    return false;
                }
            }
            else if (!albums.equals(other.albums)) {
                return false;
            }

            boolean hasMore = this.hasMore;
            boolean otherHasMore = other.hasMore;
            if (hasMore != otherHasMore) {
                return false;
            }
            else {
                long nextCursor = this.nextCursor;
                long otherNextCursor = other.nextCursor;
                return nextCursor == otherNextCursor;
            }
        }
    }

    @Override
    public int hashCode() {
        String category = this.category;
        int albumsHash = 0;
        int result;
        if (category != null) {
            result = category.hashCode();
        }
        else {
            result = 0;
        }
        result = (result + 0) * 31;
        List albums = this.albums;
        if (albums != null) {
            albumsHash = albums.hashCode();
        }
        // hasMore adds 1 when true and 0 when false, and the folded nextCursor is added last. For
        // example, with category and albums null, hasMore true and nextCursor 5, the hash is 1 *
        // 31 + 5 = 36.
        return ((result + albumsHash) * 31 + (hasMore ? 1 : 0)) * 31 + (int)(nextCursor ^ nextCursor >>> 32);
    }
}
