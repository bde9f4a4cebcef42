/*
 * Measures how many pixels of a child view show inside its parent vertically, by comparing the
 * on-screen positions of the two views.
 */
package zjol.com.cn.list.utils;

import android.view.View;

public class HolderUtils {
    /**
     * 获取布局的可视高度
     */
    public static int getVisibleHeight(View view, View parent) {
        if (null == view || parent == null) {
            return 0;
        }

        int[] screemPisition = new int[2];
        parent.getLocationOnScreen(screemPisition);
        int absListBottom = screemPisition[1] + parent.getMeasuredHeight();
        // Despite its name, this holds the parent's top edge on screen, and the first branch below
        // treats it as the upper clip line.
        int absListRight = screemPisition[1];
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int top = location[1];
        //获取子项的高度
        int bottom = location[1] + view.getMeasuredHeight();

        int visibleHeight = 0;
        // Example: parent top 100, view top 80 and height 60 give bottom 140, so 140 - 100 = 40
        // pixels show. A view that crosses both edges takes only this branch.
        if (top < absListRight) {
            //显示一部分
            visibleHeight = bottom - absListRight;
        } else if (bottom > absListBottom) {
            //显示一部分
            visibleHeight = absListBottom - top;
        } else {
            //显示全部
            visibleHeight = view.getMeasuredHeight();
        }
        return visibleHeight;
    }
}
