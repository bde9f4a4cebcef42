package com.selrovel.zjxw.detail.ui.en.activity;

import com.selrovel.zjxw.detail.ui.link.activity.WebLinkActivity;

/**
 * The web-link screen of the English edition; its comment page is opened with language=en.
 */
public class EnWebLinkActivity extends WebLinkActivity {
}
