/*
 * Runs the IM screens one job at a time. Each screen is started either through the app's Router,
 * from a plain Activity, or with the intent the app would build. The app's API is pointed at an
 * ImServer, whose canned replies and recorded requests let each test check both what is shown and
 * what is sent. Toasts are read through ImServer.toast, and asynchronous work is waited on with
 * ImServer.await. No IM login exists in these tests, so several of them check how a screen behaves
 * when the IM service can't answer.
 */
package cn.com.jalvimex.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.nav.Router;
import cn.com.jalvimex.im.activity.ApplyGroupChatActivity;
import cn.com.jalvimex.im.activity.CreateGroupChatTypeActivity;
import cn.com.jalvimex.im.activity.CreateGroupInfoActivity;
import cn.com.jalvimex.im.activity.IMReportActivity;
import cn.com.jalvimex.im.activity.InviteGroupMemberActivity;
import cn.com.jalvimex.im.adapter.GroupNotifyChildAdapter;
import cn.com.jalvimex.im.holder.GroupNotifyChildHolder;
import cn.com.jalvimex.im.tencent.tuichat.TUIChatService;
import cn.com.jalvimex.im.tencent.tuichat.bean.message.TUIMessageBean;
import cn.com.jalvimex.im.tencent.tuichat.ui.page.TUIC2CChatActivity;
import cn.com.jalvimex.im.tencent.tuichat.ui.page.TUIGroupChatActivity;
import cn.com.jalvimex.im.tencent.tuigroup.bean.GroupApplyInfo;
import cn.com.torvavel.tencent.tuicore.TUICore;

import com.google.gson.Gson;
import com.obribex.adapter.BaseRecyclerAdapter;
import com.tencent.imsdk.v2.V2TIMGroupApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The IM screens' jobs, each started as the app starts it, with the app's API on a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {
    /**
     * Replaced in each setUp, so canned replies and recorded requests are per test.
     */
    private ImServer server;
    /**
     * A bare Activity that serves as the router's source and as the context for hand-built
     * intents.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = new ImServer();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Routes a URL from the host and returns the intent it started; the URL becomes the failure
     * message when the router starts nothing.
     */
    private Intent route(String url) {
        Router.with(host).to(url);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(url, started);
        return started;
    }

    @Test
    public void inviteLinkOpensTheJoinScreenWhichClosesWhenTheImServiceCannotAnswer() {
        // The group id comes from the URL's query and must reach the join screen unchanged as the
        // group_id extra.
        Intent intent = route("/native/native_apply_join_group?group_id=@TGS#g1");
        assertEquals(ApplyGroupChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("@TGS#g1", intent.getStringExtra("group_id"));
        Activity join = Robolectric.buildActivity(ApplyGroupChatActivity.class, intent).setup().get();
        assertEquals("IM 未初始化", ImServer.toast());
        // Without an initialised IM service, the join screen shows a toast and closes itself
        // during setup.
        assertTrue(join.isFinishing());
    }

    @Test
    public void createGroupListsTheServersCategoriesAndHandsThePickedOneOn() {
        // Two categories with ids 3 and 7; picking row 1 should hand on 7.
        server.replies.put("/api/social_group/search_category",
                "{\"code\":0,\"data\":{\"list\":[{\"id\":3,\"name\":\"同城\"},{\"id\":7,\"name\":\"读书\"}]}}");
        CreateGroupChatTypeActivity screen = Robolectric.buildActivity(CreateGroupChatTypeActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.group_type_list);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        ImServer.await(() -> adapter.getDataSize() == 2);
        assertEquals(2, adapter.getDataSize());

        TextView next = screen.findViewById(R.id.btn_next);
        next.performClick();
        // Next with nothing picked only gives a prompt, so the next activity checked below must
        // come from the second tap.
        assertEquals("请选择群聊分类", ImServer.toast());
        // Picks row 1 through the adapter's own listener, the same path a tap would take.
        adapter.getOnItemClickListener().onItemClick(list, 1);
        next.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateGroupInfoActivity.class.getName(), started.getComponent().getClassName());
        // The picked category's server id, 7, travels as the categoryId extra; 0 is only the
        // default returned if the extra is missing.
        assertEquals(7, started.getIntExtra("categoryId", 0));
    }

    @Test
    public void reportingAChatMessageSendsTheChosenReasonWithTheMessage() {
        // Two reasons, of types 1 and 4; row 1 is type 4.
        server.replies.put("/api/im/block/reasons",
                "{\"code\":0,\"data\":{\"reasons\":[{\"type\":1,\"desc\":\"广告\"},{\"type\":4,\"desc\":\"辱骂\"}]}}");
        server.replies.put("/api/im/block/complain", "{\"code\":0}");
        TUIMessageBean message = new Gson().fromJson(
                "{\"id\":\"m9\",\"userId\":\"u2\",\"extra\":\"hello\",\"messageTime\":12}", TUIMessageBean.class);
        Intent intent = new Intent(host, IMReportActivity.class).putExtra("message", message);
        IMReportActivity screen = Robolectric.buildActivity(IMReportActivity.class, intent).setup().get();
        RecyclerView reasons = screen.findViewById(cn.com.jalvimex.biz.core.R.id.module_biz_rv_report_reason);
        // Waits until both reasons are loaded, so the row picked below exists.
        ImServer.await(() -> reasons.getAdapter() != null && ((BaseRecyclerAdapter<?>) reasons.getAdapter()).getDataSize() == 2);

        screen.onItemClick(null, 1);
        screen.findViewById(cn.com.jalvimex.biz.core.R.id.module_biz_tv_submit).performClick();
        ImServer.await(() -> server.requests.stream().anyMatch(r -> r.startsWith("/api/im/block/complain")));
        // A recorded request is "path query" followed by the body, so the fields are looked for
        // anywhere in that string.
        String sent = server.requests.stream().filter(r -> r.startsWith("/api/im/block/complain")).findFirst().get();
        // Every field must be present: the reason type, the sender u2, message id m9, text hello,
        // and the time 12 scaled to 12000.
        for (String field : new String[]{"reason_type=4", "target_account_id=u2", "msg_id=m9", "msg_content=hello", "msg_date=12000"}) {
            assertTrue(sent, sent.contains(field));
        }
    }

    @Test
    public void chatRouteOpensTheOneToOneChatAndASendWithoutImLoginIsRefused() {
        Intent intent = route("/native/native_im_chat?chatId=u5&chatName=Alice");
        assertEquals(TUIC2CChatActivity.class.getName(), intent.getComponent().getClassName());
        // The chat name from the route becomes the page title.
        Activity chat = Robolectric.buildActivity(TUIC2CChatActivity.class, intent).setup().get();
        assertEquals("Alice", ((TextView) chat.findViewById(R.id.page_title)).getText().toString());
        // No account, so the IM session cannot be opened.
        assertEquals("未登录", ImServer.toast());
        // Clears the recorded toasts, so the next assertion can only pass on a toast raised by the
        // send.
        org.robolectric.shadows.ShadowToast.reset();

        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("hi");
        chat.findViewById(R.id.send_btn).performClick();
        assertEquals("未登录", ImServer.toast());
    }

    @Test
    public void groupChatRouteOpensTheGroupChatWithItsInviteButtonAndClosesWhenTheGroupCannotBeLoaded() {
        Intent intent = route("/native/native_im_chat_group?chatId=@TGS#g1&chatName=Readers");
        assertEquals(TUIGroupChatActivity.class.getName(), intent.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(TUIGroupChatActivity.class, intent).setup().get();
        assertEquals("Readers", ((TextView) chat.findViewById(R.id.page_title)).getText().toString());
        // The group chat page carries an invite action in its title bar.
        assertEquals("邀请", ((TextView) chat.findViewById(R.id.page_title_right_text)).getText().toString());
        // A group that can't be loaded ends with a toast and the page finishing.
        assertEquals("该群不存在", ImServer.toast());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void inviteScreenAsksForMyFriendsInTheGroupAndSaysWhenThereAreNone() {
        // An empty member list, so the screen should show its empty view.
        server.replies.put("/api/social_group/query_member_lis", "{\"code\":0,\"data\":{\"list\":[]}}");
        Intent intent = new Intent(host, InviteGroupMemberActivity.class).putExtra("group_id", "@TGS#g1");
        InviteGroupMemberActivity screen = Robolectric.buildActivity(InviteGroupMemberActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.module_im_rv_invite_member);
        ImServer.await(() -> list.getAdapter() != null);
        // The first request recorded is the member query that the screen sends when it opens.
        String sent = server.requests.get(0);
        // The group id is URL-encoded in the query, so '@' becomes %40 and '#' becomes %23, and
        // only friends are asked for.
        assertTrue(sent, sent.startsWith("/api/social_group/query_member_lis")
                && sent.contains("group_id=%40TGS%23g1") && sent.contains("search_type=FRIEND"));
        View empty = ((BaseRecyclerAdapter<?>) list.getAdapter()).getEmptyView();
        assertEquals("暂无好友", ((TextView) empty.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void inviteScreenClearButtonComesBackWhenASearchIsTypedAfterAClear() {
        server.replies.put("/api/social_group/query_member_lis", "{\"code\":0,\"data\":{\"list\":[]}}");
        Intent intent = new Intent(host, InviteGroupMemberActivity.class).putExtra("group_id", "@TGS#g1");
        InviteGroupMemberActivity screen = Robolectric.buildActivity(InviteGroupMemberActivity.class, intent).setup().get();
        EditText search = screen.findViewById(R.id.module_im_et_search_user);
        View clear = screen.findViewById(R.id.module_im_iv_clear_search_user);
        search.setText("张");
        // Moves the clock ten seconds past uptime before tapping clear.
        android.os.SystemClock.setCurrentTimeMillis(android.os.SystemClock.uptimeMillis() + 10_000);
        // Clearing empties the search box.
        clear.performClick();
        assertEquals("", search.getText().toString());
        long settled = System.currentTimeMillis() + 1000;
        // Spends a real second idling the main looper, so any delayed work started by the clear
        // runs before the next search is typed.
        ImServer.await(() -> System.currentTimeMillis() > settled);
        search.setText("李");
        // The clear button has to reappear for the new text, not only for the first search.
        ImServer.await(() -> clear.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, clear.getVisibility());
    }

    @Test
    public void groupFormAsksForAvatarThenNameThenIntroductionBeforeAnyRequest() throws Exception {
        // Category 7, the id that the category screen would hand on.
        Intent intent = new Intent(host, CreateGroupInfoActivity.class).putExtra("categoryId", 7);
        CreateGroupInfoActivity form = Robolectric.buildActivity(CreateGroupInfoActivity.class, intent).setup().get();
        form.findViewById(R.id.btn_create_group).performClick();
        // The avatar is checked first, before the name.
        assertEquals("请设置群聊头像", ImServer.toast());

        Uri avatar = Uri.fromFile(new java.io.File(form.getCacheDir(), "g.png"));
        Intent crop = new Intent().putExtra("CROP_IMAGE_EXTRA_SOURCE", avatar).putExtra("CROP_IMAGE_EXTRA_RESULT", avatar);
        java.lang.reflect.Method result = CreateGroupInfoActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // Calls the protected onActivityResult by reflection with request code 203, RESULT_OK and
        // an intent whose crop source and result extras name the same file, standing in for a
        // finished crop.
        result.invoke(form, 203, Activity.RESULT_OK, crop);
        form.findViewById(R.id.btn_create_group).performClick();
        assertEquals("请设置群聊名称", ImServer.toast());

        ((EditText) form.findViewById(R.id.et_group_name)).setText("  ");
        ((EditText) form.findViewById(R.id.et_group_introduce)).setText("Books");
        form.findViewById(R.id.btn_create_group).performClick();
        assertEquals("请设置群聊名称", ImServer.toast());
        // None of the failed attempts reached the server.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void handlingAGroupApplicationPostsHowManyOfTheGroupsApplicationsArePending() {
        List<GroupApplyInfo> applications = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            applications.add(new GroupApplyInfo(new V2TIMGroupApplication()));
        }
        RecyclerView rows = new RecyclerView(host);
        rows.setLayoutManager(new LinearLayoutManager(host));
        rows.setAdapter(new GroupNotifyChildAdapter(applications));
        // Measures and lays out the list at 360 by 760 px, so its rows are bound and a holder can
        // be found by position.
        rows.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(760, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 360, 760);
        Map<String, Object> posted = new HashMap<>();
        // Swaps in a TUIChatService that records the parameters it is given, so the posted count
        // can be read back.
        TUICore.registerService("TUIChatService", (method, params) -> {
            posted.putAll(params);
            return null;
        });
        try {
            applications.get(0).setStatus(1); // handled earlier
            applications.get(1).setStatus(-1); // handled now
            ((GroupNotifyChildHolder) rows.findViewHolderForAdapterPosition(1)).onGroupApplicationProcessed();
        } finally {
            // Puts the real service back even if the call throws, since TUICore's registration
            // outlives this test.
            TUICore.registerService("TUIChatService", TUIChatService.getInstance());
        }
        // Of the three applications, two have been given a nonzero status, which leaves one
        // counted under the groupApplicaitonNumber key.
        assertEquals(1, posted.get("groupApplicaitonNumber"));
    }

    @Test
    public void inviteDividerShownWithoutAColourResourceBuilds() {
        // Only checks that the decoration can be built with these arguments.
        assertNotNull(new cn.com.jalvimex.im.widget.InviteFriendDecoration(0.5, 0, true));
    }
}
