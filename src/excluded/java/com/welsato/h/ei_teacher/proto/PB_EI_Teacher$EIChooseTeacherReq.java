package com.welsato.h.ei_teacher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request naming a question and a teacher by id. Both ids and baseReq decide equality.
 */
@RpcKeep
public final class PB_EI_Teacher$EIChooseTeacherReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long questionID;
    @RpcFieldTag(id = 2)
    public long teacherID;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_EI_Teacher$EIChooseTeacherReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseReq is shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Teacher$EIChooseTeacherReq)) {
            // Any other type reaches Object.equals, which is identity and already known to be
            // false here.
            return super.equals(o);
        } else {
            PB_EI_Teacher$EIChooseTeacherReq req = (PB_EI_Teacher$EIChooseTeacherReq)o;
            if (this.questionID != req.questionID) {
                return false;
            } else if (this.teacherID != req.teacherID) {
                return false;
            } else {
                if (this.baseReq == null) {
                    if (req.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(req.baseReq)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, questionID 1, teacherID 2 and a null baseReq give (1*31 + 2)*31 + 0 = 1023.
        int longHash = (int)(this.questionID ^ this.questionID >>> 32);
        int result = 0 * 31 + longHash;
        longHash = (int)(this.teacherID ^ this.teacherID >>> 32);
        result = result * 31 + longHash;
        int baseReqHash = this.baseReq != null ? this.baseReq.hashCode() : 0;
        result = result * 31 + baseReqHash;
        return result;
    }
}
