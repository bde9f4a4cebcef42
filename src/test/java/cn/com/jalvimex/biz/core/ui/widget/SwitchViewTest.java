/*
 * Sets a SwitchView on before adding a listener, sets the same state again, then taps twice,
 * expecting exactly two reports, off then on.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Settings switches: a tap turns the switch over; only a real change reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class SwitchViewTest {

    @Test
    public void tapTogglesAndOnlyChangesAreReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwitchView view = new SwitchView(activity);
        List<Boolean> changes = new ArrayList<>();
        view.setState(true, false);
        view.setOnSwitchStateChangeListener((v, on) -> changes.add(on));

        // Setting the state the view already has adds nothing to changes.
        view.setState(true, false);
        view.performClick();
        view.performClick();

        assertEquals(true, view.getState());
        assertEquals(2, changes.size());
        assertEquals(false, changes.get(0));
        assertEquals(true, changes.get(1));
    }
}
