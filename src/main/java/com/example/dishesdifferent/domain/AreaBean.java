/*
 * One area entry from the area lookup: an id and its label.
 */
package com.example.dishesdifferent.domain;

public class AreaBean {
    private String id;
    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
