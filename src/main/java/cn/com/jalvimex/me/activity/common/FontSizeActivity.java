/*
 * Lets the user pick one of four article text scales (0.9, 1.0, 1.1 or 1.2) with a seek bar or
 * four buttons, and previews the choice on a sample paragraph. Each scale is tied to a fixed
 * progress stop: 0, 38, 63 or 100. The buttons jump straight to a stop, while a drag is snapped to
 * the nearest stop when it is released. Only landing exactly on a stop calls setFontScale, which
 * saves the value through SettingBiz, restyles the preview and sends a local broadcast.
 */
package cn.com.jalvimex.me.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.me.R;
import cn.torvavel.news.analytics.Analytics;

import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

public class FontSizeActivity extends DailyActivity {

    private SeekBar seekBar;
    private TextView descView, contentView;
    /**
     * Plain sample text, kept so that every scale change restyles from the unstyled string instead
     * of stacking spans.
     */
    private String originalText;

    private void initView() {
        seekBar = (SeekBar) findViewById(R.id.module_font_seek_bar);
        descView = (TextView) findViewById(R.id.tv_desc);
        descView.setText(String.format(getString(R.string.me_font_desc), getString(R.string.app_name)));

        contentView = (TextView) findViewById(R.id.tv_content);
        contentView.setText(String.format(getString(R.string.me_font_content), getString(R.string.app_name), getString(R.string.app_name)));
        originalText = contentView.getText().toString();
        seekBar.setMax(100);
        // The stored scale is matched exactly against the four float literals. Any other value
        // puts the thumb at the 1.0 stop, but the preview below still uses the stored value.
        float value = SettingBiz.get().getHtmlFontScale();
        if (value == 0.9f) {
            seekBar.setProgress(0);
        } else if (value == 1.0f) {
            seekBar.setProgress(38);
        } else if (value == 1.1f) {
            seekBar.setProgress(63);
        } else if (value == 1.2f) {
            seekBar.setProgress(100);
        } else {
            seekBar.setProgress(38);
        }
        // 直接将字体缩放值应用给文本
        applyFontScale(value);

        // Attached after the initial setProgress, so opening the page neither saves a scale nor
        // sends an event.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Positions between stops, passed while dragging, fall to default and change
                // nothing. Only the four exact stops save a scale and send an event carrying the
                // level name.
                switch (progress) {
                    case 0:
                        // 小
                        setFontScale(0.9f);
                        Analytics.createWithPageTypeAndEnd("700022", "设置页", false).setEventDetail("小").build().sendEvent();
                        break;
                    case 38:
                        // 标准
                        setFontScale(1.0f);
                        Analytics.createWithPageTypeAndEnd("700022", "设置页", false).setEventDetail("标准").build().sendEvent();
                        break;
                    case 63:
                        // 大
                        setFontScale(1.1f);
                        Analytics.createWithPageTypeAndEnd("700022", "设置页", false).setEventDetail("大").build().sendEvent();
                        break;
                    case 100:
                        // 超大
                        setFontScale(1.2f);
                        Analytics.createWithPageTypeAndEnd("700022", "设置页", false).setEventDetail("超大").build().sendEvent();
                        break;
                    default:

                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: releasing at 45 matches 19 < 45 ≤ 50, so the thumb moves to 38.
                // onProgressChanged then receives 38 and the scale becomes 1.0. Releasing at 0
                // matches no branch, since it is already a stop.
                int progress = seekBar.getProgress();
                // 根据进度将滑块吸附到就近的档位
                if (progress > 0 && progress <= 19) {
                    seekBar.setProgress(0); // 就近往0靠拢
                } else if (progress > 19 && progress <= 50) {
                    seekBar.setProgress(38); // 就近往38靠拢
                } else if (progress > 50 && progress <= 81) {
                    seekBar.setProgress(63); // 就近往63靠拢
                } else if (progress > 81) {
                    seekBar.setProgress(100); // 就近往100靠拢
                }
            }
        });
        ChangeTextSizeClickListener listener = new ChangeTextSizeClickListener();
        findViewById(R.id.module_font_text_size_small).setOnClickListener(listener);
        findViewById(R.id.module_font_text_size_normal).setOnClickListener(listener);
        findViewById(R.id.module_font_text_size_big).setOnClickListener(listener);
        findViewById(R.id.module_font_text_size_super_big).setOnClickListener(listener);
    }

    /**
     * Persists first and broadcasts "modify_text_size" last, so any receiver that reads SettingBiz
     * on the broadcast gets the new value.
     */
    private void setFontScale(float value) {
        SettingBiz.get().setHtmlFontScale(value);
        applyFontScale(value);
        Intent intent = new Intent("modify_text_size");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * RelativeSizeSpan multiplies the TextView's own text size over the whole string. For example,
     * 1.1 turns 16sp text into 17.6sp.
     */
    private void applyFontScale(float value) {
        // Nothing to style when the sample text is empty.
        if (TextUtils.isEmpty(originalText)) {
            return;
        }
        SpannableString spannableString = new SpannableString(originalText);
        RelativeSizeSpan span = new RelativeSizeSpan(value);
        spannableString.setSpan(span, 0, originalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_font_setting);
        DarkStatusBar.getInstance().setDarkStatusBar(FontSizeActivity.this);
        // Runs after setContentView because it looks up the layout's views.
        initView();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, UIUtils.getStringById(R.string.me_setting_font_size)).getView();
    }

    /**
     * The buttons only move the thumb; saving and analytics happen in onProgressChanged. SeekBar
     * reports only real changes, so tapping the current level does nothing.
     */
    private class ChangeTextSizeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Drops taps that ClickTracker reports as coming too soon after the previous one.
            if (ClickTracker.isFastClick()) return;
            int id = v.getId();
            if (id == R.id.module_font_text_size_small) {
                seekBar.setProgress(0);
            } else if (id == R.id.module_font_text_size_normal) {
                seekBar.setProgress(38);
            } else if (id == R.id.module_font_text_size_big) {
                seekBar.setProgress(63);
            } else if (id == R.id.module_font_text_size_super_big) {
                seekBar.setProgress(100);
            }
        }
    }
}
