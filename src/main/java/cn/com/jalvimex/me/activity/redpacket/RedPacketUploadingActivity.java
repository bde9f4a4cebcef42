/*
 * A transparent activity that sends the launching intent's URI through RedPacketUploadTask while a
 * loading dialog is showing. If the response has a red packet with an id, it adds
 * RedPacketDialogFragment for that id into R.id.container and stays open. If the response is empty
 * or has no id, it finishes. On error it shows the message as a toast and then finishes.
 */
package cn.com.jalvimex.me.activity.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.jalvimex.biz.core.nav.MakeLogin;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.UseRedPacketResponse;
import cn.com.jalvimex.me.fragment.RedPacketDialogFragment;
import cn.com.jalvimex.me.task.RedPacketUploadTask;

import com.selrovel.core.base.TransparentActivity;
import com.selrovel.core.utils.ZBToast;

public class RedPacketUploadingActivity extends TransparentActivity implements MakeLogin {
    /**
     * Stays the empty string when the intent carries no data, and the upload is still sent with
     * it.
     */
    private String redPacketUrl = "";

    private void readIntentData(Intent intent) {
        if (intent.getData() != null) {
            redPacketUrl = intent.getData().toString();
        }
    }

    private void uploadRedPacket() {
        LoadingDialogUtils.newInstance().showLoading(this);
        RedPacketUploadTask redPacketUploadTask = new RedPacketUploadTask(new APIExpandCallBack<UseRedPacketResponse>() {
            @Override
            public void onSuccess(UseRedPacketResponse useRedPacketResponse) {
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                // Any missing level, whether the response, the packet or its id, closes the
                // activity without showing a dialog.
                if (useRedPacketResponse == null || useRedPacketResponse.getRed_packet() == null || TextUtils.isEmpty(useRedPacketResponse.getRed_packet().getId())) {
                    finish();
                } else {
                    RedPacketDialogFragment redPacketDialogFragment = RedPacketDialogFragment.newInstance(useRedPacketResponse.getRed_packet().getId());
                    // commitAllowingStateLoss lets the add go through even if the callback arrives
                    // after the state was saved. In that case the fragment may not come back on
                    // restore.
                    getSupportFragmentManager().beginTransaction().add(R.id.container, redPacketDialogFragment, RedPacketDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);
                LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                ZBToast.showShortText(RedPacketUploadingActivity.this,errorMsg);
                finish();
            }
        }).setTag(this);
        redPacketUploadTask.exe(redPacketUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URI must be read before uploadRedPacket, which sends redPacketUrl.
        readIntentData(getIntent());
        setContentView(R.layout.module_me_red_packet_uploading_activity);
        uploadRedPacket();
    }
}
