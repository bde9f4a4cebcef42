/*
 * Image message content that keeps thumbnail, local and remote Uris. The Uris are transient, so
 * writeObject and readObject carry them as strings in a fixed order.
 */
package com.zenbefen.android.factory.im;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class XXIMImageMessage extends XXIMMessageContent {
    private transient Uri mThumUri;
    private transient Uri mLocalUri,mRemoteUri;

    /**
     * Writes the three Uris after the default fields in the order thumbnail, local, remote, and
     * readObject must read them in that same order. A null Uri is written as null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(mThumUri == null ? null : mThumUri.toString());
        out.writeObject(mLocalUri == null ? null : mLocalUri.toString());
        out.writeObject(mRemoteUri == null ? null : mRemoteUri.toString());
    }

    /**
     * Reads the strings back in writing order; toUri turns null back into a null Uri, so an absent
     * Uri survives the round trip.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        mThumUri = toUri((String) in.readObject());
        mLocalUri = toUri((String) in.readObject());
        mRemoteUri = toUri((String) in.readObject());
    }

    private static Uri toUri(String s) {
        return s == null ? null : Uri.parse(s);
    }

    /**
     * Fixes the type to IMAGE, so code that reads getType sees an image.
     */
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
