/*
 * Keeps a row of tab views in sync with a ViewPager and draws a moving indicator under them.
 * setViewPager registers this view as the pager's page listener and calls notifyDataSetChanged,
 * which builds one FrameLayout per title; updateTabStyles then repaints every tab for currentTab.
 * Swipes arrive through onPageScrolled, which stores the page and offset that indicatorCenter uses
 * for both the indicator in onDraw and the centring scroll. onPageSelected and the idle scroll
 * state move currentTab. Per-tab icons, tints and tip marks live in sparse arrays keyed by
 * position and are read on every style pass.
 */
package zjol.com.cn.tab_layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.selrovel.core.model.TabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal scroll of tab titles bound to a ViewPager, with an indicator bar that follows the
 * page as it is swiped. Titles come from the given TabBean list (name, or its selected/unselected
 * picture) or else from the adapter's page titles.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Marks both no icon and no tint in the tabIcons pairs.
     */
    private static final int NO_ICON = Integer.MIN_VALUE;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private final List<CharSequence> titles = new ArrayList<>();
    /** Per tab: icon right of the title and its tint (NO_ICON for none). */
    private final SparseArray<int[]> tabIcons = new SparseArray<>();
    /**
     * Per tab: the drawable id of the tip mark; 0, the SparseIntArray default, means none.
     */
    private final SparseIntArray tipIcons = new SparseIntArray();

    private ViewPager viewPager;
    private List<? extends TabBean> tabBeans;
    private OnTabSelectListener listener;
    private int currentTab;
    /** The page left of the swipe and how far it is swiped, for the indicator and the scroll. */
    private int scrollPosition;
    private float currentOffset;

    private int indicatorColor = 0xFFD12324;
    private int textSelectColor = 0xFF151515;
    private int textUnselectColor = 0xFF666666;
    private Drawable textSelectBackground;
    private Drawable textUnselectBackground;
    private boolean showShadow;
    private final int indicatorWidth;
    private final int indicatorHeight;
    private final int tabPadding;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the full width when the tabs are narrower than
        // the view.
        setFillViewport(true);
        // A ViewGroup skips onDraw unless this is cleared, and onDraw paints the indicator.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setClipChildren(false);
        indicatorWidth = dp(16);
        indicatorHeight = dp(3);
        tabPadding = dp(12);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        tabsContainer.setMinimumHeight(dp(44));
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, null);
    }

    public <T extends TabBean> void setViewPager(ViewPager viewPager, List<T> tabs) {
        // Fails at once without a pager or adapter, since the tab count and titles come from them.
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        if (this.viewPager != null) {
            // Detaches from any earlier pager so that only one pager's callbacks move the tabs.
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        this.tabBeans = tabs;
        viewPager.addOnPageChangeListener(this);
        currentTab = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the tabs from the TabBean list, or else from the adapter's titles. */
    public void notifyDataSetChanged() {
        titles.clear();
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // TabBeans win over the adapter: with 5 beans and an adapter of 3 pages, 5 tabs are built.
        int count = tabBeans != null ? tabBeans.size() : adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = tabBeans != null ? tabBeans.get(i).getName() : adapter.getPageTitle(i);
            titles.add(title == null ? "" : title);
            tabsContainer.addView(createTab(i));
        }
        // Clamps the selection to the new count: currentTab 5 with 3 tabs becomes 2, and with no
        // tabs it becomes 0.
        if (currentTab >= count) {
            currentTab = Math.max(count - 1, 0);
        }
        updateTabStyles();
    }

    private View createTab(final int position) {
        FrameLayout tab = new FrameLayout(getContext());
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setSingleLine();
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setCompoundDrawablePadding(dp(2));
        // updateTabStyles reads the children by index, so title, picture and tip must stay added
        // in this order as children 0, 1 and 2.
        tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView picture = new ImageView(getContext());
        picture.setAdjustViewBounds(true);
        tab.addView(picture, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(22), Gravity.CENTER));
        ImageView tip = new ImageView(getContext());
        tab.addView(tip, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(12), Gravity.TOP | Gravity.END));
        tab.setOnClickListener(v -> onTabClick(position));
        tab.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return tab;
    }

    private void onTabClick(int position) {
        if (viewPager == null) {
            return;
        }
        // onTabSelect is called right after setCurrentItem, while onPageSelected also reports
        // onTabChanged; clicking the current tab gives onTabReselect instead.
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        setCurrentTab(position, true);
    }

    public void setCurrentTab(int position, boolean smoothScroll) {
        if (viewPager == null) {
            // Without a pager the value is only stored, and the tabs are not restyled.
            currentTab = position;
            return;
        }
        // currentTab follows once the pager reports the page through onPageSelected.
        viewPager.setCurrentItem(position, smoothScroll);
    }

    public void setTabTitle(int position, String title) {
        if (position < 0 || position >= titles.size()) {
            return;
        }
        titles.set(position, title == null ? "" : title);
        updateTabStyles();
    }

    /** Sets (or with Integer.MIN_VALUE removes) the icon right of a tab's title, untinted. */
    public void setTabIcon(int position, int iconRes) {
        resetTabIcon(position, iconRes);
    }

    public void resetTabIcon(int position, int iconRes) {
        // Stores the pair {icon, NO_ICON}, so the icon is drawn in its own colours.
        tabIcons.put(position, new int[]{iconRes, NO_ICON});
        updateTabStyles();
    }

    public void showTabIcon(int position, int iconRes, int color) {
        tabIcons.put(position, new int[]{iconRes, color});
        updateTabStyles();
    }

    /** A small mark at the top right corner of a tab. */
    public void showTabTipIcon(int position, int iconRes) {
        tipIcons.put(position, iconRes);
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setTextSelectColor(int color) {
        // Unlike the background setters, this does not restyle; the colour shows at the next
        // updateTabStyles.
        textSelectColor = color;
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
    }

    public void setTextSelectBackground(GradientDrawable drawable) {
        textSelectBackground = drawable;
        updateTabStyles();
    }

    public void setTextUnSelectBackground(GradientDrawable drawable) {
        textUnselectBackground = drawable;
        updateTabStyles();
    }

    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        updateTabStyles();
    }

    /** Applies titles, colours, pictures and icons to every tab for the current selection. */
    public void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            FrameLayout tab = (FrameLayout) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            TextView title = (TextView) tab.getChildAt(0);
            ImageView picture = (ImageView) tab.getChildAt(1);
            ImageView tip = (ImageView) tab.getChildAt(2);
            title.setText(i < titles.size() ? titles.get(i) : "");
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            title.setShadowLayer(showShadow ? dp(2) : 0, 0, showShadow ? dp(1) : 0, 0x66000000);
            Drawable background = selected ? textSelectBackground : textUnselectBackground;
            // Each tab gets its own mutated copy from the constant state, so tabs do not share
            // drawable state.
            title.setBackground(background == null ? null : background.getConstantState().newDrawable().mutate());
            int pad = background == null ? 0 : dp(8);
            // A background adds 8dp on the sides and a quarter of that above and below: at density
            // 2, that is 16px and 4px.
            title.setPadding(pad, pad / 4, pad, pad / 4);
            int[] icon = tabIcons.get(i);
            Drawable iconDrawable = icon == null || icon[0] == NO_ICON ? null
                    : ContextCompat.getDrawable(getContext(), icon[0]);
            // The tint goes on a mutated copy, so the shared resource drawable is not recoloured
            // elsewhere.
            if (iconDrawable != null && icon[1] != NO_ICON) {
                iconDrawable = iconDrawable.mutate();
                iconDrawable.setColorFilter(icon[1], PorterDuff.Mode.SRC_IN);
            }
            title.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null);
            Object pic = pictureOf(i, selected);
            if (pic == null) {
                picture.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
            } else {
                picture.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden title measured, so the tab keeps its
                // width around the picture.
                title.setVisibility(View.INVISIBLE);
                if (pic instanceof Integer) {
                    picture.setImageResource((Integer) pic);
                } else {
                    // Integers are drawable ids; anything else is a url string loaded through
                    // Glide.
                    Glide.with(picture).load(pic).into(picture);
                }
            }
            int tipRes = tipIcons.get(i, 0);
            tip.setVisibility(tipRes == 0 ? View.GONE : View.VISIBLE);
            if (tipRes != 0) {
                tip.setImageResource(tipRes);
            }
        }
        invalidate();
    }

    /** The tab's picture for its state: a drawable id, an url, or null to show the title. */
    private Object pictureOf(int position, boolean selected) {
        if (tabBeans == null || position >= tabBeans.size()) {
            return null;
        }
        TabBean bean = tabBeans.get(position);
        // A drawable id for the state wins over its url; a null or empty url yields null, so the
        // title shows.
        Integer id = selected ? bean.getSelected_pic_id() : bean.getUnselected_pic_id();
        if (id != null) {
            return id;
        }
        String url = selected ? bean.getSelected_pic_url() : bean.getUnselected_pic_url();
        return url == null || url.isEmpty() ? null : url;
    }

    /** Scrolls so that the current tab (moved by the swipe offset) sits in the middle. */
    public void scrollToCurrentTab() {
        float center = indicatorCenter();
        if (center >= 0) {
            // Puts the centre under the view's middle: a centre of 500 in a 360px view scrolls to
            // 320, and HorizontalScrollView keeps the value within its scroll range.
            scrollTo((int) (center - getWidth() / 2f), 0);
        }
    }

    /** The centre of the selected tab, moved toward the next one by the swipe; -1 with no tab. */
    private float indicatorCenter() {
        // Mid-swipe, the left page of the swipe is the base; at rest, the selected tab is.
        int position = currentOffset > 0 ? scrollPosition : currentTab;
        View tab = tabsContainer.getChildAt(position);
        // A width of 0 means the tab is not laid out yet, so nothing is drawn or scrolled.
        if (tab == null || tab.getWidth() == 0) {
            return -1;
        }
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = tabsContainer.getChildAt(position + 1);
        if (next != null && currentOffset > 0) {
            // Linear interpolation between the two centres: 100 and 220 at offset 0.25 give 130.
            center += (next.getLeft() + next.getWidth() / 2f - center) * currentOffset;
        }
        return center;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        currentOffset = positionOffset;
        // Both the scroll and the indicator follow every frame of the swipe.
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
        if (listener != null) {
            // onTabChanged fires for every page the pager reports selected, whether from a tap, a
            // swipe or setCurrentTab.
            listener.onTabChanged(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
            // Once the swipe settles, the selection is read again from the pager and the offset
            // cleared, so the indicator rests on the selected tab.
            currentTab = viewPager.getCurrentItem();
            currentOffset = 0;
            updateTabStyles();
            scrollToCurrentTab();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Tab positions are known only after layout, so the centring scroll is done again here.
        scrollToCurrentTab();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = indicatorCenter();
        if (center < 0) {
            return;
        }
        // The bar's bottom sits 4dp above the bottom padding, and its radius is half its height,
        // giving round ends: at density 2, a 32x6px bar with radius 3.
        float bottom = getHeight() - getPaddingBottom() - dp(4);
        indicatorRect.set(center - indicatorWidth / 2f, bottom - indicatorHeight, center + indicatorWidth / 2f, bottom);
        indicatorPaint.setColor(indicatorColor);
        canvas.drawRoundRect(indicatorRect, indicatorHeight / 2f, indicatorHeight / 2f, indicatorPaint);
    }

    private int dp(float value) {
        // Adds 0.5 before truncating, so 3dp at density 1.5 (4.5px) becomes 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
