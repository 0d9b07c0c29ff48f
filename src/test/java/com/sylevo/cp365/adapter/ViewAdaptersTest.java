package com.sylevo.cp365.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.sylevo.cp365.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewAdaptersTest {

    private static class Pages extends PagerAdapter {
        int count;
        final List<Integer> made = new ArrayList<>();

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            made.add(position);
            return new View(container.getContext());
        }
    }

    @Test
    public void infinitePagerFoldsPositionsOntoTheRealPages() {
        Pages pages = new Pages();
        InfinitePagerAdapter adapter = new InfinitePagerAdapter(pages);
        assertEquals("no pages while the wrapped adapter is empty", 0, adapter.getCount());

        pages.count = 3;
        pages.notifyDataSetChanged();
        assertTrue(adapter.getCount() > 1000);
        adapter.instantiateItem(new FrameLayout(RuntimeEnvironment.getApplication()), 7);
        assertEquals(Arrays.asList(1), pages.made);
    }

    @Test
    public void historyRowReportsPickAndDeleteOfItsEntry() {
        final List<String> events = new ArrayList<>();
        SearchHistoryAdapter adapter = new SearchHistoryAdapter(new ArrayList<>(Arrays.asList("协和医院", "人民医院")));
        adapter.setCallback(new SearchHistoryAdapter.HistoryCallback() {
            @Override
            public void deleteHistory(String content) {
                events.add("delete " + content);
            }

            @Override
            public void onItemClicked(String content) {
                events.add("pick " + content);
            }
        });
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        View row = adapter.getView(1, null, list);
        assertEquals("人民医院", ((TextView) row.findViewById(R.id.tv_search_history)).getText().toString());

        row.performClick();
        row.findViewById(R.id.iv_search_history_delete).performClick();

        assertEquals(Arrays.asList("pick 人民医院", "delete 人民医院"), events);
    }
}
