/*
 * Base type for events; the constructor takes an event type but stores nothing.
 */
package com.cyreto.compass.znzlibray.eventbus;

/**
 * 事件基类
 */
public class BaseEvent {
    public BaseEvent(int eventType) {
    }
}
