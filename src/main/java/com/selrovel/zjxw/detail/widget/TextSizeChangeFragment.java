/*
 * A dialog lets the user pick one of four article text scales, either with a 0 to 100 seek bar
 * that has stops at 0, 38, 63 and 100, or with four buttons. The bar starts at the stop matching
 * the saved scale. Landing on a stop saves that scale through SettingBiz, sends a local broadcast
 * and, if an article was given, logs an analytics event. The buttons and the release snapping only
 * move the bar, so all saving goes through onProgressChanged. showWithArticle adds the dialog and
 * stores the article used for analytics.
 */
package com.selrovel.zjxw.detail.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.zjxw.detail.R;

public class TextSizeChangeFragment extends BaseDialogFragment {

    /**
     * May be null, in which case size changes are still saved and broadcast but not logged.
     */
    private ArticleBean article;
    private SeekBar fontSizeSeekBar;

    /**
     * Returns the same layout that onCreateView below inflates directly.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.module_detail_fragment_text_size_change;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, since the fragment machinery attaches the
        // returned view.
        return inflater.inflate(R.layout.module_detail_fragment_text_size_change, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fontSizeSeekBar = view.findViewById(R.id.module_detail_seek_bar);
        view.findViewById(R.id.module_detail_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickTracker.isFastClick()) {
                    return;
                }
                dismissAllowingStateLoss();
            }
        });
        // A range of 0 to 100 holds the four stops at 0, 38, 63 and 100.
        fontSizeSeekBar.setMax(100);
        float htmlFontScale = SettingBiz.get().getHtmlFontScale();
        // Compares exactly against the stored float. For example, a saved 1.1f puts the bar at 63,
        // and any value not listed, such as an unset one, shows the standard stop 38.
        if (htmlFontScale == 0.9f) {
            fontSizeSeekBar.setProgress(0);
        } else if (htmlFontScale == 1f) {
            fontSizeSeekBar.setProgress(38);
        } else if (htmlFontScale == 1.1f) {
            fontSizeSeekBar.setProgress(63);
        } else if (htmlFontScale == 1.2f) {
            fontSizeSeekBar.setProgress(100);
        } else {
            fontSizeSeekBar.setProgress(38);
        }
        // The starting progress is set before this listener is attached, so opening the dialog
        // does not save or broadcast anything.
        fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only exact stop values act, and fromUser is ignored. Dragging across a stop
                // therefore saves it mid-drag, and programmatic moves from the buttons or snapping
                // also save.
                switch (progress) {
                    case 0: {
                        changeTextSize(seekBar.getContext(), 0.9f, getString(R.string.module_detail_font_small));
                        break;
                    }
                    case 38: {
                        changeTextSize(seekBar.getContext(), 1.0f, getString(R.string.module_detail_font_standard));
                        break;
                    }
                    case 63: {
                        changeTextSize(seekBar.getContext(), 1.1f, getString(R.string.module_detail_font_large));
                        break;
                    }
                    case 100: {
                        changeTextSize(seekBar.getContext(), 1.2f, getString(R.string.module_detail_font_extra_large));
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The setProgress calls below fire onProgressChanged, so the snap to a stop is
                // what saves the scale.
                int progress = seekBar.getProgress();
                // On release, the slider snaps to the nearest stop: 1 to 19 goes to 0, 20 to 50 to
                // 38, 51 to 81 to 63, and above 81 to 100. A progress of 0 is already a stop.
                if (progress > 0 && progress <= 19) {
                    seekBar.setProgress(0);
                } else if (progress > 19 && progress <= 50) {
                    seekBar.setProgress(38);
                } else if (progress > 50 && progress <= 81) {
                    seekBar.setProgress(63);
                } else if (progress > 81) {
                    seekBar.setProgress(100);
                }
            }

            // Saves the scale first, then sends the local "modify_text_size" broadcast so
            // listeners read the new value. Analytics is sent only when article is set.
            private void changeTextSize(Context context, float scale, String title) {
                SettingBiz.get().setHtmlFontScale(scale);
                Intent intent = new Intent("modify_text_size");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                if (article == null) {
                    return;
                }
                // Logs the chosen size label in the comment-id field, together with the article's
                // ids, title, url, channel and account.
                Analytics.createWithPageTypeAndEnd("700022", "新闻详情页", false)
                        .setCommentId(title)
                        .setNavDown(article.getMlf_id())
                        .setObjectId(article.getId())
                        .setNavUp(article.getDoc_title())
                        .setId(article.getUrl())
                        .setDataSource(article.getChannel_id())
                        .setDate(article.getChannel_name())
                        .setObjectTypeName("C01")
                        .setAccountId(article.getAccount_id())
                        .setAccountNickName(article.getAccount_nick_name())
                        .build()
                        .reset();
            }
        });
        // One listener is shared by the four size buttons and dispatches on the view id.
        ChangeTextSizeClickListener changeTextSizeClickListener = new ChangeTextSizeClickListener();
        view.findViewById(R.id.module_detail_text_size_small).setOnClickListener(changeTextSizeClickListener);
        view.findViewById(R.id.module_detail_text_size_normal).setOnClickListener(changeTextSizeClickListener);
        view.findViewById(R.id.module_detail_text_size_big).setOnClickListener(changeTextSizeClickListener);
        view.findViewById(R.id.module_detail_text_size_super_big).setOnClickListener(changeTextSizeClickListener);
    }

    /**
     * Only moves the seek bar to a stop. Saving happens in the seek bar's change listener.
     */
    private class ChangeTextSizeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (ClickTracker.isFastClick()) {
                return;
            }
            int id = v.getId();
            if (id == R.id.module_detail_text_size_small) {
                fontSizeSeekBar.setProgress(0);
            } else if (id == R.id.module_detail_text_size_normal) {
                fontSizeSeekBar.setProgress(38);
            } else if (id == R.id.module_detail_text_size_big) {
                fontSizeSeekBar.setProgress(63);
            } else if (id == R.id.module_detail_text_size_super_big) {
                fontSizeSeekBar.setProgress(100);
            }
        }
    }

    public void showWithArticle(FragmentManager fragmentManager, String tag, ArticleBean articleBean) {
        // Adds this dialog under the given tag without throwing if state is saved, then stores the
        // article that changeTextSize reads.
        fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        article = articleBean;
    }
}
