package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$Response implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(id = 1)
   public int cmd;
   @RpcFieldTag(id = 2)
   @NameAlias("sequence_id")
   public long sequenceId;
   @RpcFieldTag(id = 3)
   @NameAlias("status_code")
   public int statusCode;
   @RpcFieldTag(id = 4)
   @NameAlias("error_desc")
   public String errorDesc;
   @RpcFieldTag(id = 5)
   @NameAlias("inbox_type")
   public int inboxType;
   @RpcFieldTag(id = 6)
   public MODEL_IM$ResponseBody body;
   @RpcFieldTag(id = 7)
   @NameAlias("log_id")
   public String logId;
   @RpcFieldTag(id = 8)
   public Map<String, String> headers;
   @RpcFieldTag(id = 9)
   @NameAlias("start_time_stamp")
   public long startTimeStamp;
   @RpcFieldTag(id = 10)
   @NameAlias("request_arrived_time")
   public long requestArrivedTime;
   @RpcFieldTag(id = 11)
   @NameAlias("server_execution_end_time")
   public long serverExecutionEndTime;

   /**
    * Shallow copy via Object.clone. The clone shares the same body object and headers map, so a
    * change made through one instance shows through the other.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$Response)) {
         // The superclass is Object, so this is an identity test. Identity already failed above,
         // so any other type, including null, yields false.
         return super.equals(other);
      } else {
         MODEL_IM$Response otherObj = (MODEL_IM$Response)other;
         // Fields are compared in declaration order and the first mismatch returns false. A new
         // field must be added here and in hashCode alike.
         boolean cmdEquals = this.cmd == otherObj.cmd;
         if (!cmdEquals) {
            return false;
         } else {
            boolean sequenceIdEquals = this.sequenceId == otherObj.sequenceId;
            if (!sequenceIdEquals) {
               return false;
            } else {
               boolean statusCodeEquals = this.statusCode == otherObj.statusCode;
               if (!statusCodeEquals) {
                  return false;
               } else {
                  boolean fieldEquals;
                  errorDescCheck: {
                     String errorDesc = this.errorDesc;
                     String otherErrorDesc = otherObj.errorDesc;
                     if (errorDesc == null) {
                        if (otherErrorDesc == null) {
                           break errorDescCheck;
                        }
                     } else if (errorDesc.equals(otherErrorDesc)) {
                        break errorDescCheck;
                     }

                     fieldEquals = false;
                     return fieldEquals;
                  }

                  fieldEquals = this.inboxType == otherObj.inboxType;
                  if (!fieldEquals) {
                     return false;
                  } else {
                     bodyCheck: {
                        MODEL_IM$ResponseBody body = this.body;
                        MODEL_IM$ResponseBody otherBody = otherObj.body;
                        if (body == null) {
                           if (otherBody == null) {
                              break bodyCheck;
                           }
                        } else if (body.equals(otherBody)) {
                           break bodyCheck;
                        }

                        fieldEquals = false;
                        return fieldEquals;
                     }

                     logIdCheck: {
                        String logId = this.logId;
                        String otherLogId = otherObj.logId;
                        if (logId == null) {
                           if (otherLogId == null) {
                              break logIdCheck;
                           }
                        } else if (logId.equals(otherLogId)) {
                           break logIdCheck;
                        }

                        fieldEquals = false;
                        return fieldEquals;
                     }

                     headersCheck: {
                        Map<String, String> headers = this.headers;
                        Map<String, String> otherHeaders = otherObj.headers;
                        if (headers == null) {
                           if (otherHeaders == null) {
                              break headersCheck;
                           }
                        } else if (headers.equals(otherHeaders)) {
                           break headersCheck;
                        }

                        fieldEquals = false;
                        return fieldEquals;
                     }

                     boolean startTimeStampEquals = this.startTimeStamp == otherObj.startTimeStamp;
                     if (!startTimeStampEquals) {
                        return false;
                     } else {
                        boolean requestArrivedTimeEquals = this.requestArrivedTime == otherObj.requestArrivedTime;
                        if (!requestArrivedTimeEquals) {
                           return false;
                        } else {
                           boolean serverExecutionEndTimeEquals = this.serverExecutionEndTime == otherObj.serverExecutionEndTime;
                           return serverExecutionEndTimeEquals;
                        }
                     }
                  }
               }
            }
         }
      }
   }

   public int hashCode() {
      int result = 0;
      // Uses the same fields in the same order as equals, each folded in as result * 31 + field,
      // with silent int overflow.
      result = result * 31 + this.cmd;
      // Folds the 64-bit value the way Long.hashCode does. For example, 0x100000001 XORs to
      // 0x100000000, which casts to 0, the same as a sequenceId of 0.
      result = result * 31 + (int)(this.sequenceId ^ this.sequenceId >>> 32);
      result = result * 31 + this.statusCode;
      result = result * 31 + (this.errorDesc != null ? this.errorDesc.hashCode() : 0);
      result = result * 31 + this.inboxType;
      result = result * 31 + (this.body != null ? this.body.hashCode() : 0);
      result = result * 31 + (this.logId != null ? this.logId.hashCode() : 0);
      result = result * 31 + (this.headers != null ? this.headers.hashCode() : 0);
      result = result * 31 + (int)(this.startTimeStamp ^ this.startTimeStamp >>> 32);
      result = result * 31 + (int)(this.requestArrivedTime ^ this.requestArrivedTime >>> 32);
      result = result * 31 + (int)(this.serverExecutionEndTime ^ this.serverExecutionEndTime >>> 32);
      return result;
   }
}
