/*
 * A Robolectric test opens SelectCountryDialog for code 86, lays out its country list, and taps
 * the first row. It checks that the listener receives the country whose code and name that row
 * displayed, and that the dialog is then closing. The listener stores its argument in picked,
 * which stays null until a row is tapped.
 */
package cn.com.jalvimex.me.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.CountryBean;

/**
 * The country picker of the SMS login (M1): the list comes from the bundled country codes and a
 * tapped row becomes the login's country.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCountryDialogTest {

    private CountryBean picked;

    @Test
    public void aTappedCountryIsHandedToTheLoginAndThePickerCloses() {
        UIUtils.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The current code is passed without a plus sign, while the rows show codes with one, as
        // the check below shows.
        SelectCountryDialog dialog = SelectCountryDialog.newInstance("86");
        dialog.setOnSelectCountryListener(country -> picked = country);
        dialog.show(activity.getSupportFragmentManager(), "country");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.getView().findViewById(R.id.module_me_rv_country_list);
        // A 4000 px tall layout makes the RecyclerView bind rows, so getChildAt(0) has a view to
        // read and click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // More than ten entries shows the list was filled with countries rather than left empty.
        assertTrue(list.getAdapter().getItemCount() > 10);
        assertNull(picked);

        // The wall clock is set 10 s ahead of uptime and the looper is idled for 2 s, so the tap
        // happens later on both clocks than the moment the dialog opened.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View row = list.getChildAt(0);
        String shownCode = ((TextView) row.findViewById(R.id.module_me_tv_country_code)).getText().toString();
        String shownName = ((TextView) row.findViewById(R.id.module_me_tv_country_name)).getText().toString();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The row shows the code with a leading plus, so the shown text must equal "+" followed by
        // the bean's bare code.
        assertEquals(shownCode, "+" + picked.getCountryCode());
        assertEquals(shownName, picked.getCountryName());
        // Once dismissed, the fragment is either still being removed or already detached, and
        // either state passes.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }
}
