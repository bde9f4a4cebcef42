/*
 * Shows the group owner's avatar and nickname after a join request that needs approval, and offers
 * a button to start a one-to-one chat with that owner. The owner arrives as the Serializable
 * "owner" extra put there by ApplyGroupChatActivity. Without it the screen closes at once. Tapping
 * the button routes to the chat screen and finishes this one.
 */
package cn.com.jalvimex.im.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.im.R;
import cn.com.jalvimex.im.databinding.ActivityApplyGroupChatResultBinding;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;

public class ApplyGroupChatResultActivity extends DailyActivity {

    ActivityApplyGroupChatResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityApplyGroupChatResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The cast yields null when the extra is absent.
        V2TIMUserFullInfo owner=(V2TIMUserFullInfo) getIntent().getSerializableExtra("owner");
        if(owner==null){
            finish();
            // The return keeps the code below from dereferencing a null owner.
            return;
        }
        GlideApp.with(binding.ivApplyResultOwnerAvatar)
                .load(owner.getFaceUrl())
                .apply(AppGlideOptions.defaultCircleBorder())
                .into(binding.ivApplyResultOwnerAvatar);
        binding.tvApplyResultOwnerNickname.setText(owner.getNickName());
        binding.btnApplyResultChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, so the chat route opens only once.
                if (ClickTracker.isFastClick()) return;
                Bundle bundle=new Bundle();
                // chatType "1" is sent together with the owner's user id and nickname; the group
                // route elsewhere sends only chatId and chatName.
                bundle.putString("chatType","1");
                bundle.putString("chatId",owner.getUserID());
                bundle.putString("chatName",owner.getNickName());
                Nav.with(ApplyGroupChatResultActivity.this).setExtras(bundle).to(getString(R.string.router_path_native_im_chat));
                finish();
            }
        });
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent,this,"加入群聊申请").getView();
    }
}
