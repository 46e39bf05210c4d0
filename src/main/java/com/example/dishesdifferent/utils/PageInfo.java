package com.example.dishesdifferent.utils;

/**
 * Paging state of one list: the page to request next (from 0) and its size.
 */
public class PageInfo {
    private int page = 0;
    private int pageSize = 10;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isFirstPage() {
        return page == 0;
    }

    public void nextPage() {
        page++;
    }

    public void reset() {
        page = 0;
    }
}
