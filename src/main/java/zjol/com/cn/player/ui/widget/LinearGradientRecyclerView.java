/*
 * Fades the top edge of the list once it has scrolled. When the vertical scroll offset passes 20
 * dp, an item decoration is installed. The decoration opens an offscreen layer in onDraw, before
 * the items are drawn. In onDrawOver it masks that layer with a DST_IN gradient and restores it,
 * which composites the faded result. Scrolling back within 20 dp removes the decoration.
 */
package zjol.com.cn.player.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.utils.UIUtils;

public class LinearGradientRecyclerView extends MaxHeightRecyclerView{

    public LinearGradientRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LinearGradientRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearGradientRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null means no fade is applied; onScrolled and addDecoration install it and onScrolled
     * removes it.
     */
    RecyclerView.ItemDecoration decoration;

    public void  addDecoration(){
        decoration = new MyDecoration();
        addItemDecoration(decoration);
    }

    /**
     * Length of the fade band from the top edge, in pixels.
     */
    int fadeHeight = UIUtils.dp2px(60);

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        int scroll = computeVerticalScrollOffset();
        // Above the threshold the decoration is added at most once by this path; at or below it,
        // it is removed and nulled.
        if(Math.abs(scroll) > UIUtils.dp2px(20)){
            if(decoration == null){
                decoration = new MyDecoration();
                addItemDecoration(decoration);
            }
        }else if(decoration != null){
            removeItemDecoration(decoration);
            decoration = null;
        }
    }

    /**
     * The saveLayer in onDraw must pair with restoreToCount in onDrawOver, because the items drawn
     * between the two land in that layer.
     */
    public class MyDecoration extends RecyclerView.ItemDecoration {
        private int layerId;
        private LinearGradient gradient;
        private int gradientHeight = 0;
            private final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        Paint paint = new Paint();

        public MyDecoration() {
            paint.setXfermode(xfermode);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(),
                                  null, Canvas.ALL_SAVE_FLAG);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            // The gradient runs from opaque at y = fadeHeight to transparent at y = 0, and CLAMP
            // keeps it opaque below; so with DST_IN, content below 60 dp keeps full alpha and
            // content at 30 dp keeps about half.
            if(gradient == null || gradientHeight != parent.getHeight()){
                gradient = new LinearGradient(0,fadeHeight,0,0,
                                              new int[]{
                                                      0xFF000000, 0x00000000},
                                              null,Shader.TileMode.CLAMP);
                gradientHeight = parent.getHeight();
            }
            paint.setXfermode(xfermode);
            paint.setShader(gradient);
            c.drawRect(0,0,parent.getRight(),parent.getBottom(),paint);
            paint.setXfermode(null);
            // Restoring to layerId composites the masked layer back onto the RecyclerView canvas.
            c.restoreToCount(layerId);
        }
    }
}
