package com.welsato.dali.stu_manage.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_user.proto.Model_User;
import java.io.Serializable;
import java.util.List;

public final class PB_Stu_Manage {
    private PB_Stu_Manage() {}

    /**
     * Request carrying an application ID, an approval flag and a base request. All three fields take
     * part in equals and hashCode.
     */
    @RpcKeep
    public static final class ProcessManageStudentApplyReq implements Serializable, Cloneable {
       /**
        * Fixed at 0. Changing it makes instances serialized earlier fail to deserialize.
        */
       public static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public long applicationID;
       @RpcFieldTag(
          id = 2
       )
       public boolean approved;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;

       /**
        * Shallow copy: the clone shares the same baseReq object with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Stu_Manage.ProcessManageStudentApplyReq)) {
             // The class extends nothing, so this is Object identity, which was already ruled out
             // above. Null and other types therefore give false.
             return super.equals(o);
          } else {
             PB_Stu_Manage.ProcessManageStudentApplyReq other = (PB_Stu_Manage.ProcessManageStudentApplyReq)o;
             if (this.applicationID != other.applicationID) {
                return false;
             } else if (this.approved != other.approved) {
                return false;
             } else {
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
           }
        }

       public int hashCode() {
          long applicationID = this.applicationID;
          // Folds the 64-bit ID into an int by XORing its halves. For example, 0x0000000100000005
          // gives 1 ^ 5 = 4.
          int applicationHash = (int)(applicationID ^ applicationID >>> 32);
          int approvedHash = this.approved ? 1 : 0;
          PB_Base.BaseReq baseReq = this.baseReq;
          int hash = 0 * 31 + applicationHash;
          int hash2 = hash * 31 + approvedHash;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
           } else {
             baseReqHash = 0;
           }
          return hash2 * 31 + baseReqHash;
        }
     }

    /**
     * Response holding an int result and a base response. Both take part in equals and hashCode.
     */
    @RpcKeep
    public static final class ProcessManageStudentApplyResp implements Serializable, Cloneable {
       public static final long serialVersionUID = 0L;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;
       @RpcFieldTag(
          id = 1
       )
       public int result;

       /**
        * Shallow copy: baseResp is shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Stu_Manage.ProcessManageStudentApplyResp)) {
             // This is Object identity, already tested above, so null or another type gives false.
             return super.equals(o);
          } else {
             PB_Stu_Manage.ProcessManageStudentApplyResp other = (PB_Stu_Manage.ProcessManageStudentApplyResp)o;
             if (this.result != other.result) {
                return false;
             } else {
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
           }
        }

       public int hashCode() {
          int result = this.result;
          PB_Base.BaseResp baseResp = this.baseResp;
          // The result enters the hash directly. For example, result 2 with a null baseResp hashes to
          // 2 * 31 + 0 = 62.
          int hash = 0 * 31 + result;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
           } else {
             baseRespHash = 0;
           }

          return hash * 31 + baseRespHash;
        }
     }

    /**
     * Request naming a student by ID, plus a base request. Both fields decide equality.
     */
    @RpcKeep
    public static final class RemoveManagedStudentReq implements Serializable, Cloneable {
       public static final long serialVersionUID = 0L;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;
       @RpcFieldTag(
          id = 1
       )
       public long studentID;

       /**
        * Shallow copy: baseReq is shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Stu_Manage.RemoveManagedStudentReq)) {
             // This is Object identity, already tested, so null or another type gives false.
             return super.equals(o);
          } else {
             PB_Stu_Manage.RemoveManagedStudentReq other = (PB_Stu_Manage.RemoveManagedStudentReq)o;
             if (this.studentID != other.studentID) {
                return false;
             } else {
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
           }
        }

       public int hashCode() {
          long studentID = this.studentID;
          // The high 32 bits are XORed in so they still affect the hash. For example, studentID 7
          // gives 7.
          int studentHash = (int)(studentID ^ studentID >>> 32);
          PB_Base.BaseReq baseReq = this.baseReq;
          int hash = 0 * 31 + studentHash;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
           } else {
             baseReqHash = 0;
           }

          // Order matters here, since swapping the terms changes the hash even for equal inputs.
          return hash * 31 + baseReqHash;
        }
     }

    /**
     * Response holding only a base response.
     */
    @RpcKeep
    public static final class RemoveManagedStudentResp implements Serializable, Cloneable {
       public static final long serialVersionUID = 0L;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: baseResp is shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Stu_Manage.RemoveManagedStudentResp)) {
             // This is Object identity, already tested, so null or another type gives false.
             return super.equals(o);
          } else {
             PB_Stu_Manage.RemoveManagedStudentResp other = (PB_Stu_Manage.RemoveManagedStudentResp)o;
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
        }

       public int hashCode() {
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
           } else {
             baseRespHash = 0;
           }

          // The hash is baseResp's hash, or 0 when it is null. Two instances with null baseResp are
          // equal and both hash to 0.
          return 0 + baseRespHash;
        }
     }

    /**
     * Request naming a device by ID and unique code, plus student ID, app ID and base request. All
     * five fields take part in equals and hashCode.
     */
    @RpcKeep
    public static final class RemoveStudentDeviceReq implements Serializable, Cloneable {
       public static final long serialVersionUID = 0L;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;
       @RpcFieldTag(
          id = 2
       )
       public long deviceID;
       @RpcFieldTag(
          id = 1
       )
       public String deviceUniqCode;
       @RpcFieldTag(
          id = 4
       )
       public int appID;
       @RpcFieldTag(
          id = 3
       )
       public long studentID;

       /**
        * Shallow copy: the deviceUniqCode string and baseReq are shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Stu_Manage.RemoveStudentDeviceReq)) {
             // This is Object identity, already tested, so null or another type gives false.
             return super.equals(o);
          } else {
             PB_Stu_Manage.RemoveStudentDeviceReq other = (PB_Stu_Manage.RemoveStudentDeviceReq)o;
             String deviceUniqCode = this.deviceUniqCode;
             String otherDeviceUniqCode = other.deviceUniqCode;
             // A null code matches only null. An empty string is not null and compares by content.
             if (deviceUniqCode != null) {
                 if (!deviceUniqCode.equals(otherDeviceUniqCode)) {
                    return false;
                 }
              } else if (otherDeviceUniqCode != null) {
                 return false;
              }

             // The comparison order only changes how soon a mismatch returns, not the result.
             if (this.deviceID != other.deviceID) {
                return false;
             } else if (this.studentID != other.studentID) {
                return false;
             } else if (this.appID != other.appID) {
                return false;
             } else {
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
           }
        }

       public int hashCode() {
          String deviceUniqCode = this.deviceUniqCode;
          int deviceUniqCodeHash;
          if (deviceUniqCode != null) {
             deviceUniqCodeHash = deviceUniqCode.hashCode();
           } else {
             deviceUniqCodeHash = 0;
           }

          long deviceID = this.deviceID;
          int deviceHash = (int)(deviceID ^ deviceID >>> 32);
          long studentID = this.studentID;
          int studentHash = (int)(studentID ^ studentID >>> 32);
          int appID = this.appID;
          PB_Base.BaseReq baseReq = this.baseReq;
          // Fields enter in the same order equals compares them. For example, with a null code,
          // deviceID 1 and all else zero or null: ((1 * 31 + 0) * 31 + 0) = 961, then 961 * 31 =
          // 29791.
          int hash = (((deviceUniqCodeHash + 0) * 31 + deviceHash) * 31 + studentHash) * 31 + appID;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
           } else {
             baseReqHash = 0;
           }

          return hash * 31 + baseReqHash;
        }
     }

    /**
     * Response holding only a base response.
     */
    @RpcKeep
    public static final class RemoveStudentDeviceResp implements Serializable, Cloneable {
       public static final long serialVersionUID = 0L;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: baseResp is shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Stu_Manage.RemoveStudentDeviceResp)) {
             // This is Object identity, already tested, so null or another type gives false.
             return super.equals(o);
          } else {
             PB_Stu_Manage.RemoveStudentDeviceResp other = (PB_Stu_Manage.RemoveStudentDeviceResp)o;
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
        }

       public int hashCode() {
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
           } else {
             baseRespHash = 0;
           }

          // The hash equals baseResp's hash, or 0 when it is null.
          return 0 + baseRespHash;
        }
     }

    /**
     * Request carrying a token string, an int relationName and a base request. All three decide
     * equality.
     */
    @RpcKeep
    public static final class ScanManageStudentQRCodeReq implements Serializable, Cloneable {
       public static final long serialVersionUID = 0L;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;
       @RpcFieldTag(
          id = 2
       )
       public int relationName;
       @RpcFieldTag(
          id = 1
       )
       public String token;

       /**
        * Shallow copy: the token and baseReq are shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Stu_Manage.ScanManageStudentQRCodeReq)) {
             // This is Object identity, already tested, so null or another type gives false.
             return super.equals(o);
          } else {
             PB_Stu_Manage.ScanManageStudentQRCodeReq other = (PB_Stu_Manage.ScanManageStudentQRCodeReq)o;
             String token = this.token;
             String otherToken = other.token;
             // A null token matches only another null token.
             if (token != null) {
                 if (!token.equals(otherToken)) {
                    return false;
                 }
              } else if (otherToken != null) {
                 return false;
              }

             if (this.relationName != other.relationName) {
                return false;
             } else {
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
           }
        }

       public int hashCode() {
          String token = this.token;
          int tokenHash;
          if (token != null) {
             tokenHash = token.hashCode();
           } else {
             tokenHash = 0;
           }

          int relationName = this.relationName;
          PB_Base.BaseReq baseReq = this.baseReq;
          // For example, a null token, relationName 3 and a null baseReq give (0 * 31 + 3) * 31 + 0 =
          // 93.
          int hash = (tokenHash + 0) * 31 + relationName;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
           } else {
             baseReqHash = 0;
           }

          return hash * 31 + baseReqHash;
        }
     }

    /**
     * Response holding an int result and a base response. Both take part in equals and hashCode.
     */
    @RpcKeep
    public static final class ScanManageStudentQRCodeResp implements Serializable, Cloneable {
       public static final long serialVersionUID = 0L;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;
       @RpcFieldTag(
          id = 1
       )
       public int result;

       /**
        * Shallow copy: baseResp is shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Stu_Manage.ScanManageStudentQRCodeResp)) {
             // This is Object identity, already tested, so null or another type gives false.
             return super.equals(o);
          } else {
             PB_Stu_Manage.ScanManageStudentQRCodeResp other = (PB_Stu_Manage.ScanManageStudentQRCodeResp)o;
             if (this.result != other.result) {
                return false;
             } else {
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
           }
        }

       public int hashCode() {
          int result = this.result;
          PB_Base.BaseResp baseResp = this.baseResp;
          // For example, result 1 with a null baseResp hashes to 1 * 31 + 0 = 31.
          int hash = 0 * 31 + result;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
           } else {
             baseRespHash = 0;
           }

          return hash * 31 + baseRespHash;
        }
     }

    /**
     * Request with a mobile string, a student ID, an int relationName and a base request. All four
     * decide equality.
     */
    @RpcKeep
    public static final class SendManageInvitationReq implements Serializable, Cloneable {
       public static final long serialVersionUID = 0L;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;
       @RpcFieldTag(
          id = 1
       )
       public String mobile;
       @RpcFieldTag(
          id = 3
       )
       public int relationName;
       @RpcFieldTag(
          id = 2
       )
       public long studentID;

       /**
        * Shallow copy: mobile and baseReq are shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Stu_Manage.SendManageInvitationReq)) {
             // This is Object identity, already tested, so null or another type gives false.
             return super.equals(o);
          } else {
             PB_Stu_Manage.SendManageInvitationReq other = (PB_Stu_Manage.SendManageInvitationReq)o;
             String mobile = this.mobile;
             String otherMobile = other.mobile;
             // A null mobile matches only null.
             if (mobile != null) {
                 if (!mobile.equals(otherMobile)) {
                    return false;
                 }
              } else if (otherMobile != null) {
                 return false;
              }

             if (this.studentID != other.studentID) {
                return false;
             } else if (this.relationName != other.relationName) {
                return false;
             } else {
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
           }
        }

       public int hashCode() {
          String mobile = this.mobile;
          int mobileHash;
          if (mobile != null) {
             mobileHash = mobile.hashCode();
           } else {
             mobileHash = 0;
           }

          long studentID = this.studentID;
          // Folds the 64-bit ID into an int by XORing its high and low halves.
          int studentHash = (int)(studentID ^ studentID >>> 32);
          int relationName = this.relationName;
          PB_Base.BaseReq baseReq = this.baseReq;
          int hash = (mobileHash + 0) * 31 + studentHash;
          // For example, a null mobile, studentID 2, relationName 1 and a null baseReq give ((0 * 31 +
          // 2) * 31 + 1) * 31 + 0 = 1953.
          int hash2 = hash * 31 + relationName;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
           } else {
             baseReqHash = 0;
           }

          return hash2 * 31 + baseReqHash;
        }
     }

    /**
     * Response with an int result, a long mobileID and a base response. All three take part in equals
     * and hashCode.
     */
    @RpcKeep
    public static final class SendManageInvitationResp implements Serializable, Cloneable {
       public static final long serialVersionUID = 0L;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;
       @RpcFieldTag(
          id = 2
       )
       public long mobileID;
       @RpcFieldTag(
          id = 1
       )
       public int result;

       /**
        * Shallow copy: baseResp is shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Stu_Manage.SendManageInvitationResp)) {
             // This is Object identity, already tested, so null or another type gives false.
             return super.equals(o);
          } else {
             PB_Stu_Manage.SendManageInvitationResp other = (PB_Stu_Manage.SendManageInvitationResp)o;
             if (this.result != other.result) {
                return false;
             } else if (this.mobileID != other.mobileID) {
                return false;
             } else {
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
           }
        }

       public int hashCode() {
          int result = this.result;
          long mobileID = this.mobileID;
          // Folds 64 bits to 32. For example, mobileID -1 (all bits set) yields 0, the same hash as
          // mobileID 0.
          int mobileHash = (int)(mobileID ^ mobileID >>> 32);
          PB_Base.BaseResp baseResp = this.baseResp;
          int hash = (0 + result) * 31 + mobileHash;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
           } else {
             baseRespHash = 0;
           }

          return hash * 31 + baseRespHash;
        }
     }

    /**
     * Request with a list of integer agreements and a base request.
     */
    @RpcKeep
    public static final class SignAccountAgreementReq implements Serializable, Cloneable {
       public static final long serialVersionUID = 0L;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Integer> agreements;

       /**
        * Shallow copy: the clone shares the agreements list, so changes made through one show in the
        * other.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Stu_Manage.SignAccountAgreementReq)) {
             return super.equals(o);
          } else {
             PB_Stu_Manage.SignAccountAgreementReq other = (PB_Stu_Manage.SignAccountAgreementReq)o;
             List<Integer> agreements = this.agreements;
             List<Integer> otherAgreements = other.agreements;
             if (agreements != null) {
                 // The list comparison is element by element, so order and duplicates both matter.
                 if (!agreements.equals(otherAgreements)) {
                    return false;
                 }
              } else if (otherAgreements != null) {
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
        }

       public int hashCode() {
          List<Integer> agreements = this.agreements;
          int agreementsHash;
          if (agreements != null) {
             // A null list hashes to 0, while an empty list hashes to 1, so null and empty are neither
             // equal nor hash alike.
             agreementsHash = agreements.hashCode();
           } else {
             agreementsHash = 0;
           }

          PB_Base.BaseReq baseReq = this.baseReq;
          int hash = agreementsHash + 0;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
           } else {
             baseReqHash = 0;
           }

          return hash * 31 + baseReqHash;
        }
     }

    /**
     * Response holding only a base response.
     */
    @RpcKeep
    public static final class SignAccountAgreementResp implements Serializable, Cloneable {
       public static final long serialVersionUID = 0L;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: baseResp is shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Stu_Manage.SignAccountAgreementResp)) {
             // This is Object identity, already tested, so null or another type gives false.
             return super.equals(o);
          } else {
             PB_Stu_Manage.SignAccountAgreementResp other = (PB_Stu_Manage.SignAccountAgreementResp)o;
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
        }

       public int hashCode() {
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
           } else {
             baseRespHash = 0;
           }

          // The hash is baseResp's hash, or 0 when it is null.
          return 0 + baseRespHash;
        }
     }

    /**
     * Request holding only a base request.
     */
    @RpcKeep
    public static final class StuGetStudentManageInfoReq implements Serializable, Cloneable {
       public static final long serialVersionUID = 0L;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;

       /**
        * Shallow copy: baseReq is shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Stu_Manage.StuGetStudentManageInfoReq)) {
             // This is Object identity, already tested, so null or another type gives false.
             return super.equals(o);
          } else {
             PB_Stu_Manage.StuGetStudentManageInfoReq other = (PB_Stu_Manage.StuGetStudentManageInfoReq)o;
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
        }

       public int hashCode() {
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
           } else {
             baseReqHash = 0;
           }

          // The hash is baseReq's hash, or 0 when it is null. Two instances with null baseReq are
          // equal.
          return 0 + baseReqHash;
        }
     }

    /**
     * Response holding one student's manage info plus the shared response status. clone() is shallow,
     * so a copy shares both nested objects with the original.
     */
    @RpcKeep
    public static final class StuGetStudentManageInfoResp implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public PB_Stu_Manage.StudentManageInfo manageInfo;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Stu_Manage.StuGetStudentManageInfoResp)) {
                // The class is final and extends only Object, so this is an identity check and always
                // returns false here.
                return super.equals(o);
            } else {
                PB_Stu_Manage.StuGetStudentManageInfoResp that = (PB_Stu_Manage.StuGetStudentManageInfoResp)o;
                if (this.manageInfo == null) {
                    if (that.manageInfo != null) {
                        return false;
                    }
                } else if (!this.manageInfo.equals(that.manageInfo)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (that.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(that.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            // Null fields hash as 0, matching equals, where null equals only null.
            result = result * 31 + (this.manageInfo == null ? 0 : this.manageInfo.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * A student's profile, devices, relations, token and account info. equals and hashCode both cover
     * all seven fields, so a field added later must go into both.
     */
    @RpcKeep
    public static final class StudentManageInfo implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long studentID;
        @RpcFieldTag(id = 2)
        public com.welsato.h.model_user.proto.Model_User.UserInfo userInfo;
        @RpcFieldTag(id = 3,tag = RpcFieldTag.Tag.REPEATED)
        public List<com.welsato.h.model_user.proto.Model_User.UserDevice> deviceInfos;
        @RpcFieldTag(id = 4,tag = RpcFieldTag.Tag.REPEATED)
        public List<com.welsato.h.model_user.proto.Model_User.UserDevice> thirdPartyDeviceInfos;
        @RpcFieldTag(id = 5,tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_Stu_Manage.ManageRelationInfo> relationInfos;
        @RpcFieldTag(id = 6)
        public String studentToken;
        @RpcFieldTag(id = 7)
        public Model_User.QingbeiAccountInfo qingbeiAccountInfo;

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Stu_Manage.StudentManageInfo)) {
                // The class is final and extends only Object, so this is identity comparison and
                // returns false.
                return super.equals(o);
            } else {
                PB_Stu_Manage.StudentManageInfo that = (PB_Stu_Manage.StudentManageInfo)o;
                // The primitive id is checked first, so different ids skip the nested comparisons.
                if (this.studentID != that.studentID) {
                    return false;
                } else {
                    if (this.userInfo == null) {
                        if (that.userInfo != null) {
                            return false;
                        }
                    } else if (!this.userInfo.equals(that.userInfo)) {
                        return false;
                    }

                    // List equality is ordered and element by element. A null list never equals an
                    // empty one.
                    if (this.deviceInfos == null) {
                        if (that.deviceInfos != null) {
                            return false;
                        }
                    } else if (!this.deviceInfos.equals(that.deviceInfos)) {
                        return false;
                    }

                    if (this.thirdPartyDeviceInfos == null) {
                        if (that.thirdPartyDeviceInfos != null) {
                            return false;
                        }
                    } else if (!this.thirdPartyDeviceInfos.equals(that.thirdPartyDeviceInfos)) {
                        return false;
                    }

                    if (this.relationInfos == null) {
                        if (that.relationInfos != null) {
                            return false;
                        }
                    } else if (!this.relationInfos.equals(that.relationInfos)) {
                        return false;
                    }

                    if (this.studentToken == null) {
                        if (that.studentToken != null) {
                            return false;
                        }
                    } else if (!this.studentToken.equals(that.studentToken)) {
                        return false;
                    }

                    if (this.qingbeiAccountInfo == null) {
                        if (that.qingbeiAccountInfo != null) {
                            return false;
                        }
                    } else if (!this.qingbeiAccountInfo.equals(that.qingbeiAccountInfo)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            // Folds the 64-bit id into an int the same way Long.hashCode does. For example, studentID
            // 1L << 32 gives 1.
            result = result * 31 + (int)(this.studentID ^ this.studentID >>> 32);
            result = result * 31 + (this.userInfo == null ? 0 : this.userInfo.hashCode());
            result = result * 31 + (this.deviceInfos == null ? 0 : this.deviceInfos.hashCode());
            result = result * 31 + (this.thirdPartyDeviceInfos == null ? 0 : this.thirdPartyDeviceInfos.hashCode());
            result = result * 31 + (this.relationInfos == null ? 0 : this.relationInfos.hashCode());
            result = result * 31 + (this.studentToken == null ? 0 : this.studentToken.hashCode());
            result = result * 31 + (this.qingbeiAccountInfo == null ? 0: this.qingbeiAccountInfo.hashCode());
            return result;
        }

        /**
         * Shallow copy: the three lists and the nested objects stay shared, so changing a copy's list
         * also changes the original's.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Request carrying a student id, a passport id and an int relationName. The primitives default to
     * 0 when unset and are compared by value.
     */
    @RpcKeep
    public static final class UpdateManageInfoReq implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;
        @RpcFieldTag(
            id = 1
        )
        public long studentID;
        @RpcFieldTag(
            id = 2
        )
        public long daliPassportID;
        @RpcFieldTag(
            id = 3
        )
        public int relationName;
        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseReq")
        public com.welsato.h.comm_base.proto.PB_Base.BaseReq baseReq;

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Stu_Manage.UpdateManageInfoReq)) {
                // Identity comparison on a final Object subclass, so any other type is unequal.
                return super.equals(o);
            } else {
                PB_Stu_Manage.UpdateManageInfoReq that = (PB_Stu_Manage.UpdateManageInfoReq)o;
                if (this.studentID != that.studentID) {
                    return false;
                } else if (this.daliPassportID != that.daliPassportID) {
                    return false;
                } else if (this.relationName != that.relationName) {
                    return false;
                } else {
                    if (this.baseReq == null) {
                        if (that.baseReq != null) {
                            return false;
                        }
                    } else if (!this.baseReq.equals(that.baseReq)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (int)(this.studentID ^ this.studentID >>> 32);
            result = result * 31 + (int)(this.daliPassportID ^ this.daliPassportID >>> 32);
            // Example: studentID 1, daliPassportID 2, relationName 3 and a null baseReq give
            // ((1*31+2)*31+3)*31 = 31806.
            result = result * 31 + this.relationName;
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }

        /**
         * Shallow copy, so baseReq is shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Response carrying only the shared status. equals and hashCode depend on baseResp alone, so two
     * instances with a null baseResp are equal and hash to 0.
     */
    @RpcKeep
    public static final class UpdateManageInfoResp implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Stu_Manage.UpdateManageInfoResp)) {
                // The class is final and extends only Object, so a different type is never equal here.
                return super.equals(o);
            } else {
                PB_Stu_Manage.UpdateManageInfoResp that = (PB_Stu_Manage.UpdateManageInfoResp)o;
                if (this.baseResp == null) {
                    if (that.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(that.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Request carrying a device code, a name and the shared request header. Each nullable field equals
     * another only when both are null or both are equal.
     */
    @RpcKeep
    public static final class UpdateStudentDeviceInfoReq implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String deviceUniqCode;
        @RpcFieldTag(id = 2)
        public String name;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Stu_Manage.UpdateStudentDeviceInfoReq)) {
                return super.equals(o);
            } else {
                PB_Stu_Manage.UpdateStudentDeviceInfoReq that = (PB_Stu_Manage.UpdateStudentDeviceInfoReq)o;
                if (this.deviceUniqCode == null) {
                    if (that.deviceUniqCode != null) {
                        return false;
                    }
                } else if (!this.deviceUniqCode.equals(that.deviceUniqCode)) {
                    return false;
                }

                if (this.name == null) {
                    if (that.name != null) {
                        return false;
                    }
                } else if (!this.name.equals(that.name)) {
                    return false;
                }

                if (this.baseReq == null) {
                    if (that.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(that.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            // Field order matters: each step multiplies the previous result by 31, so swapping the
            // deviceUniqCode and name values changes the hash.
            result = result * 31 + (this.deviceUniqCode == null ? 0 : this.deviceUniqCode.hashCode());
            result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }

        /**
         * Shallow copy: the strings are immutable, but baseReq is shared.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Response carrying only the shared status. hashCode is baseResp's own hash, or 0 when it is null.
     */
    @RpcKeep
    public static final class UpdateStudentDeviceInfoResp implements Serializable, Cloneable {
        public static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Stu_Manage.UpdateStudentDeviceInfoResp)) {
                // The class is final and extends only Object, so this reduces to identity and returns
                // false for other types.
                return super.equals(o);
            } else {
                PB_Stu_Manage.UpdateStudentDeviceInfoResp that = (PB_Stu_Manage.UpdateStudentDeviceInfoResp)o;
                if (this.baseResp == null) {
                    if (that.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(that.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }

        /**
         * Shallow copy: the clone and the original share one baseResp.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class ManageRelationInfo implements Serializable, Cloneable {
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
            if (!(o instanceof PB_Stu_Manage.ManageRelationInfo)) {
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
}
