package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;

/**
 * Shows the user's bonus amount passed in the launching Intent, with links to a bonus explanation
 * page and to the QR earnings list. The explanation link is underlined, and it forwards the
 * "h5_url" extra to CompleteInfoProjectIntroductionActivity as "projectUrl".
 */
public class PersonalBonusesActivity extends BaseActivity {
    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @Bind(R.id.bonuses_number)
    TextView bonuses_number;
    @Bind(R.id.how_toget_binuses)
    TextView how_toget_binuses;
    @Bind(R.id.mine_qrearn)
    TextView mine_qrearn;

    String h5_url = "";
    String myBonus = "";

    @OnClick({R.id.how_toget_binuses})
    void goTOBonusesDesc() {
        Intent intent = new Intent(PersonalBonusesActivity.this, CompleteInfoProjectIntroductionActivity.class);
        // h5_url holds the "h5_url" extra read in onCreate, forwarded unchanged.
        intent.putExtra("projectUrl", h5_url);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_bonuses);
        getSupportActionBar().setTitle("我的奖金");

        mine_qrearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalBonusesActivity.this, QREarnListActivity.class);
                startActivity(intent);
            }
        });

        // OR-ing in UNDERLINE_TEXT_FLAG adds an underline while keeping the paint's existing
        // flags.
        how_toget_binuses.getPaint().setFlags(how_toget_binuses.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        h5_url = getIntent().getStringExtra("h5_url");
        myBonus = getIntent().getStringExtra("myBonus");

        // An amount that begins with a dot gets a leading zero, so ".5" becomes "0.5". Other
        // values are shown unchanged.
        if(myBonus.indexOf(".") == 0){
            myBonus = "0"+myBonus;
        }

        bonuses_number.setText(myBonus);
    }
}
