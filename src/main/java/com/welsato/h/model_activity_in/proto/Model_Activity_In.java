package com.welsato.h.model_activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;

public final class Model_Activity_In {
    private Model_Activity_In() {}

    @RpcKeep
    public static final class UserTitle implements Serializable, Cloneable
    {

    	@RpcFieldTag(id = 1)
    	public int level;
    	@RpcFieldTag(id = 2)
    	public long endTime;
    	@RpcFieldTag(id = 3)
    	public long serverTime;
    	@RpcFieldTag(id = 4)
    	public boolean continuous;

    	@Override
    	public boolean equals(Object other)
    	{
    		if (other == this)
    			return true;
    		if (!(other instanceof Model_Activity_In.UserTitle)) {
    			return super.equals(other);
    		}
    		Model_Activity_In.UserTitle that = (Model_Activity_In.UserTitle) other;
    		if (this.level != that.level)
    			return false;
    		if (this.endTime != that.endTime)
    			return false;
    		if (this.serverTime != that.serverTime)
    			return false;
    		if (this.continuous != that.continuous)
    			return false;

    		return true;
    	}

    	@Override
    	public int hashCode()
    	{
    		// Hashes exactly the four fields equals compares, so equal titles always get equal hashes.
    		int value = 0;
    		value = value * 31 + this.level;
    		// Folds the 64-bit value into 32 bits the same way Long.hashCode does, so 1L << 32
    		// contributes 1.
    		value = value * 31 + (int)(this.endTime ^ (this.endTime >>> 32));
    		value = value * 31 + (int)(this.serverTime ^ (this.serverTime >>> 32));
    		value = value * 31 + (this.continuous ? 1 : 0);

    		return value;
    	}

    	public Object clone() throws CloneNotSupportedException
    	{
    		// A field-by-field copy is a full copy here because every field is primitive.
    		return super.clone();
    	}

    	private static final long serialVersionUID = 0L;
    }
}
