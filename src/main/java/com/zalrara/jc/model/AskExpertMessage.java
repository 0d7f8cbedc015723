/*
 * Plain data object with name, message and time strings, which AskExpertMessageAdapter reads to
 * fill one message row. All fields are null until set.
 */
package com.zalrara.jc.model;

/**
 * 问专家 消息
 */
public class AskExpertMessage {
    private String mName;//専門家の名前
    private String mMessage;//メッセージ
    private String mTime;//時間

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
}
