/*
 * Builds one pinyin-sorted list of city names from ChinaCity, shows it through SortAdapter, and
 * lets the side letter bar jump to the first row of a letter. A tap ends the screen with the
 * chosen name. cityModels runs once in onCreate, before either listener is set, so the adapter
 * already holds every row when the letter bar or a tap reads through it.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caipiaodata.ChinaCity;
import com.sylevo.cp365.sortlistview.CharacterParser;
import com.sylevo.cp365.sortlistview.PinyinComparator;
import com.sylevo.cp365.sortlistview.SideBar;
import com.sylevo.cp365.sortlistview.SortAdapter;
import com.sylevo.cp365.sortlistview.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * City picker of the map screen: every city of ChinaCity, sorted by pinyin with a letter bar. A
 * tap returns RESULT_OK with the city under "cityName".
 */
public class ChangeCityActivity extends BaseActivity {

    private ListView listView;
    private SortAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_list);
        getSupportActionBar().setTitle("选择城市");
        listView = (ListView) findViewById(R.id.sort_listview);
        adapter = new SortAdapter(this, cityModels());
        listView.setAdapter(adapter);
        SideBar sideBar = (SideBar) findViewById(R.id.sort_sidebar);
        // The side bar shows the currently touched letter in this text view while the finger
        // moves.
        sideBar.setTextView((TextView) findViewById(R.id.sort_letter_dialog));
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first char of the touched letter counts, e.g. "B" gives 'B'; -1 means
                // no row has that letter, and the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes the adapter's sorted rows, so the name comes from the sorted
                // list, not from ChinaCity's order.
                intent.putExtra("cityName", ((SortModel) adapter.getItem(position)).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Each city once, under the upper-case first letter of its pinyin, or "#".
     */
    private List<SortModel> cityModels() {
        ChinaCity chinaCity = new ChinaCity();
        CharacterParser characterParser = CharacterParser.getInstance();
        List<String> names = new ArrayList<>();
        List<SortModel> list = new ArrayList<>();
        // Walks each province index; getShi(i) gives the cities of that province.
        for (int i = 0; i < chinaCity.getProvince().length; i++) {
            for (String city : chinaCity.getShi(i)) {
                // A city named under two provinces is kept once, at its first occurrence; contains
                // is a linear scan over the names seen so far.
                if (names.contains(city)) {
                    continue;
                }
                names.add(city);
                SortModel model = new SortModel();
                model.setName(city);
                String pinyin = characterParser.getSelling(city).toUpperCase();
                model.setSortAllLetters(pinyin);
                // Empty pinyin gives "", which fails the [A-Z] match and falls under "#"; pinyin
                // "ABC" gives "A".
                String letter = pinyin.length() > 0 ? pinyin.substring(0, 1) : "";
                model.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
                list.add(model);
            }
        }
        // The rows are ordered by PinyinComparator before SortAdapter receives them.
        Collections.sort(list, new PinyinComparator());
        return list;
    }
}
