package com.sylevo.cp365.ui.activity;

import java.util.ArrayList;

/**
 * Pages through the pictures the image browser passes under "img_list", as DossierPhotoActivity
 * does; it returns nothing.
 */
public class CutBitmapActivity extends DossierPhotoActivity {

    @Override
    protected ArrayList<String> getPicList() {
        return getIntent().getStringArrayListExtra("img_list");
    }
}
