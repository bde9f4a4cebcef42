/*
 * Item decoration for the city switch list that inserts and paints a divider above each province
 * entry except the first. Both the offset pass and the draw pass only run when the list's adapter
 * is a SwitchCityAdapter. Adapter positions that the adapter reports as inner, like the banner
 * row, are skipped; other positions are mapped through cleanPosition to an index into getData()
 * before the province test is applied.
 */
package zjol.com.cn.news.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.UIUtils;

import java.util.List;

import zjol.com.cn.news.home.adapter.SwitchCityAdapter;

public class SwitchCityDivider extends RecyclerView.ItemDecoration {

    protected Paint paint;
    protected int dividerHeight;
    protected int leftInset;
    protected int rightInset;

    /**
     * Height and insets are given in dp and converted once to pixels here; the colour is a
     * resource id resolved through the context.
     */
    public SwitchCityDivider(Context context, float heightDp, float leftInsetDp,
                             float rightInsetDp, @ColorRes int color) {
        dividerHeight = UIUtils.dp2px(heightDp);
        leftInset = UIUtils.dp2px(leftInsetDp);
        rightInset = UIUtils.dp2px(rightInsetDp);

        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, color));
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof SwitchCityAdapter)) {
            return;
        }
        SwitchCityAdapter adapter = (SwitchCityAdapter) parent.getAdapter();
        int tabIndex = parent.getChildAdapterPosition(view);

        // A divider goes above a province entry unless it is the first item in the data list; for
        // example, in {province, city, county, province}, only index 3 gets a top offset of
        // dividerHeight.
        if (adapter.isInnerPosition(tabIndex)) {
            // 条幅无分割线
            outRect.set(0, 0, 0, 0);
        } else {
            // 真实索引{0,1,2,3,4,5,6...}
            int realIndex = adapter.cleanPosition(tabIndex);
            // 数据源{省,市,县,省,省,市,市,县...}
            final List<TabBean> data = adapter.getData();
            // An index beyond the data list gets no offset, so a list that does not match the
            // adapter never throws here.
            if (data != null && realIndex < data.size()) {
                boolean isProvince = data.get(realIndex).isProvince();
                if (realIndex != 0 && isProvince) {
                    outRect.set(0, dividerHeight, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof SwitchCityAdapter)) {
            return;
        }
        SwitchCityAdapter adapter = (SwitchCityAdapter) parent.getAdapter();

        // The divider spans the content width between the list's paddings, narrowed further by the
        // left and right insets.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int tabIndex = parent.getChildAdapterPosition(view);
            // Only children currently attached are drawn, so only dividers of visible rows are
            // painted.
            if (adapter.isInnerPosition(tabIndex)) continue;

            // 真实索引{0,1,2,3,4,5,6...}
            int realIndex = adapter.cleanPosition(tabIndex);
            // 数据源{省,市,县,省,省,市,市,县...}
            final List<TabBean> data = adapter.getData();
            if (data != null && realIndex < data.size()) {
                boolean isProvince = data.get(realIndex).isProvince();

                if (realIndex != 0 && isProvince) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view
                            .getLayoutParams();
                    // The rectangle fills exactly the gap that getItemOffsets reserved above the
                    // child's top margin: from top minus dividerHeight down to that edge.
                    final int bottom = view.getTop() - params.topMargin;
                    final int top = bottom - dividerHeight;

                    c.drawRect(left + leftInset, top, right - rightInset, bottom, paint);
                }
            }
        }
    }

}
