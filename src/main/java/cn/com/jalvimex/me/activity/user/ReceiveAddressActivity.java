/*
 * Loads the user's delivery address from the server, fills the consignee, phone and address
 * inputs, and lets the user save changes or delete the address. Phone and address are decrypted
 * with ADDRESS_ENCRYPT_KEY on load and encrypted with it on save. The consignee name is sent as
 * plain text. deliveryUserName, deliveryPhone and deliveryAddress hold the last loaded or saved
 * values, and they are the baseline that decides whether save and delete are enabled. The text
 * watchers use deleteButton, which is assigned only in onCreateTopBar, so that must run before any
 * input changes.
 */
package cn.com.jalvimex.me.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.ui.activity.DailyActivity;
import cn.com.jalvimex.biz.core.ui.toolsbar.BIZTopBarFactory;
import cn.com.jalvimex.biz.core.utils.EncryptUtil;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.ReceiveAddressBean;
import cn.com.jalvimex.me.task.QueryReceiveAddressTask;
import cn.com.jalvimex.me.task.UpdateReceiveAddressTask;

import com.selrovel.core.ui.dialog.ZBDialog;
import com.selrovel.core.utils.DarkStatusBar;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

public class ReceiveAddressActivity extends DailyActivity implements View.OnClickListener {
    // key used to encrypt and decrypt the phone number and address
    private static final String ADDRESS_ENCRYPT_KEY = "YOUR_ADDRESS_KEY";

    /**
     * Used only in request, where replaceLoad(container) supplies the load view holder for the
     * query task.
     */
    private ConstraintLayout container;
    private EditText consigneeInput;
    private EditText phoneInput;
    private EditText addressInput;
    /**
     * A tip's visibility also serves as that field's validation result: canSaveForm treats any
     * visible tip as an invalid field.
     */
    private TextView consigneeTip;
    private TextView phoneTip;
    private TextView addressTip;

    private TextView saveButton;
    /**
     * This is the top bar's menu text rather than a view in the layout; onCreateTopBar assigns it.
     */
    private TextView deleteButton;

    /**
     * These stay null until a successful load or save sets them, and clearForm sets them back to
     * null. They are compared with the inputs to find unsaved edits.
     */
    private String deliveryUserName;
    private String deliveryPhone;
    private String deliveryAddress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_me_activity_receive_address);
        DarkStatusBar.getInstance().setDarkStatusBar(this);
        initView();
        bindTextWatchers();
        request();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        View view = BIZTopBarFactory.createDualTextWhiteTopBar(parent,this,UIUtils.getStringById(R.string.me_profile_receive_address),"删除","",R.color.color_999999).getView();
        TextView menu=view.findViewById(R.id.tv_menu);
        deleteButton=menu;
        // The menu starts hidden and disabled. The query's success makes it visible, and from then
        // on isAnyInputPresent decides whether it is enabled.
        menu.setVisibility(View.GONE);
        menu.setEnabled(false);
        menu.setOnClickListener(this);
        return view;
    }

    private void initView() {
        container=findViewById(R.id.module_me_receive_address_container);
        consigneeInput=findViewById(R.id.module_me_consignee_input);
        phoneInput=findViewById(R.id.module_me_phone_num_input);
        addressInput=findViewById(R.id.module_me_receive_address_input);

        consigneeTip=findViewById(R.id.module_me_consignee_input_tip);
        phoneTip=findViewById(R.id.module_me_phone_num_input_tip);
        addressTip=findViewById(R.id.module_me_receive_address_input_tip);
        saveButton=findViewById(R.id.module_me_receive_address_save);

    }

    private void bindTextWatchers() {
        consigneeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Names of up to 25 characters pass, while a 26-character name shows the tip and
                // blocks saving. The count uses the raw text, spaces included.
                if(s.length()>25){
                    consigneeTip.setVisibility(View.VISIBLE);
                    consigneeInput.setSelected(true);
                }else{
                    consigneeTip.setVisibility(View.GONE);
                    consigneeInput.setSelected(false);
                }
                // Both buttons are recomputed after the tip is updated, because canSaveForm reads
                // tip visibility; in the reverse order it would see the previous tip state.
                saveButton.setEnabled(canSaveForm());
                deleteButton.setEnabled(isAnyInputPresent());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any length other than exactly 11 shows the tip. So a 10-digit entry blocks
                // saving, and so does an empty field.
                if(s.length()!=11){
                    phoneTip.setVisibility(View.VISIBLE);
                    phoneTip.setSelected(true);
                }else{
                    phoneTip.setVisibility(View.GONE);
                    phoneTip.setSelected(false);
                }
                saveButton.setEnabled(canSaveForm());
                deleteButton.setEnabled(isAnyInputPresent());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Addresses of up to 100 characters pass; 101 characters show the tip.
                if(s.length()>100){
                    addressTip.setVisibility(View.VISIBLE);
                    addressTip.setSelected(true);
                }else{
                    addressTip.setVisibility(View.GONE);
                    addressTip.setSelected(false);
                }
                saveButton.setEnabled(canSaveForm());
                deleteButton.setEnabled(isAnyInputPresent());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the save button is registered here; the delete menu gets its listener in
        // onCreateTopBar.
        saveButton.setOnClickListener(this);

    }


    /**
     * This is also true when any stored value is non-empty, so delete stays enabled for a saved
     * address even after the user empties every field.
     */
    private boolean isAnyInputPresent(){
        return consigneeInput.getText().toString().trim().length()>0||
                phoneInput.getText().toString().trim().length()>0||
                addressInput.getText().toString().trim().length()>0||
                !TextUtils.isEmpty(deliveryUserName)|| !TextUtils.isEmpty(deliveryPhone)||!TextUtils.isEmpty(deliveryAddress);
    }

    /**
     * Save needs all tips hidden, all three trimmed inputs non-empty, and at least one untrimmed
     * input different from its stored value. Example: if the loaded values are left as they are,
     * the result is false. Appending a space to the name makes it differ and enables save, and the
     * save then sends the trimmed name.
     */
    private boolean canSaveForm(){
        return consigneeTip.getVisibility()==View.GONE&&phoneTip.getVisibility()==View.GONE&&addressTip.getVisibility()==View.GONE&&
                consigneeInput.getText().toString().trim().length()>0&&phoneInput.getText().toString().trim().length()>0&&addressInput.getText().toString().trim().length()>0&&
                (!TextUtils.equals(consigneeInput.getText().toString(),deliveryUserName)||!TextUtils.equals(phoneInput.getText().toString(),deliveryPhone)||!TextUtils.equals(addressInput.getText().toString(),deliveryAddress));
    }

    private void clearForm(){
        // The stored values are cleared before the inputs, so the watchers fired by setText see no
        // baseline.
        deliveryUserName=null;
        deliveryPhone=null;
        deliveryAddress=null;
        consigneeInput.setText("");
        phoneInput.setText("");
        addressInput.setText("");
        // The tips are hidden after the text is cleared, because the phone watcher shows its tip
        // for an empty field. Both buttons are then turned off explicitly.
        consigneeTip.setVisibility(View.GONE);
        phoneTip.setVisibility(View.GONE);
        addressTip.setVisibility(View.GONE);
        deleteButton.setEnabled(false);
        saveButton.setEnabled(false);

    }

    private void request(){
        QueryReceiveAddressTask task=new QueryReceiveAddressTask(new APIExpandCallBack<ReceiveAddressBean>() {
            @Override
            public void onSuccess(ReceiveAddressBean bean) {
                // The delete menu starts hidden in onCreateTopBar, so it appears only once a query
                // has succeeded.
                saveButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                // A field missing from the response keeps an empty input, and its stored value
                // stays null.
                if(bean!=null&&bean.getDelivery()!=null){
                    if(!TextUtils.isEmpty(bean.getDelivery().getDelivery_user_name())){
                        consigneeInput.setText(bean.getDelivery().getDelivery_user_name());
                        deliveryUserName=bean.getDelivery().getDelivery_user_name();
                    }
                    if(!TextUtils.isEmpty(bean.getDelivery().getDelivery_phone_number())){
                        // If the phone number decrypts to an empty string, it is ignored, and both
                        // the input and deliveryPhone stay as they were.
                        String phoneNumber = EncryptUtil.decrypt(ADDRESS_ENCRYPT_KEY, bean.getDelivery().getDelivery_phone_number());
                        if(!TextUtils.isEmpty(phoneNumber)){
                            deliveryPhone=phoneNumber;
                            phoneInput.setText(phoneNumber);
                        }

                    }

                    if(!TextUtils.isEmpty(bean.getDelivery().getDelivery_address())){
                        // The address is handled like the phone: an empty decryption result leaves
                        // the input and deliveryAddress unchanged.
                        String address = EncryptUtil.decrypt(ADDRESS_ENCRYPT_KEY, bean.getDelivery().getDelivery_address());
                        if(!TextUtils.isEmpty(address)){
                            deliveryAddress=address;
                            addressInput.setText(address);
                        }

                    }

                }

            }

        });
        task.setTag(this);
        task.bindLoadViewHolder(replaceLoad(container));
        task.exe();
    }


    @Override
    public void onClick(View v) {
        if(ClickTracker.isFastClick())
            return;
        int i = v.getId();
        if (i == R.id.module_me_receive_address_save) {
            // The values are trimmed before sending, and these trimmed copies become the new
            // baseline on success.
            String consignee = consigneeInput.getText().toString().trim();
            String phone = phoneInput.getText().toString().trim();
            String address = addressInput.getText().toString().trim();

            new UpdateReceiveAddressTask(new APIExpandCallBack<Void>() {
                @Override
                public void onSuccess(Void resultBean) {
                    ZBToast.showShortText(ReceiveAddressActivity.this,"保存成功");
                    // With the new baseline, canSaveForm stays false until the user edits again,
                    // which matches the explicit disable of save below.
                    deliveryUserName=consignee;
                    deliveryPhone=phone;
                    deliveryAddress=address;
                    deleteButton.setEnabled(true);
                    saveButton.setEnabled(false);
                }

                @Override
                public void onError(String error, int errorCode) {
                    // On failure the baseline is left as it was, and nothing here disables save,
                    // so the user can tap it again to retry.
                    super.onError(error, errorCode);
                    ZBToast.showShortText(ReceiveAddressActivity.this,error);
                }
            }).setTag(this).exe(consignee,EncryptUtil.encrypt(ADDRESS_ENCRYPT_KEY,phone),EncryptUtil.encrypt(ADDRESS_ENCRYPT_KEY,address));
        } else if (i == R.id.tv_menu) {
            ZBDialog deleteConfirmDialog = new ZBDialog(this);
            deleteConfirmDialog.applyBuilder(new ZBDialog.Builder()
                    .setMessage("确认删除该地址？").setLeftText("取消").setRightText("删除").setRightTextColor(UIUtils.getApplication().getColor(R.color.color_d82121)).setLeftListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(ClickTracker.isFastClick())
                                return;
                            // With no stored name the code treats the server as holding no
                            // address, so it only clears the local form and sends no request.
                            if(TextUtils.isEmpty(deliveryUserName)){
                                clearForm();
                                return;
                            }
                            // The loading dialog is dismissed in both callbacks below, so it does
                            // not stay up after a reply.
                            LoadingDialogUtils.newInstance().showLoading(ReceiveAddressActivity.this);
                            // The delete is sent through the update task called with no arguments.
                            new UpdateReceiveAddressTask(new APIExpandCallBack<Void>() {
                                @Override
                                public void onSuccess(Void resultBean) {
                                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                                    ZBToast.showShortText(ReceiveAddressActivity.this,"删除成功");
                                    // After deletion the form and the baseline are both empty, and
                                    // clearForm leaves save and delete disabled.
                                    clearForm();
                                }

                                @Override
                                public void onError(String error, int errorCode) {
                                    // On failure the form and baseline are kept, so the address
                                    // stays shown and the delete can be tried again.
                                    super.onError(error, errorCode);
                                    LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
                                    ZBToast.showShortText(ReceiveAddressActivity.this,error);
                                }
                            }).setTag(ReceiveAddressActivity.this).exe();
                        }
                    })
            );
            deleteConfirmDialog.show();

        }

    }
}
