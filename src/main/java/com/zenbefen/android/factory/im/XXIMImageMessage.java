package com.zenbefen.android.factory.im;

import android.net.Uri;

/**
 * The constructor fixes the type to IMAGE, so code that branches on getType() can tell image
 * content from other content without a cast check.
 */
public class XXIMImageMessage extends XXIMMessageContent {
    private Uri mThumUri;
    private Uri mLocalUri,mRemoteUri;

    public XXIMImageMessage(){
        type = XXIMMessageType.IMAGE;
    }

    public Uri getThumUri() {
        return mThumUri;
    }

    public void setThumUri(Uri mThumUri) {
        this.mThumUri = mThumUri;
    }

    public Uri getLocalUri() {
        return mLocalUri;
    }

    public void setLocalUri(Uri mLocalUri) {
        this.mLocalUri = mLocalUri;
    }

    public Uri getRemoteUri() {
        return mRemoteUri;
    }

    public void setRemoteUri(Uri mRemoteUri) {
        this.mRemoteUri = mRemoteUri;
    }
}
