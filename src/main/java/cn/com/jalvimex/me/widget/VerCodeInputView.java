/*
 * Renders a row of equal square boxes for typing a fixed-length code, backed by one hidden
 * EditText laid over the row. The constructor reads styled attributes and computes the box size
 * from the activity width. initViews then builds the boxes and the EditText. Every text change
 * goes through the TextWatcher, which copies each typed character into its box, selects the next
 * empty box, toggles long-click and cursor, and notifies the OnCompleteListener once the text
 * reaches inputNum characters. Double taps on the EditText are swallowed by a GestureDetector, and
 * the keyboard is hidden when the view detaches.
 */
package cn.com.jalvimex.me.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.jalvimex.me.R;

import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.UIUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Title: VerCodeInputView
 * <p>
 * Description:
 * 验证码输入视图 ：该View不可长按只可点击来获取点击焦点
 * </p>
 */

public class VerCodeInputView extends FrameLayout {
    /**
     * One box per code position, in order; box i shows character i of the EditText content.
     */
    private List<TextView> inputViews;
    /**
     * The only real input field; the boxes only display its text.
     */
    private EditText editText;

    private int inputNum;// 输入框数量
    private int inputWidth; //输入框的宽度
    private int inputPadding;// 输入框间距
    private int inputTextColor;// 输入框文字颜色
    private int inputBackground; // 输入框的背景
    private int inputTextSize;// 输入框文字大小
    private int inputType; // 输入框类型
    /**
     * Set directly or through setOnCompleteListener; while it is null, completion is not reported.
     */
    public OnCompleteListener completeListener;

    public interface OnCompleteListener {
        void onComplete(String content);
    }

    // EditText输入监听
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the text back from editText rather than from s, and treats a null Editable as
            // empty.
            String content;
            if (editText.getText() == null) {
                content = "";
            } else {
                content = editText.getText().toString();
            }
            // While any text exists, long-click and the cursor are off, so the hidden text cannot
            // be selected or edited in place. Clearing back to empty turns both on again, and each
            // setter runs only when the state actually differs.
            if (content.length() > 0) {
                if (editText.isLongClickable()) {
                    editText.setLongClickable(false);
                }
                if (editText.isCursorVisible()) {
                    editText.setCursorVisible(false);
                }
            } else {
                if (!editText.isLongClickable()) {
                    editText.setLongClickable(true);
                }
                if (!editText.isCursorVisible()) {
                    editText.setCursorVisible(true);
                }
            }
            // 输入文字完成回调
            if (completeListener != null && content.length() >= inputNum) {
                // The EditText's LengthFilter caps the text at inputNum, so this runs whenever a
                // change leaves the text exactly full. With inputNum 6, the sixth character
                // triggers it, and any later change that still leaves six characters triggers it
                // again.
                completeListener.onComplete(content);
            }

            int size = inputViews.size();
            for (int i = 0; i < size; i++) {
                TextView textView = inputViews.get(i);
                if (i < content.length()) {
                    textView.setText(String.valueOf(content.charAt(i)));
                } else {
                    textView.setText("");
                }
                // Selects the box at index content.length(), which is the next slot to fill. With
                // 2 characters, box 2 is selected; when the text is full no index matches, so no
                // box is selected.
                textView.setSelected(i == content.length());
            }

        }
    };

    public VerCodeInputView(Context context) {
        this(context, null);
    }

    public VerCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerCodeInputView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs,
                        R.styleable.VerCodeInputView,
                        defStyleAttr, 0);
        // Defaults are six boxes, 11dp spacing and 16sp text. inputNum must be at least 1 because
        // the width formula below divides by it.
        inputNum = typedArray.getInteger(R.styleable.VerCodeInputView_inputNum, 6);
        inputPadding = typedArray.getDimensionPixelSize(R.styleable.VerCodeInputView_inputPadding, UIUtils.dp2px(11.0f));
        inputTextColor = typedArray.getColor(R.styleable.VerCodeInputView_inputTxtColor, ContextCompat.getColor(context, R.color.color_333333));
        inputTextSize = typedArray.getDimensionPixelSize(R.styleable.VerCodeInputView_inputTxtSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        inputBackground = typedArray.getResourceId(R.styleable.VerCodeInputView_inputBg, R.drawable.module_me_selector_verification_code_edit_bg);
        inputType = typedArray.getInt(R.styleable.VerCodeInputView_inputType, 2);  // 2是数字 129是密码
        typedArray.recycle();
        inputViews = new ArrayList<>(inputNum);
        // Box size comes from the width of the activity that ContextUtils.getActivity finds for
        // this context, not from this view's measured width. Example: with width 1080, dp2px(40)
        // returning 120, inputPadding 33 and six boxes, (1080 - 120 - 5 * 33) / 6 = 795 / 6 = 132
        // px per side after integer division.
        int width = UIUtils.getActivityWidth(ContextUtils.getActivity(context));
        // EditView的整体宽度是由输入框个数及输入框间距一起决定的，除了编辑框的宽度还需要包括间距和默认的左右边距（20dp * 2）
        inputWidth = (width - UIUtils.dp2px(40) - (inputNum - 1) * inputPadding) / inputNum;
        // Must run after inputWidth and the attributes are set, since the boxes and the EditText
        // height use them.
        initViews();
    }

    /**
     * Routes every touch on the EditText through a GestureDetector whose onDoubleTap returns true.
     * onTouch returns what the detector reports, so a detected double tap is consumed and other
     * touches fall through to the EditText's own handling.
     */
    private void disableDoubleTap() {
        final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return true;
            }
        });
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    /**
     * Builds a horizontally centered row of inputNum square TextViews, then adds the EditText
     * after it. Because this is a FrameLayout, the later child is drawn on top and receives the
     * touches over the row.
     */
    private void initViews() {
        inputViews = new ArrayList<>(inputNum);
        LinearLayout inputLayout = new LinearLayout(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        inputLayout.setLayoutParams(lp);
        inputLayout.setOrientation(LinearLayout.HORIZONTAL);
        inputLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams textLp;
        addView(inputLayout);
        for (int i = 0; i < inputNum; i++) {
            TextView textView = new TextView(getContext());
            textLp = new LinearLayout.LayoutParams(inputWidth, inputWidth);
            // Spacing goes only between boxes, because the last box gets no right margin. The row
            // is therefore inputNum widths plus inputNum - 1 paddings wide, which matches the
            // width formula.
            if (i != inputNum - 1) {
                textLp.rightMargin = inputPadding;
            }
            textLp.gravity = Gravity.CENTER;
            textView.setLayoutParams(textLp);
            textView.setTextColor(inputTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize);
            textView.setGravity(Gravity.CENTER);
            // 设置输入框是否只能输入数字还是字符串。
            textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});// 只可输入一个
            textView.setInputType(inputType);
            // 设置输入框背景
            textView.setBackgroundResource(inputBackground);
            // Child ids run from 0 to inputNum - 1.
            textView.setId(i);
            inputLayout.addView(textView);
            // Box 0 starts selected, which matches the watcher's rule for empty content.
            textView.setSelected(i == 0);
            inputViews.add(textView);
        }
        // 直接使用一个EditView来管理整体EditView的输入同时在最上面盖上EditView的背景
        editText = new EditText(getContext());
        // Full width and one box high, so the EditText covers the whole row of boxes.
        LayoutParams editLp = new LayoutParams(LayoutParams.MATCH_PARENT, inputWidth);
        editText.setLayoutParams(editLp);
        // 字体大小设置为接近0，便于隐藏文字
        editText.setTextSize(0.01f);
        // 设置光标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q onward, the cursor drawable has a public setter.
            editText.setTextCursorDrawable(R.drawable.module_me_verification_code_edit_cursor_bg);
        } else {
            // Older versions set TextView's private cursor field by reflection. If the lookup or
            // the assignment throws, the error is printed and the default cursor stays.
            try {
                // 通过反射拿到字段，只要字段拿到，我们就能修改字段内容
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true); //如果字段不是public的，需要加这一句
                // 对变量进行赋值操作
                f.set(editText, R.drawable.module_me_verification_code_edit_cursor_bg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Caps input at inputNum characters, which keeps the watcher's box loop and completion
        // check in range.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputNum)});
        editText.setInputType(inputType);
        editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_p0000000));// 文字颜色透明
        editText.setBackground(null);// 设置背景透明
        editText.addTextChangedListener(textWatcher);
        addView(editText);
        disableDoubleTap();
    }

    /**
     * 显示软键盘，即请求获取编辑框焦点
     */
    public void showKeyboard() {
        // Focus is requested first so the input method has a focused view to attach to.
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        if (null != editText) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 获取编辑内容
     */
    public String getEditContent() {
        // Returns the whole hidden text, which may be shorter than inputNum.
        return editText.getText().toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 隐藏键盘
        if (editText != null) {
            UIUtils.hideSoftInput(editText);
        }
    }

    public void setOnCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }
}
