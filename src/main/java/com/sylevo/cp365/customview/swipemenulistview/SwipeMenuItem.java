/*
 * Holds one menu entry's settings. They are set through public setters and read back only from
 * within this package when a row builds its menu.
 */
package com.sylevo.cp365.customview.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单中的一项：宽度（像素）、背景、文字及其大小（sp）和颜色。
 */
public class SwipeMenuItem {

    private String title;
    /**
     * Applied to the text in sp.
     */
    private int titleSize = 16;
    private int titleColor;
    private Drawable background;
    /**
     * Width in pixels. It stays 0 unless set, which makes the item's view zero wide and adds
     * nothing to the menu width.
     */
    private int width;

    public SwipeMenuItem(Context context) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    String getTitle() {
        return title;
    }

    int getTitleSize() {
        return titleSize;
    }

    int getTitleColor() {
        return titleColor;
    }

    Drawable getBackground() {
        return background;
    }

    int getWidth() {
        return width;
    }
}
