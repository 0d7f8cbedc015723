/*
 * Data object for one counselor message row, whose expert name, content and time strings are shown
 * by CounselerMessageAdapter. Fields start null, and the setters replace them without checks.
 */
package com.zalrara.jc.model;

/**
 * 顾问 消息
 */
public class CounselerMessage {
    private String mExpertName;//名前
    private String mContent;//メッセージ
    private String mTime;//時間

    public String getmExpertName() {
        return mExpertName;
    }

    public void setmExpertName(String mExpertName) {
        this.mExpertName = mExpertName;
    }

    public String getmContent() {
        return mContent;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public String getmTime() {
        return mTime;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }
}
