package com.example.memoryproject.model;

/**
 * Posted on the event bus when a WeChat payment ends; payType true means paid.
 */
public class WxPayEvent {

    private boolean payType;

    public WxPayEvent(boolean payType) {
        this.payType = payType;
    }

    public boolean getPayType() {
        return payType;
    }
}
