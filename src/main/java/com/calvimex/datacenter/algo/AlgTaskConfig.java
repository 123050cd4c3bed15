/*
 * Holds settings for an algorithm task: entrance name, timeout and call type. The constructor is
 * private and no setters exist, so configs are built only through the nested Builder and do not
 * change afterwards.
 */
package com.calvimex.datacenter.algo;

public class AlgTaskConfig {
    private String mEntrance;
    private float mTimeOut;
    private int mCallType;

    private AlgTaskConfig(String entrance, float timeOut, int callType){
        this.mEntrance = entrance;
        this.mTimeOut = timeOut;
        this.mCallType = callType;
    }

    public String getEntrance(){
        return mEntrance;
    }

    public float getTimeOut(){
        return mTimeOut;
    }

    public int getCallType(){
        return mCallType;
    }

    /**
     * Fields left unset keep Java defaults: a null entrance, a 0 timeout and a 0 call type. Each
     * setter returns the builder so calls chain. build can be called repeatedly, making a new
     * config from the current fields each time.
     */
    public static class Builder{
        private String entrance;
        private float timeout;
        private int callType;

        public Builder(){}

        public Builder setEntrance(String entraceName){
            entrance = entraceName;
            return this;
        }

        /**
         * Stored as given; no unit conversion happens here.
         */
        public Builder setTimeOut(float timeoutMs){
            timeout = timeoutMs;
            return this;
        }

        public Builder setCallType(int type){
            callType = type;
            return this;
        }

        public AlgTaskConfig build(){
            return new AlgTaskConfig(entrance, timeout, callType);
        }
    }
}
