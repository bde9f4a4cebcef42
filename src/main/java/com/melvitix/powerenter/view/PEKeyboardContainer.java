package com.melvitix.powerenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of include_pekeyboardview: the layout that PEKeyBoardUtil adds to and removes from the content view.
 */
public class PEKeyboardContainer extends LinearLayout {
    public PEKeyboardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
