/*
 * Lets the user pick one of four playback rates, kept in the shared static field AudioUtils.speed.
 * When the view is created, the current rate is marked by selecting its row and showing its icon.
 * A row click writes the new rate, refreshes the marks, notifies the optional ChooseListener and
 * closes the dialog. The dialog keeps no rate of its own, so each time it opens it reflects
 * whatever value AudioUtils.speed last received.
 */
package cn.torvavel.news.listen.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.torvavel.news.listen.R;
import cn.torvavel.news.listen.callback.ChooseListener;
import cn.torvavel.news.listen.utils.AudioUtils;

/**
 * @describe 语音播放-播放速率
 */
public class AudioSpeedDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView closeButton;
    /**
     * One clickable row per rate, each paired with the icon of the same suffix below, which is
     * shown while that rate is active.
     */
    private LinearLayout speed1Container, speed12Container, speed15Container, speed2Container;
    private ImageView speed1Icon, speed12Icon, speed15Icon, speed2Icon;
    /**
     * May stay null; onClick checks it before calling onChoose.
     */
    private ChooseListener chooseListener;

    private void initView(View view) {
        closeButton = view.findViewById(R.id.module_listen_audio_speed_close);
        speed1Container = view.findViewById(R.id.module_listen_audio_speed_1_container);
        speed12Container = view.findViewById(R.id.module_listen_audio_speed_1_2_container);
        speed15Container = view.findViewById(R.id.module_listen_audio_speed_1_5_container);
        speed2Container = view.findViewById(R.id.module_listen_audio_speed_2_container);
        speed1Icon = view.findViewById(R.id.module_listen_audio_speed_1);
        speed12Icon = view.findViewById(R.id.module_listen_audio_speed_1_2);
        speed15Icon = view.findViewById(R.id.module_listen_audio_speed_1_5);
        speed2Icon = view.findViewById(R.id.module_listen_audio_speed_2);

        closeButton.setOnClickListener(this);
        speed1Container.setOnClickListener(this);
        speed12Container.setOnClickListener(this);
        speed15Container.setOnClickListener(this);
        speed2Container.setOnClickListener(this);
    }

    public static AudioSpeedDialog newInstance() {
        return new AudioSpeedDialog();
    }

    /**
     * Compares speed by exact float equality against the same literals onClick writes (1, 1.2f,
     * 1.5f, 2), so values set here always match. A speed outside these four matches no branch and
     * leaves every row and icon in its layout state.
     */
    private void updateSelection() {
        if (AudioUtils.speed == 1) {
            speed1Container.setSelected(true);
            speed12Container.setSelected(false);
            speed15Container.setSelected(false);
            speed2Container.setSelected(false);
            speed1Icon.setVisibility(View.VISIBLE);
            speed12Icon.setVisibility(View.GONE);
            speed15Icon.setVisibility(View.GONE);
            speed2Icon.setVisibility(View.GONE);
        } else if (AudioUtils.speed == 1.2f) {
            speed1Container.setSelected(false);
            speed12Container.setSelected(true);
            speed15Container.setSelected(false);
            speed2Container.setSelected(false);
            speed1Icon.setVisibility(View.GONE);
            speed12Icon.setVisibility(View.VISIBLE);
            speed15Icon.setVisibility(View.GONE);
            speed2Icon.setVisibility(View.GONE);
        } else if (AudioUtils.speed == 1.5f) {
            speed1Container.setSelected(false);
            speed12Container.setSelected(false);
            speed15Container.setSelected(true);
            speed2Container.setSelected(false);
            speed1Icon.setVisibility(View.GONE);
            speed12Icon.setVisibility(View.GONE);
            speed15Icon.setVisibility(View.VISIBLE);
            speed2Icon.setVisibility(View.GONE);
        } else if (AudioUtils.speed == 2) {
            speed1Container.setSelected(false);
            speed12Container.setSelected(false);
            speed15Container.setSelected(false);
            speed2Container.setSelected(true);
            speed1Icon.setVisibility(View.GONE);
            speed12Icon.setVisibility(View.GONE);
            speed15Icon.setVisibility(View.GONE);
            speed2Icon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_listen_dialog_audio_speed;
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    @Override
    public void onClick(View v) {
        if (v == speed1Container) {
            AudioUtils.speed = 1;
        } else if (v == speed12Container) {
            AudioUtils.speed = 1.2f;
        } else if (v == speed15Container) {
            AudioUtils.speed = 1.5f;
        } else if (v == speed2Container) {
            AudioUtils.speed = 2;
        }

        // The speed is already stored when onChoose runs, so a listener can read AudioUtils.speed
        // directly to apply the new rate.
        updateSelection();

        if (chooseListener != null) {
            chooseListener.onChoose();
        }

        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Runs after initView, since it needs the rows and icons assigned there.
        updateSelection();
    }
}
