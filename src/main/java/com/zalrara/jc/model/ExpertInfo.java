/*
 * Profile entry for one expert, as held in the list that ExpertInfoModel carries. Identity and
 * display text are Strings that stay null until set. The two numeric values are ints that read 0
 * until set, and no setter checks its input.
 */
package com.zalrara.jc.model;

public class ExpertInfo {
    private String dictum;
    /**
     * Whole number only, so fractional amounts cannot be held.
     */
    private int expectAmt;
    private int level;
    private String userId;
    private String userPict;
    private String name;

    public String getDictum() {
        return dictum;
    }

    public void setDictum(String dictum) {
        this.dictum = dictum;
    }

    public int getExpectAmt() {
        return expectAmt;
    }

    public void setExpectAmt(int expectAmt) {
        this.expectAmt = expectAmt;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPict() {
        return userPict;
    }

    public void setUserPict(String userPict) {
        this.userPict = userPict;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
