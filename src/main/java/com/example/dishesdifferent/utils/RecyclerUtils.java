/*
 * A chained builder, in which initRecycler must come first because the other setup methods use the
 * context, view and adapter it stores. Each instance owns one PageInfo. Screens send getPageInfo()
 * with their requests, then pass the results to setLoadData, which replaces the items, or to
 * setLoadPaginationData, which is page-aware and advances the PageInfo. The refresh and load-more
 * listeners connect a SwipeRefreshLayout and the adapter's load-more module to that flow.
 */
package com.example.dishesdifferent.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.dishesdifferent.R;

import java.util.List;
import java.util.function.Consumer;

/**
 * Joins one RecyclerView to its adapter and paging. getInstance() gives a new instance for each
 * list.
 */
public class RecyclerUtils {
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Raw type: setList and addData are unchecked, so the list elements must be of the type the
     * adapter binds.
     */
    private BaseQuickAdapter mAdapter;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Because getInstance returns a new object each time, every list pages independently.
     */
    private final PageInfo mPageInfo = new PageInfo();

    public static RecyclerUtils getInstance() {
        return new RecyclerUtils();
    }

    public RecyclerUtils initRecycler(Context context, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        mContext = context;
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        // No layout manager is set here. One of the set...LayoutRecycler methods must follow, or
        // the RecyclerView lays out nothing.
        recyclerView.setAdapter(adapter);
        return this;
    }

    public RecyclerUtils setLinearLayoutRecycler() {
        return setLinearLayoutRecycler(RecyclerView.VERTICAL);
    }

    public RecyclerUtils setLinearLayoutRecycler(int orientation) {
        // reverseLayout is false, so items run from the top or from the left.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, orientation, false));
        return this;
    }

    public RecyclerUtils setGridLayoutRecycler(int spanCount) {
        // Vertical grid; spanCount 2 gives two items per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        return this;
    }

    public RecyclerUtils addDividingLine() {
        // Default: a 1-pixel grey line with no side indent.
        return addDividingLine(1, 0, R.color.grey);
    }

    /**
     * A line of size pixels in the colour below each item, indented by margin on both sides.
     */
    public RecyclerUtils addDividingLine(int size, int margin, int color) {
        // The drawable's width is 0 and its height is size. DividerItemDecoration takes the
        // intrinsic height as the line thickness and stretches the line to the list width. size 10
        // with a transparent colour gives a 10-pixel gap. The orientation is always vertical,
        // whatever layout the list uses.
        GradientDrawable line = new GradientDrawable();
        line.setColor(ContextCompat.getColor(mContext, color));
        line.setSize(0, size);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        divider.setDrawable(new InsetDrawable(line, margin, 0, margin, 0));
        mRecyclerView.addItemDecoration(divider);
        return this;
    }

    public PageInfo getPageInfo() {
        return mPageInfo;
    }

    public void setLoadData(List list) {
        // Replaces the items and leaves PageInfo untouched.
        mAdapter.setList(list);
    }

    public RecyclerUtils initRefreshListener(SwipeRefreshLayout refreshLayout, Consumer<SwipeRefreshLayout> listener) {
        mRefreshLayout = refreshLayout;
        // The listener receives the layout so it can stop the spinner. The field lets
        // setLoadPaginationData stop it too.
        refreshLayout.setOnRefreshListener(() -> listener.accept(refreshLayout));
        return this;
    }

    public RecyclerUtils initLoadMoreListener(OnLoadMoreListener listener) {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(listener);
        return this;
    }

    /**
     * The first page replaces the list and later ones are appended. A page shorter than the page
     * size ends the list. The status view shows only when the whole list is empty.
     */
    public void setLoadPaginationData(List list, PageInfo pageInfo, View loadStatus) {
        // The page is checked before nextPage() below, so the first response replaces the items
        // and later ones append.
        if (pageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else {
            mAdapter.addData(list);
        }
        // The refresh spinner is stopped only when initRefreshListener has run.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        // With page size 10, a page of 10 items calls loadMoreComplete and more may be requested.
        // A page of 7 calls loadMoreEnd. An empty first page also ends loading.
        if (list.size() < pageInfo.getPageSize()) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The page advances after every response, including a short last one. A refresh has to
        // call PageInfo.reset() so that its response counts as the first page again.
        pageInfo.nextPage();
        // Tests the adapter's whole data, not this page: an empty later page leaves the status
        // view hidden.
        loadStatus.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
