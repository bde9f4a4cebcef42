/*
 * Callback through which code can ask its host to show or hide its toolbar.
 */
package com.selrovel.zjxw.detail.callback;

public interface IToolbarRelativeActivity {
    void setToolbarVisible(boolean visible);
}
