/*
 * Static helpers that build each top bar holder for a parent and activity, passing the title and
 * menu strings on to the holder constructors. Each holder inflates its layout without attaching
 * it, so the caller must still add getView() to a container. Two helpers also fill the right-side
 * image or text after construction, through the view getters the holder exposes.
 */
package cn.com.jalvimex.biz.core.ui.toolsbar;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;

import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DailyWhiteTopBarHolder;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DefaultTopBarHolderWithRightImage;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DefaultTopBarHolderWithRightImageText;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.DualTextWhiteTopBarHolder;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.PortraitTopBarHolder;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.TextWithSaveWhiteTopBarHolder;
import cn.com.jalvimex.biz.core.ui.toolsbar.holder.TitleWithRightCloseTopBarHolder;

/**
 * 将所有的TopBar保存在一起
 */
public class BIZTopBarFactory {

    public static DailyWhiteTopBarHolder createDefaultWhite(ViewGroup parent, Activity activity, String text) {
        return new DailyWhiteTopBarHolder(parent, activity, text);
    }

    /**
     * Passes an empty string, so the title view is set to empty text rather than keeping any text
     * the layout defines.
     */
    public static DailyWhiteTopBarHolder createDefaultWhiteNoTitle(ViewGroup parent, Activity activity) {
        return createDefaultWhite(parent, activity, "");
    }

    public static DualTextWhiteTopBarHolder createDualTextWhiteTopBar(ViewGroup parent, Activity activity, String title, String menu) {
        return new DualTextWhiteTopBarHolder(parent, activity, title, menu);
    }


    public static PortraitTopBarHolder createPortraitTopBar(ViewGroup parent, Activity activity, String title) {
        return new PortraitTopBarHolder(parent, activity, title);
    }

    /**
     * Builds the holder first, so its title and back handling are already applied, then sets the
     * drawable resource and the right text on the views the holder cached in its constructor.
     */
    public static DefaultTopBarHolderWithRightImageText createTextWithImgTextWhiteTopBar(ViewGroup parent
            , Activity activity, String title, @DrawableRes int drawable, String rightText) {
        DefaultTopBarHolderWithRightImageText barHolder = new DefaultTopBarHolderWithRightImageText(parent, activity, title);
        barHolder.getRightView().setImageResource(drawable);
        barHolder.getRightTextView().setText(rightText);
        return barHolder;
    }

    public static DefaultTopBarHolderWithRightImage createTextWithImgWhiteTopBar(ViewGroup parent
            , Activity activity, String title, @DrawableRes int drawable) {
        DefaultTopBarHolderWithRightImage barHolder = new DefaultTopBarHolderWithRightImage(parent, activity, title);
        barHolder.getRightView().setImageResource(drawable);
        return barHolder;
    }

    public static TextWithSaveWhiteTopBarHolder createTextWithSaveWhiteTopBar(ViewGroup parent
            , Activity activity, String title, String menu) {
        return new TextWithSaveWhiteTopBarHolder(parent, activity, title, menu);
    }

    public static TitleWithRightCloseTopBarHolder createTitleWithRightCloseTopBar(ViewGroup parent, Activity activity, String title) {
        return new TitleWithRightCloseTopBarHolder(parent, activity, title);
    }

    /**
     * The tip is shown only when it is non-empty; the four-argument overload passes an empty tip,
     * which hides the tip container.
     */
    public static DualTextWhiteTopBarHolder createDualTextWhiteTopBar(ViewGroup parent, Activity activity, String title, String menu, String tip) {
        return new DualTextWhiteTopBarHolder(parent, activity, title, menu, tip);
    }

    /**
     * tipTextColorResId is a color resource id, resolved through the activity and applied to the
     * menu text view; -1 keeps the layout's own color.
     */
    public static DualTextWhiteTopBarHolder createDualTextWhiteTopBar(ViewGroup parent, Activity activity, String title, String menu, String tip, int tipTextColorResId) {
        return new DualTextWhiteTopBarHolder(parent, activity, title, menu, tip, tipTextColorResId);
    }
}
