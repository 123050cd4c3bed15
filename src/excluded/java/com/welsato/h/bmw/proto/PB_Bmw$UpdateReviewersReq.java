package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Request message with public fields that stay null or 0 until set. equals and hashCode read every
 * field, so any new field has to be added to both.
 */
@RpcKeep
public final class PB_Bmw$UpdateReviewersReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * List.equals compares element by element, so the same reviewers in a different order are
     * unequal. Duplicates are kept and counted.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ReviewerInfo> reviewers;
    @RpcFieldTag(id = 2)
    public int appId;
    @RpcFieldTag(id = 3)
    public int ticketType;
    @RpcFieldTag(id = 4)
    public String metaKey;
    @RpcFieldTag(id = 5)
    public String metaName;
    @RpcFieldTag(id = 6)
    public String appName;
    @RpcFieldTag(id = 7)
    public int mode;

    public PB_Bmw$UpdateReviewersReq() {
    }

    /**
     * Object.clone makes a shallow copy. The clone shares the reviewers list and baseReq with the
     * original, so changing one shows through the other.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_Bmw$UpdateReviewersReq)) {
            // Any other type, or null, ends here in Object.equals. That returns false because
            // identity was already checked above.
            return super.equals(o);
        }

        PB_Bmw$UpdateReviewersReq obj = (PB_Bmw$UpdateReviewersReq) o;
        if (this.reviewers != null) {
            if (!this.reviewers.equals(obj.reviewers)) {
                return false;
            }
        } else if (obj.reviewers != null) {
            return false;
        }

        if (this.appId != obj.appId) {
            return false;
        }

        if (this.ticketType != obj.ticketType) {
            return false;
        }

        if (this.metaKey != null) {
            if (!this.metaKey.equals(obj.metaKey)) {
                return false;
            }
        } else if (obj.metaKey != null) {
            return false;
        }

        if (this.metaName != null) {
            if (!this.metaName.equals(obj.metaName)) {
                return false;
            }
        } else if (obj.metaName != null) {
            return false;
        }

        if (this.appName != null) {
            if (!this.appName.equals(obj.appName)) {
                return false;
            }
        } else if (obj.appName != null) {
            return false;
        }

        if (this.mode != obj.mode) {
            return false;
        }

        if (this.baseReq != null) {
            if (!this.baseReq.equals(obj.baseReq)) {
                return false;
            }
        } else if (obj.baseReq != null) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // A null list adds 0, while an empty list adds 1 under List.hashCode. equals also tells
        // null and empty apart.
        int hash = 0;
        hash = hash * 31 + (this.reviewers != null ? this.reviewers.hashCode()
                : 0);
        hash = hash * 31 + this.appId;
        hash = hash * 31 + this.ticketType;
        hash = hash * 31 + (this.metaKey != null ? this.metaKey.hashCode() : 0);
        hash = hash * 31
                + (this.metaName != null ? this.metaName.hashCode() : 0);
        hash = hash * 31 + (this.appName != null ? this.appName.hashCode() : 0);
        hash = hash * 31 + this.mode;
        hash = hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hash;
    }
}
