/*
 * Lets the user pick a timed-playback setting from five rows, stored in the shared static field
 * AudioUtils.lastPosition. The stored values are 0 for the none row, or 10, 20, 30 or 60
 * multiplied by 60. On creation, the current value is marked by selecting its row and showing its
 * icon. A row click writes the new value, resets AudioUtils.regularTimeCount, announces the change
 * with a local broadcast and closes the dialog. The Intent carries no extras, so receivers must
 * read the new value from AudioUtils.
 */
package cn.torvavel.news.listen.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.torvavel.news.listen.R;
import cn.torvavel.news.listen.utils.AudioUtils;

import com.selrovel.core.utils.click.ClickTracker;

/**
 * @describe 语音播放-定时播放
 */
public class RegularTimeDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView closeButton;
    /**
     * Five clickable rows, each paired with the icon of the same prefix, which is shown only for
     * the active setting.
     */
    private LinearLayout noneContainer, time10Container, time20Container, time30Container, time60Container;
    private ImageView noneIcon, time10Icon, time20Icon, time30Icon, time60Icon;

    private void initView(View view) {
        closeButton = view.findViewById(R.id.module_listen_audio_regular_time_close);
        noneContainer = view.findViewById(R.id.module_listen_audio_regular_time_none_container);
        time10Container = view.findViewById(R.id.module_listen_audio_regular_time_10_container);
        time20Container = view.findViewById(R.id.module_listen_audio_regular_time_20_container);
        time30Container = view.findViewById(R.id.module_listen_audio_regular_time_30_container);
        time60Container = view.findViewById(R.id.module_listen_audio_regular_time_60_container);
        noneIcon = view.findViewById(R.id.module_listen_audio_regular_time_none);
        time10Icon = view.findViewById(R.id.module_listen_audio_regular_time_10);
        time20Icon = view.findViewById(R.id.module_listen_audio_regular_time_20);
        time30Icon = view.findViewById(R.id.module_listen_audio_regular_time_30);
        time60Icon = view.findViewById(R.id.module_listen_audio_regular_time_60);

        closeButton.setOnClickListener(this);
        noneContainer.setOnClickListener(this);
        time10Container.setOnClickListener(this);
        time20Container.setOnClickListener(this);
        time30Container.setOnClickListener(this);
        time60Container.setOnClickListener(this);
    }

    private void updateSelection() {
        // Matches lastPosition exactly against the values onClick writes: 0, 600, 1200, 1800 and
        // 3600. Any other value matches no branch and leaves every row and icon in its layout
        // state.
        if (AudioUtils.lastPosition == 0) {
            noneContainer.setSelected(true);
            time10Container.setSelected(false);
            time20Container.setSelected(false);
            time30Container.setSelected(false);
            time60Container.setSelected(false);
            noneIcon.setVisibility(View.VISIBLE);
            time10Icon.setVisibility(View.GONE);
            time20Icon.setVisibility(View.GONE);
            time30Icon.setVisibility(View.GONE);
            time60Icon.setVisibility(View.GONE);
        } else if (AudioUtils.lastPosition == 10 * 60) {
            noneContainer.setSelected(false);
            time10Container.setSelected(true);
            time20Container.setSelected(false);
            time30Container.setSelected(false);
            time60Container.setSelected(false);
            noneIcon.setVisibility(View.GONE);
            time10Icon.setVisibility(View.VISIBLE);
            time20Icon.setVisibility(View.GONE);
            time30Icon.setVisibility(View.GONE);
            time60Icon.setVisibility(View.GONE);
        } else if (AudioUtils.lastPosition == 20 * 60) {
            noneContainer.setSelected(false);
            time10Container.setSelected(false);
            time20Container.setSelected(true);
            time30Container.setSelected(false);
            time60Container.setSelected(false);
            noneIcon.setVisibility(View.GONE);
            time10Icon.setVisibility(View.GONE);
            time20Icon.setVisibility(View.VISIBLE);
            time30Icon.setVisibility(View.GONE);
            time60Icon.setVisibility(View.GONE);
        } else if (AudioUtils.lastPosition == 30 * 60) {
            noneContainer.setSelected(false);
            time10Container.setSelected(false);
            time20Container.setSelected(false);
            time30Container.setSelected(true);
            time60Container.setSelected(false);
            noneIcon.setVisibility(View.GONE);
            time10Icon.setVisibility(View.GONE);
            time20Icon.setVisibility(View.GONE);
            time30Icon.setVisibility(View.VISIBLE);
            time60Icon.setVisibility(View.GONE);
        } else if (AudioUtils.lastPosition == 1 * 60 * 60) {
            noneContainer.setSelected(false);
            time10Container.setSelected(false);
            time20Container.setSelected(false);
            time30Container.setSelected(false);
            time60Container.setSelected(true);
            noneIcon.setVisibility(View.GONE);
            time10Icon.setVisibility(View.GONE);
            time20Icon.setVisibility(View.GONE);
            time30Icon.setVisibility(View.GONE);
            time60Icon.setVisibility(View.VISIBLE);
        }
    }

    public static RegularTimeDialog newInstance() {
        return new RegularTimeDialog();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_listen_dialog_audio_regular_time;
    }

    @Override
    public void onClick(View v) {

        // A click rejected by the fast-click check returns before anything is written, so the
        // dialog stays open and no broadcast is sent.
        if (ClickTracker.isFastClick()) return;

        if (v == noneContainer) {
            AudioUtils.lastPosition = 0;
        } else if (v == time10Container) {
            AudioUtils.lastPosition = 10 * 60;
        } else if (v == time20Container) {
            AudioUtils.lastPosition = 20 * 60;
        } else if (v == time30Container) {
            AudioUtils.lastPosition = 30 * 60;
        } else if (v == time60Container) {
            AudioUtils.lastPosition = 60 * 60;
        }

        // The close button leaves lastPosition, the count and the broadcast untouched and only
        // dismisses. Every row click, including one on the row already selected, resets
        // regularTimeCount to 0 and broadcasts.
        if (v != closeButton) {
            AudioUtils.regularTimeCount = 0;
            // LocalBroadcastManager delivers only to receivers registered in this process.
            // getActivity() must be non-null here, which holds while the dialog is attached.
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("action.audio.play.regular.time"));
        }

        // The dialog closes without calling updateSelection, so the new mark is seen only when the
        // dialog is opened again.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Runs after initView, which assigns the rows and icons this method changes.
        updateSelection();
    }
}
