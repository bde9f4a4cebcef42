/*
 * Wraps a plain View in ZBJTJsBridge, with a proxy IJSBridge that records each void call as its
 * tag, method name and arguments. It dispatches page calls by method name and checks that nothing
 * runs until the main looper is idled. It also checks that JSON arrives as the parameter's bean
 * and that setNewBridge redirects later calls. The second test shows that unknown names, a
 * non-void method and malformed JSON make dispatch return false and post nothing.
 */
package com.common.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.common.bridge.bean.ZBJTPreviewImageBean;
import com.common.bridge.bean.ZBJTReturnBean;
import com.common.bridge.impl.IJSBridge;
import com.common.bridge.util.ZBJTJsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Page calls reach the IJSBridge method of that name, with JSON turned into its bean, on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ZBJTJsBridgeTest {

    /**
     * Shared by every recorder, so entries keep their order across a handler swap; index 0 is the
     * tag and index 1 the method name.
     */
    private final List<Object[]> calls = new ArrayList<>();

    private IJSBridge recorder(String tag) {
        return (IJSBridge) Proxy.newProxyInstance(IJSBridge.class.getClassLoader(), new Class<?>[]{IJSBridge.class},
                (proxy, method, args) -> {
                    // Only void methods are recorded, and every proxied call returns null.
                    if (method.getReturnType() == void.class) {
                        List<Object> call = new ArrayList<>(Arrays.asList(tag, method.getName()));
                        if (args != null) {
                            call.addAll(Arrays.asList(args));
                        }
                        calls.add(call.toArray());
                    }
                    return null;
                });
    }

    @Test
    public void callsReachTheNamedHandler() {
        ZBJTJsBridge bridge = new ZBJTJsBridge(new View(RuntimeEnvironment.getApplication()), recorder("first"));

        // The JSON string is expected to become a ZBJTPreviewImageBean, with the callback name
        // passed after it.
        assertTrue(bridge.dispatch("previewImage", "{\"imageList\":[\"a.png\",\"b.png\"],\"target\":1}", "onPreview"));
        // A call with just a callback name is recorded as three entries: tag, method name and
        // callback.
        assertTrue(bridge.dispatch("login", "onLogin"));
        // An empty payload still has to produce a non-null ZBJTReturnBean, as checked below.
        assertTrue(bridge.dispatch("closeWindow", "", "onClose"));
        // dispatch returned true for all three calls, yet nothing has run: the calls are only
        // posted to the main looper.
        assertTrue(calls.isEmpty());
        // Runs the posted calls in dispatch order, so previewImage, login and closeWindow land at
        // indexes 0, 1 and 2.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, calls.size());
        assertEquals("previewImage", calls.get(0)[1]);
        ZBJTPreviewImageBean preview = (ZBJTPreviewImageBean) calls.get(0)[2];
        assertEquals(Arrays.asList("a.png", "b.png"), preview.imageList);
        assertEquals(1, preview.target);
        assertEquals("onPreview", calls.get(0)[3]);
        assertEquals(Arrays.asList("first", "login", "onLogin"), Arrays.asList(calls.get(1)));
        assertNotNull((ZBJTReturnBean<?>) calls.get(2)[2]);
        assertEquals("onClose", calls.get(2)[3]);

        // The first three entries stay in the list, so the next call lands at index 3 and carries
        // the tag "second".
        bridge.setNewBridge(recorder("second"));
        assertTrue(bridge.dispatch("userInfoEdited"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("second", "userInfoEdited"), Arrays.asList(calls.get(3)));
    }

    @Test
    public void unknownOrNonVoidMethodsAreRefused() {
        ZBJTJsBridge bridge = new ZBJTJsBridge(new View(RuntimeEnvironment.getApplication()), recorder("first"));

        assertFalse(bridge.dispatch("noSuchMethod", "x"));
        // The method is refused, and it is not one of the calls that reach the handler.
        assertFalse(bridge.dispatch("getName"));
        // Bad JSON makes dispatch return false instead of posting a call with a missing bean.
        assertFalse(bridge.dispatch("previewImage", "{not json", "cb"));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first makes sure that anything posted would have run, so an empty list proves no
        // refused dispatch posted a call.
        assertTrue(calls.isEmpty());
    }
}
