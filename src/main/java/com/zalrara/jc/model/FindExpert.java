/*
 * Display data for one expert in a search result, covering who the expert is and what the service
 * costs. Every value is a String, the service count and fee included, so no number parsing or
 * formatting happens here. Each getter returns null until its setter runs.
 */
package com.zalrara.jc.model;

public class FindExpert {
    private String expertIc;//画像
    private String expertDes;//詳細
    private String expertName;//専門家名
    private String expertLev;//専門家レベル
    /**
     * Kept as text, so callers must parse it before doing any arithmetic.
     */
    private String expertServiceSum;//サービス件数
    private String expertMoney;//コンサルサービスの料金

    public String getExpertIc() {
        return expertIc;
    }

    public void setExpertIc(String expertIc) {
        this.expertIc = expertIc;
    }

    public String getExpertDes() {
        return expertDes;
    }

    public void setExpertDes(String expertDes) {
        this.expertDes = expertDes;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertLev() {
        return expertLev;
    }

    public void setExpertLev(String expertLev) {
        this.expertLev = expertLev;
    }

    public String getExpertServiceSum() {
        return expertServiceSum;
    }

    public void setExpertServiceSum(String expertServiceSum) {
        this.expertServiceSum = expertServiceSum;
    }

    public String getExpertMoney() {
        return expertMoney;
    }

    public void setExpertMoney(String expertMoney) {
        this.expertMoney = expertMoney;
    }
}
