/*
 * Carries one customer-to-customer search posting: who posted it, with a person name, a company
 * and a picture, what they want, and a note. All eight fields are Strings with no defaults or
 * checks. Each getter returns the last value set, or null if its setter never ran.
 */
package com.zalrara.jc.model;

public class CustFindCust {
    private String mName; //個人名
    private String mCompany; //会社名
    private String mRange;//希望分野
    private String mDemand;//需要
    private String mMessage;//メモ
    private String mPost;
    /**
     * Held as free text, with no time format or parsing applied.
     */
    private String mTime;
    /**
     * Image address string; nothing here checks that it is a valid URL.
     */
    private String mImageUrl;

    public String getmImageUrl() {
        return mImageUrl;
    }

    public void setmImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public String getmPost() {
        return mPost;
    }

    public void setmPost(String mPost) {
        this.mPost = mPost;
    }

    public String getmDemand() {
        return mDemand;
    }

    public void setmDemand(String mDemand) {
        this.mDemand = mDemand;
    }


    public String getmCompany() {
        return mCompany;
    }

    public void setmCompany(String mCompany) {
        this.mCompany = mCompany;
    }

    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getmRange() {
        return mRange;
    }

    public void setmRange(String mRange) {
        this.mRange = mRange;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmTime() {
        return mTime;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }
}
