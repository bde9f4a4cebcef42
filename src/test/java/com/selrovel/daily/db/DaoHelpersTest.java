/*
 * Tests two DAO helper singletons on the SQLite database that DatabaseLoader sets up. Each test
 * first empties its table so counts do not depend on rows written elsewhere. Messages are queried
 * by type, name and account with a limit. Search history deduplicates keywords and keeps a bounded
 * newest-first list.
 */
package com.selrovel.daily.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selrovel.daily.db.bean.GPTMessageBean;
import com.selrovel.daily.db.bean.HistorySearchBean;
import com.selrovel.daily.db.dao.GPTMessageDaoHelper;
import com.selrovel.daily.db.dao.HistorySearchDaoHelper;
import com.selrovel.daily.db.utils.DatabaseLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The DAO helpers over the generated greenDAO layer on a real SQLite database.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoHelpersTest {

    @Before
    public void setUp() {
        DatabaseLoader.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void gptMessagesComeBackPerAccountAndTypeOldestFirst() {
        GPTMessageDaoHelper helper = GPTMessageDaoHelper.getInstance();
        helper.deleteAllRows();
        // Ids 1, 3 and 5 match type 0, "ai" and "acc"; id 2 has type 1 and id 4 belongs to another
        // account.
        helper.saveMessage(1L, 0, "ai", "acc", "q1");
        helper.saveMessage(2L, 1, "ai", "acc", "a1");
        helper.saveMessage(3L, 0, "ai", "acc", "q2");
        helper.saveMessage(4L, 0, "ai", "other", "x");
        helper.saveMessage(5L, 0, "ai", "acc", "q3");

        // A limit of 2 picks the two newest matches, ids 3 and 5, and returns them oldest first:
        // "q2" then "q3".
        List<GPTMessageBean> latest = helper.queryLatestMessages(0, "ai", "acc", 2);
        assertEquals(2, latest.size());
        assertEquals("q2", latest.get(0).getMessage());
        assertEquals("q3", latest.get(1).getMessage());
        assertEquals(Long.valueOf(5), helper.queryLatestId());

        // deleteMessages takes the account before "ai", unlike the query calls. It removes only
        // the type-0 rows, so the type-1 message with id 2 survives.
        helper.deleteMessages(0, "acc", "ai");
        assertNull(helper.queryMessage(1L, 0, "ai", "acc"));
        assertEquals("a1", helper.queryMessage(2L, 1, "ai", "acc").getMessage());
    }

    @Test
    public void searchHistoryKeepsOneEntryPerKeywordNewestFirst() {
        HistorySearchDaoHelper helper = HistorySearchDaoHelper.getInstance();
        helper.deleteAllRows();
        // With limit 3, the second "a" leaves a single "a" entry that is newer than "b". After "c"
        // and "d", "b" is the oldest and is dropped, leaving d, c, a.
        helper.saveSearch("a", 3);
        helper.saveSearch("b", 3);
        helper.saveSearch("a", 3);
        helper.saveSearch("c", 3);
        helper.saveSearch("d", 3);

        List<HistorySearchBean> list = helper.querySearches();
        assertEquals(3, list.size());
        assertEquals("d", list.get(0).getContent());
        assertEquals("c", list.get(1).getContent());
        assertEquals("a", list.get(2).getContent());
    }
}
