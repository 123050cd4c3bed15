/*
 * Singleton that forwards algorithm tasks to native code. Each native call is guarded, so an
 * unlinked library yields a fallback value instead of an error.
 */
package com.calvimex.datacenter.algo;

import java.util.HashMap;

public class AlgTaskManager{
    /**
     * The nested holder is initialized on the first getInstance call, so the instance is created
     * lazily and once, through JVM class initialization.
     */
    public static class Holder{
        public static final AlgTaskManager inst = new AlgTaskManager();

        private Holder(){
        }
    }

    private AlgTaskManager(){
    }

    public static AlgTaskManager getInstance(){
        return Holder.inst;
    }

    /**
     * Returns false when the native method is not linked; other errors propagate.
     */
    public boolean isReady(){
        try{
            return _isReady();
        }catch (UnsatisfiedLinkError e){
            return false;
        }
    }

    /**
     * Any Throwable from the native call, not only a link error, becomes -1.
     */
    public int postTask(String type, HashMap<String, Object> params, AlgTaskConfig config,
                           AlgTaskCallback callback) {
        try{
            return _postTask(type, params, config, callback);
        }catch (Throwable t){
            t.toString();
            return -1;
        }
    }
    private native boolean _isReady();

    private native int _postTask(String type, HashMap<String, Object> params, AlgTaskConfig config,
                                 AlgTaskCallback callback);
}
