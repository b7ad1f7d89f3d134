package com.beldator.common.utils;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {

    /** Posts the event to the default EventBus. */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
