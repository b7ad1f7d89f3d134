package com.beldator.common.event;

/**
 * Posted through EventBus when a payment ends: the action names the channel's result, the data
 * carries its code (0 success, 1 failure, 2 cancelled).
 */
public class PayResultEvent {

    private final String action;
    private final Object data;

    public PayResultEvent(String action, Object data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }
}
