/*
 * Wraps a RichEditText in a listener that writes each callback as a string into events, then
 * types, picks and deletes to check that order, the resulting text and the stored mention and
 * topic ranges. JUnit builds a new instance per test, so each test starts with an empty events
 * list and a fresh editor from setUp.
 */
package cn.com.jalvimex.biz.core.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.com.jalvimex.biz.core.model.MentionUserBean;
import cn.com.jalvimex.biz.core.ui.widget.richedittext.OnEditTextInputListener;
import cn.com.jalvimex.biz.core.ui.widget.richedittext.RichEditText;

/** Job 13: '@' and '#' open the pickers; a picked user or topic becomes one span. */
@RunWith(RobolectricTestRunner.class)
public class RichEditTextTest {

    private RichEditText editText;
    /**
     * Callbacks in arrival order: "lenN" for a length of N, "at" and "topic" for picker requests.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editText = new RichEditText(activity);
        editText.setOnEditTextInputListener(new OnEditTextInputListener() {
            @Override
            public void onTextLengthChanged(int textLength) {
                events.add("len" + textLength);
            }

            @Override
            public void notifyAt() {
                events.add("at");
            }

            @Override
            public void notifyTopic() {
                events.add("topic");
            }
        });
    }

    /**
     * Inserting at the selection start, as a keystroke does, runs the editor's text watchers and
     * leaves the cursor after the new text.
     */
    private void type(String s) {
        editText.getText().insert(editText.getSelectionStart(), s);
    }

    @Test
    public void typedAtBecomesTheMentionAndDeletesAsOne() {
        type("hi ");
        type("@");
        // For the '@' keystroke the picker request comes before the length change: len3 for "hi ",
        // then at, then len4.
        assertEquals(Arrays.asList("len3", "at", "len4"), events);

        // With true the typed '@' is reused, giving "hi @Tom " and not a doubled '@'.
        editText.insertUser(new MentionUserBean("Tom", "42"), true);
        assertEquals("hi @Tom ", editText.getText().toString());
        MentionUserBean user = editText.getUserList().get(0);
        // The range 3 to 7 covers "@Tom" with an exclusive end; the trailing space at 7 is outside
        // it.
        assertEquals(Integer.valueOf(3), user.getStart());
        assertEquals(Integer.valueOf(7), user.getEnd());

        editText.setSelection(7);
        // With the cursor right after the mention, one delete removes all four of its characters,
        // leaving "hi " plus the trailing space.
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("hi  ", editText.getText().toString());
        assertEquals(0, editText.getUserList().size());
    }

    @Test
    public void pickerButtonsInsertAtTheCursorAndMentionsCanBeOff() {
        editText.setMentionEnable(false);
        type("@");
        type("#");
        // Mentions off, the '@' asks for no picker, while '#' still asks for the topic picker.
        assertEquals(Arrays.asList("len1", "topic", "len2"), events);

        editText.setSelection(0);
        // At cursor 0 the topic goes in front as "#news# ", and the null user then leaves the text
        // unchanged.
        editText.insertTopic("news", false);
        editText.insertUser(null, false);
        assertEquals("#news# @#", editText.getText().toString());
        assertEquals(Collections.singletonList("#news#"), editText.getTopicList());
    }

    @Test
    public void initTextRestoresTopicsAndMentions() {
        MentionUserBean tom = new MentionUserBean("Tom", "42");
        editText.initText("#a# hello @Tom", Collections.singletonList("#a#"), Collections.singletonList(tom));
        assertEquals(Collections.singletonList("#a#"), editText.getTopicList());
        // "#a# hello " is ten characters, so the restored mention starts at 10.
        assertEquals(Integer.valueOf(10), editText.getUserList().get(0).getStart());
        // Restoring text that contains '@' and '#' asks for neither picker.
        assertEquals(0, events.stream().filter(e -> e.equals("at") || e.equals("topic")).count());
    }
}
