/*
 * Shows a SavePicDialog for an article whose list_pics is empty, taps its choose-picture row and
 * then its close row, and records each boolean the share listener receives. The test expects no
 * chooser fragment after the choose tap. Closing must then report the sheet hidden once, as a
 * single false.
 */
package zjol.com.cn.player.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.model.ArticleBean;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zjol.com.cn.player.R;

/** The save-picture sheet tells its listener it is gone when it closes, unless the picture chooser took its place. */
@RunWith(RobolectricTestRunner.class)
public class SavePicDialogTest {

    @Test
    public void closingAfterChooseOpenedNoChooserReportsTheSheetHidden() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArticleBean article = new Gson().fromJson("{\"id\":\"42\",\"list_pics\":[]}", ArticleBean.class);
        SavePicDialog sheet = SavePicDialog.newInstance(article, "https://m.news.example/p/42.jpg");
        List<Boolean> reported = new ArrayList<>();
        sheet.setShareListener(reported::add);
        screen.getSupportFragmentManager().beginTransaction().add(sheet, "SavePicDialog").commitNow();

        // Lets a second of looper time pass after the sheet is shown, before its first tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        sheet.getDialog().findViewById(R.id.module_player_save_choose_pic).performClick();
        // No chooser fragment is registered under its class's simple name after the choose tap.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(ChooseSavePicDialog.class.getSimpleName()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // not a double tap
        sheet.getDialog().findViewById(R.id.module_player_close).performClick();
        // Runs pending main-looper work so the close reaches the listener before the check.
        ShadowLooper.idleMainLooper();
        // Exactly one report, false. The choose tap reported nothing, and the close reported the
        // sheet hidden.
        assertEquals(Collections.singletonList(false), reported);
    }
}
