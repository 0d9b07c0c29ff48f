package com.sylevo.cp365.ui.activity;

/**
 * H5 page of the mall for the extra "h5_url" (a mall order from push 19): the same page as
 * AdWebViewActivity.
 */
public class MallWebActivity extends AdWebViewActivity {
}
