/*
 * Shows a row of point views, one per item, and marks one point as selected by setting its
 * selected state. The selected index is tracked so that only the previous point has to be cleared.
 */
package com.meldavik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meldavik.live.R;

public class PointSelectorView extends LinearLayout {
   public PointSelectorView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public PointSelectorView(Context context) {
      super(context);
   }

   private View createPointView() {
      return View.inflate(getContext(), R.layout.item_point, null);
   }

   private int mCurrentPosition = -1;

   /**
    * 初始化点的个数
    *
    * @param count 点的个数
    */
   public void init(int count) {
      // A count below 1 leaves the existing points in place.
      if (count < 1) {
         return;
      }
      removeAllViews();
      for (int i = 0; i < count; i++) {
         View pointView = createPointView();
         addView(pointView);
      }
      // The new points start unselected, so the index is reset and the next select call always
      // takes effect.
      mCurrentPosition = -1;
   }

   /**
    * 选中某个点
    *
    * @param position 点的位置
    */
   public void select(int position) {
      if (position < 0) {
         return;
      }
      if (mCurrentPosition == position) {
         return;
      }
      if (mCurrentPosition > -1) {
         View pointView = getChildAt(mCurrentPosition);
         pointView.setSelected(false);
      }
      // position must be less than the count given to init, because getChildAt returns null beyond
      // it.
      View pointView = getChildAt(position);
      pointView.setSelected(true);
      mCurrentPosition = position;
   }
}
