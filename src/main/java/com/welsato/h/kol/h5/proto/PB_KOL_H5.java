package com.welsato.h.kol.h5.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

public final class PB_KOL_H5 {
    private PB_KOL_H5() {}

    @RpcKeep
    public static final class KolGetCommonConfigResp implements Serializable, Cloneable {
        /**
         * Changing this value makes instances serialized under the current value fail to deserialize.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String config;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone is shallow, so the copy shares the same baseResp object.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_KOL_H5.KolGetCommonConfigResp)) {
                // Null and other types fall to Object identity, already ruled out above, so this
                // returns false.
                return super.equals(object);
            } else {
                PB_KOL_H5.KolGetCommonConfigResp other = (PB_KOL_H5.KolGetCommonConfigResp)object;
                if (this.config != null) {
                    if (!this.config.equals(other.config)) {
                        return false;
                    }
                } else if (other.config != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            // Null fields hash as 0; config "a" with null baseResp gives 97 * 31 = 3007.
            int result = initial + (this.config != null ? this.config.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class KolGetContactUsReq implements Serializable, Cloneable {
        /**
         * Changing this value breaks deserialization of instances written under the current value.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone and the original share one baseReq.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_KOL_H5.KolGetContactUsReq)) {
                // Anything not of this type, null included, ends up false here.
                return super.equals(object);
            } else {
                PB_KOL_H5.KolGetContactUsReq other = (PB_KOL_H5.KolGetContactUsReq)object;
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            // A null baseReq hashes to 0, matching equals, where two null baseReqs are equal.
            int result = initial + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class KolGetContactUsResp implements Serializable, Cloneable {
        /**
         * Changing this value makes instances serialized under the current value fail to deserialize.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_KOL_H5.KolContactUs info;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies references, so info and baseResp stay shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_KOL_H5.KolGetContactUsResp)) {
                // Null and other types reach Object identity, already excluded above, so the result is
                // false.
                return super.equals(object);
            } else {
                PB_KOL_H5.KolGetContactUsResp other = (PB_KOL_H5.KolGetContactUsResp)object;
                if (this.info != null) {
                    if (!this.info.equals(other.info)) {
                        return false;
                    }
                } else if (other.info != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            // Null fields count as 0, and the sum wraps on int overflow instead of failing.
            int result = initial + (this.info != null ? this.info.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class KolGetInviteListReq implements Serializable, Cloneable {
        /**
         * Changing this value breaks deserialization of instances written under the current value.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone and the original share one baseReq.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_KOL_H5.KolGetInviteListReq)) {
                // Anything not of this type, null included, ends up false here.
                return super.equals(object);
            } else {
                PB_KOL_H5.KolGetInviteListReq other = (PB_KOL_H5.KolGetInviteListReq)object;
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            // A null baseReq hashes to 0, consistent with equals treating two nulls as equal.
            int result = initial + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class KolGetInviteListResp implements Serializable, Cloneable {
        /**
         * Changing this value makes instances serialized under the current value fail to deserialize.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_KOL_H5.KolInviteInfo> list;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The clone shares the same list object, so adding to one list shows in both.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_KOL_H5.KolGetInviteListResp)) {
                return super.equals(object);
            } else {
                PB_KOL_H5.KolGetInviteListResp other = (PB_KOL_H5.KolGetInviteListResp)object;
                // A null list and an empty list are not equal, since an empty list never equals null.
                if (this.list != null) {
                    if (!this.list.equals(other.list)) {
                        return false;
                    }
                } else if (other.list != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            // Null list hashes to 0 but an empty list to 1, so with null baseResp they give 0 and 31.
            int result = initial + (this.list != null ? this.list.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class KolGetUserInfoReq implements Serializable, Cloneable {
        /**
         * Changing this value breaks deserialization of instances written under the current value.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone and the original share one baseReq.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_KOL_H5.KolGetUserInfoReq)) {
                // Anything not of this type, null included, ends up false here.
                return super.equals(object);
            } else {
                PB_KOL_H5.KolGetUserInfoReq other = (PB_KOL_H5.KolGetUserInfoReq)object;
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            // A null baseReq hashes to 0, consistent with equals treating two nulls as equal.
            int result = initial + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class KolGetUserInfoResp implements Serializable, Cloneable {
        /**
         * Changing this value makes instances serialized under the current value fail to deserialize.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_KOL_H5.KolUserInfo userinfo;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies references, so userinfo and baseResp stay shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_KOL_H5.KolGetUserInfoResp)) {
                // Null and other types reach Object identity, already excluded above, so the result is
                // false.
                return super.equals(object);
            } else {
                PB_KOL_H5.KolGetUserInfoResp other = (PB_KOL_H5.KolGetUserInfoResp)object;
                if (this.userinfo != null) {
                    if (!this.userinfo.equals(other.userinfo)) {
                        return false;
                    }
                } else if (other.userinfo != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            // Null fields count as 0, and the multiply by 31 wraps on int overflow.
            int result = initial + (this.userinfo != null ? this.userinfo.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class KolGetVideoListReq implements Serializable, Cloneable {
        /**
         * Changing this value breaks deserialization of instances written under the current value.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone and the original share one baseReq.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_KOL_H5.KolGetVideoListReq)) {
                // Anything not of this type, null included, ends up false here.
                return super.equals(object);
            } else {
                PB_KOL_H5.KolGetVideoListReq other = (PB_KOL_H5.KolGetVideoListReq)object;
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            // A null baseReq hashes to 0, consistent with equals treating two nulls as equal.
            int result = initial + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class KolGetVideoListResp implements Serializable, Cloneable {
        /**
         * Changing this value makes instances serialized under the current value fail to deserialize.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_KOL_H5.KolVideoInfo> list;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The clone shares the same list object, so adding to one list shows in both.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_KOL_H5.KolGetVideoListResp)) {
                return super.equals(object);
            } else {
                PB_KOL_H5.KolGetVideoListResp other = (PB_KOL_H5.KolGetVideoListResp)object;
                // A null list and an empty list are not equal, since an empty list never equals null.
                if (this.list != null) {
                    if (!this.list.equals(other.list)) {
                        return false;
                    }
                } else if (other.list != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            // Null list hashes to 0 but an empty list to 1, so with null baseResp they give 0 and 31.
            int result = initial + (this.list != null ? this.list.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class KolGetWithdrawListReq implements Serializable, Cloneable {
        /**
         * Changing this value breaks deserialization of instances written under the current value.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone and the original share one baseReq.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_KOL_H5.KolGetWithdrawListReq)) {
                // Anything not of this type, null included, ends up false here.
                return super.equals(object);
            } else {
                PB_KOL_H5.KolGetWithdrawListReq other = (PB_KOL_H5.KolGetWithdrawListReq)object;
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            // A null baseReq hashes to 0, consistent with equals treating two nulls as equal.
            int result = initial + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class KolGetWithdrawListResp implements Serializable, Cloneable {
        /**
         * Changing this value makes instances serialized under the current value fail to deserialize.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_KOL_H5.KolWithdrawInfo> list;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The clone shares the same list object, so adding to one list shows in both.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_KOL_H5.KolGetWithdrawListResp)) {
                return super.equals(object);
            } else {
                PB_KOL_H5.KolGetWithdrawListResp other = (PB_KOL_H5.KolGetWithdrawListResp)object;
                // A null list and an empty list are not equal, since an empty list never equals null.
                if (this.list != null) {
                    if (!this.list.equals(other.list)) {
                        return false;
                    }
                } else if (other.list != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            // Null list hashes to 0 but an empty list to 1, so with null baseResp they give 0 and 31.
            int result = initial + (this.list != null ? this.list.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class KolInviteInfo implements Serializable, Cloneable {
        /**
         * Changing this value makes instances serialized under the current value fail to deserialize.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String tiktokUsername;
        @RpcFieldTag(id = 2)
        public String price;
        @RpcFieldTag(id = 3)
        public long createTime;
        @RpcFieldTag(id = 4)
        public int status;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_KOL_H5.KolInviteInfo)) {
                return super.equals(object);
            } else {
                PB_KOL_H5.KolInviteInfo other = (PB_KOL_H5.KolInviteInfo)object;
                if (this.tiktokUsername != null) {
                    if (!this.tiktokUsername.equals(other.tiktokUsername)) {
                        return false;
                    }
                } else if (other.tiktokUsername != null) {
                    return false;
                }

                // price is compared as text, so "1.0" and "1.00" count as different.
                if (this.price != null) {
                    if (!this.price.equals(other.price)) {
                        return false;
                    }
                } else if (other.price != null) {
                    return false;
                }

                // Primitive fields are compared last, after both strings have matched.
                if (this.createTime != other.createTime) {
                    return false;
                } else {
                    return this.status == other.status;
                }
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            int result = initial + (this.tiktokUsername != null ? this.tiktokUsername.hashCode() : 0);
            result = result * 31 + (this.price != null ? this.price.hashCode() : 0);
            // Folds the high 32 bits into the low ones, as Long.hashCode does: 0x100000002 gives 3.
            result = result * 31 + (int)(this.createTime ^ this.createTime >>> 32);
            // The sum wraps on int overflow and never throws.
            result = result * 31 + this.status;
            return result;
        }
    }

    @RpcKeep
    public static final class KolPaymentManageReq implements Serializable, Cloneable {
        /**
         * Changing this value breaks deserialization of instances written under the current value.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone and the original share one baseReq.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_KOL_H5.KolPaymentManageReq)) {
                // Anything not of this type, null included, ends up false here.
                return super.equals(object);
            } else {
                PB_KOL_H5.KolPaymentManageReq other = (PB_KOL_H5.KolPaymentManageReq)object;
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            // A null baseReq hashes to 0, consistent with equals treating two nulls as equal.
            int result = initial + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response carrying a payment-management URL. Each value is matched by its RpcFieldTag id rather
     * than by field name or order, so changing an id changes what the field maps to.
     */
    @RpcKeep
    public static final class KolPaymentManageResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;

       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;
       @RpcFieldTag(
          id = 1
       )
       public String paymentManageURL;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_KOL_H5.KolPaymentManageResp)) {
             // A different type falls through to Object.equals, which compares identity; identity was
             // already ruled out above, so this is always false.
             return super.equals(other);
          } else {
             PB_KOL_H5.KolPaymentManageResp that = (PB_KOL_H5.KolPaymentManageResp)other;
             if(this.paymentManageURL != null) {
                if(!this.paymentManageURL.equals(that.paymentManageURL)) {
                   return false;
                }
             } else if(that.paymentManageURL != null) {
                return false;
             }

             if(this.baseResp != null) {
                if(!this.baseResp.equals(that.baseResp)) {
                   return false;
                }
             } else if(that.baseResp != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          byte result = 0;
          // Hashing starts at 0 and multiplies by 31 per field, covering the same fields equals
          // checks, so equal responses hash alike.
          int result1 = result * 31 + (this.paymentManageURL != null?this.paymentManageURL.hashCode():0);
          result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
          return result1;
       }
    }

    /**
     * Request to save a video given its link and platform string. The base request sits at tag 255,
     * apart from the payload tags that start at 1.
     */
    @RpcKeep
    public static final class KolSaveVideoReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;

       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;
       @RpcFieldTag(
          id = 1
       )
       public String link;
       @RpcFieldTag(
          id = 2
       )
       public String platform;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_KOL_H5.KolSaveVideoReq)) {
             return super.equals(other);
          } else {
             PB_KOL_H5.KolSaveVideoReq that = (PB_KOL_H5.KolSaveVideoReq)other;
             // Each field compares null-safely: both null counts as equal, and one null counts as
             // different.
             if(this.link != null) {
                if(!this.link.equals(that.link)) {
                   return false;
                }
             } else if(that.link != null) {
                return false;
             }

             if(this.platform != null) {
                if(!this.platform.equals(that.platform)) {
                   return false;
                }
             } else if(that.platform != null) {
                return false;
             }

             if(this.baseReq != null) {
                if(!this.baseReq.equals(that.baseReq)) {
                   return false;
                }
             } else if(that.baseReq != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          byte result = 0;
          // Keep this field list in step with equals. A field compared there but left out here, or the
          // reverse, breaks hash-based collections.
          int result1 = result * 31 + (this.link != null?this.link.hashCode():0);
          result1 = result1 * 31 + (this.platform != null?this.platform.hashCode():0);
          result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
          return result1;
       }
    }

    /**
     * Response holding only the common base response; it has no payload fields of its own.
     */
    @RpcKeep
    public static final class KolSaveVideoResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;

       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_KOL_H5.KolSaveVideoResp)) {
             return super.equals(other);
          } else {
             PB_KOL_H5.KolSaveVideoResp that = (PB_KOL_H5.KolSaveVideoResp)other;
             if(this.baseResp != null) {
                if(!this.baseResp.equals(that.baseResp)) {
                   return false;
                }
             } else if(that.baseResp != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          byte result = 0;
          // With baseResp null the hash is 0, the same as any other response whose baseResp is null.
          int result1 = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
          return result1;
       }
    }

    /**
     * User profile record. All fields are public and mutable, so an instance used as a map key must
     * not change after insertion, or its stored hash no longer matches.
     */
    @RpcKeep
    public static final class KolUserInfo implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;

       @RpcFieldTag(
          id = 1
       )
       public long userID;
       @RpcFieldTag(
          id = 2
       )
       public String username;
       @RpcFieldTag(
          id = 3
       )
       public String email;
       @RpcFieldTag(
          id = 4
       )
       public String country;
       @RpcFieldTag(
          id = 5
       )
       public String tiktokUsername;
       @RpcFieldTag(
          id = 6
       )
       public int status;
       @RpcFieldTag(
          id = 7
       )
       public String inviteCode;
       @RpcFieldTag(
          id = 8
       )
       public String paymentAccount;
       @RpcFieldTag(
          id = 9
       )
       public String complianceInfoUrl;

       /**
        * Shallow copy. Primitives are copied, and the String fields are shared, but strings are
        * immutable, so neither copy can alter the other.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_KOL_H5.KolUserInfo)) {
             return super.equals(other);
          } else {
             PB_KOL_H5.KolUserInfo that = (PB_KOL_H5.KolUserInfo)other;
             // The primitive userID is compared by value before any string. status gets the same ==
             // check further down.
             if(this.userID != that.userID) {
                return false;
             } else {
                if(this.username != null) {
                   if(!this.username.equals(that.username)) {
                      return false;
                   }
                } else if(that.username != null) {
                   return false;
                }

                if(this.email != null) {
                   if(!this.email.equals(that.email)) {
                      return false;
                   }
                } else if(that.email != null) {
                   return false;
                }

                if(this.country != null) {
                   if(!this.country.equals(that.country)) {
                      return false;
                   }
                } else if(that.country != null) {
                   return false;
                }

                if(this.tiktokUsername != null) {
                   if(!this.tiktokUsername.equals(that.tiktokUsername)) {
                      return false;
                   }
                } else if(that.tiktokUsername != null) {
                   return false;
                }

                if(this.status != that.status) {
                   return false;
                } else {
                   if(this.inviteCode != null) {
                      if(!this.inviteCode.equals(that.inviteCode)) {
                         return false;
                      }
                   } else if(that.inviteCode != null) {
                      return false;
                   }

                   if(this.paymentAccount != null) {
                      if(!this.paymentAccount.equals(that.paymentAccount)) {
                         return false;
                      }
                   } else if(that.paymentAccount != null) {
                      return false;
                   }

                   if(this.complianceInfoUrl != null) {
                      if(!this.complianceInfoUrl.equals(that.complianceInfoUrl)) {
                         return false;
                      }
                   } else if(that.complianceInfoUrl != null) {
                      return false;
                   }

                   return true;
                }
             }
          }
       }

       @Override
       public int hashCode() {
          long result = this.userID;
          // Folds the 64-bit id into 32 bits by XORing its halves, as Long.hashCode does. For example,
          // userID 0x1_0000_0002 gives 1 ^ 2 = 3.
          int result1 = (int)(result ^ result >>> 32);
          result1 = result1 * 31 + (this.username != null?this.username.hashCode():0);
          result1 = result1 * 31 + (this.email != null?this.email.hashCode():0);
          result1 = result1 * 31 + (this.country != null?this.country.hashCode():0);
          result1 = result1 * 31 + (this.tiktokUsername != null?this.tiktokUsername.hashCode():0);
          // status is added as is, so a negative status lowers the hash. int overflow in these steps
          // just wraps, which hashing tolerates.
          result1 = result1 * 31 + this.status;
          result1 = result1 * 31 + (this.inviteCode != null?this.inviteCode.hashCode():0);
          result1 = result1 * 31 + (this.paymentAccount != null?this.paymentAccount.hashCode():0);
          result1 = result1 * 31 + (this.complianceInfoUrl != null?this.complianceInfoUrl.hashCode():0);
          return result1;
       }
    }

    /**
     * One video entry. price is held as a string, so equality is textual: "1.0" and "1.00" are not
     * equal.
     */
    @RpcKeep
    public static final class KolVideoInfo implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;

       @RpcFieldTag(
          id = 1
       )
       public String link;
       @RpcFieldTag(
          id = 2
       )
       public String platform;
       @RpcFieldTag(
          id = 3
       )
       public String price;
       @RpcFieldTag(
          id = 4
       )
       public long createTime;
       @RpcFieldTag(
          id = 5
       )
       public int status;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_KOL_H5.KolVideoInfo)) {
             return super.equals(other);
          } else {
             PB_KOL_H5.KolVideoInfo that = (PB_KOL_H5.KolVideoInfo)other;
             if(this.link != null) {
                if(!this.link.equals(that.link)) {
                   return false;
                }
             } else if(that.link != null) {
                return false;
             }

             if(this.platform != null) {
                if(!this.platform.equals(that.platform)) {
                   return false;
                }
             } else if(that.platform != null) {
                return false;
             }

             if(this.price != null) {
                if(!this.price.equals(that.price)) {
                   return false;
                }
             } else if(that.price != null) {
                return false;
             }

             // createTime and status are compared last, and the status check is returned directly as
             // the final result.
             if(this.createTime != that.createTime) {
                return false;
             } else {
                return this.status == that.status;
             }
          }
       }

       @Override
       public int hashCode() {
          byte result = 0;
          int result1 = result * 31 + (this.link != null?this.link.hashCode():0);
          result1 = result1 * 31 + (this.platform != null?this.platform.hashCode():0);
          result1 = result1 * 31 + (this.price != null?this.price.hashCode():0);
          // Same long fold as Long.hashCode: a createTime of 0x2_0000_0005 contributes 2 ^ 5 = 7
          // before the next multiply.
          result1 = result1 * 31 + (int)(this.createTime ^ this.createTime >>> 32);
          result1 = result1 * 31 + this.status;
          return result1;
       }
    }

    /**
     * Withdrawal record holding a textual price, a creation time and a status. All three fields take
     * part in equals and hashCode.
     */
    @RpcKeep
    public static final class KolWithdrawInfo implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;

       @RpcFieldTag(
          id = 1
       )
       public String price;
       @RpcFieldTag(
          id = 2
       )
       public long createTime;
       @RpcFieldTag(
          id = 3
       )
       public int status;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_KOL_H5.KolWithdrawInfo)) {
             return super.equals(other);
          } else {
             PB_KOL_H5.KolWithdrawInfo that = (PB_KOL_H5.KolWithdrawInfo)other;
             if(this.price != null) {
                if(!this.price.equals(that.price)) {
                   return false;
                }
             } else if(that.price != null) {
                return false;
             }

             if(this.createTime != that.createTime) {
                return false;
             } else {
                return this.status == that.status;
             }
          }
       }

       @Override
       public int hashCode() {
          byte result = 0;
          int result1 = result * 31 + (this.price != null?this.price.hashCode():0);
          // createTime folds its high and low 32 bits by XOR. Any value below 2^31 contributes itself
          // unchanged.
          result1 = result1 * 31 + (int)(this.createTime ^ this.createTime >>> 32);
          result1 = result1 * 31 + this.status;
          return result1;
       }
    }

    /**
     * Asks for a withdrawal of the given price string, with the shared request header at tag 255.
     */
    @RpcKeep
    public static final class KolWithdrawReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;

       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;
       @RpcFieldTag(
          id = 1
       )
       public String price;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_KOL_H5.KolWithdrawReq)) {
             return super.equals(other);
          } else {
             PB_KOL_H5.KolWithdrawReq that = (PB_KOL_H5.KolWithdrawReq)other;
             // A request with a null price equals only another with a null price. An empty string is a
             // distinct value.
             if(this.price != null) {
                if(!this.price.equals(that.price)) {
                   return false;
                }
             } else if(that.price != null) {
                return false;
             }

             if(this.baseReq != null) {
                if(!this.baseReq.equals(that.baseReq)) {
                   return false;
                }
             } else if(that.baseReq != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          byte result = 0;
          // Hash combines price first, then baseReq, in the same order equals checks them.
          int result1 = result * 31 + (this.price != null?this.price.hashCode():0);
          result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
          return result1;
       }
    }

    /**
     * Withdrawal response carrying a cashier URL and an order id, plus the common base response at tag
     * 255.
     */
    @RpcKeep
    public static final class KolWithdrawResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;

       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;
       @RpcFieldTag(
          id = 1
       )
       public String cashierUrl;
       @RpcFieldTag(
          id = 2
       )
       public String orderID;

       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_KOL_H5.KolWithdrawResp)) {
             return super.equals(other);
          } else {
             PB_KOL_H5.KolWithdrawResp that = (PB_KOL_H5.KolWithdrawResp)other;
             // All three fields must match, each compared null-safely. Two responses with the same
             // orderID but different URLs are not equal.
             if(this.cashierUrl != null) {
                if(!this.cashierUrl.equals(that.cashierUrl)) {
                   return false;
                }
             } else if(that.cashierUrl != null) {
                return false;
             }

             if(this.orderID != null) {
                if(!this.orderID.equals(that.orderID)) {
                   return false;
                }
             } else if(that.orderID != null) {
                return false;
             }

             if(this.baseResp != null) {
                if(!this.baseResp.equals(that.baseResp)) {
                   return false;
                }
             } else if(that.baseResp != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          byte result = 0;
          // For example, with only cashierUrl set the hash is cashierUrl.hashCode() * 961, since the
          // two null fields each add 0.
          int result1 = result * 31 + (this.cashierUrl != null?this.cashierUrl.hashCode():0);
          result1 = result1 * 31 + (this.orderID != null?this.orderID.hashCode():0);
          result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
          return result1;
       }
    }

    /**
     * Each constant's NameAlias is its number as text. Keep the alias, the constructor value and the
     * findByValue case in agreement.
     */
    @RpcKeep
    public enum SocialMediaEnum {
       @NameAlias("0")
    Unknown(0),
       @NameAlias("1")
    Facebook(1),
       @NameAlias("2")
    TikTok(2),
       @NameAlias("3")
    Youtube(3),
       @NameAlias("4")
    Instagram(4),
       @NameAlias("5")
    Discord(5),
       @NameAlias("6")
    Roblox(6),
       @NameAlias("7")
    Kwai(7),
       @NameAlias("255")
    Others(255),
       /**
        * Marks a number this enum does not list. It has no real number, so getValue throws for it.
        */
       UNRECOGNIZED(-1);

       private final int value;

       private SocialMediaEnum(int value) {
          this.value = value;
       }

       public final int getValue() {
          if(this == UNRECOGNIZED) {
             throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
          } else {
             return this.value;
          }
       }

       public static PB_KOL_H5.SocialMediaEnum findByValue(int value) {
          switch(value) {
          case 0:
             return Unknown;
          case 1:
             return Facebook;
          case 2:
             return TikTok;
          case 3:
             return Youtube;
          case 4:
             return Instagram;
          case 5:
             return Discord;
          case 6:
             return Roblox;
          case 7:
             return Kwai;
          case 255:
             return Others;
          // Unlisted numbers return null, not UNRECOGNIZED, so callers must check for null.
          default:
             return null;
          }
       }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class KolApplyReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_KOL_H5.KolApplyReq)) {
                return false;
            }
            PB_KOL_H5.KolApplyReq other = (PB_KOL_H5.KolApplyReq) o;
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
    public static final class KolApplyResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_KOL_H5.KolApplyResp)) {
                return false;
            }
            PB_KOL_H5.KolApplyResp other = (PB_KOL_H5.KolApplyResp) o;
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
    public static final class KolContactUs implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_KOL_H5.KolContactUs)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class KolGetBalanceReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_KOL_H5.KolGetBalanceReq)) {
                return false;
            }
            PB_KOL_H5.KolGetBalanceReq other = (PB_KOL_H5.KolGetBalanceReq) o;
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
    public static final class KolGetBalanceResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_KOL_H5.KolGetBalanceResp)) {
                return false;
            }
            PB_KOL_H5.KolGetBalanceResp other = (PB_KOL_H5.KolGetBalanceResp) o;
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
    public static final class KolGetCommonConfigReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_KOL_H5.KolGetCommonConfigReq)) {
                return false;
            }
            PB_KOL_H5.KolGetCommonConfigReq other = (PB_KOL_H5.KolGetCommonConfigReq) o;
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
}
