package cn.com.jalvimex.biz.core.ui.carousel;

/**
 * Scale and shift that a {@link CarouselLayoutManager.PostLayoutListener} gives one child.
 */
public class ItemTransformation {

    final float mScaleX;
    final float mScaleY;
    final float mTranslationX;
    final float mTranslationY;

    public ItemTransformation(float scaleX, float scaleY, float translationX, float translationY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
        mTranslationX = translationX;
        mTranslationY = translationY;
    }
}
