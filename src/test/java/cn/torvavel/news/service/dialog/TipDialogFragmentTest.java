package cn.torvavel.news.service.dialog;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tip shown before a service opens: it closes itself after 3 s, and the caller opens the
 * service from its dismiss listener.
 */
@RunWith(RobolectricTestRunner.class)
public class TipDialogFragmentTest {

    @Test
    public void closingByItselfTellsTheListener() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        TipDialogFragment tip = new TipDialogFragment();
        boolean[] dismissed = {false};
        tip.setOnDismissListener(dialog -> dismissed[0] = true);
        activity.getSupportFragmentManager().beginTransaction().add(tip, "tip").commitNow();
        LauncherServer.await(() -> dismissed[0]);
        assertTrue(dismissed[0]);
    }
}
