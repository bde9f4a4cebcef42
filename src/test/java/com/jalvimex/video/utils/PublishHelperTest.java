/*
 * Sets a logged-in session and clears PublishHelper's current opt. Each test then writes a
 * StoreBean as JSON under PublishHelper's task key in SPHelper and calls restorePublishOpt. A
 * saved task whose video and cover files exist comes back as a PublishOpt, and a repeat call
 * returns the same object. A task whose video file is missing gives null, and its stored entry
 * reads back as empty.
 */
package com.jalvimex.video.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import cn.com.jalvimex.biz.core.model.SessionBean;
import cn.com.jalvimex.biz.core.utils.UserBiz;

import com.jalvimex.video.bean.StoreBean;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PublishHelperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void login() {
        // UIUtils is initialised before SPHelper and PublishHelper are used.
        UIUtils.init(RuntimeEnvironment.getApplication());
        UserBiz.get().setSession(JsonUtils.objectFromJson("{\"id\":\"s1\",\"account_id\":\"42\"}", SessionBean.class));
        // Clearing the current opt makes each test restore from storage, not from an opt left by
        // an earlier test.
        PublishHelper.setCurrentOpt(null);
    }

    private void store(StoreBean bean) {
        // applyChanges writes the entry before restorePublishOpt reads it.
        SPHelper.getInstance().put(PublishHelper.getTaskKey(), JsonUtils.toJson(bean)).applyChanges();
    }

    @Test
    public void failedVideoPublishIsOfferedAgainWhileItsFilesExist() throws Exception {
        File video = folder.newFile("v.mp4");
        File cover = folder.newFile("c.jpg");
        StoreBean bean = new StoreBean();
        bean.videoUri = Uri.fromFile(video);
        bean.coverPath = cover.getPath();
        bean.title = "t";
        store(bean);

        PublishOpt opt = PublishHelper.restorePublishOpt();
        assertEquals("t", opt.bean.title);
        assertEquals(Uri.fromFile(video), opt.bean.videoUri);
        // The second restore returns the very same PublishOpt, so restored tasks are held and
        // reused.
        assertSame(opt, PublishHelper.restorePublishOpt());
    }

    @Test
    public void taskWhoseFilesAreGoneIsDropped() throws Exception {
        StoreBean bean = new StoreBean();
        // The video path lies in the temp folder but is never created, while the cover file does
        // exist, so only the missing video causes the drop.
        bean.videoUri = Uri.fromFile(new File(folder.getRoot(), "gone.mp4"));
        bean.coverPath = folder.newFile("c.jpg").getPath();
        store(bean);

        assertNull(PublishHelper.restorePublishOpt());
        // The task entry no longer holds the stored JSON after the drop.
        assertEquals("", SPHelper.getInstance().getString(PublishHelper.getTaskKey(), ""));
    }
}
