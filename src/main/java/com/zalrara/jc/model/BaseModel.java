/*
 * Common status and message fields of a server response. status defaults to 0, the value the class
 * note treats as success.
 */
package com.zalrara.jc.model;

/**
 * 服务端返回的公共部分：status 0 成功，msg 说明
 */
public class BaseModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
