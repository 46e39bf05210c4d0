/*
 * A page of results: just the content list, null if the response lacks it.
 */
package com.example.dishesdifferent.domain;

import java.io.Serializable;
import java.util.List;

public class PageEntity<T> implements Serializable {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
