package com.welsato.h.ei_spark.proto;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_EI_SPARK$Color implements java.io.Serializable, Cloneable {
	private static final long serialVersionUID = 0;


	@com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
	public String color;

	@com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
	public float transparency;



	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}


	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}

		if (!(o instanceof PB_EI_SPARK$Color)) {
			return super.equals(o);
		}

		PB_EI_SPARK$Color that = (PB_EI_SPARK$Color) o;

		if (this.color != null ? !this.color.equals(that.color) : that.color != null) { return false; }
		// Float.compare treats NaN as equal to NaN, but treats 0.0f and -0.0f as different, unlike
		// ==.
		if (Float.compare(transparency, that.transparency) != 0) { return false; }
		return true;
	}

	@Override
	public int hashCode() {
		int hash;
		hash = 0;
		hash = 31 * hash + (this.color != null ? this.color.hashCode() : 0);
		// -0.0f == 0f, so both zeros hash to 0. This stays consistent because unequal values may
		// share a hash.
		hash = 31 * hash + (transparency != 0f ? Float.floatToIntBits(transparency) : 0);
		return hash;
	}
}
