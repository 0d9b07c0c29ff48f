/*
 * Holds one entry of the letter-sorted list. SideBar and SortAdapter group entries by the trimmed,
 * upper-cased sort letters; a null value is skipped by the bar but shown under "#" by the adapter.
 */
package com.sylevo.cp365.sortlistview;

/**
 * 按字母排序的列表条目：名称、分组字母（A-Z 或 #）及全部拼音字母
 */
public class SortModel {

    private String name;
    private String sortLetters;
    private String sortAllLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getSortAllLetters() {
        return sortAllLetters;
    }

    public void setSortAllLetters(String sortAllLetters) {
        this.sortAllLetters = sortAllLetters;
    }
}
