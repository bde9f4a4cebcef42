package zjol.com.cn.player.activity.en;

import com.selrovel.core.callback.EnglishPageInterface;

import zjol.com.cn.player.activity.shortvideo.PlayVerticalFullScreenActivity;

/**
 * 文件描述：英文版竖屏全屏播放页
 */
public class EnPlayVerticalFullScreenActivity extends PlayVerticalFullScreenActivity implements EnglishPageInterface {

}
