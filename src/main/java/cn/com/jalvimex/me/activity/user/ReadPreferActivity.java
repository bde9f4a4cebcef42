/*
 * Lets the user pick reading preferences in a ReadPreferLayout and save them to the server. The
 * layout reports the first selection through onInit and later edits through onChange. Both keep
 * the save button enabled only while the selection string is non-empty. A tap on save sends a
 * request only when the current selection differs from savedPreferIds. Otherwise it shows the
 * success message without contacting the server.
 */
package cn.com.jalvimex.me.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvimex.biz.core.callbacks.OnSelectChangeListener;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.user.ReadPreferSaveTask;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.ui.widget.ReadPreferLayout;
import cn.com.jalvimex.me.R;

import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

public class ReadPreferActivity extends DailyActivity {
    private ReadPreferLayout readPreferLayout;
    private TextView saveButton;
    /**
     * The preference ids reported by onInit, replaced by the current selection each time a save
     * request is sent and restored if that request fails. Save compares the current selection
     * with this value.
     */
    private String savedPreferIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_read_prefer_setting);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initView();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefaultWhite(parent, this, UIUtils.getStringById(R.string.me_setting_read_prefer_setting)).getView();
    }

    private void initView(){
        saveButton=findViewById(R.id.module_me_read_prefer_save);
        readPreferLayout=findViewById(R.id.module_me_read_prefer_container);

        readPreferLayout.initReadPrefer(new OnSelectChangeListener() {
            @Override
            public void onInit(String preferIds) {
                // An empty id string disables the button, so an empty selection cannot be
                // submitted from it.
                saveButton.setEnabled(!TextUtils.isEmpty(preferIds));
                // Only onInit sets the baseline; onChange leaves it alone, so edits count as
                // unsaved until a save is sent.
                savedPreferIds= preferIds;
            }

            @Override
            public void onChange(String preferIds) {
                // The button state follows each edit, but savedPreferIds is left unchanged.
                saveButton.setEnabled(!TextUtils.isEmpty(preferIds));
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeated taps are ignored, so one tap sends at most one request.
                if(ClickTracker.isFastClick())
                    return;
                int i = v.getId();
                if (i == R.id.module_me_read_prefer_save) {
                    //当两次选择的不一致才保存
                    if(!TextUtils.equals(savedPreferIds, readPreferLayout.getSelectedPreferIds())){
                        // The baseline moves to the new selection before the reply arrives. A
                        // second tap with the same selection is then treated as already saved
                        // instead of sending a duplicate request.
                        final String previousPreferIds = savedPreferIds;
                        savedPreferIds= readPreferLayout.getSelectedPreferIds();
                        // This captures the value this request sends, so onError can tell whether
                        // a later save has replaced it.
                        final String requestedPreferIds = savedPreferIds;
                        new ReadPreferSaveTask(new APIExpandCallBack<Void>() {
                            @Override
                            public void onSuccess(Void resultBean) {
                                ZBToast.showShortText(ReadPreferActivity.this,"保存成功");

                            }

                            @Override
                            public void onError(String error, int errorCode) {
                                super.onError(error, errorCode);
                                // The rollback applies only if no later save has replaced
                                // savedPreferIds. Example: with baseline "a", the user saves "b"
                                // and then "c" before the first reply. If the "b" request fails,
                                // savedPreferIds is "c", so it stays "c" and does not revert to
                                // "a".
                                if (TextUtils.equals(savedPreferIds, requestedPreferIds)) {
                                    savedPreferIds = previousPreferIds;
                                }
                                ZBToast.showShortText(ReadPreferActivity.this,error);
                            }
                        }).setTag(ReadPreferActivity.this).exe(readPreferLayout.getSelectedPreferIds());

                    }else{
                        //提示已保存
                        ZBToast.showShortText(ReadPreferActivity.this,"保存成功");
                    }

                }
            }
        });

    }

}
