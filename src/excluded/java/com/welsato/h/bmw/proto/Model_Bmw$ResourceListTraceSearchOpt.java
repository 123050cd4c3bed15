package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Search options for traces. pageNumber and pageSize are primitives and read 0 when unset. The
 * string filters may be null, and null matches only null.
 */
@RpcKeep
public final class Model_Bmw$ResourceListTraceSearchOpt implements Serializable, Cloneable {
	@RpcFieldTag(id = 1)
	public int pageNumber;
	@RpcFieldTag(id = 2)
	public int pageSize;
	@RpcFieldTag(id = 3)
	public String logId;
	@RpcFieldTag(id = 4)
	public String uid;
	@RpcFieldTag(id = 5)
	public String did;
	@RpcFieldTag(id = 6)
	public String startTime;
	@RpcFieldTag(id = 7)
	public String endTime;
	private static final long serialVersionUID = 0L;

	public Object clone() throws CloneNotSupportedException {
		return (Model_Bmw$ResourceListTraceSearchOpt)super.clone();
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof Model_Bmw$ResourceListTraceSearchOpt)) {
			return super.equals(obj);
		} else {
			Model_Bmw$ResourceListTraceSearchOpt another = (Model_Bmw$ResourceListTraceSearchOpt)obj;
			// The primitives are compared before the strings. The order changes only how soon a
			// mismatch returns false, not the result.
			if (this.pageNumber != another.pageNumber) {
				return false;
			} else if (this.pageSize != another.pageSize) {
				return false;
			} else {
				if (this.logId != null) {
					if (!this.logId.equals(another.logId)) {
						return false;
					}
				} else if (another.logId != null) {
					return false;
				}

				if (this.uid != null) {
					if (!this.uid.equals(another.uid)) {
						return false;
					}
				} else if (another.uid != null) {
					return false;
				}

				if (this.did != null) {
					if (!this.did.equals(another.did)) {
						return false;
					}
				} else if (another.did != null) {
					return false;
				}

				if (this.startTime != null) {
					if (!this.startTime.equals(another.startTime)) {
						return false;
					}
				} else if (another.startTime != null) {
					return false;
				}

				if (this.endTime != null) {
					if (!this.endTime.equals(another.endTime)) {
						return false;
					}
				} else if (another.endTime != null) {
					return false;
				}

				return true;
			}
		}
	}

	/**
	 * With pageNumber 1, pageSize 20 and every string null, the hash is (1 * 31 + 20) * 31^5 = 51
	 * * 28629151 = 1460086701.
	 */
	public int hashCode() {
		int hashCode = 0;
		hashCode *= 31;
		hashCode += this.pageNumber;
		hashCode *= 31;
		hashCode += this.pageSize;
		hashCode *= 31;
		hashCode += this.logId != null ? this.logId.hashCode() : 0;
		hashCode *= 31;
		hashCode += this.uid != null ? this.uid.hashCode() : 0;
		hashCode *= 31;
		hashCode += this.did != null ? this.did.hashCode() : 0;
		hashCode *= 31;
		hashCode += this.startTime != null ? this.startTime.hashCode() : 0;
		hashCode *= 31;
		hashCode += this.endTime != null ? this.endTime.hashCode() : 0;
		return hashCode;
	}
}
