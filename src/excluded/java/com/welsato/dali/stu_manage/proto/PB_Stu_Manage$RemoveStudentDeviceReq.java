package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import e.a.e0.n.e_2;
import e.h.c.w.c;

import java.io.Serializable;

/**
 * Request naming a device by ID and unique code, plus student ID, app ID and base request. All
 * five fields take part in equals and hashCode.
 */
@RpcKeep
public final class PB_Stu_Manage$RemoveStudentDeviceReq implements Serializable, Cloneable {
   public static final long serialVersionUID = 0L;
   @c("BaseReq")
   @e_2(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   @e_2(
      id = 2
   )
   public long deviceID;
   @e_2(
      id = 1
   )
   public String deviceUniqCode;
   @e_2(
      id = 4
   )
   public int appID;
   @e_2(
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
      } else if (!(o instanceof PB_Stu_Manage$RemoveStudentDeviceReq)) {
         // This is Object identity, already tested, so null or another type gives false.
         return super.equals(o);
      } else {
         PB_Stu_Manage$RemoveStudentDeviceReq other = (PB_Stu_Manage$RemoveStudentDeviceReq)o;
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
      PB_Base$BaseReq baseReq = this.baseReq;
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
