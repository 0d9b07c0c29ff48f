package com.sylevo.cp365.sortlistview;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CharacterParserTest {

    @Test
    public void givesThePinyinInitialOfEachCharacter() {
        CharacterParser parser = CharacterParser.getInstance();
        assertEquals("bjxhyy", parser.getSelling("北京协和医院"));
        assertEquals("zsdx301", parser.getSelling("中山大学301"));
        assertEquals("awz", parser.getSelling("啊挖座"));
    }

    @Test
    public void adapterFindsTheFirstRowOfALetterIncludingHistoryRows() {
        List<SortModel> list = new ArrayList<>();
        list.add(model(" #"));
        list.add(model("B"));
        list.add(model("B"));
        list.add(model("Y"));
        SortAdapter adapter = new SortAdapter(RuntimeEnvironment.getApplication(), list);
        assertEquals(0, adapter.getPositionForSection('#'));
        assertEquals(1, adapter.getPositionForSection('B'));
        assertEquals(3, adapter.getPositionForSection('Y'));
        assertEquals(-1, adapter.getPositionForSection('C'));
    }

    private static SortModel model(String letter) {
        SortModel model = new SortModel();
        model.setSortLetters(letter);
        return model;
    }
}
