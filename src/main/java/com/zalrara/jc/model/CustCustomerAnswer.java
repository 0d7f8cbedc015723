/*
 * Data object for a customer question, holding name, question text, time and spend strings. Every
 * value is stored as text, so the caller must format times and durations before calling the
 * setters.
 */
package com.zalrara.jc.model;

/**
 * 客户提问
 */
public class CustCustomerAnswer {
    private String mName;//お客名
    private String mMessage;//質問
    private String mTime;//時間
    private String mSpend;//消費時間

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getmTime() {
        return mTime;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }

    public String getmSpend() {
        return mSpend;
    }

    public void setmSpend(String mSpend) {
        this.mSpend = mSpend;
    }
}
