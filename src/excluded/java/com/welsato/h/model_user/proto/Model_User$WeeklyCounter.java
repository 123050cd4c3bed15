package com.welsato.h.model_user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_User$WeeklyCounter implements Serializable, Cloneable {
	private static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public int allRight;

	@RpcFieldTag(id = 2)
	public int wrongItem;

	@RpcFieldTag(id = 3)
	public int wrongItemPoint;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// A shallow copy is a full copy here, because every field is an int.
		Model_User$WeeklyCounter cloneObj = (Model_User$WeeklyCounter) super.clone();
		return cloneObj;
	}

	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Model_User$WeeklyCounter)) {
			return super.equals(o);
		}
		Model_User$WeeklyCounter other = (Model_User$WeeklyCounter) o;
		if (this.allRight != other.allRight) {
			return false;
		}

		if (this.wrongItem != other.wrongItem) {
			return false;
		}

		if (this.wrongItemPoint != other.wrongItemPoint) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		// This hashes the same three fields that equals compares, in a fixed order, so swapping
		// unequal allRight and wrongItem values gives a different code.
		int code = 0;
		code = code * 31 + this.allRight;
		code = code * 31 + this.wrongItem;
		code = code * 31 + this.wrongItemPoint;

		return code;
	}

}
