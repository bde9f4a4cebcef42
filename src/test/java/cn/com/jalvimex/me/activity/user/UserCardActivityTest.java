/*
 * Opens a user's card by its route with id 101 while a StandInServer answers, and checks that the
 * card's WebView is loaded with HTML that contains "新闻编辑部". The server is started before each test
 * and stopped after the screens close.
 */
package cn.com.jalvimex.me.activity.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import cn.com.jalvimex.biz.core.network.task.StandInServer;
import cn.com.jalvimex.me.MeServer;
import cn.com.jalvimex.me.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user's card (M19): its link shows the card the server makes for the account. */
@RunWith(RobolectricTestRunner.class)
public class UserCardActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        MeServer.closeScreens();
        server.stop();
    }

    @Test
    public void theCardShowsTheAccount() {
        // The card is opened by route, with id=101 in the query string.
        Activity page = MeServer.start("/native/personal_card_html?id=101");
        WebView card = page.findViewById(R.id.web_card);
        // The WebView shadow records the last loadDataWithBaseURL call, so the test polls until
        // one has been made.
        assertTrue(MeServer.await(() -> shadowOf(card).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(card).getLastLoadDataWithBaseURL().data.contains("新闻编辑部"));
    }
}
