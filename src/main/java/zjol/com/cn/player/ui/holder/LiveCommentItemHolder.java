/*
 * Shows one live comment in a single text view: the nickname, a space, then the content, with the
 * nickname drawn in a color chosen by row position.
 */
package zjol.com.cn.player.ui.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.model.CommentBean;

import com.obribex.adapter.BaseRecyclerViewHolder;

import zjol.com.cn.player.R;

public class LiveCommentItemHolder extends BaseRecyclerViewHolder<CommentBean> {

    TextView contentView;

    public LiveCommentItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_player_vertical_live_item);
        contentView = itemView.findViewById(R.id.tv_content);
    }


    /**
     * The color cycles through three fixed values by layout position modulo 3. Position 4 gives 1,
     * the second color. A position of -1 gives -1 in Java, which matches no branch, so no span is
     * set.
     */
    private SpannableString buildCommentText(String nickName, String content) {
        SpannableString ss = new SpannableString(nickName + " " + content);
        ForegroundColorSpan cityColorSpan;
        int index = getLayoutPosition() % 3;
        if (index == 0) {
            cityColorSpan = new ForegroundColorSpan(Color.parseColor("#e1f5c6"));
        } else if (index == 1) {
            cityColorSpan = new ForegroundColorSpan(Color.parseColor("#87ddff"));
        } else if (index == 2) {
            cityColorSpan = new ForegroundColorSpan(Color.parseColor("#f6bb4f"));
        } else {
            cityColorSpan = null;
        }
        // The span covers only the nickname's characters, and an empty or null nickname gets none.
        // A null nickname or content shows up as the text "null" in the concatenated string.
        if (cityColorSpan != null && !TextUtils.isEmpty(nickName)) {
            ss.setSpan(cityColorSpan, 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    @Override
    public void bindView() {
        SpannableString nickNameContentText = buildCommentText(mData.getNick_name(), mData.getContent());
        contentView.setText(nickNameContentText);
    }
}
