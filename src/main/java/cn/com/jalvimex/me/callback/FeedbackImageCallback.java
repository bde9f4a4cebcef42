/*
 * Callback for adding an image and removing the image at a position.
 */
package cn.com.jalvimex.me.callback;

public interface FeedbackImageCallback {
    void onAddImageClick();
    void onImageRemoved(int position);
}
