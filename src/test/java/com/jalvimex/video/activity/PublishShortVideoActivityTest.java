/*
 * Serves an empty JSON object for the community validate path from a TopicServer. It opens the
 * publish activity from a deep link with topicName=Spring, adds text after the prefilled topic,
 * and sets a picked video, frame time and cover bitmap through the activity's view model. It then
 * presses confirm and, once the activity is finishing, checks the StoreBean held by PublishHelper.
 * tearDown clears PublishHelper's static current opt and stops the server, so no state reaches
 * other tests.
 */
package com.jalvimex.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static zjol.com.cn.topic.TopicServer.await;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.jalvimex.video.R;
import com.jalvimex.video.bean.StoreBean;
import com.jalvimex.video.utils.PublishHelper;
import com.jalvimex.video.viewmodel.PublishShortVideoViewModel;
import com.selrovel.core.model.ScanEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Collections;

import zjol.com.cn.topic.TopicServer;

/**
 * A short video picked with its cover frame under a topic is handed to the publish card with its text, topic and cover file.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishShortVideoActivityTest {
    private TopicServer server;
    private ActivityController<PublishShortVideoActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TopicServer();
        // Every request to the validate path gets "{}" back, so confirm can get past that call.
        server.serve("/api/community/validate", q -> "{}");
    }

    @After
    public void tearDown() {
        // The controller stays null if the test failed before building the activity.
        if (controller != null) controller.pause().stop().destroy();
        PublishHelper.setCurrentOpt(null);
        server.stop();
    }

    @Test
    public void publishingHandsTheVideoToThePublishCard() {
        // The topicName query parameter is expected to prefill the content field as "#Spring#".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.news.example/native/native_publish_video?topicName=Spring"));
        controller = Robolectric.buildActivity(PublishShortVideoActivity.class, intent).setup();
        PublishShortVideoActivity activity = controller.get();
        EditText edit = activity.findViewById(R.id.et_content);
        assertEquals("#Spring#", edit.getText().toString());
        // The topic prefix stays at the front, so the title expected later is "#Spring# at the
        // lake".
        edit.append(" at the lake");
        // A provider owned by the activity returns the activity's own view model, so the values
        // set here are the ones confirm reads.
        PublishShortVideoViewModel viewModel = new ViewModelProvider(activity).get(PublishShortVideoViewModel.class);
        ScanEntity video = new ScanEntity();
        video.setUri(Uri.parse("content://media/external/video/media/8"));
        video.setMimeType("video/mp4");
        viewModel.setScanEntity(video);
        viewModel.setFrameTime(0);
        // A 16×9 ARGB bitmap is set as the chosen cover, and a file must exist at bean.coverPath
        // after publishing.
        viewModel.getMCoverBitmapLiveData().setValue(Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        activity.findViewById(R.id.tv_confirm).performClick();
        // Polls until the activity starts finishing, which confirm is expected to trigger after
        // handing off the video.
        await(activity::isFinishing);
        assertNotNull(PublishHelper.getCurrentOpt());
        StoreBean bean = PublishHelper.getCurrentOpt().bean;
        assertEquals("#Spring# at the lake", bean.title);
        // The topic list keeps the # marks around the topic name.
        assertEquals(Collections.singletonList("#Spring#"), bean.topicList);
        assertEquals(video.getUri(), bean.videoUri);
        assertTrue(new File(bean.coverPath).exists());
    }
}
