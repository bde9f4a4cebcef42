/*
 * Hosts the score ranking under a white top bar by placing a ScoreRankFragment in the container
 * when the activity is first created.
 */
package cn.com.jalvimex.me.activity.score;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.fragment.score.ScoreRankFragment;

import com.selrovel.core.utils.DarkStatusBar;

/**
 * 积分排行页
 */
public class ScoreRankActivity extends DailyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_me_activity_score_rank_container);
        DarkStatusBar.getInstance().setDarkStatusBar(this);

        // When the activity is recreated, the fragment manager restores the fragment itself, so
        // adding a new one here would stack a second copy.
        if (savedInstanceState != null) return;
        ScoreRankFragment scoreRankFragment = new ScoreRankFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // commitAllowingStateLoss lets the add go through even if state has already been saved.
        transaction.add(R.id.container, scoreRankFragment).commitAllowingStateLoss();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        DailyWhiteTopBarHolder topBarHolder = BIZTopBarFactory.createDefaultWhite(parent, this, getString(R.string.me_score_rank_title));
        return topBarHolder.getView();
    }
}
