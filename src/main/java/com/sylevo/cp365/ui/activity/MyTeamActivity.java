/*
 * Builds the team screen in one pass. onCreate reads the header values from the intent and loads
 * the head picture only when a URL is given. It then puts four fragments in a ViewPager and links
 * the tab strip to it. Nothing is fetched again later, so the header stays as the caller passed
 * it.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyPagerAdapter;
import com.sylevo.cp365.ui.fragment.MyTeamCashFragment;
import com.sylevo.cp365.ui.fragment.MyTeamFragment;
import com.sylevo.cp365.ui.fragment.MyTeamIncomeFragment;
import com.sylevo.cp365.ui.fragment.MyTeamMemberFragment;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The nurse's team: head picture, name and recommended count from the caller (extras
 * "personal_imgurl", "personal_name", "recommedCount"), then four pages: team, cash, income and
 * members. The team page gets the rule page "h5_url".
 */
public class MyTeamActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        setTitle("我的团队");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String imgUrl = getIntent().getStringExtra("personal_imgurl");
        // With no URL the load is skipped and the image view keeps what the layout gives it.
        // GlideUtil receives the default head drawable for both of its drawable arguments.
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideUtil.setNormalImage(this, imgUrl, (ImageView) findViewById(R.id.my_team_head_img),
                    R.drawable.icon_head_default, R.drawable.icon_head_default);
        }
        String name = getIntent().getStringExtra("personal_name");
        ((TextView) findViewById(R.id.my_team_name_tv)).setText(name == null ? "" : name);
        // An empty or missing count shows 0, so the label always ends in a number; a count of "12"
        // shows as the label followed by 12.
        String count = getIntent().getStringExtra("recommedCount");
        ((TextView) findViewById(R.id.my_team_recommed_tv)).setText("已推荐：" + (TextUtils.isEmpty(count) ? "0" : count));

        // Both lists go to MyPagerAdapter in the same order (team, cash, income, members), so a
        // page added to or moved in one list should be matched in the other.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MyTeamFragment.newInstance(getIntent().getStringExtra("h5_url")));
        fragments.add(new MyTeamCashFragment());
        fragments.add(new MyTeamIncomeFragment());
        fragments.add(new MyTeamMemberFragment());
        List<String> titles = new ArrayList<>();
        titles.add("团队");
        titles.add("提现");
        titles.add("收益");
        titles.add("成员");
        ViewPager viewPager = (ViewPager) findViewById(R.id.my_team_viewpager);
        // The adapter is set before setupWithViewPager, which builds the tabs from the pager's
        // adapter.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.my_team_tab)).setupWithViewPager(viewPager);
    }
}
