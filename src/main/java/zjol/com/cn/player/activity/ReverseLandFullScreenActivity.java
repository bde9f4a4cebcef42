package zjol.com.cn.player.activity;

/**
 * The landscape full-screen player turned the other way: the manifest gives it reverseLandscape;
 * extras, playback and the result are those of LandFullScreenActivity.
 */
public class ReverseLandFullScreenActivity extends LandFullScreenActivity {
}
