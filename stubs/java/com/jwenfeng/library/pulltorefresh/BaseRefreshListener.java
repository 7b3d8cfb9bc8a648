/*
 * Stand-in for the pull-to-refresh library (com.jwenfeng.library.pulltorefresh), written for this
 * project from the way its screens call it; not the library's own code.
 */
package com.jwenfeng.library.pulltorefresh;

/**
 * Told by {@link PullToRefreshLayout} when the user pulls the list. Both calls come on the UI thread.
 */
public interface BaseRefreshListener {

    /**
     * The list was pulled down at its top and released past the header: reload the first page,
     * then call {@link PullToRefreshLayout#finishRefresh()}.
     */
    void refresh();

    /**
     * The list was pulled up at its end while load-more is on: fetch the next page, then call
     * {@link PullToRefreshLayout#finishLoadMore()}.
     */
    void loadMore();
}
