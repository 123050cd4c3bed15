package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request with birthday at id 1, repeated subject at id 2, repeated hobby at id 3 and BaseReq at
 * id 255. clone is shallow, so copies share both lists.
 */
@RpcKeep
public final class PB_User$CollectUserInfoReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long birthday;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<Integer> subject;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<Integer> hobby;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_User$CollectUserInfoReq)) {
            return super.equals(o);
        }
        PB_User$CollectUserInfoReq other = (PB_User$CollectUserInfoReq) o;
        // The long comparison runs first. The lists are then compared in order, and an empty list
        // differs from null.
        if (this.birthday != other.birthday) {
            return false;
        }
        List<Integer> subject = this.subject;
        List<Integer> otherSubject = other.subject;
        if (subject != null) {
            if (!subject.equals(otherSubject)) {
                return false;
            }
        } else if (otherSubject != null) {
            return false;
        }
        List<Integer> hobby = this.hobby;
        List<Integer> otherHobby = other.hobby;
        if (hobby != null) {
            if (!hobby.equals(otherHobby)) {
                return false;
            }
        } else if (otherHobby != null) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (baseReq != null) {
            return baseReq.equals(otherBaseReq);
        }
        return otherBaseReq == null;
    }

    @Override
    public int hashCode() {
        // birthday folds its high and low 32 bits like Long.hashCode. Subject is weighted by 31 *
        // 31 and hobby by 31, so swapping two different lists changes the hash. Example:
        // everything zero or null hashes to 0.
        int result = 0 + ((int) (this.birthday ^ (this.birthday >>> 32)));
        List<Integer> subject = this.subject;
        int result2 = ((31 * result) + (subject != null ? subject.hashCode() : 0)) * 31;
        List<Integer> hobby = this.hobby;
        int result3 = (result2 + (hobby != null ? hobby.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result3 + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
