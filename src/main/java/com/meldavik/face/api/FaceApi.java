package com.meldavik.face.api;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the face liveness vendor's native algorithm (not rebuilt). Its licence check stays in force: the
 * licence file assets/MeldaVikLive.lic is looked up, and with none the status is -18 (licence missing); a file that
 * is there cannot be verified without the vendor's library, so the status is -2 (licence illegal). No status lets a
 * check start.
 */
public class FaceApi {
    public static final int LICENSE_ILLEGAL = -2;
    public static final int LICENSE_NOT_EXIST = -18;

    private static final FaceApi INSTANCE = new FaceApi();
    private int licStatus = LICENSE_NOT_EXIST;

    public static FaceApi getInstance() {
        return INSTANCE;
    }

    /** Checks the licence and returns its status (negative: refused). */
    public int init(Context context) {
        try {
            InputStream in = context.getAssets().open("MeldaVikLive.lic");
            in.close();
            licStatus = LICENSE_ILLEGAL;
        } catch (IOException e) {
            licStatus = LICENSE_NOT_EXIST;
        }
        return licStatus;
    }

    public int getLicStatus() {
        return licStatus;
    }
}
