package com.nio.debug.sdk.utils.event;

/** Kinds of feedback events on the EventBus. */
public enum DebugEventType {
    LOADING_VIDEO,
    UPDATE_TAB_COUNT
}
