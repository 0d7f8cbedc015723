/*
 * Mutable event for the result of an order-info request. The fields keep their Java defaults until
 * set, so an event whose resultCode was never set reads 0, the success value.
 */
package com.zalrara.jc.event;

/**
 * 获取订单信息的结果：resultCode 0 成功（errorMsg 为订单信息），-1 失败
 */
public class PayOrderInfoEvent {
    private int type;
    private int resultCode;
    private String errorMsg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
