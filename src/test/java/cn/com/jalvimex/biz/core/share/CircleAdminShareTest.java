/*
 * Drives the share sheet's circle-manage path against replies set on MeServer. The permission list
 * gives circle 5 the article_change_board code, the sheet opens the board list, and confirming
 * either sends an update_board request or closes the list without one. Both tests follow the same
 * order: load permissions, open the sheet, click the board-change entry, then act on the board
 * list. Both clear the permission list, stop the server and log out in finally.
 */
package cn.com.jalvimex.biz.core.share;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.model.ArticleBean;
import cn.com.jalvimex.biz.core.ui.dialog.ChangeCirclesBoardDialogFragment;
import cn.com.jalvimex.biz.core.utils.CirclesPermissionManager;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.me.MeServer;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Biz job 15: a circle admin moves a post to another board from the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class CircleAdminShareTest {

    @Test
    public void anAdminMovesThePostToTheChosenBoard() throws Exception {
        // This test gives circle 5 board_ids "-1" and the code article_change_board, and the board
        // list holds one board, id 7, named in the second reply.
        MeServer server = new MeServer()
                .reply("/api/circle/manager_permission", "{\"list\":[{\"circle_id\":5,\"board_ids\":\"-1\",\"codes\":\"article_change_board\"}]}")
                .reply("/api/circle/manager/board/list", "{\"id\":5,\"board_list\":[{\"id\":7,\"name\":\"摄影\"}]}");
        CirclesPermissionManager permissions = CirclesPermissionManager.getInstance();
        try {
            permissions.initPermission();
            // Permissions load asynchronously, so the sheet is opened only once the permission
            // list has been set.
            assertTrue(MeServer.await(() -> permissions.getPermissionList() != null));
            FragmentActivity detail = MeServer.track(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
            // The post sits in circle 5, the circle the permission entry names, on board 0.
            ArticleBean post = new Gson().fromJson("{\"id\":\"p1\",\"doc_type\":2,\"circle\":{\"id\":5,\"board_id\":0}}", ArticleBean.class);
            UmengShareUtils.getInstance().startShare(detail, UmengShareBean.getInstance().setArticle(post)
                    .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.CIRCLES_MANAGE));
            // Lets the share call finish, so the sheet is in the activity's fragment manager under
            // its tag when it is looked up.
            MeServer.settle();
            ShareDialogFragment sheet = (ShareDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
            // Sets the clock ten seconds past the current uptime before each click, so each click
            // lands far apart in time from the last.
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            sheet.getView().findViewById(R.id.module_biz_cl_change_board).performClick();
            MeServer.settle();

            // The board list is added to the sheet's child fragment manager, not to the
            // activity's.
            ChangeCirclesBoardDialogFragment boards = (ChangeCirclesBoardDialogFragment)
                    sheet.getChildFragmentManager().findFragmentByTag("ChangeCirclesBoardDialogFragment");
            RecyclerView list = boards.getView().findViewById(R.id.rv_circles_board);
            // One listed board yields two rows. Clicking the second row below leads to a request
            // with board_id=7, so that row carries board 7.
            assertTrue(MeServer.await(() -> list.getChildCount() == 2));
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            list.getChildAt(1).performClick();
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            boards.getView().findViewById(R.id.tv_confirm).performClick();

            // The form-encoded body holds the post, circle and chosen board as key=value pairs.
            assertTrue(MeServer.await(() -> server.asked("/api/circle/manager/article/update_board")));
            String body = server.body("/api/circle/manager/article/update_board");
            assertTrue(body, body.contains("article_id=p1") && body.contains("circle_id=5") && body.contains("board_id=7"));
        } finally {
            // The list came from getInstance, so it is cleared here so that a later caller does
            // not start with this test's permissions.
            permissions.setPermissionList(null);
            server.stop();
            UserBiz.get().logout();
        }
    }

    @Test
    public void confirmingWhenThePostsBoardIsNoLongerListedClosesTheListWithoutAMove() throws Exception {
        MeServer server = new MeServer()
                .reply("/api/circle/manager_permission", "{\"list\":[{\"circle_id\":5,\"board_ids\":\"-1\",\"codes\":\"article_change_board\"}]}")
                .reply("/api/circle/manager/board/list", "{\"id\":5,\"board_list\":[{\"id\":7,\"name\":\"摄影\"}]}");
        CirclesPermissionManager permissions = CirclesPermissionManager.getInstance();
        try {
            permissions.initPermission();
            assertTrue(MeServer.await(() -> permissions.getPermissionList() != null));
            FragmentActivity detail = MeServer.track(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
            // Board 9 is not in the list, so no row starts selected.
            ArticleBean post = new Gson().fromJson("{\"id\":\"p1\",\"doc_type\":2,\"circle\":{\"id\":5,\"board_id\":9}}", ArticleBean.class);
            UmengShareUtils.getInstance().startShare(detail, UmengShareBean.getInstance().setArticle(post)
                    .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.CIRCLES_MANAGE));
            MeServer.settle();
            ShareDialogFragment sheet = (ShareDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            sheet.getView().findViewById(R.id.module_biz_cl_change_board).performClick();
            MeServer.settle();

            ChangeCirclesBoardDialogFragment boards = (ChangeCirclesBoardDialogFragment)
                    sheet.getChildFragmentManager().findFragmentByTag("ChangeCirclesBoardDialogFragment");
            RecyclerView list = boards.getView().findViewById(R.id.rv_circles_board);
            assertTrue(MeServer.await(() -> list.getChildCount() == 2));
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10_000);
            // Confirm is clicked without any row being clicked first.
            boards.getView().findViewById(R.id.tv_confirm).performClick();
            MeServer.settle();

            // To pass, the board list must be gone from the sheet and no update_board request may
            // have been sent.
            assertNull(sheet.getChildFragmentManager().findFragmentByTag("ChangeCirclesBoardDialogFragment"));
            assertFalse(server.asked("/api/circle/manager/article/update_board"));
            // Closes the sheet as well, and settles, before the finally block tears down.
            sheet.dismissAllDialog();
            MeServer.settle();
        } finally {
            permissions.setPermissionList(null);
            server.stop();
            UserBiz.get().logout();
        }
    }
}
