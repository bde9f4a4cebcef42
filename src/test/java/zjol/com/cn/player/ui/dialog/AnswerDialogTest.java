/*
 * Signs a user in on a StandInServer and shows an AnswerDialog for a quiz on article 1005 inside a
 * tracked FragmentActivity. It answers the two questions by tapping option rows. After the second
 * answer the test waits for an OpenRedPacketDialog fragment, taps the packet to reveal its amount,
 * then taps close and waits for the fragment to go. All waiting goes through waitFor, which moves
 * the main looper's clock forward in steps. The finally block closes tracked screens and stops the
 * server even when an assertion fails.
 */
package zjol.com.cn.player.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.me.MeServer;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import zjol.com.cn.player.R;
import zjol.com.cn.player.bean.LiveActivityBean;

/**
 * The live quiz of the stand-in's marathon live (1005): both questions answered right win its red
 * packet, which opens to its amount and closes into the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerDialogTest {

    /** Runs the main looper, its clock going on (the dialogs wait out delays and animations), until done holds. */
    private static boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 50 ms looper time, so up to 20 s of simulated time. The 10 ms real
        // sleep lets work on other threads progress between rounds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // The condition is checked once more, so a last round that made it true still counts.
        return done.getAsBoolean();
    }

    @Test
    public void rightAnswersWinARedPacketThatOpensAndCloses() throws Exception {
        StandInServer server = new StandInServer();
        try {
            server.signIn("13800000002", "wang1234");
            LauncherServer.forgetTaps();
            FragmentActivity live = MeServer.track(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
            FragmentManager screens = live.getSupportFragmentManager();
            LiveActivityBean.QuizBean quiz = new Gson().fromJson("{\"id\":32,\"qy_activity_id\":\"quiz32\"}", LiveActivityBean.QuizBean.class);
            AnswerDialog quizDialog = new AnswerDialog(quiz, new Gson().fromJson("{\"id\":\"1005\"}", ArticleBean.class), null);
            screens.beginTransaction().add(quizDialog, "AnswerDialog").commitNow();
            RecyclerView options = quizDialog.getDialog().findViewById(R.id.module_player_options);
            TextView question = quizDialog.getDialog().findViewById(R.id.module_player_tv_question);
            // Each step pairs the prefix the question text must start with and the index of the
            // option row to tap: row 1 for the first question, row 0 for the second.
            for (String[] step : new String[][]{{"1、", "1"}, {"2、", "0"}}) { // B.42, then A.杭州
                // Waits until the question is shown, both option rows are bound and the first row
                // takes clicks, so the tap is not lost on a list still being filled.
                assertTrue(waitFor(() -> question.getText().toString().startsWith(step[0]) && options.getChildCount() == 2
                        && options.getChildAt(0).isClickable()));
                StandInServer.tap(options.getChildAt(Integer.parseInt(step[1])));
            }
            assertTrue(waitFor(() -> screens.findFragmentByTag("OpenRedPacketDialog") != null));
            View card = screens.findFragmentByTag("OpenRedPacketDialog").getView();
            TextView money = card.findViewById(R.id.module_player_tv_red_packet_money);
            // The amount stays hidden until the packet is opened.
            assertEquals(View.GONE, money.getVisibility());
            StandInServer.tap(card.findViewById(R.id.module_player_iv_red_packet));
            assertTrue(waitFor(() -> money.getVisibility() == View.VISIBLE));
            assertEquals("0.88", money.getText().toString());
            // After a win, the no-prize text stays hidden.
            assertEquals(View.GONE, card.findViewById(R.id.module_player_tv_no_prize).getVisibility());

            // Moves the clock one second before the close tap so it is not taken as a second tap
            // following the packet tap.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // not a double tap
            StandInServer.tap(card.findViewById(R.id.module_player_iv_close_red_packet_dialog));
            // A null lookup by tag means the packet dialog was dismissed and removed.
            assertTrue(waitFor(() -> screens.findFragmentByTag("OpenRedPacketDialog") == null));
        } finally {
            MeServer.closeScreens();
            server.stop();
        }
    }
}
