/*
 * Draws grouped section headers over a country list, plus a sticky header for the group at the
 * top. Adapter positions from headerCount onward map to countries at index position minus
 * headerCount. A group starts wherever a country's tag differs from the previous country's tag.
 * getItemOffsets reserves headerHeight above each group start, and onDraw fills that space with a
 * band and the tag text. onDrawOver pins the first visible item's group header to the list's top
 * edge, sliding it up as that group's last item scrolls away. Only view type 0 items with a
 * non-empty country name start a group.
 */
package cn.com.jalvimex.me.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.CountryBean;

import com.selrovel.core.utils.UIUtils;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final List<CountryBean> countries;
    private final int headerCount;
    private final Paint textPaint;
    private final Rect textBounds;
    private final int headerHeight;
    private final int headerTextColor;
    private final int headerBackgroundColor;

    public SuspensionDecoration(Context context, List<CountryBean> countries, int headerCount) {
        this.countries = countries;
        // One paint is shared by the band and the text, so each draw sets its colour just before
        // use.
        this.textPaint = new Paint();
        this.textBounds = new Rect();
        this.headerCount = headerCount;
        this.headerHeight = UIUtils.dp2px(37.0F);
        this.textPaint.setTextSize(UIUtils.sp2px(14.0F));
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTypeface(Typeface.DEFAULT);
        this.headerTextColor = ContextCompat.getColor(context, R.color.color_000000);
        this.headerBackgroundColor = ContextCompat.getColor(context, R.color.color_f8f8f8);
    }

    private void drawHeader(Canvas canvas, int paddingLeft, int paddingRight, View view, RecyclerView.LayoutParams layoutParams, String tag) {
        textPaint.setColor(headerBackgroundColor);
        // The band ends at the child's top edge minus its top margin, which fills the space
        // reserved by getItemOffsets.
        canvas.drawRect(paddingLeft, view.getTop() - layoutParams.topMargin - headerHeight,
                paddingRight, view.getTop() - layoutParams.topMargin, textPaint);
        textPaint.setColor(headerTextColor);
        textPaint.getTextBounds(tag, 0, tag.length(), textBounds);
        // The baseline sits half the text height below the band's centre. With headerHeight 110
        // and text height 30, it falls 40 px above the band's bottom.
        canvas.drawText(tag, UIUtils.dp2px(20.0F), view.getTop() - layoutParams.topMargin - (headerHeight / 2 - textBounds.height() / 2), textPaint); //Vertical center position
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The countries list is indexed by this layout position minus headerCount.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (countries != null && !countries.isEmpty() && position < countries.size() + headerCount && position >= headerCount) {
            if (parent.getAdapter() != null && parent.getAdapter().getItemViewType(position) == 0) {
                CountryBean countryBean = countries.get(position - headerCount);
                if (!TextUtils.isEmpty(countryBean.getCountryName())) {
                    // The first country, or one whose tag differs from its predecessor's, starts a
                    // group; getTag must return non-null here.
                    if (position == headerCount || (!countryBean.getTag().equals(countries.get(position - headerCount - 1).getTag()))) {
                        outRect.set(0, headerHeight, 0, 0);
                    }
                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (countries != null && !countries.isEmpty() && position < countries.size() + headerCount && position >= headerCount) {
                if (parent.getAdapter() != null && parent.getAdapter().getItemViewType(position) == 0) {
                    CountryBean countryBean = countries.get(position - headerCount);
                    if (!TextUtils.isEmpty(countryBean.getCountryName())) {
                        // This is the same group-start test as in getItemOffsets, so a band is
                        // drawn only where space was reserved.
                        if (position == headerCount || (!countryBean.getTag().equals(countries.get(position - headerCount - 1).getTag()))) {
                            drawHeader(c, paddingLeft, paddingRight, child, params, countryBean.getTag());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // Requires a LinearLayoutManager or a subclass; any other layout manager fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        if (layoutManager == null) {
            return;
        }

        // An empty list reports NO_POSITION (-1), which the range check below rejects as long as
        // headerCount is not negative.
        int position = layoutManager.findFirstVisibleItemPosition();

        if (countries != null && !countries.isEmpty() && position < countries.size() + headerCount && position >= headerCount) {
            if (parent.getAdapter() != null && parent.getAdapter().getItemViewType(position) == 0) {
                String tag = countries.get(position - headerCount).getTag();
                View child = parent.findViewHolderForLayoutPosition(position).itemView;
                // The header is shifted only when the top item is the last of its group and its
                // bottom edge has risen above headerHeight.
                boolean flag = false;

                //The specified position has a category name, and it is different from the category of the next item
                if (!TextUtils.isEmpty(tag) && position - headerCount + 1 < countries.size()
                        && !tag.equals(countries.get(position - headerCount + 1).getTag()) && (child.getHeight() + child.getTop() < headerHeight)) {
                    // Example: headerHeight 110, child top -80 and child height 120 put the
                    // child's bottom at 40. The header then shifts up by 70, so its lower edge
                    // meets the next group's band.
                    canvas.save();
                    flag = true;

                    //Push the upper header out of the parent view container
                    canvas.translate(0, child.getHeight() + child.getTop() - headerHeight);
                }

                textPaint.setColor(headerBackgroundColor);
                canvas.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, textPaint);
                textPaint.setColor(headerTextColor);
                textPaint.getTextBounds(tag, 0, tag.length(), textBounds);
                //Make sure the header is always in the upper left corner of the parent view, vertically centered
                canvas.drawText(tag, UIUtils.dp2px(20.0F), parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2), textPaint);

                if (flag) {
                    // Restores only when a save was made, which keeps save and restore paired.
                    canvas.restore();
                }
            }
        }

    }
}
