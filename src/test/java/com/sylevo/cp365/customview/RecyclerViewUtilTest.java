package com.sylevo.cp365.customview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewUtilTest {

    private RecyclerView recyclerView;
    private RecyclerViewUtil util;
    private int loadMoreCalls;
    private int itemCount = 20;

    @Before
    public void setUp() {
        recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return itemCount;
            }
        };
        util = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                loadMoreCalls++;
            }
        }, recyclerView, adapter, true);
        recyclerView.setAdapter(adapter);
        layout();
    }

    private void layout() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 300, 200);
    }

    private void scrollToEnd() {
        recyclerView.scrollBy(0, 5000);
        layout();
    }

    @Test
    public void reachingTheLastRowLoadsOnePageAtATimeUntilNoMore() {
        recyclerView.scrollBy(0, 100);
        assertEquals("not at the end yet", 0, loadMoreCalls);

        scrollToEnd();
        recyclerView.scrollBy(0, -10);
        scrollToEnd();
        assertEquals("no second request while one is running", 1, loadMoreCalls);

        itemCount = 30;
        recyclerView.getAdapter().notifyDataSetChanged();
        util.onLoadComplete(false);
        scrollToEnd();
        assertEquals(2, loadMoreCalls);

        util.onLoadComplete(true);
        recyclerView.scrollBy(0, -10);
        scrollToEnd();
        assertEquals("last page reached", 2, loadMoreCalls);
    }

    @Test
    public void failedLoadCanBeRetried() {
        scrollToEnd();
        util.onLoadMoreFailed();
        recyclerView.scrollBy(0, -10);
        scrollToEnd();
        assertEquals(2, loadMoreCalls);
    }
}
