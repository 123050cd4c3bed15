package com.welsato.h.ei_commerce.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_ei_video.proto.Model_EI_VIDEO;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_EI_COMMERCE_VIDEO {
    private PB_EI_COMMERCE_VIDEO() {}

    /**
     * Request message. All fields are public and mutable, and equals and hashCode read every one of
     * them, so an instance must not change while it is a key in a hash-based collection.
     */
    @RpcKeep
    public static final class BoughtCoursesReq implements Serializable, Cloneable {
        /**
         * Fixed serial version. Changing it makes instances serialized earlier unreadable.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 1
        )
        public String category;

        @RpcFieldTag(
            id = 2
        )
        public long cursor;

        @RpcFieldTag(
            id = 3
        )
        public long limit;

        @NameAlias("BaseReq")
        @RpcFieldTag(
            id = 255
        )
        public PB_Base.BaseReq baseReq;

        /**
         * Shallow copy from Object.clone. The copy shares the same category string and baseReq
         * instance as the original.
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
            else if (!(o instanceof PB_EI_COMMERCE_VIDEO.BoughtCoursesReq)) {
                return super.equals(o);
            }
            else {
                PB_EI_COMMERCE_VIDEO.BoughtCoursesReq other = (PB_EI_COMMERCE_VIDEO.BoughtCoursesReq)o;
                String category = this.category;
                if (category == null) {
                    if (other.category != null) {
                        return false;
                    }
                }
                else if (!category.equals(other.category)) {
                    return false;
                }

                long thisValue = this.cursor;
                long otherValue = other.cursor;
                if (thisValue != otherValue) {
                    return false;
                }
                else {
                    thisValue = this.limit;
                    otherValue = other.limit;
                    if (thisValue != otherValue) {
                        return false;
                    }
                    else {
                        PB_Base.BaseReq baseReq = this.baseReq;
                        PB_Base.BaseReq otherBaseReq = other.baseReq;
                        if (baseReq == null) {
                            if (otherBaseReq != null) {
                                return false;
                            }
                        }
                        else if (!baseReq.equals(otherBaseReq)) {
                            return false;
                        }
                        return true;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            String category = this.category;
            int result;
            if (category != null) {
                result = category.hashCode();
            }
            else {
                result = 0;
            }
            result = (result + 0) * 31;
            long cursor = this.cursor;
            long limit = this.limit;
            PB_Base.BaseReq baseReq = this.baseReq;
            int baseReqHash;
            if (baseReq != null) {
                baseReqHash = baseReq.hashCode();
            }
            else {
                baseReqHash = 0;
            }
            // Each long is folded to an int by XOR-ing its high and low halves. For example, cursor
            // (1L << 32) | 1 folds to 0, the same as cursor 0, so such requests can share a hash while
            // still being unequal.
            return ((result + (int)(cursor ^ cursor >>> 32)) * 31 + (int)(limit ^ limit >>> 32)) * 31 + baseReqHash;
        }
    }

    /**
     * Response message. categories is compared with List.equals, so two responses are equal only when
     * their category groups match element by element, in the same order.
     */
    @RpcKeep
    public static final class BoughtCoursesResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<PB_EI_COMMERCE_VIDEO.CategoryCourses> categories;

        @NameAlias("BaseResp")
        @RpcFieldTag(
            id = 255
        )
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy. The clone shares the categories list, so adding to the list through either
         * object changes both.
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
            else if (!(o instanceof PB_EI_COMMERCE_VIDEO.BoughtCoursesResp)) {
                return super.equals(o);
            }
            else {
                PB_EI_COMMERCE_VIDEO.BoughtCoursesResp other = (PB_EI_COMMERCE_VIDEO.BoughtCoursesResp)o;
                List categories = this.categories;
                if (categories == null) {
                    if (other.categories != null) {
                        return false;
                    }
                }
                else if (!categories.equals(other.categories)) {
                    return false;
                }

                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp == null) {
                    if (otherBaseResp != null) {
                        return false;
                    }
                }
                else if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            List categories = this.categories;
            int baseRespHash = 0;
            int result;
            if (categories != null) {
                result = categories.hashCode();
            }
            else {
                result = 0;
            }
            result = (result + 0) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                baseRespHash = baseResp.hashCode();
            }
            // A null list and a null baseResp each contribute 0, so a response with both fields null
            // hashes to 0.
            return result + baseRespHash;
        }
    }

    /**
     * One category's list of albums. All four fields take part in equality, so two instances with the
     * same albums but a different hasMore or nextCursor are unequal.
     */
    @RpcKeep
    public static final class CategoryCourses implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 1
        )
        public String category;

        @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_EI_VIDEO.EIAlbumInfo> albums;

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
            else if (!(o instanceof PB_EI_COMMERCE_VIDEO.CategoryCourses)) {
                return super.equals(o);
            }
            else {
                PB_EI_COMMERCE_VIDEO.CategoryCourses other = (PB_EI_COMMERCE_VIDEO.CategoryCourses)o;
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

    /**
     * Request keyed by a single albumID. It equals another only when albumID matches and baseReq is
     * equal or null on both sides.
     */
    @RpcKeep
    public static final class CourseDetailReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 1
        )
        public long albumID;

        @NameAlias("BaseReq")
        @RpcFieldTag(
            id = 255
        )
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            else if (!(o instanceof PB_EI_COMMERCE_VIDEO.CourseDetailReq)) {
                return super.equals(o);
            }
            else {
                PB_EI_COMMERCE_VIDEO.CourseDetailReq other = (PB_EI_COMMERCE_VIDEO.CourseDetailReq)o;
                long albumID = this.albumID;
                long otherAlbumID = other.albumID;
                if (albumID != otherAlbumID) {
                    return false;
                }
                else {
                    PB_Base.BaseReq baseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = other.baseReq;
                    if (baseReq == null) {
                        if (otherBaseReq != null) {
                            return false;
                        }
                    }
                    else if (!baseReq.equals(otherBaseReq)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            long albumID = this.albumID;
            PB_Base.BaseReq baseReq = this.baseReq;
            int baseReqHash;
            if (baseReq != null) {
                baseReqHash = baseReq.hashCode();
            }
            else {
                baseReqHash = 0;
            }
            // With albumID 7 and a null baseReq, the hash is 7 * 31 = 217.
            return ((0 + (int)(albumID ^ albumID >>> 32)) * 31 + baseReqHash);
        }
    }

    /**
     * Response message. All five fields take part in equality. productIDs is compared with Map.equals,
     * so the order of its entries does not matter, only its key/value pairs.
     */
    @RpcKeep
    public static final class CourseDetailResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 1
        )
        public Model_EI_VIDEO.EIAlbumInfo info;

        @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_EI_VIDEO.EIVideo> videos;

        @RpcFieldTag(
            id = 3
        )
        public boolean bought;

        @RpcFieldTag(
            id = 4
        )
        public Map<String, String> productIDs;

        @NameAlias("BaseResp")
        @RpcFieldTag(
            id = 255
        )
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy. The clone shares info, the videos list and the productIDs map with the
         * original.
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
            else if (!(o instanceof PB_EI_COMMERCE_VIDEO.CourseDetailResp)) {
                return super.equals(o);
            }
            else {
                PB_EI_COMMERCE_VIDEO.CourseDetailResp other = (PB_EI_COMMERCE_VIDEO.CourseDetailResp)o;
                Model_EI_VIDEO.EIAlbumInfo info = this.info;
                if (info == null) {
                    if (other.info != null) {
                        return false;
                    }
                }
                else if (!info.equals(other.info)) {
                    return false;
                }

                List videos = this.videos;
                if (videos == null) {
                    if (other.videos != null) {
                        return false;
                    }
                }
                else if (!videos.equals(other.videos)) {
                    return false;
                }

                // bought is compared before productIDs and baseResp, so a mismatch here returns before
                // the map is compared.
                boolean bought = this.bought;
                boolean otherBought = other.bought;
                if (bought != otherBought) {
                    return false;
                }
                else {
                    Map productIDs = this.productIDs;
                    if (productIDs == null) {
                        if (other.productIDs != null) {
                            return false;
                        }
                    }
                    else if (!productIDs.equals(other.productIDs)) {
                        return false;
                    }

                    PB_Base.BaseResp baseResp = this.baseResp;
                    PB_Base.BaseResp otherBaseResp = other.baseResp;
                    if (baseResp == null) {
                        if (otherBaseResp != null) {
                            return false;
                        }
                    }
                    else if (!baseResp.equals(otherBaseResp)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            Model_EI_VIDEO.EIAlbumInfo info = this.info;
            int baseRespHash = 0;
            int result;
            if (info != null) {
                result = info.hashCode();
            }
            else {
                result = 0;
            }

            result = (result + 0) * 31;
            List videos = this.videos;
            // fieldHash holds the videos hash and is later reused for productIDs. Each value is folded
            // into result before the variable is overwritten.
            int fieldHash;
            if (videos != null) {
                fieldHash = videos.hashCode();
            }
            else {
                fieldHash = 0;
            }

            // bought adds 1 when true and 0 when false. With every reference field null and bought
            // true, the hash works out to ((0 * 31 + 1) * 31 + 0) * 31 = 961.
            result = ((result + fieldHash) * 31 + (bought ? 1 : 0)) * 31;
            Map productIDs = this.productIDs;
            if (productIDs != null) {
                fieldHash = productIDs.hashCode();
            }
            else {
                fieldHash = 0;
            }

            result = (result + fieldHash) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                baseRespHash = baseResp.hashCode();
            }
            return result + baseRespHash;
        }
    }

    /**
     * Request carrying a list of album ids plus albumRegion. The list is compared with List.equals, so
     * the same ids in another order, or with a duplicate, make an unequal request.
     */
    @RpcKeep
    public static final class CourseInfoReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Long> albumID;

        @RpcFieldTag(
            id = 2
        )
        public String albumRegion;

        @NameAlias("BaseReq")
        @RpcFieldTag(
            id = 255
        )
        public PB_Base.BaseReq baseReq;

        /**
         * Shallow copy. The clone shares the albumID list, so changing the ids through one object
         * changes both.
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
            else if (!(o instanceof PB_EI_COMMERCE_VIDEO.CourseInfoReq)) {
                return super.equals(o);
            }
            else {
                PB_EI_COMMERCE_VIDEO.CourseInfoReq other = (PB_EI_COMMERCE_VIDEO.CourseInfoReq)o;
                List albumID = this.albumID;
                if (albumID == null) {
                    if (other.albumID != null) {
                        return false;
                    }
                }
                else if (!albumID.equals(other.albumID)) {
                    return false;
                }

                String albumRegion = this.albumRegion;
                if (albumRegion == null) {
                    if (other.albumRegion != null) {
                        return false;
                    }
                }
                else if (!albumRegion.equals(other.albumRegion)) {
                    return false;
                }

                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq == null) {
                    if (otherBaseReq != null) {
                        return false;
                    }
                }
                else if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            List albumID = this.albumID;
            int baseReqHash = 0;
            int result;
            if (albumID != null) {
                result = albumID.hashCode();
            }
            else {
                result = 0;
            }
            result = (result + 0) * 31;
            String albumRegion = this.albumRegion;
            int albumRegionHash;
            if (albumRegion != null) {
                albumRegionHash = albumRegion.hashCode();
            }
            else {
                albumRegionHash = 0;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            if (baseReq != null) {
                baseReqHash = baseReq.hashCode();
            }
            // Fields are combined in declaration order with multiplier 31. Reordering them changes
            // hash values but not equality. When every field is null, the hash is 0.
            return (result + albumRegionHash) * 31 + baseReqHash;
        }
    }

    /**
     * Response message with the albums list, an albumRegion string and baseResp. Albums are compared
     * in list order, and a null list equals only another null list.
     */
    @RpcKeep
    public static final class CourseInfoResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_EI_VIDEO.EIAlbum> albums;

        @RpcFieldTag(
            id = 2
        )
        public String albumRegion;

        @NameAlias("BaseResp")
        @RpcFieldTag(
            id = 255
        )
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy. The clone shares the albums list and baseResp with the original.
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
            else if (!(o instanceof PB_EI_COMMERCE_VIDEO.CourseInfoResp)) {
                return super.equals(o);
            }
            else {
                PB_EI_COMMERCE_VIDEO.CourseInfoResp other = (PB_EI_COMMERCE_VIDEO.CourseInfoResp)o;
                List albums = this.albums;
                if (albums == null) {
                    if (other.albums != null) {
                        return false;
                    }
                }
                else if (!albums.equals(other.albums)) {
                    return false;
                }

                String albumRegion = this.albumRegion;
                if (albumRegion == null) {
                    if (other.albumRegion != null) {
                        return false;
                    }
                }
                else if (!albumRegion.equals(other.albumRegion)) {
                    return false;
                }

                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp == null) {
                    if (otherBaseResp != null) {
                        return false;
                    }
                }
                else if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            List albums = this.albums;
            int baseRespHash = 0;
            int result;
            if (albums != null) {
                result = albums.hashCode();
            }
            else {
                result = 0;
            }
            result = (result + 0) * 31;
            String albumRegion = this.albumRegion;
            int albumRegionHash;
            if (albumRegion != null) {
                albumRegionHash = albumRegion.hashCode();
            }
            else {
                albumRegionHash = 0;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                baseRespHash = baseResp.hashCode();
            }
            // With only albumRegion set, the result is albumRegion.hashCode() * 31. Arithmetic wraps
            // around in int, which is acceptable for a hash.
            return (result + albumRegionHash) * 31 + baseRespHash;
        }
    }

    /**
     * Request pairing an albumID with an orderID. Both must match for equality, and a null orderID
     * equals only another null.
     */
    @RpcKeep
    public static final class CoursePurchasedReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 1
        )
        public long albumID;

        @RpcFieldTag(
            id = 2
        )
        public String orderID;

        @NameAlias("BaseReq")
        @RpcFieldTag(
            id = 255
        )
        public PB_Base.BaseReq baseReq;

        /**
         * Shallow copy. The clone shares orderID and baseReq with the original.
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
            else if (!(o instanceof PB_EI_COMMERCE_VIDEO.CoursePurchasedReq)) {
                return super.equals(o);
            }
            else {
                PB_EI_COMMERCE_VIDEO.CoursePurchasedReq other = (PB_EI_COMMERCE_VIDEO.CoursePurchasedReq)o;
                long albumID = this.albumID;
                long otherAlbumID = other.albumID;
                if (albumID != otherAlbumID) {
                    return false;
                }
                else {
                    String orderID = this.orderID;
                    String otherOrderID = other.orderID;
                    if (orderID == null) {
                        if (otherOrderID != null) {
                            return false;
                        }
                    }
                    else if (!orderID.equals(otherOrderID)) {
                        return false;
                    }

                    PB_Base.BaseReq baseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = other.baseReq;
                    if (baseReq == null) {
                        if (otherBaseReq != null) {
                            return false;
                        }
                    }
                    else if (!baseReq.equals(otherBaseReq)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            long albumID = this.albumID;
            String orderID = this.orderID;
            int orderIDHash;
            if (orderID != null) {
                orderIDHash = orderID.hashCode();
            }
            else {
                orderIDHash = 0;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            int baseReqHash;
            if (baseReq != null) {
                baseReqHash = baseReq.hashCode();
            }
            else {
                baseReqHash = 0;
            }
            // With albumID 3 and null orderID and baseReq, the hash is ((3 * 31) + 0) * 31 = 2883.
            return ((((0 + (int)(albumID ^ albumID >>> 32)) * 31 + orderIDHash) * 31) + baseReqHash);
        }
    }

    /**
     * Response message. purchased, timestamp and orderStatus are primitives, so an unset response
     * reads false, 0 and 0, and it equals any other unset response that has an equal baseResp.
     */
    @RpcKeep
    public static final class CoursePurchasedResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 1
        )
        public boolean purchased;

        @RpcFieldTag(
            id = 2
        )
        public long timestamp;

        @RpcFieldTag(
            id = 3
        )
        public long orderStatus;

        @NameAlias("BaseResp")
        @RpcFieldTag(
            id = 255
        )
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            else if (!(o instanceof PB_EI_COMMERCE_VIDEO.CoursePurchasedResp)) {
                return super.equals(o);
            }
            else {
                PB_EI_COMMERCE_VIDEO.CoursePurchasedResp other = (PB_EI_COMMERCE_VIDEO.CoursePurchasedResp)o;
                boolean purchased = this.purchased;
                boolean otherPurchased = other.purchased;
                if (purchased != otherPurchased) {
                    return false;
                }
                else {
                    // thisValue and otherValue are reused for timestamp and then orderStatus. Both are
                    // compared with ==.
                    long thisValue = this.timestamp;
                    long otherValue = other.timestamp;
                    if (thisValue != otherValue) {
                        return false;
                    }
                    else {
                        thisValue = this.orderStatus;
                        otherValue = other.orderStatus;
                        if (thisValue != otherValue) {
                            return false;
                        }
                        else {
                            PB_Base.BaseResp baseResp = this.baseResp;
                            PB_Base.BaseResp otherBaseResp = other.baseResp;
                            if (baseResp == null) {
                                if (otherBaseResp != null) {
                                    return false;
                                }
                            }
                            else if (!baseResp.equals(otherBaseResp)) {
                                return false;
                            }
                            return true;
                        }
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            int purchased = this.purchased ? 1 : 0;
            long timestamp = this.timestamp;
            long orderStatus = this.orderStatus;
            PB_Base.BaseResp baseResp = this.baseResp;
            int baseRespHash;
            if (baseResp != null) {
                baseRespHash = baseResp.hashCode();
            }
            else {
                baseRespHash = 0;
            }
            // With purchased true, timestamp 0, orderStatus 0 and a null baseResp, the hash is ((1 *
            // 31) * 31) * 31 = 29791.
            return ((((((purchased + 0) * 31 + (int)(timestamp ^ timestamp >>> 32)) * 31) + (int)(orderStatus ^ orderStatus >>> 32)) * 31) + baseRespHash);
        }
    }

    /**
     * Request message with five fields, all part of equality. type is a plain int, so an unset type
     * reads 0 and compares equal to an explicit 0.
     */
    @RpcKeep
    public static final class DiscoverCoursesReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 1
        )
        public int type;

        @RpcFieldTag(
            id = 2
        )
        public String category;

        @RpcFieldTag(
            id = 3
        )
        public long cursor;

        @RpcFieldTag(
            id = 4
        )
        public long limit;

        @NameAlias("BaseReq")
        @RpcFieldTag(
            id = 255
        )
        public PB_Base.BaseReq baseReq;

        /**
         * Shallow copy. The clone shares category and baseReq with the original.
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
            else if (!(o instanceof PB_EI_COMMERCE_VIDEO.DiscoverCoursesReq)) {
                return super.equals(o);
            }
            else {
                PB_EI_COMMERCE_VIDEO.DiscoverCoursesReq other = (PB_EI_COMMERCE_VIDEO.DiscoverCoursesReq)o;
                int type = this.type;
                int otherType = other.type;
                if (type != otherType) {
                    return false;
                }
                else {
                    String category = this.category;
                    String otherCategory = other.category;
                    if (category == null) {
                        if (otherCategory != null) {
                            return false;
                        }
                    }
                    else if (!category.equals(otherCategory)) {
                        return false;
                    }

                    long thisValue = this.cursor;
                    long otherValue = other.cursor;
                    if (thisValue != otherValue) {
                        return false;
                    }
                    else {
                        thisValue = this.limit;
                        otherValue = other.limit;
                        if (thisValue != otherValue) {
                            return false;
                        }
                        else {
                            PB_Base.BaseReq baseReq = this.baseReq;
                            PB_Base.BaseReq otherBaseReq = other.baseReq;
                            if (baseReq == null) {
                                if (otherBaseReq != null) {
                                    return false;
                                }
                            }
                            else if (!baseReq.equals(otherBaseReq)) {
                                return false;
                            }
                            return true;
                        }
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // type starts the hash directly and is multiplied before categoryHash is added. This keeps
            // the field order type, category, cursor, limit, baseReq, even though categoryHash is
            // computed first.
            int result = this.type;
            String category = this.category;
            int categoryHash;
            if (category != null) {
                categoryHash = category.hashCode();
            }
            else {
                categoryHash = 0;
            }
            result = (result + 0) * 31;
            long cursor = this.cursor;
            long limit = this.limit;
            PB_Base.BaseReq baseReq = this.baseReq;
            int baseReqHash;
            if (baseReq != null) {
                baseReqHash = baseReq.hashCode();
            }
            else {
                baseReqHash = 0;
            }
            // With type 2 and every other field zero or null, the hash is 2 * 31 * 31 * 31 * 31 =
            // 1847042. Larger values wrap around in int arithmetic.
            return (((result + categoryHash) * 31 + (int)(cursor ^ cursor >>> 32)) * 31 + (int)(limit ^ limit >>> 32)) * 31 + baseReqHash;
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class DiscoverCoursesResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_COMMERCE_VIDEO.CategoryCourses> categories;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_VIDEO.DiscoverCoursesResp)) {
                return false;
            }
            PB_EI_COMMERCE_VIDEO.DiscoverCoursesResp other = (PB_EI_COMMERCE_VIDEO.DiscoverCoursesResp) o;
            if (this.categories == null ? other.categories != null : !this.categories.equals(other.categories)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.categories != null ? this.categories.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPlayTokenReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long albumID;
        @RpcFieldTag(id = 2)
        public String vid;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_VIDEO.GetPlayTokenReq)) {
                return false;
            }
            PB_EI_COMMERCE_VIDEO.GetPlayTokenReq other = (PB_EI_COMMERCE_VIDEO.GetPlayTokenReq) o;
            if (this.albumID != other.albumID) {
                return false;
            }
            if (this.vid == null ? other.vid != null : !this.vid.equals(other.vid)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.albumID ^ (this.albumID >>> 32));
            result = result * 31 + (this.vid != null ? this.vid.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPlayTokenResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String token;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_VIDEO.GetPlayTokenResp)) {
                return false;
            }
            PB_EI_COMMERCE_VIDEO.GetPlayTokenResp other = (PB_EI_COMMERCE_VIDEO.GetPlayTokenResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class LoadRateReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_VIDEO.LoadRateReq)) {
                return false;
            }
            PB_EI_COMMERCE_VIDEO.LoadRateReq other = (PB_EI_COMMERCE_VIDEO.LoadRateReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class LoadRateResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_VIDEO.LoadRateResp)) {
                return false;
            }
            PB_EI_COMMERCE_VIDEO.LoadRateResp other = (PB_EI_COMMERCE_VIDEO.LoadRateResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SaveRateReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_VIDEO.SaveRateReq)) {
                return false;
            }
            PB_EI_COMMERCE_VIDEO.SaveRateReq other = (PB_EI_COMMERCE_VIDEO.SaveRateReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SaveRateResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_VIDEO.SaveRateResp)) {
                return false;
            }
            PB_EI_COMMERCE_VIDEO.SaveRateResp other = (PB_EI_COMMERCE_VIDEO.SaveRateResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class VideoDetailReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> vIDs;
        @RpcFieldTag(id = 2)
        public String vidRegion;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> albumID;
        @RpcFieldTag(id = 4)
        public String albumRegion;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_VIDEO.VideoDetailReq)) {
                return false;
            }
            PB_EI_COMMERCE_VIDEO.VideoDetailReq other = (PB_EI_COMMERCE_VIDEO.VideoDetailReq) o;
            if (this.vIDs == null ? other.vIDs != null : !this.vIDs.equals(other.vIDs)) {
                return false;
            }
            if (this.vidRegion == null ? other.vidRegion != null : !this.vidRegion.equals(other.vidRegion)) {
                return false;
            }
            if (this.albumID == null ? other.albumID != null : !this.albumID.equals(other.albumID)) {
                return false;
            }
            if (this.albumRegion == null ? other.albumRegion != null : !this.albumRegion.equals(other.albumRegion)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.vIDs != null ? this.vIDs.hashCode() : 0);
            result = result * 31 + (this.vidRegion != null ? this.vidRegion.hashCode() : 0);
            result = result * 31 + (this.albumID != null ? this.albumID.hashCode() : 0);
            result = result * 31 + (this.albumRegion != null ? this.albumRegion.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class VideoDetailResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_EI_VIDEO.EIVideo> videos;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> albums;
        @RpcFieldTag(id = 3)
        public String vidRegion;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_VIDEO.VideoDetailResp)) {
                return false;
            }
            PB_EI_COMMERCE_VIDEO.VideoDetailResp other = (PB_EI_COMMERCE_VIDEO.VideoDetailResp) o;
            if (this.videos == null ? other.videos != null : !this.videos.equals(other.videos)) {
                return false;
            }
            if (this.albums == null ? other.albums != null : !this.albums.equals(other.albums)) {
                return false;
            }
            if (this.vidRegion == null ? other.vidRegion != null : !this.vidRegion.equals(other.vidRegion)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.videos != null ? this.videos.hashCode() : 0);
            result = result * 31 + (this.albums != null ? this.albums.hashCode() : 0);
            result = result * 31 + (this.vidRegion != null ? this.vidRegion.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }
}
