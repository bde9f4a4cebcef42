package cn.garretix.player;

import android.graphics.Bitmap;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): callback with a snapshot.
 */
public interface FunctorOfVoidFromBoolAndBitmap {
    void invoke(boolean status, Bitmap value);
}
