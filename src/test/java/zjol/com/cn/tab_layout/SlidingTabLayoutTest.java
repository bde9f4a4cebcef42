/*
 * Exercises SlidingTabLayout bound to a ViewPager with three titled pages. Taps and pager moves
 * must keep the pager item, the current tab, listener events and title colours in step. A title
 * override lasts until notifyDataSetChanged rebuilds the titles from the adapter. A second test
 * binds TabBean entries and checks that a bean with a selected picture shows the picture in place
 * of its title once selected. setUp builds the layout, pager and listener, and title reads each
 * tab's TextView out of the layout's first child.
 */
package zjol.com.cn.tab_layout;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrovel.core.model.TabBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlidingTabLayoutTest {
    private SlidingTabLayout tabs;
    private ViewPager pager;
    /**
     * Listener calls in order, each recorded as its kind and position.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        tabs = new SlidingTabLayout(activity);
        pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setAdapter(new Titles("A", "B", "C"));
        root.addView(tabs);
        root.addView(pager, new LinearLayout.LayoutParams(400, 400));
        activity.setContentView(root);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                events.add("select " + position);
            }

            @Override
            public void onTabReselect(int position) {
                events.add("reselect " + position);
            }

            @Override
            public void onTabChanged(int position) {
                events.add("changed " + position);
            }
        });
    }

    private TextView title(int i) {
        // Tab i is child i of the tab strip. Its title is the tab's first child, and its picture,
        // used in the second test, is the second child.
        return (TextView) ((FrameLayout) ((ViewGroup) tabs.getChildAt(0)).getChildAt(i)).getChildAt(0);
    }

    @Test
    public void tappingAndSwipingMoveTheSelectionWithThePager() {
        tabs.setViewPager(pager);
        tabs.setTextSelectColor(0xFF000001);
        tabs.setTextUnselectColor(0xFF000002);
        assertEquals("B", title(1).getText().toString());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // A tab tap moves both the pager and the layout's current tab.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getCurrentTab());
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        pager.setCurrentItem(0, false);
        // The first tap on tab 2 fires changed then select, and the second tap fires only
        // reselect. The pager move fires only changed, with no select for tab 0.
        assertEquals(Arrays.asList("changed 2", "select 2", "reselect 2", "changed 0"), events);
        // Colours set after binding are applied: the selected tab 0 takes the select colour and
        // tab 2 the unselect one.
        assertEquals(0xFF000001, title(0).getCurrentTextColor());
        assertEquals(0xFF000002, title(2).getCurrentTextColor());

        tabs.setTabTitle(1, "Bee");
        // setTabTitle changes the shown text at once.
        assertEquals("Bee", title(1).getText().toString());
        tabs.notifyDataSetChanged();
        // notifyDataSetChanged rebuilds titles from getPageTitle, so the override is dropped.
        assertEquals("titles come back from the adapter", "B", title(1).getText().toString());
    }

    @Test
    public void tabBeansGiveNamesAndPicturesForTheirState() {
        TabBean text = new TabBean();
        text.setName("News");
        TabBean picture = new TabBean();
        picture.setName("Logo");
        picture.setSelected_pic_id(android.R.drawable.star_on);
        // A third, empty bean gives one bean for each of the three pages.
        tabs.setViewPager(pager, Arrays.asList(text, picture, new TabBean()));
        View logo = ((FrameLayout) ((ViewGroup) tabs.getChildAt(0)).getChildAt(1)).getChildAt(1);
        // The picture is hidden while tab 1 is not selected.
        assertEquals(View.GONE, logo.getVisibility());
        tabs.setCurrentTab(1, false);
        assertEquals(View.VISIBLE, logo.getVisibility());
        // Once selected, the picture shows and the title is made invisible, keeping its space, not
        // gone.
        assertEquals(View.INVISIBLE, title(1).getVisibility());
        // A bean without a picture shows its name as the title.
        assertEquals("News", title(0).getText().toString());
    }

    /**
     * A minimal adapter that gives each page a blank View and uses the titles array as page
     * titles.
     */
    private static class Titles extends PagerAdapter {
        private final String[] titles;

        Titles(String... titles) {
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = new View(container.getContext());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's object is its own view, so the match is by identity.
            return view == object;
        }
    }
}
