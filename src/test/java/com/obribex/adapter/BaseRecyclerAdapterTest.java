/*
 * Robolectric test of BaseRecyclerAdapter's position layout. A header takes adapter position 0. An
 * empty page fills position 1 while the data list is empty, and data rows follow the header once
 * present. Item clicks report the data index rather than the adapter position. A real RecyclerView
 * is measured and laid out after each change so view holders exist at the asserted positions.
 */
package com.obribex.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.page.EmptyPageHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Page views around the data rows: positions, the empty page, and clicks reported as data indexes. */
@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    /**
     * Minimal subclass that binds each string into a plain TextView through the holder's mData.
     */
    static class TextAdapter extends BaseRecyclerAdapter<String> {
        TextAdapter(List<String> data) {
            super(data);
        }

        @Override
        public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecyclerViewHolder<String>(new TextView(parent.getContext())) {
                @Override
                public void bindView() {
                    ((TextView) itemView).setText(mData);
                }
            };
        }
    }

    @Test
    public void emptyPageThenRowsBehindAHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);

        TextAdapter adapter = new TextAdapter(new ArrayList<>());
        View header = new View(activity);
        adapter.addHeaderView(header);
        EmptyPageHolder empty = new EmptyPageHolder(rv, EmptyPageHolder.ArgsBuilder.create().setContentText("none"));
        // The empty page's itemView is handed to the adapter as its empty view.
        adapter.setEmptyView(empty.itemView);
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((v, position) -> clicked.add(position));
        rv.setAdapter(adapter);
        layout(rv);

        // Header plus empty page gives 2 items, with the empty page at position 1.
        assertEquals(2, adapter.getItemCount());
        assertTrue(adapter.isInnerPosition(1));
        assertSame(empty.itemView, rv.findViewHolderForAdapterPosition(1).itemView);

        // The first row announced as one inserted row (as the comment lists announce it) takes the
        // empty page's place; removing it brings the page back.
        adapter.getData().add("a");
        // Inserting at getHeaderCount() announces data index 0 shifted past the one header, that
        // is adapter position 1.
        adapter.notifyItemInserted(adapter.getHeaderCount());
        layout(rv);
        assertEquals("a", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        adapter.getData().remove(0);
        adapter.notifyItemRemoved(adapter.getHeaderCount());
        layout(rv);
        assertSame(empty.itemView, rv.findViewHolderForAdapterPosition(1).itemView);

        // Three rows behind one header give 4 items, with "b" at adapter position 2.
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b", "c")), true);
        layout(rv);

        assertEquals(4, adapter.getItemCount());
        assertTrue(adapter.isInnerPosition(0));
        assertFalse(adapter.isInnerPosition(3));
        assertEquals("b", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView).getText().toString());
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The tap at adapter position 2 is reported as 1, the index of "b" in the data list.
        assertEquals(Arrays.asList(1), clicked);
    }

    /**
     * Idling first runs pending main-thread work, then an exact 1080 by 1920 measure and layout
     * creates holders for visible positions; without a layout pass,
     * findViewHolderForAdapterPosition returns null.
     */
    private static void layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }
}
