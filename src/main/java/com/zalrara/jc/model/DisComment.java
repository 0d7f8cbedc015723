/*
 * Data holder for one comment about an expert. It combines the comment text and its rating with
 * display data for both the customer who wrote it and the expert it concerns. Eight fields are
 * Strings that stay null until set. The rating is the only int and reads 0 before setmStat is
 * called. Getters simply return the stored values.
 */
package com.zalrara.jc.model;

/**
 * 専門家のコメント
 */
public class DisComment {
    private String mComment;//コメント内容
    private String mCompanyName;//会社名
    private String mCusName;//お客名
    private String mExpNameLev;//専門家名レベル
    private String mExpDes;//専門家詳細
    /**
     * No range is enforced, so any int, including negatives, is accepted; an unset rating reads 0.
     */
    private int mStat;//評価
    private String mTime;//時間
    private String mImagUrlCus;//お客の画像
    private String mImagUrlExp;//専門家画像

    public String getmImagUrlCus() {
        return mImagUrlCus;
    }

    public void setmImagUrlCus(String mImagUrlCus) {
        this.mImagUrlCus = mImagUrlCus;
    }

    public String getmImagUrlExp() {
        return mImagUrlExp;
    }

    public void setmImagUrlExp(String mImagUrlExp) {
        this.mImagUrlExp = mImagUrlExp;
    }

    public String getmTime() {
        return mTime;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }

    public String getmCompanyName() {
        return mCompanyName;
    }

    public void setmCompanyName(String mCompanyName) {
        this.mCompanyName = mCompanyName;
    }

    public String getmCusName() {
        return mCusName;
    }

    public void setmCusName(String mCusName) {
        this.mCusName = mCusName;
    }

    public String getmComment() {
        return mComment;
    }

    public void setmComment(String mComment) {
        this.mComment = mComment;
    }

    public int getmStat() {
        return mStat;
    }

    /**
     * Stores the value unchanged; no rounding or clamping happens here.
     */
    public void setmStat(int mStat) {
        this.mStat = mStat;
    }

    public String getmExpNameLev() {
        return mExpNameLev;
    }

    public void setmExpNameLev(String mExpNameLev) {
        this.mExpNameLev = mExpNameLev;
    }

    public String getmExpDes() {
        return mExpDes;
    }

    public void setmExpDes(String mExpDes) {
        this.mExpDes = mExpDes;
    }
}
