package com.welsato.h.ei_spark_video.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class PB_EI_SPARK_VIDEO {
    private PB_EI_SPARK_VIDEO() {}

    @RpcKeep
    public static final class GetMoreSparkVideoReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_SPARK_VIDEO.GetMoreSparkVideoReq)) {
                return false;
            }
            PB_EI_SPARK_VIDEO.GetMoreSparkVideoReq other = (PB_EI_SPARK_VIDEO.GetMoreSparkVideoReq) o;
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
    public static final class GetMoreSparkVideoResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_SPARK_VIDEO.GetMoreSparkVideoResp)) {
                return false;
            }
            PB_EI_SPARK_VIDEO.GetMoreSparkVideoResp other = (PB_EI_SPARK_VIDEO.GetMoreSparkVideoResp) o;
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
    public static final class GetSparkVideoDetailReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String questionId;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> sparkVideoId;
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
            if (!(o instanceof PB_EI_SPARK_VIDEO.GetSparkVideoDetailReq)) {
                return false;
            }
            PB_EI_SPARK_VIDEO.GetSparkVideoDetailReq other = (PB_EI_SPARK_VIDEO.GetSparkVideoDetailReq) o;
            if (this.questionId == null ? other.questionId != null : !this.questionId.equals(other.questionId)) {
                return false;
            }
            if (this.sparkVideoId == null ? other.sparkVideoId != null : !this.sparkVideoId.equals(other.sparkVideoId)) {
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
            result = result * 31 + (this.questionId != null ? this.questionId.hashCode() : 0);
            result = result * 31 + (this.sparkVideoId != null ? this.sparkVideoId.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetSparkVideoDetailResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_SPARK_VIDEO.GetSparkVideoDetailResp)) {
                return false;
            }
            PB_EI_SPARK_VIDEO.GetSparkVideoDetailResp other = (PB_EI_SPARK_VIDEO.GetSparkVideoDetailResp) o;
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
    public static final class ReportSparkVideoEventReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_SPARK_VIDEO.ReportSparkVideoEventReq)) {
                return false;
            }
            PB_EI_SPARK_VIDEO.ReportSparkVideoEventReq other = (PB_EI_SPARK_VIDEO.ReportSparkVideoEventReq) o;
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
    public static final class ReportSparkVideoEventResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_SPARK_VIDEO.ReportSparkVideoEventResp)) {
                return false;
            }
            PB_EI_SPARK_VIDEO.ReportSparkVideoEventResp other = (PB_EI_SPARK_VIDEO.ReportSparkVideoEventResp) o;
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
    public static final class SparkVideoDetail implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String sparkVideoId;
        @RpcFieldTag(id = 2)
        public String title;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_SPARK_VIDEO.SparkVideoDetail)) {
                return false;
            }
            PB_EI_SPARK_VIDEO.SparkVideoDetail other = (PB_EI_SPARK_VIDEO.SparkVideoDetail) o;
            if (this.sparkVideoId == null ? other.sparkVideoId != null : !this.sparkVideoId.equals(other.sparkVideoId)) {
                return false;
            }
            return this.title == null ? other.title == null : this.title.equals(other.title);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.sparkVideoId != null ? this.sparkVideoId.hashCode() : 0);
            result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
            return result;
        }
    }
}
