/*
 * Registers and unregisters subscribers on the process-wide default EventBus, so all callers share
 * one bus and its registry.
 */
package com.cyreto.compass.znzlibray.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * 在默认的EventBus上注册和解除订阅者
 */
public class EventManager {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
