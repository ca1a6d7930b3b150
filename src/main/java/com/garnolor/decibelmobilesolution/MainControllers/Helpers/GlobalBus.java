package com.garnolor.decibelmobilesolution.MainControllers.Helpers;

import org.greenrobot.eventbus.EventBus;

/**
 * The one event bus that screens post Events to and register on.
 */
public class GlobalBus {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
