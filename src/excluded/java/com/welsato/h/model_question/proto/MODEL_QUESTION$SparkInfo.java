package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Plain RPC data holder with public mutable fields. equals and hashCode read all five, so changing
 * a field while the object is a hash key or set member makes it unfindable.
 */
@RpcKeep
public final class MODEL_QUESTION$SparkInfo implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @NameAlias("spark_tmpl_id")
   @RpcFieldTag(
      id = 1
   )
   public long sparkTmplId;
   @RpcFieldTag(
      id = 2
   )
   public boolean visible;
   @NameAlias("latest_version")
   @RpcFieldTag(
      id = 3
   )
   public long latestVersion;
   @NameAlias("spark_record_id")
   @RpcFieldTag(
      id = 4
   )
   public long sparkRecordId;
   @NameAlias("spark_exist_status")
   @RpcFieldTag(
      id = 5
   )
   public int sparkExistStatus;

   /**
    * Shallow copy from Object.clone. Every field is primitive, so the clone is independent.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   /**
    * A non-instance goes to Object.equals, which is identity, so the result is false after the
    * check above.
    */
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof MODEL_QUESTION$SparkInfo)) {
         return super.equals(o);
      } else {
         MODEL_QUESTION$SparkInfo info = (MODEL_QUESTION$SparkInfo)o;
         if (this.sparkTmplId != info.sparkTmplId) {
            return false;
         } else if (this.visible != info.visible) {
            return false;
         } else if (this.latestVersion != info.latestVersion) {
            return false;
         } else if (this.sparkRecordId != info.sparkRecordId) {
            return false;
         } else {
            return this.sparkExistStatus == info.sparkExistStatus;
         }
      }
   }

   /**
    * Fields are combined in equals order, multiplying by 31 each time. Example: sparkTmplId 1,
    * visible true and the rest 0 give 32*31*31*31 = 953312.
    */
   public int hashCode() {
      long value = this.sparkTmplId;
      // Folds the high and low 32 bits together as Long.hashCode does; 5 folds to 5.
      int valueHash = (int)(value ^ value >>> 32);
      int result = 0 + valueHash;
      result = result * 31 + (this.visible ? 1 : 0);
      value = this.latestVersion;
      valueHash = (int)(value ^ value >>> 32);
      result = result * 31 + valueHash;
      value = this.sparkRecordId;
      valueHash = (int)(value ^ value >>> 32);
      return (result * 31 + valueHash) * 31 + this.sparkExistStatus;
   }
}
