/*
 * Hosts a QrTuiGuangFragment in a plain container screen.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.fragment.QrTuiGuangFragment;

/**
 * "My referral income": the bonus list of QrTuiGuangFragment.
 */
public class QREarnListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        getSupportActionBar().setTitle("推广收益");
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container_fr, new QrTuiGuangFragment())
                    .commit();
        }
    }
}
