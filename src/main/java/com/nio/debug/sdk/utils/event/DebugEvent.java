package com.nio.debug.sdk.utils.event;

/** A feedback event on the EventBus: its kind and what it carries. */
public class DebugEvent {
    private final DebugEventType type;
    private final Object obj;

    public DebugEvent(DebugEventType type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    public DebugEventType getType() {
        return type;
    }

    public Object getObj() {
        return obj;
    }
}
