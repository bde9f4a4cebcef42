/*
 * Robolectric test that opens the study-room countdown screen from a web link carrying a task id,
 * a total and a current duration, and checks the time left and minutes to finish it shows. The
 * countdown service is created first and its binder is registered, so the activity's bind is
 * answered in-process. tearDown ends the activity before the service is destroyed.
 */
package com.selrovel.zjxw.detail.ui.studyroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.studyroom.activity.StudyRoomCountdownActivity;
import com.selrovel.zjxw.detail.ui.studyroom.service.StudyRoomCountdownService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** The study-room countdown (D16): the H5 link's durations show as time left and minutes to finish, and the timer runs. */
@RunWith(RobolectricTestRunner.class)
public class StudyRoomCountdownActivityTest {
    private ActivityController<StudyRoomCountdownActivity> controller;
    private ServiceController<StudyRoomCountdownService> service;

    @After
    public void tearDown() {
        // Runs the activity's remaining lifecycle so it is fully torn down. The null checks let
        // tearDown run even when a test stopped before these fields were set.
        if (controller != null) controller.pause().stop().destroy();
        if (service != null) service.destroy();
    }

    @Test
    public void theLinkShowsTheTimeLeftAndTheMinutesToStudy() {
        UIUtils.init(RuntimeEnvironment.getApplication());
        service = Robolectric.buildService(StudyRoomCountdownService.class).create();
        // Robolectric answers bindService for this component with the binder from the service
        // created above. Without this, the activity's bind gets no connection and the status icon
        // and timer never start.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), StudyRoomCountdownService.class),
                service.get().onBind(new Intent().putExtra("task_id", "t1").putExtra("total_duration", 1800L)));
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://m.news.example/study?task_id=t1&total_duration=1800&current_duration=90"))
                .setClass(RuntimeEnvironment.getApplication(), StudyRoomCountdownActivity.class);
        // setup() drives create, start and resume, so the screen has read the link's query and
        // bound the service by the time the asserts run.
        controller = Robolectric.buildActivity(StudyRoomCountdownActivity.class, intent).setup();
        StudyRoomCountdownActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.iv_status).isSelected());
        // Time left is total minus current: 1800 s - 90 s = 1710 s, which is 28 min 30 s and shows
        // as "28:30".
        assertEquals("28:30", ((TextView) activity.findViewById(R.id.tv_left_duration)).getText().toString());
        // The minutes to finish come from the whole total, not from what is left: 1800 s / 60 =
        // "30".
        assertEquals("30", ((TextView) activity.findViewById(R.id.tv_finish_duration)).getText().toString());
    }
}
