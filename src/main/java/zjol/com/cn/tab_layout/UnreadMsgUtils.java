/*
 * Sizes and labels a MsgView badge from a count. Zero or less shows a bare 5dp dot, 1 to 9 a fixed
 * 18dp square, 10 to 99 a wrap-width pill, and anything above shows "99+". Dimensions are dp
 * values multiplied by the display density.
 */
package zjol.com.cn.tab_layout;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class UnreadMsgUtils {

    /**
     * show Tips set size
     *
     * @param tipsView
     * @param size     px width、height
     */
    public static void setSize(MsgView tipsView, int size) {
        if (tipsView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = tipsView.getLayoutParams();
        // The view must already have layout params; the same pixel size is used for width and
        // height.
        lp.width = size;
        lp.height = size;
        tipsView.setLayoutParams(lp);
    }

    /**
     * show Tips set Number
     *
     * @param tipsView MsgView
     * @param num      number
     */
    public static void setBadgeCount(MsgView tipsView, int num) {
        if (tipsView == null) {
            return;
        }
        ViewGroup.LayoutParams params = tipsView.getLayoutParams();
        // resources
        DisplayMetrics dm = tipsView.getResources().getDisplayMetrics();
        tipsView.setVisibility(View.VISIBLE);
        if (num <= 0) {
//if num <= 0 ，show point not number
            tipsView.setStrokeWidth(0);
            tipsView.setText("");
            // At density 3.0 the dot is 15px square.
            int dotSize = (int) (dm.density * 5);
            params.width = dotSize;
            params.height = dotSize;

            tipsView.setLayoutParams(params);
        } else {
            // At density 3.0 every numbered badge is 54px tall.
            params.height = (int) (dm.density * 18);
            if (num > 0 && num < 10) {//<10
                params.width = (int) (dm.density * 18);
                tipsView.setText(num + "");
            } else if (num > 9 && num < 100) {//10~99
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                // 6dp of padding on both sides widens the wrapped text into a pill.
                tipsView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                tipsView.setText(num + "");
            } else {//>99
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tipsView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                tipsView.setText("99+");
            }
            tipsView.setLayoutParams(params);
        }
    }

}
