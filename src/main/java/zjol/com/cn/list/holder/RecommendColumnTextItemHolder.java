/*
 * Binds a text-only column chip showing the topic name. Inside a MainActivityInterface host with a
 * parseable theme main color, the chip is tinted once at construction: text in the main color on a
 * rounded, translucent background of the same hue.
 */
package zjol.com.cn.list.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.callbacks.MainActivityInterface;
import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.model.TopicLabelBean;
import cn.com.jalvimex.biz.core.utils.ThemeManager;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UIUtils;

import zjol.com.cn.list.R;

public class RecommendColumnTextItemHolder extends BaseRecyclerViewHolder<TopicLabelBean> {
    private TextView topicView;
    public RecommendColumnTextItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_recommend_common_text_item);
        topicView = itemView.findViewById(R.id.module_list_tv_topic_name);

        if(parent.getContext() instanceof MainActivityInterface){
            ThemeBean bean = ThemeManager.getInstance().getThemeBean();
            if(bean != null && bean.getGlobal_config() != null && !TextUtils.isEmpty(bean.getGlobal_config().getMain_color())){
                try {
                    int mainColor = Color.parseColor(bean.getGlobal_config().getMain_color());
                    // Inserts alpha "1f" after the '#', e.g. "#ff0000" becomes "#1fff0000", about
                    // 12% opaque. An 8-digit color would become 10 hex digits and fail to parse.
                    String halfTrans = new StringBuilder(bean.getGlobal_config().getMain_color().toLowerCase()).insert(1, "1f").toString();
                    int halfTransColor = Color.parseColor(halfTrans);
                    topicView.setTextColor(mainColor);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(UIUtils.dp2px(4));
                    drawable.setColor(halfTransColor);
                    topicView.setBackground(drawable);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void bindView() {
        if(mData == null){
            return;
        }
        // Only the name changes per bind; theming stays as set in the constructor.
        topicView.setText(mData.getName());

    }
}
