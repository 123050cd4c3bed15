package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Three string fields. Instances are equal only when id, name and jsonSchema all match, with null
 * matching only null.
 */
@RpcKeep
public final class Model_Bmw$ResourceMetaTemplate implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String id;
   @RpcFieldTag(
      id = 2
   )
   public String name;
   @RpcFieldTag(
      id = 3
   )
   public String jsonSchema;

   /**
    * Shallow copy. The fields are immutable strings, so sharing them cannot leak edits between
    * copies.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof Model_Bmw$ResourceMetaTemplate)) {
         return super.equals(o);
      } else {
         Model_Bmw$ResourceMetaTemplate other = (Model_Bmw$ResourceMetaTemplate)o;
         if (this.id != null) {
            if (!this.id.equals(other.id)) {
               return false;
            }
         } else if (other.id != null) {
            return false;
         }

         if (this.name != null) {
            if (!this.name.equals(other.name)) {
               return false;
            }
         } else if (other.name != null) {
            return false;
         }

         if (this.jsonSchema != null) {
            // Raw text comparison, so schemas differing only in whitespace or key order are
            // unequal.
            if (!this.jsonSchema.equals(other.jsonSchema)) {
               return false;
            }
         } else if (other.jsonSchema != null) {
            return false;
         }

         return true;
      }
   }

   /**
    * All-null fields hash to 0.
    */
   public int hashCode() {
      int seed = 0;
      int hash = seed * 31 + (this.id != null ? this.id.hashCode() : 0);
      hash = hash * 31 + (this.name != null ? this.name.hashCode() : 0);
      hash = hash * 31 + (this.jsonSchema != null ? this.jsonSchema.hashCode() : 0);
      return hash;
   }
}
