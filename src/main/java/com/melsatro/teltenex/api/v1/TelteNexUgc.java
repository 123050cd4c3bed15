package com.melsatro.teltenex.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

public final class TelteNexUgc {
    private TelteNexUgc() {}

    /**
     * A value type with two strings. equals and hashCode both cover taskId and courseId, so a field
     * added to one must also be added to the other.
     */
    @RpcKeep
    public static final class UgcGenerateData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("task_id")
        public String taskId;

        @RpcFieldTag(id = 2)
        @NameAlias("course_id")
        public String courseId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * A null or non-matching object falls through to Object.equals, which returns false here
         * because identity was already checked.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TelteNexUgc.UgcGenerateData)) {
                return super.equals(obj);
            }
            TelteNexUgc.UgcGenerateData other = (TelteNexUgc.UgcGenerateData) obj;
            String taskId = this.taskId;
            if (taskId != null) {
                if (!taskId.equals(other.taskId)) {
                    return false;
                }
            } else if (other.taskId != null) {
                return false;
            }
            String courseId = this.courseId;
            String otherCourseId = other.courseId;
            if (courseId != null) {
                if (!courseId.equals(otherCourseId)) {
                    return false;
                }
            } else if (otherCourseId != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String taskId = this.taskId;
            int courseIdHash = 0;
            // A null field counts as 0. For example, taskId "a" with no courseId gives 97 * 31 + 0 =
            // 3007.
            int hash = ((taskId != null ? taskId.hashCode() : 0) + 0) * 31;
            String courseId = this.courseId;
            if (courseId != null) {
                courseIdHash = courseId.hashCode();
            }
            return hash + courseIdHash;
        }
    }

    /**
     * Equality goes field by field over imageUris, courseId, retryTaskId and baseReq. A null field
     * equals only another null.
     */
    @RpcKeep
    public static final class UgcGenerateReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("image_uris")
        public List<String> imageUris;

        @RpcFieldTag(id = 2)
        @NameAlias("course_id")
        public String courseId;

        @RpcFieldTag(id = 3)
        @NameAlias("retry_task_id")
        public String retryTaskId;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Object.clone is shallow, so the copy shares the same imageUris list and baseReq with the
         * original.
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
            // Null and other types fall through to Object.equals, which returns false after the
            // identity check.
            if (!(obj instanceof TelteNexUgc.UgcGenerateReq)) {
                return super.equals(obj);
            }
            TelteNexUgc.UgcGenerateReq other = (TelteNexUgc.UgcGenerateReq) obj;
            List<String> list = this.imageUris;
            if (list != null) {
                // List equality depends on order, so the same URIs in a different order do not match.
                if (!list.equals(other.imageUris)) {
                    return false;
                }
            } else if (other.imageUris != null) {
                return false;
            }
            String courseId = this.courseId;
            if (courseId != null) {
                if (!courseId.equals(other.courseId)) {
                    return false;
                }
            } else if (other.courseId != null) {
                return false;
            }
            String retryTaskId = this.retryTaskId;
            if (retryTaskId != null) {
                if (!retryTaskId.equals(other.retryTaskId)) {
                    return false;
                }
            } else if (other.retryTaskId != null) {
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
            List<String> list = this.imageUris;
            int baseReqHash = 0;
            // Each field folds in as hash * 31 + fieldHash in declaration order, with null as 0. Int
            // overflow simply wraps.
            int hash = ((list != null ? list.hashCode() : 0) + 0) * 31;
            String courseId = this.courseId;
            int hashWithCourseId = (hash + (courseId != null ? courseId.hashCode() : 0)) * 31;
            String retryTaskId = this.retryTaskId;
            int hashWithRetryTaskId = (hashWithCourseId + (retryTaskId != null ? retryTaskId.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            if (baseReq != null) {
                baseReqHash = baseReq.hashCode();
            }
            return hashWithRetryTaskId + baseReqHash;
        }
    }

    /**
     * Response wrapper. data is compared with UgcGenerateData.equals, so two responses match only when
     * their nested task and course ids also match.
     */
    @RpcKeep
    public static final class UgcGenerateResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public TelteNexUgc.UgcGenerateData data;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the clone refers to the same data and baseResp objects as the original.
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
            if (!(obj instanceof TelteNexUgc.UgcGenerateResp)) {
                return super.equals(obj);
            }
            TelteNexUgc.UgcGenerateResp other = (TelteNexUgc.UgcGenerateResp) obj;
            TelteNexUgc.UgcGenerateData ugcGenerateData = this.data;
            if (ugcGenerateData != null) {
                if (!ugcGenerateData.equals(other.data)) {
                    return false;
                }
            } else if (other.data != null) {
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
            TelteNexUgc.UgcGenerateData ugcGenerateData = this.data;
            // Null data contributes 0, so a response holding only baseResp hashes to
            // baseResp.hashCode().
            int hash = (0 + (ugcGenerateData != null ? ugcGenerateData.hashCode() : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return hash + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * status is a primitive int, so it holds 0 when unset and is compared by value. The string fields
     * may be null.
     */
    @RpcKeep
    public static final class UgcTaskStatusData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("task_id")
        public String taskId;

        @RpcFieldTag(id = 2)
        public int status;

        @RpcFieldTag(id = 3)
        @NameAlias("course_id")
        public String courseId;

        @RpcFieldTag(id = 4)
        @NameAlias("unit_id")
        public String unitId;

        @RpcFieldTag(id = 5)
        @NameAlias("course_title")
        public String courseTitle;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TelteNexUgc.UgcTaskStatusData)) {
                return super.equals(obj);
            }
            TelteNexUgc.UgcTaskStatusData other = (TelteNexUgc.UgcTaskStatusData) obj;
            String taskId = this.taskId;
            if (taskId != null) {
                if (!taskId.equals(other.taskId)) {
                    return false;
                }
            } else if (other.taskId != null) {
                return false;
            }
            // Checked between the string fields in declaration order. Any change to the fields must be
            // mirrored in hashCode so that equal objects keep equal hashes.
            if (this.status != other.status) {
                return false;
            }
            String courseId = this.courseId;
            if (courseId != null) {
                if (!courseId.equals(other.courseId)) {
                    return false;
                }
            } else if (other.courseId != null) {
                return false;
            }
            String unitId = this.unitId;
            if (unitId != null) {
                if (!unitId.equals(other.unitId)) {
                    return false;
                }
            } else if (other.unitId != null) {
                return false;
            }
            String courseTitle = this.courseTitle;
            if (courseTitle != null) {
                if (!courseTitle.equals(other.courseTitle)) {
                    return false;
                }
            } else if (other.courseTitle != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String taskId = this.taskId;
            // status is added without a null check. For example, taskId "a" with status 2 gives (97 *
            // 31 + 2) * 31 = 93279 before courseId is folded in.
            int hash = (((0 + (taskId != null ? taskId.hashCode() : 0)) * 31) + this.status) * 31;
            String courseId = this.courseId;
            int hashWithCourseId = (hash + (courseId != null ? courseId.hashCode() : 0)) * 31;
            String unitId = this.unitId;
            int hashWithUnitId = (hashWithCourseId + (unitId != null ? unitId.hashCode() : 0)) * 31;
            String courseTitle = this.courseTitle;
            return hashWithUnitId + (courseTitle != null ? courseTitle.hashCode() : 0);
        }
    }

    /**
     * Identifies a task by taskId alone, plus the common baseReq.
     */
    @RpcKeep
    public static final class UgcTaskStatusReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @NameAlias("task_id")
        public String taskId;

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
            // Null and other types reach Object.equals, which returns false after the identity check.
            if (!(obj instanceof TelteNexUgc.UgcTaskStatusReq)) {
                return super.equals(obj);
            }
            TelteNexUgc.UgcTaskStatusReq other = (TelteNexUgc.UgcTaskStatusReq) obj;
            String taskId = this.taskId;
            if (taskId != null) {
                if (!taskId.equals(other.taskId)) {
                    return false;
                }
            } else if (other.taskId != null) {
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
            String taskId = this.taskId;
            // For example, taskId "a" with a null baseReq hashes to 97 * 31 = 3007.
            int hash = (0 + (taskId != null ? taskId.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return hash + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Response wrapper whose equality recurses into UgcTaskStatusData, including its status value.
     */
    @RpcKeep
    public static final class UgcTaskStatusResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public TelteNexUgc.UgcTaskStatusData data;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the clone shares data and baseResp, so a change to the nested status through
         * one is visible through the other.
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
            if (!(obj instanceof TelteNexUgc.UgcTaskStatusResp)) {
                return super.equals(obj);
            }
            TelteNexUgc.UgcTaskStatusResp other = (TelteNexUgc.UgcTaskStatusResp) obj;
            TelteNexUgc.UgcTaskStatusData ugcTaskStatusData = this.data;
            if (ugcTaskStatusData != null) {
                if (!ugcTaskStatusData.equals(other.data)) {
                    return false;
                }
            } else if (other.data != null) {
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
            TelteNexUgc.UgcTaskStatusData ugcTaskStatusData = this.data;
            // Null data and a null baseResp both count as 0, so an empty response hashes to 0.
            int hash = (0 + (ugcTaskStatusData != null ? ugcTaskStatusData.hashCode() : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return hash + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }
}
