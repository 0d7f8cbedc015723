/*
 * Extends BaseModel with a list of ExpertInfo entries; the list is null until setData stores one.
 */
package com.zalrara.jc.model;

import java.util.ArrayList;

public class ExpertInfoModel extends BaseModel {
    private ArrayList<ExpertInfo> data;

    public ArrayList<ExpertInfo> getData() {
        return data;
    }

    public void setData(ArrayList<ExpertInfo> data) {
        this.data = data;
    }
}
