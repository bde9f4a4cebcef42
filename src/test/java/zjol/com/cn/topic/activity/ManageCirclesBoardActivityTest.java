/*
 * Opens ManageCirclesBoardActivity for circle 301 through its router path, passing board_update
 * and board_delete as permissions, against a StandInServer that is signed in first. openBoards
 * builds the screen, waits for the board list to fill and runs the main looper so rows are laid
 * out. The tests then tap controls on the first row. Renaming and deleting each go through a
 * dialog, and each test ends once the server has recorded the matching manager request.
 */
package zjol.com.cn.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;
import cn.com.jalvimex.biz.core.network.task.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import zjol.com.cn.topic.R;

/**
 * A circle manager opens the board list of the circle through the router path, with the permissions the
 * circle page passes: the stand-in server's boards of the circle.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageCirclesBoardActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        // The account is signed in before any screen opens, so the board requests go out signed
        // in.
        server.signIn("13800000002", "wang1234");
        // Clears the taps LauncherServer has recorded; they are kept statically and would
        // otherwise carry over from the previous test.
        LauncherServer.forgetTaps();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns only after the list has at least one row and the main looper has run a second of
     * pending work, so that control can read the first row.
     */
    private RecyclerView openBoards() {
        String path = RuntimeEnvironment.getApplication().getString(R.string.router_path_native_manage_circles_board);
        // circleId selects the circle whose boards are listed, and "data" carries the permission
        // names as a string list.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example" + path))
                .putExtra("circleId", 301L)
                .putStringArrayListExtra("data", new ArrayList<>(Arrays.asList("board_update", "board_delete")));
        ManageCirclesBoardActivity activity = Robolectric.buildActivity(ManageCirclesBoardActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.module_topic_rv);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Advances the main looper by one second so that posted work, such as laying out the rows,
        // runs before the first row is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return list;
    }

    /** The first board row's control with that id, as the screen laid it out. */
    private static View control(RecyclerView list, int id) {
        // getChildAt(0) is null until the list has laid out a row, and openBoards waits for that.
        return list.getChildAt(0).findViewById(id);
    }

    @Test
    public void showsTheBoardsOfTheCircle() {
        RecyclerView list = openBoards();
        // Two boards are expected, which matches the two names checked below.
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying the list out at a fixed 1080x1920 attaches its rows, so shows can
        // find their text.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(StandInServer.shows(list, "风光"));
        assertTrue(StandInServer.shows(list, "人像"));
    }

    @Test
    public void aManagerRenamesABoardFromItsRow() {
        RecyclerView list = openBoards();
        // Tapping edit opens an input dialog; typing the new name and pressing OK sends the edit
        // request.
        StandInServer.tap(control(list, R.id.module_topic_cl_edit));
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.input_dialog_editView);
        name.setText("风景");
        ShadowDialog.getLatestDialog().findViewById(R.id.input_dialog_ok).performClick();
        await(() -> server.requested("/api/circle/manager/board/edit"));
    }

    @Test
    public void aManagerDeletesABoardFromItsRow() {
        RecyclerView list = openBoards();
        StandInServer.tap(control(list, R.id.module_topic_cl_delete));
        // btn_right is the confirming button of the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        await(() -> server.requested("/api/circle/manager/board/delete"));
    }
}
