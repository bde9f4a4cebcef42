/*
 * Robolectric tests write a PushBody to a Parcel and read it back through its CREATOR. They check
 * that the url, the first news url and the big-text flag come back unchanged, and that a news list
 * never set comes back null rather than empty.
 */
package cn.com.jalvimex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import cn.com.jalvimex.push.bean.NewsBean;
import cn.com.jalvimex.push.bean.PushBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * A push body crosses the notification intent as a Parcel; the app opens its first news url.
 */
@RunWith(RobolectricTestRunner.class)
public class PushBodyParcelTest {

    private static PushBody roundTrip(PushBody body) {
        Parcel parcel = Parcel.obtain();
        body.writeToParcel(parcel, 0);
        // Rewinding to 0 is required: after writing, the position sits at the end, and
        // createFromParcel would read from there.
        parcel.setDataPosition(0);
        PushBody out = PushBody.CREATOR.createFromParcel(parcel);
        // The parcel is returned to the pool only after the copy has been read out of it.
        parcel.recycle();
        return out;
    }

    @Test
    public void newsUrlAndFlagsSurviveTheParcel() {
        PushBody body = new PushBody();
        body.setTitle("t");
        body.setUrl("https://m.news.example/a");
        body.setBigTextStyle(true);
        NewsBean news = new NewsBean();
        news.setUrl("https://m.news.example/n/1");
        body.setNews(Collections.singletonList(news));

        PushBody out = roundTrip(body);
        assertEquals("https://m.news.example/a", out.getUrl());
        assertEquals("https://m.news.example/n/1", out.getNews().get(0).getUrl());
        assertTrue(out.isBigTextStyle());
    }

    @Test
    public void missingNewsListStaysNull() {
        // A bare PushBody is round-tripped with no setters called, so only the null news list is
        // checked.
        assertNull(roundTrip(new PushBody()).getNews());
    }
}
