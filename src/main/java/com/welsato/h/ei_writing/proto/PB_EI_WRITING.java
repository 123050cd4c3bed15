package com.welsato.h.ei_writing.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class PB_EI_WRITING {
    private PB_EI_WRITING() {}

    @RpcKeep
    public static final class DeleteWritingReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> writingIds;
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
            if (!(o instanceof PB_EI_WRITING.DeleteWritingReq)) {
                return false;
            }
            PB_EI_WRITING.DeleteWritingReq other = (PB_EI_WRITING.DeleteWritingReq) o;
            if (this.writingIds == null ? other.writingIds != null : !this.writingIds.equals(other.writingIds)) {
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
            result = result * 31 + (this.writingIds != null ? this.writingIds.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class DeleteWritingResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean hasMore;
        @RpcFieldTag(id = 2)
        public String cursor;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> writingList;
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
            if (!(o instanceof PB_EI_WRITING.DeleteWritingResp)) {
                return false;
            }
            PB_EI_WRITING.DeleteWritingResp other = (PB_EI_WRITING.DeleteWritingResp) o;
            if (this.hasMore != other.hasMore) {
                return false;
            }
            if (this.cursor == null ? other.cursor != null : !this.cursor.equals(other.cursor)) {
                return false;
            }
            if (this.writingList == null ? other.writingList != null : !this.writingList.equals(other.writingList)) {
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
            result = result * 31 + (this.hasMore ? 1 : 0);
            result = result * 31 + (this.cursor != null ? this.cursor.hashCode() : 0);
            result = result * 31 + (this.writingList != null ? this.writingList.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetWritingDetailReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_WRITING.GetWritingDetailReq)) {
                return false;
            }
            PB_EI_WRITING.GetWritingDetailReq other = (PB_EI_WRITING.GetWritingDetailReq) o;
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
    public static final class GetWritingDetailResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_WRITING.GetWritingDetailResp)) {
                return false;
            }
            PB_EI_WRITING.GetWritingDetailResp other = (PB_EI_WRITING.GetWritingDetailResp) o;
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
    public static final class GetWritingListReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long cursor;
        @RpcFieldTag(id = 2)
        public int limit;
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
            if (!(o instanceof PB_EI_WRITING.GetWritingListReq)) {
                return false;
            }
            PB_EI_WRITING.GetWritingListReq other = (PB_EI_WRITING.GetWritingListReq) o;
            if (this.cursor != other.cursor) {
                return false;
            }
            if (this.limit != other.limit) {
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
            result = result * 31 + (int) (this.cursor ^ (this.cursor >>> 32));
            result = result * 31 + this.limit;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetWritingListResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean hasMore;
        @RpcFieldTag(id = 2)
        public long cursor;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_WRITING.WritingSummary> writingList;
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
            if (!(o instanceof PB_EI_WRITING.GetWritingListResp)) {
                return false;
            }
            PB_EI_WRITING.GetWritingListResp other = (PB_EI_WRITING.GetWritingListResp) o;
            if (this.hasMore != other.hasMore) {
                return false;
            }
            if (this.cursor != other.cursor) {
                return false;
            }
            if (this.writingList == null ? other.writingList != null : !this.writingList.equals(other.writingList)) {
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
            result = result * 31 + (this.hasMore ? 1 : 0);
            result = result * 31 + (int) (this.cursor ^ (this.cursor >>> 32));
            result = result * 31 + (this.writingList != null ? this.writingList.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class WritingConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean enable;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_WRITING.WritingConfig)) {
                return false;
            }
            PB_EI_WRITING.WritingConfig other = (PB_EI_WRITING.WritingConfig) o;
            if (this.enable != other.enable) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.enable ? 1 : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class WritingSummary implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String writingId;
        @RpcFieldTag(id = 2)
        public long updateTime;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_WRITING.WritingSummary)) {
                return false;
            }
            PB_EI_WRITING.WritingSummary other = (PB_EI_WRITING.WritingSummary) o;
            if (this.writingId == null ? other.writingId != null : !this.writingId.equals(other.writingId)) {
                return false;
            }
            if (this.updateTime != other.updateTime) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.writingId != null ? this.writingId.hashCode() : 0);
            result = result * 31 + (int) (this.updateTime ^ (this.updateTime >>> 32));
            return result;
        }
    }
}
