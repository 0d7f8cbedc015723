/*
 * Data object for one entry of the my-customer list, holding name, company, time and state as
 * strings. MyCustomerFragment fills it with sample values and passes the list to
 * CustMyCustAdapter. The state is free text, not a fixed set of codes.
 */
package com.zalrara.jc.model;

/**
 * 我的客户
 */
public class CustMyCust {
    private String mName;//お客名
    private String mCompany;//会社名
    private String mTime;//時間
    private String mState;//状態

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmCompany() {
        return mCompany;
    }

    public void setmCompany(String mCompany) {
        this.mCompany = mCompany;
    }

    public String getmTime() {
        return mTime;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }

    public String getmState() {
        return mState;
    }

    public void setmState(String mState) {
        this.mState = mState;
    }
}
