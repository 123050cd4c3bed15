// Stand-in for the Teldalix on-device engine SDK's app-log event (outside SDK, not served): an event
// name, its parameters as JSON and its kind.
package com.bytedance.pitaya.api.bean;

public final class PTYApplogEvent {
    public final String eventName;
    public final String args;
    public final PTYApplogEventType type;

    public PTYApplogEvent(String eventName, String args, PTYApplogEventType type) {
        this.eventName = eventName;
        this.args = args;
        this.type = type;
    }
}
