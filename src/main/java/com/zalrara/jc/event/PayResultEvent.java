/*
 * Holds the payment result map; the setter and getter pass the same map reference through.
 */
package com.zalrara.jc.event;

import java.util.Map;

/**
 * 支付SDK返回的支付结果
 */
public class PayResultEvent {
    private Map<String, String> result;

    public Map<String, String> getResult() {
        return result;
    }

    public void setResult(Map<String, String> result) {
        this.result = result;
    }
}
