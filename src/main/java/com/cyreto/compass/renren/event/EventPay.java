/*
 * Event type for payment notifications whose int code goes straight to BaseEvent.
 */
package com.cyreto.compass.renren.event;

import com.cyreto.compass.znzlibray.eventbus.BaseEvent;

public class EventPay  extends BaseEvent {

    public EventPay(int eventType) {
        super(eventType);
    }
}
