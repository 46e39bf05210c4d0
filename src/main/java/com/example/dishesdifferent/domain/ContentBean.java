/*
 * One row of a FlowingWaterBean page: a title, its creation time as text and a whole-number
 * amount.
 */
package com.example.dishesdifferent.domain;

public class ContentBean {
    private String title;
    private String createTime;
    private int amount;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getAmount() {
        return amount;
    }
}
