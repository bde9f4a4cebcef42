/*
 * Sets up three PEEditText password fields and, in a dialog, two PEEditTextFloat fields. Each
 * field is configured from a PEKeyboardAttribute and given the same public key, and every click
 * goes through one onClick chain keyed on view id. onCreate must run initData before initView,
 * because initView passes mAttr0, mAttr1 and mAttr2 to initialise, and they are null until
 * initData fills them. The dialog and its float fields are built lazily on the first btn_dialog
 * click, which is why pause and destroy null-check them. The btn_testJs path checks that fields 1
 * and 2 agree and hold six characters, then returns the getValue result to the caller through
 * setResult and finishes.
 */
package com.meldavik.cissKbd;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melvitix.powerenter.PEEditText;
import com.melvitix.powerenter.PEKeyboardAttribute;
import com.melvitix.powerenter.floating.PEEditTextFloat;
import com.melvitix.powerenter.listener.PEKeyboardState;
import com.melvitix.powerenter.util.PEEncryptUtil;
import com.meldavik.live.R;

/**
 * @description：软键盘
 */
public class CissKbdActivity extends AppCompatActivity implements PEKeyboardState, View.OnClickListener {
    private static final String TAG = "CissKbdActivity---";
    private Button btn_getValue, btn_value2, btn_check_pwd, btn_dialog, btn_cipher;
    private Button btn_degree;// 加密信息强度
    private Button btn_testJs;// 确定

    /**
     * One key string given to setPublicKey on all five input fields, so changing it affects every
     * field at once.
     */
    private String mPublicKey = "24F4AEDD11B17C67F7B8A771950A7C3B1CF968243EF7D2101F0DAC4C483B3CB842D3C4A34D8F8247AA079421BD3E47FB4F219276A6F13FC66657AADA3AD1CB5B";

    /**
     * Set only at the end of onCreate, after initView has looked up the three PEEditText fields;
     * onDestroy reads it to skip their onDestroy calls when onCreate never got that far.
     */
    private boolean isFirstInit;

    //标题
    private ImageView mIvBack;
    private LinearLayout mToolbar;
    /**
     * 交易密码输入框
     */
    private PEEditText mPassword;
    private PEEditText mPassword1;
    private PEEditText mPassword2;
    /**
     * 交易密码控件的属性
     */
    private PEKeyboardAttribute mAttr0;
    private PEKeyboardAttribute mAttr1;
    private PEKeyboardAttribute mAttr2;

    // 弹出框软键盘
    private Dialog mDialog;
    private PEEditTextFloat peEditTextFloat;
    private PEEditTextFloat peEditTextFloat2;
    /**
     * 将dp值转换为像素值
     */
    private int dp2px(float dpValue) {
        // Uses the system-wide density rather than this activity's resources; adding 0.5 before
        // the int cast rounds to nearest, e.g. 2dp at density 2.75 gives 5.5 + 0.5 = 6.0, so 6 px.
        float scale = Resources.getSystem().getDisplayMetrics().density;

        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取键盘每个属性实例
     */
    private PEKeyboardAttribute getAttributeInstance(String pInputName, int pKbdType, boolean kbdRandom, int pEncryptType, View
            flayout) {
        // Fixed six-character setup: minLength and maxLength are both 6 and whenMaxCloseKbd is
        // true, so the keyboard closes as soon as the sixth character is entered; callers vary
        // only name, keyboard type, random order and encryptType.
        PEKeyboardAttribute attr = new PEKeyboardAttribute();
        attr.name = pInputName;
        // 设置最小长度
        attr.minLength = 6;
        // 设置最大长度
        attr.maxLength = 6;
        // 设置达到最大长度后关闭键盘
        attr.whenMaxCloseKbd = true;
        // 设置打开键盘后清空输入框
        attr.clearWhenOpenKbd = true;
        // 设置是否乱序
        attr.kbdRandom = kbdRandom;
        // 设置加密类型
        attr.encryptType = pEncryptType;
        // 设置键盘类型
        attr.keyboardType = pKbdType;

        // 设置显示模式
        attr.keyboardMode = 1;
        // 关闭震动
        attr.kbdVibrator = false;

        return attr;
    }

    private int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimen by name at runtime, so the pixel value follows the current
        // device and density.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Unlike the fixed setup in getAttributeInstance, mAttr0 allows 6 to 12 characters, keeps
        // the keyboard open at max length, vibrates, shows red text with a '#' mask and carries an
        // accept pattern.
        mAttr0 = new PEKeyboardAttribute();
        mAttr0.name = "csiipwd0";
        // 设置最大长度
        mAttr0.maxLength = 12;
        // 设置最小长度
        mAttr0.minLength = 6;
        // 设置达到最大长度后关闭键盘
        mAttr0.whenMaxCloseKbd = false;
        // 设置打开键盘后清空输入框
        mAttr0.clearWhenOpenKbd = true;
        // 设置是否乱序
        mAttr0.kbdRandom = false;
        // 设置键盘类型
        mAttr0.keyboardType = 0;
        // 设置显示模式
        mAttr0.keyboardMode = 1;
        // 设置开启震动 true
        mAttr0.kbdVibrator = true;
        mAttr0.encryptType = 0;
        // 可接受的密码规则
        mAttr0.accept = "\\d{6,8}";
        mAttr0.textColor = android.graphics.Color.RED;
        // 设置显示的掩码
        mAttr0.maskchar = '#';

        // Fields 1 and 2 share keyboard type 1 and the six-character limits, but differ in
        // encryptType, 11 and 10.
        mAttr1 = getAttributeInstance("csiipwd1", 1, false, 11, null);
        mAttr2 = getAttributeInstance("csiipwd2", 1, false, 10, null);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // PEEditText座位键盘输入框
        mPassword = (PEEditText) findViewById(R.id.password);
        mPassword1 = (PEEditText) findViewById(R.id.password1);

        mPassword2 = (PEEditText) findViewById(R.id.password2);
        // Button座位键盘数据返回使用

        btn_getValue = (Button) findViewById(R.id.btn_getValue);
        btn_value2 = (Button) findViewById(R.id.btn_value2);
        btn_check_pwd = (Button) findViewById(R.id.btn_check_pwd);
        btn_dialog = (Button) findViewById(R.id.btn_dialog);
        btn_cipher = (Button) findViewById(R.id.btn_cipher);
        btn_degree = (Button) findViewById(R.id.btn_degree);
        btn_testJs = (Button) findViewById(R.id.btn_testJs);


        //标题
        mToolbar = (LinearLayout) findViewById(R.id.toolbar);
        mIvBack = (ImageView) findViewById(R.id.iv_back);

        // initialise receives the attribute objects built in initData, so this block depends on
        // initData having run first.
        mPassword.initialise(mAttr0, this);
        mPassword.setPublicKey(mPublicKey);

        mPassword1.initialise(mAttr1, this);
        mPassword1.setPublicKey(mPublicKey);

        mPassword2.initialise(mAttr2, this);
        mPassword2.setPublicKey(mPublicKey);

        // Only mPassword and mPassword1 get this activity as keyboard state listener; mPassword2
        // is initialised without one.
        mPassword.setKeyboardStateListener(this);
        mPassword1.setKeyboardStateListener(this);

        // 设置按钮的监听事件
        btn_getValue.setOnClickListener(this);
        btn_value2.setOnClickListener(this);
        btn_check_pwd.setOnClickListener(this);
        btn_dialog.setOnClickListener(this);
        btn_cipher.setOnClickListener(this);
        btn_degree.setOnClickListener(this);
        btn_testJs.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        // onCreate lays content out full screen under a transparent status bar, so this top
        // padding of the status bar height keeps the toolbar from sitting beneath it.
        mToolbar.setPadding(0, getStatusBarHeight(this), 0, dp2px(2));

    }

    /**
     * 设置返回值
     *
     * @param result 返回结果，为空时表示取消
     */
    private void postMsg(String result) {
        // TextUtils.isEmpty treats both null and "" as empty, so a null getValue result and the
        // back button's "" both end as RESULT_CANCELED with no data.
        if (!TextUtils.isEmpty(result)) {
            // 设置返回
            Bundle bundle = new Bundle();
            // The caller reads the value under "result"; "key" always carries the fixed tag
            // cissKbd alongside it.
            bundle.putString("result", result);
            bundle.putString("key", "cissKbd");
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * 创建具有浮动定位功能的软键盘弹出框
     */
    public void createDialog() {
        // Runs only on the first btn_dialog press; mDialog then stays built and is shown again on
        // later presses.
        View layout = View.inflate(this, R.layout.base_dialog_t_c_2b, null);
        TextView tv_changeHead_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
        TextView tv_changeHead_confirm = (TextView) layout.findViewById(R.id.tv_confirm);
        // 设置浮动定位输入框
        peEditTextFloat = (PEEditTextFloat) layout.findViewById(R.id.float_password2);
        peEditTextFloat2 = (PEEditTextFloat) layout.findViewById(R.id.float_password3);
        // Both float fields use the six-character setup with random key order, and differ in
        // keyboard type (0 and 1) and encryptType (0 and 10).
        PEKeyboardAttribute attr = getAttributeInstance("float_password2", 0, true, 0, layout);
        PEKeyboardAttribute attr2 = getAttributeInstance("float_password3", 1, true, 10, layout);

        peEditTextFloat.initialise(attr, this);
        peEditTextFloat2.initialise(attr2, this);
        peEditTextFloat.setPublicKey(mPublicKey);
        peEditTextFloat2.setPublicKey(mPublicKey);
        peEditTextFloat.setKeyboardStateListener(this);
        peEditTextFloat2.setKeyboardStateListener(this);
        mDialog = new Dialog(this, R.style.main_normalDialogStyle);
        mDialog.setContentView(layout);
        // Lets a touch outside close the dialog and sizes its window from the screen width.
        setListenerAndLoca(mDialog, layout, true);
        tv_changeHead_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null)
                    mDialog.dismiss();
            }
        });

        tv_changeHead_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each getValue call gets the current millisecond time as request id; both calls
                // can fall in the same millisecond, so requestId and requestId2 may be equal.
                String requestId = String.valueOf(System.currentTimeMillis());
                peEditTextFloat.getValue(requestId);
                String requestId2 = String.valueOf(System.currentTimeMillis());
                peEditTextFloat2.getValue(requestId2);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // One if-else chain on the clicked view id; ids that match no branch do nothing.
        if (id == R.id.btn_getValue) {
            // 字典内容
            mPassword.setDataDictionary("123456,1111111,abcdef,19900101");
            // 需要校验之前设置字典，不校验可以不设置
            mPassword.cipherValidityVerify();

            String requestId = String.valueOf(System.currentTimeMillis());
            // 返回加密数据
            mPassword.getValue(requestId);
        } else if (id == R.id.btn_value2) {
            String requestId2 = String.valueOf(System.currentTimeMillis());
            // 返回加密数据
            mPassword1.getValue(requestId2);
        } else if (id == R.id.btn_check_pwd) {
            // 获取两次密码的哈希值
            mPassword.getMd5Hash();
            mPassword1.getMd5Hash();
            mPassword.closeKeyboard();// 关闭软键盘
            mPassword.getLength();
        } else if (id == R.id.btn_dialog) {
            if (mDialog == null) {
                createDialog();
            }
            mDialog.show();
        } else if (id == R.id.btn_cipher) {
            PEEncryptUtil.getTextOfStandardEncrypt("123", String.valueOf(System.currentTimeMillis()));
        } else if (id == R.id.btn_degree) {
            // 加密信息强度
            mPassword.getCipherContentDegree();
            mPassword1.getCipherContentDegree();
        } else if (id == R.id.btn_testJs) {
            // Three checks run in order, each returning early with a toast: both hashes present,
            // hashes equal, then six characters. Only when all pass is the getValue result handed
            // to postMsg, so the caller sees RESULT_OK only for two matching six-character entries
            // and a non-empty value.
            if (mPassword1.getMd5Hash() == null || mPassword2.getMd5Hash() == null) {
                Toast.makeText(this, "请输入交易密码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!mPassword1.getMd5Hash().equals(mPassword2.getMd5Hash())) {
                Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                return;
            }
            // Checked on mPassword1 alone, after the hash comparison above has already passed.
            if (mPassword1.getLength() != 6) {
                Toast.makeText(this, "密码长度必须为6位", Toast.LENGTH_SHORT).show();
                return;
            }

            String requestId6 = String.valueOf(System.currentTimeMillis());
            String s6 = mPassword1.getValue(requestId6);
            postMsg(s6);
            finish();
        } else if (id == R.id.iv_back) {
            // An empty string makes postMsg set RESULT_CANCELED before the activity finishes.
            postMsg("");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LAYOUT_FULLSCREEN together with a transparent status bar colour lets content draw under
        // the status bar; initView offsets the toolbar by the status bar height to match.
        setContentView(R.layout.activity_cisskbd);

        //获取window
        Window window = getWindow();
        //取消半透明效果
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //调整状态栏全屏显示 + 浅色状态栏
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色为透明
        window.setStatusBarColor(0);
        // 获取键盘默认配置
        initData();
        // 初始化控件
        initView();
        isFirstInit = true;

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        super.onDestroy();
        // isFirstInit guards the three PEEditText fields, which are assigned only in initView; the
        // float fields are null-checked separately since the dialog may never have been built.
        if (isFirstInit) {
            mPassword.onDestroy();
            mPassword1.onDestroy();
            mPassword2.onDestroy();
            if (peEditTextFloat != null)
                peEditTextFloat.onDestroy();
            if (peEditTextFloat != null)
                peEditTextFloat2.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every keyboard is closed when the activity leaves the foreground; the float fields need
        // null checks because they exist only after createDialog.
        mPassword.closeKeyboard();
        mPassword1.closeKeyboard();
        mPassword2.closeKeyboard();
        if (peEditTextFloat != null)
            peEditTextFloat.closeKeyboard();
        if (peEditTextFloat2 != null)
            peEditTextFloat2.closeKeyboard();
    }

    /**
     * The PEKeyboardState callbacks are required by the interface but have empty bodies here.
     */
    @Override
    public void onKeyboardShowed() {
    }

    @Override
    public void onKeyboardHided(int arg0, int arg1) {
    }

    @Override
    public void onTextChanged(int arg0) {
    }

    @Override
    public void onTextDataChanged(String arg0) {

    }

    /**
     * 设置弹框的监听及大小。
     *
     * @param dialog   弹框
     * @param layout   弹框xml格式
     * @param canClose 是否可以触摸弹框之外区域将弹框关闭
     */
    public void setListenerAndLoca(Dialog dialog, View layout, boolean canClose) {
        // 设置是否可以触摸弹框外销毁弹框
        dialog.setCanceledOnTouchOutside(canClose);

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Both sizes derive from the screen width: e.g. 1080 px wide gives a minimum layout height
        // of (int)(1080 * 0.23) = 248 and a dialog width of (int)(1080 * 0.75) = 810.
        int height = (int) (displayMetrics.widthPixels * 0.23f);
        layout.setMinimumHeight(height); // 设置最小高度

        // 设置高和宽
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams wlp = mWindow.getAttributes();
        wlp.width = (int) (displayMetrics.widthPixels * 0.75f);
        // WRAP_CONTENT lets the dialog grow past the minimum height set on the layout, and CENTER
        // places it in the middle of the screen.
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;

        mWindow.setAttributes(wlp);
    }
}
