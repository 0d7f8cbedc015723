/*
 * Plain data holder for one expert's answer to a user question, pairing the question and answer
 * text with display details about the expert and the answer. All seven fields are Strings with no
 * defaults or checks. Each stays null until its setter runs, and each getter returns whatever was
 * last stored.
 */
package com.zalrara.jc.model;

public class AskExpertAnswer {
    private String mImgUrl;//専門家のプロフ写真
    private String mName;//専門家の名前
    private String mAsk;//質問
    private String mMess;//専門家の回答
    /**
     * Stored as text, so no time format is enforced at this level.
     */
    private String mTime;//回答時間
    private String mSpend;//質問消費什么
    private String mConfirmation;//確認(b)


    public String getmImgUrl() {
        return mImgUrl;
    }

    public void setmImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmAsk() {
        return mAsk;
    }

    public void setmAsk(String mAsk) {
        this.mAsk = mAsk;
    }

    public String getmMess() {
        return mMess;
    }

    public void setmMess(String mMess) {
        this.mMess = mMess;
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

    public String getmConfirmation() {
        return mConfirmation;
    }

    public void setmConfirmation(String mConfirmation) {
        this.mConfirmation = mConfirmation;
    }
}
