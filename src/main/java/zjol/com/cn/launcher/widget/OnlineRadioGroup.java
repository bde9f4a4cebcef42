package zjol.com.cn.launcher.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.jalvimex.biz.core.utils.MessageManager;
import cn.com.jalvimex.me.fragment.TabMeFragment;

import zjol.com.cn.fashion.fragment.FashionContainerFragment;
import zjol.com.cn.fashion.fragment.FashionVideoContainerFragment;
import zjol.com.cn.launcher.R;
import zjol.com.cn.launcher.databinding.ModuleLauncherWidgetBottomBarBinding;
import zjol.com.cn.news.common.fragment.FirstTierFragment;
import zjol.com.cn.news.home.fragment.HomeFragment;

/**
 * The main screen's bottom bar: 0 首页, 1 潮客, 2 一级频道, 3 视听, 4 我. Selecting an item shows
 * that tab's fragment in the activity's launcher_content, tagged with its position, and hands it
 * the pending page, channel and action that a deep link left here.
 */
public class OnlineRadioGroup extends ConstraintLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /** Action a deep link asks the next shown tab to run; 0 when none. */
    public int pendingAction;
    /** Channel name (or city) that goes with pendingKeyword. */
    public String pendingExtra;
    /** Channel nav_type to open on the next shown tab. */
    public String pendingKeyword;
    /** Sub-page to open on the next shown tab; -1 when none. */
    public int pendingPage = -1;

    private final ModuleLauncherWidgetBottomBarBinding binding;
    private final View[] items;
    private OnItemSelectedListener listener;
    private boolean videoPending;

    public OnlineRadioGroup(Context context) {
        this(context, null);
    }

    public OnlineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ModuleLauncherWidgetBottomBarBinding.inflate(LayoutInflater.from(context), this);
        items = new View[]{binding.rlHome, binding.rlFashion, binding.rlFirstTier, binding.rlVideo, binding.rlMine};
        for (int i = 0; i < items.length; i++) {
            int position = i;
            items[i].setOnClickListener(v -> setChildSelected(position));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the item, shows its fragment (creating it on first use) and hides the others.
     */
    public void setChildSelected(int position) {
        if (position < 0 || position >= items.length) {
            return;
        }
        for (int i = 0; i < items.length; i++) {
            items[i].setSelected(i == position);
        }
        if (position == 3 && videoPending) {
            videoPending = false;
            pendingPage = 0;
        }
        if (getContext() instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            for (int i = 0; i < items.length; i++) {
                Fragment fragment = manager.findFragmentByTag(String.valueOf(i));
                if (i == position) {
                    if (fragment == null) {
                        fragment = createFragment(i);
                        if (fragment != null) {
                            transaction.add(R.id.launcher_content, fragment, String.valueOf(i));
                        }
                    } else {
                        transaction.show(fragment);
                    }
                } else if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
            transaction.commitNowAllowingStateLoss();
            // The pending values are for the item selected last: an earlier selection's run leaves them.
            post(() -> {
                if (items[position].isSelected()) {
                    deliverPending(manager.findFragmentByTag(String.valueOf(position)));
                }
            });
        }
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    private static Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new FashionContainerFragment();
            case 2:
                return new FirstTierFragment();
            case 3:
                return new FashionVideoContainerFragment();
            case 4:
                return new TabMeFragment();
            default:
                return null;
        }
    }

    /**
     * Runs once the fragment has its views; the pending values are cleared whether or not the
     * fragment used them.
     */
    private void deliverPending(Fragment fragment) {
        if (fragment instanceof HomeFragment && fragment.getView() != null) {
            HomeFragment home = (HomeFragment) fragment;
            if (!TextUtils.isEmpty(pendingKeyword)) {
                home.openNewsTabWithSource(pendingKeyword, pendingExtra);
            } else if (pendingPage >= 0) {
                home.selectTab(pendingPage);
            }
        } else if (fragment instanceof FashionVideoContainerFragment && fragment.getView() != null && pendingPage >= 0) {
            ((FashionVideoContainerFragment) fragment).selectTab(pendingPage);
        } else if (fragment instanceof FashionContainerFragment && fragment.getView() != null) {
            ((FashionContainerFragment) fragment).openPending(pendingAction, pendingPage);
        }
        pendingAction = 0;
        pendingExtra = null;
        pendingKeyword = null;
        pendingPage = -1;
    }

    /**
     * The live tip over 视听 was shown: the next time that tab opens it starts on its first page.
     */
    public void markVideoPending() {
        videoPending = true;
    }

    public boolean isSignTipVisible() {
        return binding.ivSignTips.getVisibility() == View.VISIBLE;
    }

    /**
     * True when the middle (一级频道) icon is drawn larger than the others.
     */
    public boolean isCompactHomeIcon() {
        return binding.firstTierAnim.getHeight() > binding.homeAnim.getHeight();
    }

    /**
     * Height of the item titles under the icons.
     */
    public int getTitleHeight() {
        return binding.tvLauncherHome.getHeight();
    }

    /**
     * Shows the unread count (IM, mentions, notices) on the 我 item; 99+ above 99.
     */
    public void updateMessageCount() {
        long count = MessageManager.getInstance().getUnreadMessageCountExcludeHot();
        binding.msgCountTip.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.msgCountTip.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
