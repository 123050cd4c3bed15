package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request with activityBasic, flow, rewards and children plus the shared base request. All five
 * fields feed equals and hashCode.
 */
@RpcKeep
public final class PB_Bmw$SaveActivityBasicReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    /**
     * Declaration order differs from the tag ids (1, 2, 4, 3, 255); reordering declarations leaves
     * the ids unchanged.
     */
    @RpcFieldTag(id = 1)
    public Model_Bmw$ActivityBasic activityBasic;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            tag = RpcFieldTag.Tag.REPEATED,
            id = 4
    )
    public List<Model_Bmw$ActivityBasic> children;
    @RpcFieldTag(id = 2)
    public Model_Bmw$ActivityFlow flow;
    @RpcFieldTag(
            tag = RpcFieldTag.Tag.REPEATED,
            id = 3
    )
    public List<Model_Bmw$ActivityReward> rewards;

    /**
     * Shallow copy: the clone shares both lists, so adding to its rewards or children also changes
     * this object's.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$SaveActivityBasicReq)) {
            return super.equals(obj);
        } else {
            PB_Bmw$SaveActivityBasicReq other = (PB_Bmw$SaveActivityBasicReq)obj;
            Model_Bmw$ActivityBasic activityBasic = this.activityBasic;
            if (activityBasic != null) {
                if (!activityBasic.equals(other.activityBasic)) {
                    return false;
                }
            } else if (other.activityBasic != null) {
                return false;
            }

            Model_Bmw$ActivityFlow flow = this.flow;
            if (flow != null) {
                if (!flow.equals(other.flow)) {
                    return false;
                }
            } else if (other.flow != null) {
                return false;
            }

            // Lists compare element by element in order, so the same rewards in another order are
            // unequal; a null list never equals an empty one.
            List<Model_Bmw$ActivityReward> rewards = this.rewards;
            if (rewards != null) {
                if (!rewards.equals(other.rewards)) {
                    return false;
                }
            } else if (other.rewards != null) {
                return false;
            }

            List<Model_Bmw$ActivityBasic> children = this.children;
            if (children != null) {
                if (!children.equals(other.children)) {
                    return false;
                }
            } else if (other.children != null) {
                return false;
            }

            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
            if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }
            } else if (otherBaseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each field is added, then multiplied by 31. Example: only children set, to an empty list
        // (hash 1), gives 1 * 31 = 31.
        Model_Bmw$ActivityBasic activityBasic = this.activityBasic;
        int result = (activityBasic != null ? activityBasic.hashCode() : 0) + 0;
        result *= 31;
        Model_Bmw$ActivityFlow flow = this.flow;
        result = (result + (flow != null ? flow.hashCode() : 0)) * 31;
        List<?> list = this.rewards;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.children;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        int hash = result + (baseReq != null ? baseReq.hashCode() : 0);
        return hash;
    }
}
