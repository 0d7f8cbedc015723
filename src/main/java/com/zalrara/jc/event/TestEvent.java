/*
 * Carries one message string, set at construction and read back through getMsg.
 */
package com.zalrara.jc.event;

public class TestEvent {
    private String mMsg;

    public TestEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
