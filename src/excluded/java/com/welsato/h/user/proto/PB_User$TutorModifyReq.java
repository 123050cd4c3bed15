package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * The class holds four free-text Strings plus baseReq. equals and hashCode both follow the order
 * fullName, introduction, avatar, university, baseReq.
 */
@RpcKeep
public final class PB_User$TutorModifyReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 3)
    public String avatar;

    @RpcFieldTag(id = 1)
    public String fullName;

    @RpcFieldTag(id = 2)
    public String introduction;
    @RpcFieldTag(id = 4)
    public String university;

    /**
     * This is a shallow copy, so the clone shares the same baseReq object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_User$TutorModifyReq)) {
            return super.equals(obj);
        }
        PB_User$TutorModifyReq other = (PB_User$TutorModifyReq) obj;
        // Each string is compared with String.equals, so case and whitespace count, and null
        // matches only null.
        String fullName = this.fullName;
        if (fullName != null) {
            if (!fullName.equals(other.fullName)) {
                return false;
            }
        } else if (other.fullName != null) {
            return false;
        }
        String introduction = this.introduction;
        if (introduction != null) {
            if (!introduction.equals(other.introduction)) {
                return false;
            }
        } else if (other.introduction != null) {
            return false;
        }
        String avatar = this.avatar;
        if (avatar != null) {
            if (!avatar.equals(other.avatar)) {
                return false;
            }
        } else if (other.avatar != null) {
            return false;
        }
        String university = this.university;
        if (university != null) {
            if (!university.equals(other.university)) {
                return false;
            }
        } else if (other.university != null) {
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

    @Override
    public int hashCode() {
        int baseReqHash;
        String fullName = this.fullName;
        // Null strings contribute 0. A fresh instance, with all four strings and baseReq null,
        // hashes to 0.
        int result = (((((((fullName == null ? 0 : fullName.hashCode()) + 0) * 31) + ((this.introduction == null ? 0 : this.introduction.hashCode()))) * 31) + ((this.avatar == null ? 0 : this.avatar.hashCode()))) * 31) + ((this.university == null ? 0 : this.university.hashCode()));
        PB_Base$BaseReq baseReq = this.baseReq;
        if (baseReq != null) {
            baseReqHash = baseReq.hashCode();
        } else {
            baseReqHash = 0;
        }
        return (result * 31) + baseReqHash;
    }
}
