package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Event record of three strings. Two instances are equal when each of event, iD and data is null
 * in both or equal.
 */
@RpcKeep
public final class SOLVE_EVENT$SolverEvent implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    @NameAlias("Event")
    public String event;

    
    @RpcFieldTag(id = 2)
    @NameAlias("ID")
    public String iD;

    
    @RpcFieldTag(id = 3)
    @NameAlias("Data")
    public String data;

    public SOLVE_EVENT$SolverEvent() {
    }

    /**
     * Copies the three string references into the new instance.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SOLVE_EVENT$SolverEvent)) {
            // Reached only for null or another type. Object.equals then returns false, since
            // identity was checked first.
            return super.equals(obj);
        } else {
            SOLVE_EVENT$SolverEvent target = (SOLVE_EVENT$SolverEvent)obj;
            if (this.event == null) {
                if (target.event != null) {
                    return false;
                }
            } else if (!this.event.equals(target.event)) {
                return false;
            }

            if (this.iD == null) {
                if (target.iD != null) {
                    return false;
                }
            } else if (!this.iD.equals(target.iD)) {
                return false;
            }

            if (this.data == null) {
                if (target.data != null) {
                    return false;
                }
            } else if (!this.data.equals(target.data)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // With all fields null the hash is 0. With only data set to "a" (hash 97), the hash is 97,
        // because the null fields before it contribute 0.
        int result = 0;
        result = result * 31 + (this.event == null ? 0 : this.event.hashCode());
        result = result * 31 + (this.iD == null ? 0 : this.iD.hashCode());
        result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
        return result;
    }
}
