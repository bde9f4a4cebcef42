/*
 * Puts an account parsed from JSON into UserBiz before each test (nickname 小明, sex 女, level 3),
 * then opens the profile screen by its route against a MeServer. Each test sets its server replies
 * or failures before opening the screen. The tests then drive the sex buttons, the nickname dialog
 * and the wheel dialogs, which are found by fragment tag, plus a touch on the star-sign wheel. The
 * last test runs the guest path, where cancelling the login finishes the screen. Every click goes
 * through tap, which moves the wall clock first.
 */
package cn.com.jalvimex.me.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.SessionBean;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.widget.ItemLayout;

import com.google.gson.Gson;
import com.selrovel.core.ui.widget.wheel.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Editing one's profile (M4): the page shows the signed-in account, and a sex button saves the
 * choice on the server before the page and the stored account take it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
    private MeServer server;

    @Before
    public void setUp() throws Exception {
        server = new MeServer();
        // Sex "女" makes btn_female start selected, which the sex tests rely on when they check the
        // old choice.
        UserBiz.get().setAccount(new Gson().fromJson(
                "{\"nick_name\":\"小明\",\"chao_id\":\"C42\",\"sex\":\"女\",\"score_level\":3}", AccountBean.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static void tap(View view) {
        // Each tap first sets the wall clock 10 000 ms ahead of the uptime clock.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
        view.performClick();
    }

    @Test
    public void theProfileShowsTheAccountAndSavesANewSex() {
        // The reply body is the JSON string "男".
        server.reply("/api/account/update_info/sex", "\"男\"");
        Activity page = MeServer.start("/native/native_user_modify");
        assertEquals("小明", ((ItemLayout) page.findViewById(R.id.module_me_nickname)).getTextRight().getText().toString());
        assertTrue(page.findViewById(R.id.btn_female).isSelected());

        tap(page, R.id.btn_male);
        // The male button is only expected to turn selected after the server round trip, so its
        // state is awaited instead of read at once.
        assertTrue(MeServer.await(() -> page.findViewById(R.id.btn_male).isSelected()));
        assertTrue(server.asked("/api/account/update_info/sex"));
        assertEquals("男", UserBiz.get().getAccount().getSex());
        assertFalse(page.findViewById(R.id.btn_female).isSelected());
    }

    @Test
    public void aRefusedSexChangeKeepsTheOldChoice() {
        // The save request answers with error code 11001, so the test can check that a refused
        // change leaves the page and the stored account as they were.
        server.fail("/api/account/update_info/sex", 11001, "不可修改");
        Activity page = MeServer.start("/native/native_user_modify");
        tap(page, R.id.btn_male);
        assertTrue(MeServer.await(() -> server.asked("/api/account/update_info/sex")));
        // Pending work is let run so a late change from the failed request would show before the
        // old choice is checked.
        MeServer.settle();
        assertTrue(page.findViewById(R.id.btn_female).isSelected());
        assertEquals("女", UserBiz.get().getAccount().getSex());
    }

    @Test
    public void onlyNicknamesWithinTheRuleAreSaved() {
        server.reply("/api/account/update_nick_name", "null");
        FragmentActivity page = (FragmentActivity) MeServer.start("/native/native_user_modify");
        tap(page, R.id.module_me_nickname);
        MeServer.settle();
        // The nickname dialog is reached through its DialogFragment tag "modify_nickname".
        Dialog input = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("modify_nickname")).getDialog();
        EditText field = input.findViewById(R.id.input_dialog_editView);
        // Three inputs must be refused without any request: one with a space, an empty one, and
        // one with "!".
        for (String bad : new String[]{"小 明", "", "明!"}) {
            field.setText(bad);
            tap(input.findViewById(R.id.input_dialog_ok));
            MeServer.settle();
        }
        // The recorded requests are passed as the failure message, so a failing run shows what was
        // sent.
        assertFalse(server.requests.toString(), server.asked("/api/account/update_nick_name"));

        // A name mixing Chinese, an underscore, a digit, a hyphen and a Latin letter must pass the
        // rule, be saved and show in the row.
        field.setText("小明_2-b");
        tap(input.findViewById(R.id.input_dialog_ok));
        assertTrue(server.requests.toString(), MeServer.await(() -> "小明_2-b".equals(UserBiz.get().getAccount().getNick_name())));
        assertEquals("小明_2-b", ((ItemLayout) page.findViewById(R.id.module_me_nickname)).getTextRight().getText().toString());
    }

    @Test
    public void theWheelPickersOpenTheStarSignIsSavedAndCancelCloses() {
        server.reply("/api/account/update_info/xingzuo", "\"白羊座\"");
        FragmentActivity page = (FragmentActivity) MeServer.start("/native/native_user_modify");
        tap(page, R.id.constellation);
        MeServer.settle();
        // Submit is tapped without turning the wheel; the star sign stored afterwards must match
        // the server's reply "白羊座".
        tap(wheel(page, "StarWheelDialog").findViewById(R.id.module_me_submit));
        assertTrue(MeServer.await(() -> "白羊座".equals(UserBiz.get().getAccount().getXingzuo())));
        assertEquals("白羊座", ((ItemLayout) page.findViewById(R.id.constellation)).getTextRight().getText().toString());

        // The rows and the dialog tags are paired by index: the location row opens
        // LocationWheelDialog and the school row opens UniversityWheelDialog.
        int[] rows = {R.id.location, R.id.school};
        String[] tags = {"LocationWheelDialog", "UniversityWheelDialog"};
        for (int i = 0; i < rows.length; i++) {
            tap(page, rows[i]);
            MeServer.settle();
            tap(wheel(page, tags[i]).findViewById(R.id.module_me_cancel));
            MeServer.settle();
            // A null lookup means cancel dismissed the dialog and its fragment left the manager;
            // the tag is the failure message.
            assertNull(tags[i], page.getSupportFragmentManager().findFragmentByTag(tags[i]));
        }
    }

    @Test
    public void aTapAboveTheFirstStarSignKeepsItCentred() {
        FragmentActivity page = (FragmentActivity) MeServer.start("/native/native_user_modify");
        tap(page, R.id.constellation);
        MeServer.settle();
        WheelView wheel = wheel(page, "StarWheelDialog").findViewById(R.id.options1);
        long t = SystemClock.uptimeMillis();
        // The down and up events land 5 px from the wheel's top, at its horizontal centre, 50 ms
        // apart, which is a short tap above the first item.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, 5, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, 5, 0));
        MeServer.settle();
        // The wheel's scroll must stay within 1 px of zero, so the first star sign stays centred.
        assertEquals(0f, wheel.getTotalScrollY(), 1f);
    }

    @Test
    public void aGuestWhoBacksOutOfTheLogInLeavesTheProfile() {
        // An anonymous session has no account, so opening the page starts the login for a result.
        UserBiz.get().setSession(new Gson().fromJson("{\"id\":\"s0\",\"anonymous\":true}", SessionBean.class));
        Activity page = MeServer.start("/native/native_user_modify");
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        // Answering the login with RESULT_CANCELED must finish the profile screen.
        shadowOf(page).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertTrue(page.isFinishing());
    }

    private static Dialog wheel(FragmentActivity page, String tag) {
        // Shared by the wheel tests: finds the DialogFragment by tag and returns its dialog, whose
        // views are then looked up.
        return ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }
}
