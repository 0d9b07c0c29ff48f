/*
 * Sets up a RecyclerView for refresh and paging. The constructor gives the list a vertical
 * LinearLayoutManager if it has none, sets the adapter, adds a scroll listener and, when the
 * direct parent is a SwipeRefreshLayout, routes pulls to doRefresh. A downward scroll that reaches
 * the last adapter item calls doLoadMore, and isLoading then blocks further calls until
 * onLoadComplete or onLoadMoreFailed clears it; both of those also stop the refresh spinner. The
 * parent is checked only in the constructor.
 */
package com.sylevo.cp365.customview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 列表分页加载：列表滑到最后一条时回调 {@link RecyclerCallBack#doLoadMore()}，一次只发一个请求；
 * 调用方拿到数据后用 {@link #onLoadComplete(boolean)} 告诉是否已无更多，失败用
 * {@link #onLoadMoreFailed()}。列表放在 SwipeRefreshLayout 里时，下拉回调
 * {@link RecyclerCallBack#doRefresh()}。没设置 LayoutManager 的列表用竖直的 LinearLayoutManager；
 * 传入的 adapter 装到列表上。
 */
public class RecyclerViewUtil {

    private final RecyclerCallBack mCallBack;
    private final RecyclerView.Adapter mAdapter;
    private final boolean mLoadMoreEnable;
    private SwipeRefreshLayout mRefreshLayout;
    private boolean isLoading = false;
    private boolean isNoMore = false;

    public RecyclerViewUtil(RecyclerCallBack callBack, RecyclerView recyclerView, RecyclerView.Adapter adapter, boolean loadMoreEnable) {
        mCallBack = callBack;
        mAdapter = adapter;
        mLoadMoreEnable = loadMoreEnable;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Only downward scrolls check, so scrolling back up never starts a load.
                if (dy > 0) {
                    checkLoadMore(rv);
                }
            }
        });
        if (recyclerView.getParent() instanceof SwipeRefreshLayout) {
            mRefreshLayout = (SwipeRefreshLayout) recyclerView.getParent();
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mCallBack.doRefresh();
                }
            });
        }
    }

    private void checkLoadMore(RecyclerView rv) {
        // An empty adapter never triggers loading, so the first page has to arrive some other way,
        // such as a refresh.
        if (!mLoadMoreEnable || isLoading || isNoMore || mAdapter.getItemCount() == 0) {
            return;
        }
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // Grid managers pass this check because they extend LinearLayoutManager; any other manager
        // never triggers loading.
        if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
            // Set before the callback, so further scroll events during the request are ignored.
            isLoading = true;
            mCallBack.doLoadMore();
        }
    }

    /**
     * 一页加载（或刷新）完成；isNoMore 为 true 时不再触发加载更多，直到下一次刷新成功且还有更多。
     */
    public void onLoadComplete(boolean isNoMore) {
        // Passing false after a successful refresh re-enables loading more once the end was
        // reached.
        this.isNoMore = isNoMore;
        isLoading = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 加载失败，允许再次触发加载更多。
     */
    public void onLoadMoreFailed() {
        isLoading = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public interface RecyclerCallBack {
        void doRefresh();

        void doLoadMore();
    }
}
