/*
 * Runs SubjectVideoListTask and TopicVerticalVideoListTask against a PlayerServer that is started
 * before each test and stopped after it. Each test inspects the raw request the server recorded
 * for a path. The callbacks do nothing. Each test waits on awaitRequest until a request reaches
 * the expected path, then checks which query keys and values it carries.
 */
package zjol.com.cn.player.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import zjol.com.cn.player.PlayerServer;
import zjol.com.cn.player.bean.SubjectVerticalVideoParam;
import zjol.com.cn.player.bean.SubjectVideoListBean;
import zjol.com.cn.player.bean.TopicVerticalVideoParam;
import zjol.com.cn.player.bean.VerticalVideoBean;

/**
 * The list requests behind the subject and topic video players, against a loopback server: which
 * of the player's values go out, and under which keys.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListTaskParamsTest {
    /**
     * Created in setUp and stopped in tearDown, so each test gets its own server.
     */
    private PlayerServer server;

    @Before
    public void setUp() throws IOException {
        server = new PlayerServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void subjectGroup_sendsOnlyTheValuesThatAreSet() throws InterruptedException {
        SubjectVerticalVideoParam param = new SubjectVerticalVideoParam();
        // The empty id is set so the check below can expect no "id=&" pair, that is, an empty
        // value is left out instead of sent blank.
        param.setId("");
        param.setChannel_article_id("ca1");
        param.setGroup_id("g2");
        new SubjectVideoListTask(new APIExpandCallBack<SubjectVideoListBean>() {
            @Override
            public void onSuccess(SubjectVideoListBean data) {
            }
        }).exe(param);
        String request = server.awaitRequest("/api/article/subject_group_list");
        assertTrue(request, request.contains("channel_article_id=ca1") && request.contains("group_id=g2"));
        // No start key should appear either, since none was set on the param.
        assertTrue(request, !request.contains("id=&") && !request.contains("start="));
    }

    @Test
    public void topicVideos_sendTheTopicAsTopicLabelId_andNoStartBeforeTheFirstPage() throws InterruptedException {
        TopicVerticalVideoParam param = new TopicVerticalVideoParam();
        // The topic id is expected on the wire as topic_label_id, and the group id as group_id.
        param.setTopicId("t9");
        param.setGroupId("g1");
        new TopicVerticalVideoListTask(new APIExpandCallBack<VerticalVideoBean>() {
            @Override
            public void onSuccess(VerticalVideoBean data) {
            }
        }).exe(param);
        String request = server.awaitRequest("/api/article/topic_label_videos");
        assertTrue(request, request.contains("topic_label_id=t9") && request.contains("group_id=g1"));
        // An index of -1 means no start key at all. The first argument is the failure message, so
        // a failing run prints the whole request.
        assertEquals(request, -1, request.indexOf("start="));
    }
}
