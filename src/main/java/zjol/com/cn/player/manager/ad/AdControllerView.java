/*
 * Shows the overlay on top of an ad video: a volume check box and a hint that appears when the
 * device is not on Wi-Fi. bind must run before the box is toggled, because the listener reads the
 * builder and controller that bind stores. Ticking the box unmutes playback, sends an analytics
 * event and saves the choice in PlayerSettings, so the next bind restores it.
 */
package zjol.com.cn.player.manager.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import zjol.com.cn.player.R;
import zjol.com.cn.player.impl.ShortVideoBuilder;
import zjol.com.cn.player.manager.volcplayer.VOLCVideoController;
import zjol.com.cn.player.utils.PlayerSettings;

public class AdControllerView extends RelativeLayout {

    private ShortVideoBuilder builder;
    private VOLCVideoController videoController;
    private TextView wifiHintView;
    private CheckBox volumeCheckBox;

    public AdControllerView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_player_ad_controller_view, this, true);
        volumeCheckBox = view.findViewById(R.id.module_player_cb_ad_video_volume);
        wifiHintView = view.findViewById(R.id.tv_wifi_hint);
    }

    public void bind(ShortVideoBuilder builder, VOLCVideoController videoController) {
        this.builder = builder;
        this.videoController = videoController;
        // Checked means sound on. The stored auto-play flag holds the opposite value, so a stored
        // true shows the box unchecked and plays muted.
        volumeCheckBox.setChecked(!PlayerSettings.isAutoPlay());
        volumeCheckBox.setOnCheckedChangeListener(this::onVolumeChecked);
        boolean isWifi = NetUtils.isWifi(getContext());
        // The network type is read once per bind, so the hint does not follow later network
        // changes.
        wifiHintView.setVisibility(isWifi ? GONE : VISIBLE);
    }

    private void onVolumeChecked(CompoundButton compoundButton, boolean checked) {
        volumeCheckBox.setChecked(checked);
        // Example: unchecking sends A0045, stores auto-play true and mutes the player. Checking
        // sends A0046, stores false and unmutes.
        Analytics.createWithPageTypeAndEnd(checked ? "A0046" : "A0045", "启动页", false)
                .setEventName(checked ? "点击关闭静音按钮" : "点击开启静音按钮")
                .setUrl(builder.getTag())
                .setObjectType(ObjectType.C21)
                .build().sendEvent();
        // The event above is sent even when no controller is bound; only the saved setting and the
        // mute state depend on one.
        if (videoController == null) return;
        PlayerSettings.setAutoPlay(!checked);
        videoController.setMuted(!checked);
    }

    public AdControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
