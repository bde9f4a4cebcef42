/*
 * Shows the audio player's playlist in a dialog, marks the entry being played, and lets a tap jump
 * playback to another entry. onViewCreated finds the views first, then initData fills the list
 * from AudioPlayer's shared singleton. initData also registers a callback so the highlight follows
 * index changes while the dialog is open. onDismiss unregisters that callback, pairing with the
 * registration in initData.
 */
package cn.torvavel.news.listen.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torvavel.tts.PlayerCallbacks;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.torvavel.news.listen.R;
import cn.torvavel.news.listen.adapter.AudioPlayListAdapter;
import cn.torvavel.news.listen.callback.AbsPlayerCallbacks;
import cn.torvavel.news.listen.utils.AudioPlayer;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.List;

public class AudioPlayListDialog extends BaseDialogFragment implements OnItemClickListener {

    private ImageView closeButton;
    private RecyclerView playList;
    private AudioPlayListAdapter adapter;
    private List<ArticleBean> articles;
    private PlayerCallbacks playerCallbacks;

    private void initData() {

        // With no playlist the method stops here, so the list gets no adapter and no callback is
        // registered, leaving onDismiss nothing to remove.
        if (AudioPlayer.getInstance().getPlaylist() == null || AudioPlayer.getInstance().getPlaylist().isEmpty()) {
            return;
        }

        // Builds the list by serializing the player's playlist to JSON and parsing it back, so the
        // numbering and flags below are written to the parsed beans.
        articles = JsonUtils.listFromJson(JsonUtils.toJson(AudioPlayer.getInstance().getPlaylist()), ArticleBean.class);

        int position = AudioPlayer.getInstance().getCurrentIndex();
        boolean isPlaying = AudioPlayer.getInstance().isPlaying();
        for (int i = 0; i < articles.size(); i++) {
            ArticleBean articleBean = articles.get(i);
            // A current index of -1 highlights nothing. Otherwise only the row where i equals
            // position is highlighted and takes the player's playing state.
            articleBean.setNeedHighLightTitle(position >= 0 && position == i);
            if (i == position) {
                articleBean.setAudioPlay(isPlaying);
            }
            // Prefixes a 1-based number, so a first entry titled News becomes 1.News. This runs
            // once per dialog, and the index callback does not renumber.
            articleBean.setList_title((i + 1) + "." + articleBean.getList_title());
        }

        playList.addItemDecoration(new ListSpaceDivider(15.0));
        playList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AudioPlayListAdapter(articles);
        playList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        playList.smoothScrollToPosition(position);

        playerCallbacks = new AbsPlayerCallbacks() {
            @Override
            public void onPlayIndexChanged(int position) {
                super.onPlayIndexChanged(position);
                for (int i = 0; i < articles.size(); i++) {
                    ArticleBean articleBean = articles.get(i);
                    articleBean.setNeedHighLightTitle(position == i);
                    articleBean.setAudioPlay(true);
                }
                // The flags are changed on the same articles list the adapter holds, so a full
                // refresh redraws the new highlight.
                adapter.notifyDataSetChanged();
                playList.smoothScrollToPosition(position);
            }
        };
        AudioPlayer.getInstance().addCallback(playerCallbacks);
    }

    private void initView(View view) {

        closeButton = view.findViewById(R.id.module_listen_audio_play_list_close);
        playList = view.findViewById(R.id.module_listen_audio_play_list);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickTracker.isFastClick()) return;

                dismissAllowingStateLoss();
            }
        });
    }

    public static AudioPlayListDialog newInstance() {
        return new AudioPlayListDialog();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_listen_dialog_audio_play_list;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Unregisters from the singleton player so it stops calling into a closed dialog. Clearing
        // the field makes a second dismiss a no-op.
        if (playerCallbacks != null) {
            AudioPlayer.getInstance().removeCallback(playerCallbacks);
            playerCallbacks = null;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        if (ClickTracker.isFastClick()) return;

        // Adapter positions equal playlist indices because articles keeps the player's order, so
        // the tapped position goes straight to the player.
        AudioPlayer.getInstance().jumpToIndex(position);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initData uses playList, which initView assigns.
        initView(view);
        initData();
    }
}
