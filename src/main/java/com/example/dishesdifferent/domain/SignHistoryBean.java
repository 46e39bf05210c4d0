package com.example.dishesdifferent.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One day of the sign-in strip. signDate is its label ("今天" for today), year4date its date as
 * yyyy-MM-dd, integral the beans that a sign on that day brings.
 */
public class SignHistoryBean implements MultiItemEntity {
    private String year4date;
    private String signDate;
    private boolean signed;
    private int integral;
    private int itemType;

    public String getYear4date() {
        return year4date;
    }

    public String getSignDate() {
        return signDate;
    }

    public boolean isSigned() {
        return signed;
    }

    public int getIntegral() {
        return integral;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
