/*
 * Feeds one AdTypeFragment per splash ad to the pager. It reads the list it was given at each
 * call, so items the activity adds later count once notifyDataSetChanged runs.
 */
package zjol.com.cn.launcher.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import zjol.com.cn.launcher.bean.AdResponse;
import zjol.com.cn.launcher.fragment.AdTypeFragment;

public class AdTypeAdapter extends FragmentPagerAdapter {
    private List<AdResponse.AdSplashBean> splashList;

    public AdTypeAdapter(FragmentManager fm, List<AdResponse.AdSplashBean> adSplashList) {
        super(fm);
        this.splashList = adSplashList;
    }

    @Override
    public Fragment getItem(int position) {
        AdTypeFragment fragment = new AdTypeFragment();
        AdResponse.AdSplashBean normalAd = splashList.get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", normalAd);
        bundle.putInt("position", position);
        bundle.putBoolean("single_ad", splashList.size() <= 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return splashList.size();
    }
}
