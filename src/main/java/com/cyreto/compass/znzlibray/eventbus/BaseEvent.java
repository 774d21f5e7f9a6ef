package com.cyreto.compass.znzlibray.eventbus;

/**
 * 事件基类,携带事件类型
 */
public class BaseEvent {
    protected int eventType;

    public BaseEvent(int eventType) {
        this.eventType = eventType;
    }
}
