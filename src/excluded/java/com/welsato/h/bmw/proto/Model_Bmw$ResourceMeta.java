package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Meta definition. equals compares all eleven fields, including createTime and updateTime, so the
 * same meta read at two update times is unequal.
 */
@RpcKeep
public final class Model_Bmw$ResourceMeta implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String id;
   @RpcFieldTag(
      id = 2
   )
   public String key;
   @RpcFieldTag(
      id = 3
   )
   public int appID;
   @RpcFieldTag(
      id = 4
   )
   public String name;
   @RpcFieldTag(
      id = 5
   )
   public String jsonSchema;
   @RpcFieldTag(
      id = 6
   )
   public String operatorName;
   @RpcFieldTag(
      id = 7
   )
   public long createTime;
   @RpcFieldTag(
      id = 8
   )
   public long updateTime;
   @RpcFieldTag(
      id = 9
   )
   public String metaTemplateId;
   /**
    * Compared through the nested config's own equals, so any change inside it makes the metas
    * unequal.
    */
   @RpcFieldTag(
      id = 10
   )
   public Model_Bmw$ResourceMetaConfig commonConfig;
   @RpcFieldTag(
      id = 11
   )
   public int type;

   /**
    * Shallow copy: commonConfig is shared, so editing it through the copy also changes the
    * original.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof Model_Bmw$ResourceMeta)) {
         // Object.equals is identity, already ruled out above, so null or another type gives
         // false.
         return super.equals(o);
      } else {
         Model_Bmw$ResourceMeta other = (Model_Bmw$ResourceMeta)o;
         if (this.id != null) {
            if (!this.id.equals(other.id)) {
               return false;
            }
         } else if (other.id != null) {
            return false;
         }

         if (this.key != null) {
            if (!this.key.equals(other.key)) {
               return false;
            }
         } else if (other.key != null) {
            return false;
         }

         if (this.appID != other.appID) {
            return false;
         } else {
            if (this.name != null) {
               if (!this.name.equals(other.name)) {
                  return false;
               }
            } else if (other.name != null) {
               return false;
            }

            if (this.jsonSchema != null) {
               if (!this.jsonSchema.equals(other.jsonSchema)) {
                  return false;
               }
            } else if (other.jsonSchema != null) {
               return false;
            }

            if (this.operatorName != null) {
               if (!this.operatorName.equals(other.operatorName)) {
                  return false;
               }
            } else if (other.operatorName != null) {
               return false;
            }

            if (this.createTime != other.createTime) {
               return false;
            } else if (this.updateTime != other.updateTime) {
               return false;
            } else {
               if (this.metaTemplateId != null) {
                  if (!this.metaTemplateId.equals(other.metaTemplateId)) {
                     return false;
                  }
               } else if (other.metaTemplateId != null) {
                  return false;
               }

               if (this.commonConfig != null) {
                  if (!this.commonConfig.equals(other.commonConfig)) {
                     return false;
                  }
               } else if (other.commonConfig != null) {
                  return false;
               }

               return this.type == other.type;
            }
         }
      }
   }

   /**
    * Mirrors equals field by field. A time of 2^32 + 5 folds to 1 ^ 5 = 4, so only the fold, not
    * the full 64 bits, reaches the hash.
    */
   public int hashCode() {
      int seed = 0;
      int hash = seed * 31 + (this.id != null ? this.id.hashCode() : 0);
      hash = hash * 31 + (this.key != null ? this.key.hashCode() : 0);
      hash = hash * 31 + this.appID;
      hash = hash * 31 + (this.name != null ? this.name.hashCode() : 0);
      hash = hash * 31 + (this.jsonSchema != null ? this.jsonSchema.hashCode() : 0);
      hash = hash * 31 + (this.operatorName != null ? this.operatorName.hashCode() : 0);
      hash = hash * 31 + (int)(this.createTime ^ this.createTime >>> 32);
      hash = hash * 31 + (int)(this.updateTime ^ this.updateTime >>> 32);
      hash = hash * 31 + (this.metaTemplateId != null ? this.metaTemplateId.hashCode() : 0);
      hash = hash * 31 + (this.commonConfig != null ? this.commonConfig.hashCode() : 0);
      hash = hash * 31 + this.type;
      return hash;
   }
}
