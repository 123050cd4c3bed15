package com.melsatro.teltenex.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;

public final class TelteNexUser {
    private TelteNexUser() {}

    /**
     * courseType is a primitive int and holds 0 when never set. courseId and baseReq may be null.
     */
    @RpcKeep
    public static final class BindCourseReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("course_id")
        public String courseId;

        @RpcFieldTag(id = 2)
        @NameAlias("course_type")
        public int courseType;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TelteNexUser.BindCourseReq)) {
                return super.equals(obj);
            }
            TelteNexUser.BindCourseReq other = (TelteNexUser.BindCourseReq) obj;
            String courseId = this.courseId;
            if (courseId != null) {
                if (!courseId.equals(other.courseId)) {
                    return false;
                }
            } else if (other.courseId != null) {
                return false;
            }
            // Compared by value after courseId, which matches the order in which hashCode folds the
            // fields.
            if (this.courseType != other.courseType) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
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
            String courseId = this.courseId;
            // For example, courseId "a", courseType 1 and a null baseReq give (97 * 31 + 1) * 31 =
            // 93248.
            int hash = (((0 + (courseId != null ? courseId.hashCode() : 0)) * 31) + this.courseType) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return hash + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Holds only baseResp, so two responses are equal exactly when their baseResp values are equal or
     * both null.
     */
    @RpcKeep
    public static final class BindCourseResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TelteNexUser.BindCourseResp)) {
                return super.equals(obj);
            }
            TelteNexUser.BindCourseResp other = (TelteNexUser.BindCourseResp) obj;
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }
            } else if (otherBaseResp != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            // The hash is just baseResp's hash, or 0 when it is null.
            return 0 + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Holds only baseReq, so equality and the hash reduce to that one field, with null equal only to
     * null.
     */
    @RpcKeep
    public static final class GetBindedCourseReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Null or any other type ends in Object.equals, which is false once the identity check has
            // failed.
            if (!(obj instanceof TelteNexUser.GetBindedCourseReq)) {
                return super.equals(obj);
            }
            TelteNexUser.GetBindedCourseReq other = (TelteNexUser.GetBindedCourseReq) obj;
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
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
            PB_Base.BaseReq baseReq = this.baseReq;
            return 0 + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Pairs bindedCourse with courseType. courseType is 0 when unset, and bindedCourse may be null.
     */
    @RpcKeep
    public static final class GetBindedCourseResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("binded_course")
        public String bindedCourse;

        @RpcFieldTag(id = 2)
        @NameAlias("course_type")
        public int courseType;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TelteNexUser.GetBindedCourseResp)) {
                return super.equals(obj);
            }
            TelteNexUser.GetBindedCourseResp other = (TelteNexUser.GetBindedCourseResp) obj;
            String bindedCourse = this.bindedCourse;
            if (bindedCourse != null) {
                if (!bindedCourse.equals(other.bindedCourse)) {
                    return false;
                }
            } else if (other.bindedCourse != null) {
                return false;
            }
            // Compared by value, so equal course strings with different types do not match.
            if (this.courseType != other.courseType) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }
            } else if (otherBaseResp != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String bindedCourse = this.bindedCourse;
            // For example, bindedCourse "a", courseType 1 and a null baseResp hash to (97 * 31 + 1) *
            // 31 = 93248.
            int hash = (((0 + (bindedCourse != null ? bindedCourse.hashCode() : 0)) * 31) + this.courseType) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return hash + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }
}
