package com.sylevo.cp365.customview.swipemenulistview;

/**
 * 为每一行建侧滑菜单：往 menu 里加菜单项。
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
