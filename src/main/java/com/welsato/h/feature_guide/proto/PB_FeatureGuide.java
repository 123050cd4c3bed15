package com.welsato.h.feature_guide.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class PB_FeatureGuide {
    private PB_FeatureGuide() {}

    @RpcKeep
    public static final class FeatureGuideCandidate implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long featureId;
        @RpcFieldTag(id = 2)
        public boolean isSRule;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_FeatureGuide.FeatureGuideCandidate)) {
                return false;
            }
            PB_FeatureGuide.FeatureGuideCandidate other = (PB_FeatureGuide.FeatureGuideCandidate) o;
            if (this.featureId != other.featureId) {
                return false;
            }
            if (this.isSRule != other.isSRule) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (int) (this.featureId ^ (this.featureId >>> 32));
            result = result * 31 + (this.isSRule ? 1 : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReportFeatureGuideCandidatesReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long firstHomeVisitedAt;
        @RpcFieldTag(id = 2)
        public long candidatesGeneratedAt;
        @RpcFieldTag(id = 3)
        public long notAllowedBefore;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_FeatureGuide.FeatureGuideCandidate> candidates;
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
            if (!(o instanceof PB_FeatureGuide.ReportFeatureGuideCandidatesReq)) {
                return false;
            }
            PB_FeatureGuide.ReportFeatureGuideCandidatesReq other = (PB_FeatureGuide.ReportFeatureGuideCandidatesReq) o;
            if (this.firstHomeVisitedAt != other.firstHomeVisitedAt) {
                return false;
            }
            if (this.candidatesGeneratedAt != other.candidatesGeneratedAt) {
                return false;
            }
            if (this.notAllowedBefore != other.notAllowedBefore) {
                return false;
            }
            if (this.candidates == null ? other.candidates != null : !this.candidates.equals(other.candidates)) {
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
            result = result * 31 + (int) (this.firstHomeVisitedAt ^ (this.firstHomeVisitedAt >>> 32));
            result = result * 31 + (int) (this.candidatesGeneratedAt ^ (this.candidatesGeneratedAt >>> 32));
            result = result * 31 + (int) (this.notAllowedBefore ^ (this.notAllowedBefore >>> 32));
            result = result * 31 + (this.candidates != null ? this.candidates.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReportFeatureGuidePresentedReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String eventId;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> featureIds;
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
            if (!(o instanceof PB_FeatureGuide.ReportFeatureGuidePresentedReq)) {
                return false;
            }
            PB_FeatureGuide.ReportFeatureGuidePresentedReq other = (PB_FeatureGuide.ReportFeatureGuidePresentedReq) o;
            if (this.eventId == null ? other.eventId != null : !this.eventId.equals(other.eventId)) {
                return false;
            }
            if (this.featureIds == null ? other.featureIds != null : !this.featureIds.equals(other.featureIds)) {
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
            result = result * 31 + (this.eventId != null ? this.eventId.hashCode() : 0);
            result = result * 31 + (this.featureIds != null ? this.featureIds.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReportFeatureUsedReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long featureId;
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
            if (!(o instanceof PB_FeatureGuide.ReportFeatureUsedReq)) {
                return false;
            }
            PB_FeatureGuide.ReportFeatureUsedReq other = (PB_FeatureGuide.ReportFeatureUsedReq) o;
            if (this.featureId != other.featureId) {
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
            result = result * 31 + (int) (this.featureId ^ (this.featureId >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReportFeatureGuideCandidatesResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int result;
        @RpcFieldTag(id = 2)
        public int reason;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    @RpcKeep
    public static final class ReportFeatureGuidePresentedResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int result;
        @RpcFieldTag(id = 2)
        public int reason;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    @RpcKeep
    public static final class ReportFeatureUsedResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int result;
        @RpcFieldTag(id = 2)
        public int reason;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
    }
}
