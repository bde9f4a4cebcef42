package cn.garretix.player;

import android.opengl.GLSurfaceView;

/**
 * Stand-in for the AR engine (not rebuilt: its native library, renderer and scenes are not in the project): the scene player; never available here.
 */
public class Player {
    public static boolean isAvailable() {
        return false;
    }

    public static boolean isReady() {
        return false;
    }

    public void registerMessagePeer(MessagePeer peer) {
    }

    public void setFileSystemProvider(FileSystemProvider provider) {
    }

    public void loadPackage(String path, FunctorOfVoid onLoaded) {
    }

    public void setPostRenderNode(FunctorOfVoidFromRenderTargetInfo node) {
    }

    public void clearPostRenderNode() {
    }

    public void snapshotToBitmapWithUIDispatch(GLSurfaceView view, FunctorOfVoidFromBoolAndBitmap callback) {
    }
}
