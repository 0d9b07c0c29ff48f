/*
 * Orders SortModel items ascending by comparing their getSortAllLetters values with compareTo.
 */
package com.sylevo.cp365.sortlistview;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {

	public int compare(SortModel o1, SortModel o2) {
		//这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
			return o1.getSortAllLetters().compareTo(o2.getSortAllLetters());
	}

}
