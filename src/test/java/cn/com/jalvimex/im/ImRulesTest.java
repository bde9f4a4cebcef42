/*
 * Checks rules that the IM screens depend on: showing the group notices, the list of switched-off
 * groups with its fixed ids, the gate in front of IM login, and the endpoint used for member
 * lists. Each test runs against a fresh ImServer. The static off-list is emptied first, so results
 * from one test can't carry into another.
 */
package cn.com.jalvimex.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.utils.TUIUtils;
import cn.com.jalvimex.im.activity.GroupNotifyActivity;
import cn.com.jalvimex.im.bean.MemberListBean;
import cn.com.jalvimex.im.task.MemberListTask;
import cn.com.jalvimex.im.task.QueryOffListTask;

import com.tencent.imsdk.v2.V2TIMCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Rules the IM jobs rest on: group notices, the switched-off group list, the IM login gate. */
@RunWith(RobolectricTestRunner.class)
public class ImRulesTest {
    private ImServer server;

    @Before
    public void setUp() throws Exception {
        server = new ImServer();
        // offListIds is static, so without this clear an earlier test's ids would already be
        // present.
        QueryOffListTask.offListIds.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void groupNotifyScreenShowsTheServersGroupNotices() {
        server.replies.put("/api/social_group/group_infomation", "{\"code\":0,\"data\":{\"list\":[\"n1\",\"n2\"]}}");
        Robolectric.buildActivity(GroupNotifyActivity.class).setup();
        // The notices are expected in a toast, as the list's string form.
        ImServer.await(() -> "[n1, n2]".equals(ImServer.toast()));
        assertEquals("[n1, n2]", ImServer.toast());
    }

    @Test
    public void switchedOffGroupsKeepTheFixedIdsWhetherOrNotTheServerAnswers() {
        // A one-element array, so the lambdas below can count calls.
        int[] calls = {0};
        QueryOffListTask.fetchOffList(v -> calls[0]++);
        ImServer.await(() -> calls[0] == 1);
        assertEquals(1, calls[0]);
        // With no reply set, the server answers 404, yet the callback still runs once and two ids
        // remain, which are the fixed ones.
        assertEquals(2, QueryOffListTask.offListIds.size());

        server.replies.put("/api/social_group/query_off_list", "{\"code\":0,\"data\":{\"list\":[\"@TGS#x\"]}}");
        QueryOffListTask.fetchOffList(v -> calls[0]++);
        ImServer.await(() -> calls[0] == 2);
        assertTrue(QueryOffListTask.offListIds.contains("@TGS#x"));
        // Ids from the server are added next to the fixed ones rather than replacing them.
        assertTrue(QueryOffListTask.offListIds.contains("@TGS#1PO7ELXIH"));
    }

    @Test
    public void imLoginWithoutAnAccountFailsBeforeAnyRequest() {
        List<String> result = new ArrayList<>();
        TUIUtils.loginIM("", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                result.add("ok");
            }

            @Override
            public void onError(int code, String desc) {
                result.add(code + " " + desc);
            }
        });
        // An empty account fails with code 500 and the not-logged-in text, and no request is sent
        // at all.
        assertEquals("[500 未登录]", result.toString());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void memberListIsAskedOfTheMemberListEndpoint() {
        server.replies.put("/api/social_group/query_member_list",
                "{\"code\":0,\"data\":{\"list\":[{\"member_id\":\"u2\",\"member_name\":\"Bob\"}]}}");
        List<MemberListBean> result = new ArrayList<>();
        new MemberListTask(new APIExpandCallBack<MemberListBean>() {
            @Override
            public void onSuccess(MemberListBean data) {
                result.add(data);
            }

            @Override
            public void onAfter() {
                // Adds null when nothing succeeded, so the wait ends on failure too and the
                // assertion below reports null rather than timing out.
                if (result.isEmpty()) result.add(null);
            }
        }).exe();
        ImServer.await(() -> !result.isEmpty());
        // The id of the first listed member is checked, which only passes if the member list
        // endpoint was asked and parsed.
        assertEquals("u2", result.get(0) == null ? null : result.get(0).getList().get(0).getMember_id());
    }
}
