package com.zenbefen.android.factory.tencentlive.progress;

/** The spot screens' name for the module's progress message. */
public class ProgressHold extends com.zenbefen.android.factory.progress.ProgressHold {
}
