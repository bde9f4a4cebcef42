/*
 * Lays out a horizontal, circular carousel of five 400-pixel items in a 1000-pixel list. It checks
 * which item is centred, the signed offset to each position, and the positions passed to the
 * selection listener.
 */
package cn.com.jalvimex.biz.core.ui.carousel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** List banners: the centred item is reported, and a circular carousel turns the short way. */
@RunWith(RobolectricTestRunner.class)
public class CarouselLayoutManagerTest {

    @Test
    public void centreItemIsReportedAndCircleTakesTheShortWay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        // The second argument makes this the circular carousel the test name describes, so offsets
        // can wrap past either end of the five items.
        CarouselLayoutManager lm = new CarouselLayoutManager(RecyclerView.HORIZONTAL, true);
        List<Integer> centres = new ArrayList<>();
        lm.addOnItemSelectionListener(centres::add);
        lm.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        rv.setLayoutManager(lm);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(400, 200));
                return new RecyclerView.ViewHolder(v) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        activity.setContentView(rv);
        layout(rv);
        assertEquals(0, lm.getCenterItemPosition());
        // With item 0 centred, position 4 is one step back round the circle (-400) and position 2
        // is two steps forward (800); each is the shorter way.
        assertEquals(-400, lm.getOffsetForPosition(4));
        assertEquals(800, lm.getOffsetForPosition(2));

        // Layout runs again so the scroll is laid out before the checks.
        lm.scrollToPosition(3);
        layout(rv);
        assertEquals(3, lm.getCenterItemPosition());
        // From centre 3, position 4 is one step forward: 1 × 400 = 400.
        assertEquals(400, lm.getOffsetForPosition(4));
        // The listener saw the first centre, 0, and then 3.
        assertEquals(List.of(0, 3), centres);
        assertEquals(0, lm.getOffsetToCenter());
    }

    private static void layout(RecyclerView rv) {
        // Exact 1000 × 200 specs fix the list's size, which the centring and offsets above depend
        // on.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 200);
    }
}
