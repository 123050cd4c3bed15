package com.welsato.h.model_user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_User$WrongItemPointCounter implements Serializable, Cloneable {
	private static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public String pointName;

	@RpcFieldTag(id = 2)
	public int pointNumber;

	@RpcFieldTag(id = 3)
	public long pointId;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// This is a shallow copy. The clone shares pointName, which is a String and cannot be
		// mutated.
		Model_User$WrongItemPointCounter cloneObj = (Model_User$WrongItemPointCounter) super.clone();
		return cloneObj;
	}

	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Model_User$WrongItemPointCounter)) {
			// Identity was already checked, so any other type, null included, compares unequal.
			return super.equals(o);
		}
		Model_User$WrongItemPointCounter other = (Model_User$WrongItemPointCounter) o;
		if (this.pointName == null ? other.pointName != null : !this.pointName.equals(other.pointName)) {
			return false;
		}

		if (this.pointNumber != other.pointNumber) {
			return false;
		}

		if (this.pointId != other.pointId) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		int code = 0;
		// A null pointName hashes as 0 and equals only another null pointName, which keeps
		// hashCode consistent with equals.
		code = code * 31 + (this.pointName == null ? 0 : this.pointName.hashCode());
		code = code * 31 + this.pointNumber;
		code = code * 31 + (int) (this.pointId ^ (this.pointId >>> 32));

		return code;
	}

}
