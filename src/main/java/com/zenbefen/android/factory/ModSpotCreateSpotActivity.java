package com.zenbefen.android.factory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.Gson;
import com.zenbefen.android.factory.base.BaseApplication;
import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.bean.SpotPlayBean;
import com.zenbefen.android.factory.bean.SpotTypeBean;
import com.zenbefen.android.factory.listeners.CurrentLocationListener;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.location.LocationUtil;
import com.zenbefen.android.factory.modspotbase.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.ConvertUtils;
import com.zenbefen.android.factory.util.DataConvertUtil;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.event.EventBean;
import com.zenbefen.android.factory.util.event.EventUtil;
import com.zenbefen.android.factory.util.file.StorageUtils;
import com.zenbefen.android.factory.util.ui.DialogUtil;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.util.ui.ImagePathUtil;
import com.zenbefen.android.factory.util.ui.ToastUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.widget.CustomToast;
import com.zenbefen.android.factory.widget.MMAlert;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Form for creating an activity: times, title, cover, brief, style and reward, plus optional
 * device, comment, live type and external play settings. The form is posted together with the
 * user's location.
 */
public class ModSpotCreateSpotActivity extends BaseSimpleActivity {

    /**
     * From API 19 the gallery may return document URIs, which need ImagePathUtil to resolve to a
     * path.
     */
    private final boolean mIsKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    private static final int IMAGE_CAPTURE_CODE = 11;
    private static final int IMAGE_CODE = 21;
    /**
     * Menu id for the close icon. onMenuClick matches it to finish the screen.
     */
    public static final int CLOSE = 291;
    private TextView spot6_create_spot, spot6_start_time, spot6_end_time, spot6_show_style1_tv, spot6_show_style2_tv, spot_device_mobile_tv, spot_device_device_tv, spot6_tv_live_type;
    private RoundedImageView spot6_cover;
    private ImageView spot6_external_play_tag;
    private EditText spot6_title;
    private RadioGroup spot6_show_style_rg, spot6_show_device_rg;
    private RadioButton spot6_show_style1, spot6_show_style2, spot_device_mobile_rb, spot6_device_device_rb;
    private EditText spot6_spot_brief, spot6_external_play_edit;
    private long startTime, endTime;

    private Switch spot6_reward_switch, spot6_comment_switch;
    private LinearLayout spot6_start_time_layout, spot6_end_time_layout, spot6_add_cover_layout, spot6_comment_layout, spot_create_show_device_layout, ll_live_type;
    private int showStyle = 0, deviceType = 1;
    /**
     * 1 while the external play field is open, and only then is live_info added to the request.
     */
    private int is_device = 0;
    private boolean openReward, isOpenDevice = false, isOpenComment = false, isShowLiveType = false;
    /**
     * Static, so the camera target path set before launching the capture is still there when
     * onActivityResult runs, even on a new instance of this activity in the same process.
     */
    private static String imgPath;
    private String filepath;
    private Intent intent;
    private Uri uri;
    private RelativeLayout spot6_rl_live_type;

    private Handler handler = new Handler();
    private DatePickDialog dialog;
    /**
     * Stays null until a type is chosen through the CREATE_SPOT_TYPE event.
     */
    private String sid = null;

    @Override
    protected void initActionBar() {
        super.initActionBar();
        actionBar.setTitle("创建活动");
        actionBar.setBackgroundColor(Color.TRANSPARENT);
        actionBar.hideDivider();
        actionBar.hideLeftMenu();
        actionBar.setTitleColor(Color.WHITE);
        ImageView iv = new ImageView(mContext);
        iv.setImageResource(R.drawable.spot_create_close);
        iv.setPadding(Util.dip2px(15), Util.dip2px(15), Util.dip2px(15), Util.dip2px(15));
        actionBar.addMenu(CLOSE, iv);
    }

    @Override
    public void onMenuClick(int mid, View v) {
        super.onMenuClick(mid, v);
        switch (mid) {
            case CLOSE:
                finish();
                break;

            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_spot_create_spot, false);
        // All three options are off unless the module configuration sets them. Missing values
        // default to "0".
        isOpenDevice = ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(module_data, "attrs/showOpenDevice", "0"));
        isOpenComment = ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(module_data, "attrs/showOpenComment", "0"));
        isShowLiveType = ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(module_data, "attrs/isShowLiveType", "0"));
        // Registered here so type choices can arrive. onDestroy unregisters it.
        EventUtil.getInstance().register(this);
        initView();
        initTimePick();
        setListener();
    }

    private void initTimePick() {
        dialog = new DatePickDialog(mContext);
        // The picker lets the user pick year, month, day, hour and minute, within a five-year year
        // limit.
        dialog.setYearLimt(5);
        dialog.setTitle("选择时间");
        dialog.setType(DateType.TYPE_YMDHM);
        dialog.setOnChangeLisener(null);
    }

    private void initView() {
        spot_device_mobile_rb = (RadioButton)findViewById(R.id.spot_device_mobile_rb);
        spot6_show_device_rg = (RadioGroup)findViewById(R.id.spot6_show_device_rg);
        spot6_device_device_rb = (RadioButton)findViewById(R.id.spot6_device_device_rb);
        spot_device_mobile_tv = (TextView)findViewById(R.id.spot_device_mobile_tv);
        spot_device_device_tv = (TextView)findViewById(R.id.spot_device_device_tv);
        spot_create_show_device_layout = (LinearLayout)findViewById(R.id.spot_create_show_device_layout);
        spot6_comment_switch = (Switch) findViewById(R.id.spot_comment_switch);
        spot6_comment_layout = (LinearLayout)findViewById(R.id.spot_comment_layout);
        spot6_cover = (RoundedImageView) findViewById(R.id.spot_cover);
        spot6_start_time = (TextView) findViewById(R.id.spot_start_time);
        spot6_end_time = (TextView) findViewById(R.id.spot_end_time);
        spot6_spot_brief = (EditText) findViewById(R.id.spot_spot_brief);
        spot6_show_style_rg = (RadioGroup) findViewById(R.id.spot_show_style_rg);
        spot6_show_style1 = (RadioButton) findViewById(R.id.spot_show_style1);
        spot6_show_style2 = (RadioButton) findViewById(R.id.spot_show_style2);
        spot6_external_play_tag = (ImageView) findViewById(R.id.spot_external_play_tag);
        spot6_external_play_edit = (EditText) findViewById(R.id.spot_external_play_edit);
        spot6_create_spot = (TextView) findViewById(R.id.spot_create_spot);
        spot6_reward_switch = (Switch) findViewById(R.id.spot_reward_switch);
        spot6_title = (EditText) findViewById(R.id.spot_title);
        spot6_start_time_layout = (LinearLayout) findViewById(R.id.spot_start_time_layout);
        spot6_end_time_layout = (LinearLayout) findViewById(R.id.spot_end_time_layout);
        spot6_add_cover_layout = (LinearLayout) findViewById(R.id.spot_add_cover_layout);
        spot6_show_style1_tv = (TextView) findViewById(R.id.spot_show_style1_tv);
        spot6_show_style2_tv = (TextView) findViewById(R.id.spot_show_style2_tv);
        ll_live_type = (LinearLayout) findViewById(R.id.ll_live_type);
        spot6_rl_live_type = (RelativeLayout) findViewById(R.id.rl_live_type);
        spot6_tv_live_type = (TextView) findViewById(R.id.tv_live_type);
        spot6_external_play_tag.setSelected(false);
        spot6_external_play_edit.setVisibility(View.GONE);
        if (isOpenComment) {
            spot6_comment_layout.setVisibility(View.VISIBLE);
        }
        if (isOpenDevice) {
            spot_create_show_device_layout.setVisibility(View.VISIBLE);
        }
        if (isShowLiveType) {
            ll_live_type.setVisibility(View.VISIBLE);
        } else {
            ll_live_type.setVisibility(View.GONE);
        }
        // The thumb drawable is removed only on API 21 and up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            spot6_reward_switch.setThumbDrawable(null);
            spot6_comment_switch.setThumbDrawable(null);
        }
    }

    private void setListener() {
        spot6_create_spot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 创建活动
                createSpot();
            }
        });
        spot6_cover.setOnClickListener(new OnClickEffectiveListener() {

            @Override
            public void onClickEffective(View v) {
                // 选择封面
                Util.hideSoftInput(v);
                chooseCoverImage();
            }
        });
        spot6_start_time_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 选择开始时间
                dialog.setOnSureLisener(new OnSureLisener() {

                    @Override
                    public void onSure(Date date) {
                        // Epoch milliseconds. 0 means no start has been chosen yet.
                        startTime = date.getTime();
                        spot6_start_time.setText(DataConvertUtil.timestampToString(date.getTime(), "MM月dd日 HH:mm"));
                    }
                });
                dialog.show();
            }
        });
        spot6_end_time_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 选择结束时间
                dialog.setOnSureLisener(new OnSureLisener() {

                    @Override
                    public void onSure(Date date) {
                        endTime = date.getTime();
                        spot6_end_time.setText(DataConvertUtil.timestampToString(date.getTime(), "MM月dd日 HH:mm"));
                    }
                });
                dialog.show();
            }
        });
        spot6_show_style_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The other button is cleared by hand as well. showStyle is 0 for the first style
                // and 1 for the second.
                if (checkedId == R.id.spot_show_style1) {
                    spot6_show_style2.setChecked(false);
                    showStyle = 0;
                } else if (checkedId == R.id.spot_show_style2) {
                    spot6_show_style1.setChecked(false);
                    showStyle = 1;
                }
            }
        });
        // A tap on the label checks its button, which fires the group listener above.
        spot6_show_style1_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                spot6_show_style1.setChecked(true);
            }
        });
        spot6_show_style2_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                spot6_show_style2.setChecked(true);
            }
        });
        spot6_show_device_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // deviceType is 1 for the mobile button and 2 for the device button.
                if (checkedId == R.id.spot_device_mobile_rb) {
                    spot6_device_device_rb.setChecked(false);
                    deviceType = 1;
                } else if (checkedId == R.id.spot6_device_device_rb) {
                    spot_device_mobile_rb.setChecked(false);
                    deviceType = 2;
                }
            }
        });
        spot_device_mobile_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                spot_device_mobile_rb.setChecked(true);
            }
        });
        spot_device_device_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                spot6_device_device_rb.setChecked(true);
            }
        });
        spot6_external_play_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the external play field together with is_device, so the flag always
                // matches what the user sees.
                if (spot6_external_play_tag.isSelected()) {
                    spot6_external_play_tag.setSelected(false);
                    spot6_external_play_edit.setVisibility(View.GONE);
                    is_device = 0;
                } else {
                    spot6_external_play_tag.setSelected(true);
                    spot6_external_play_edit.setVisibility(View.VISIBLE);
                    is_device = 1;
                }
            }
        });
        spot6_rl_live_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list screen sends its choice back through the CREATE_SPOT_TYPE event, not
                // through an activity result.
                Go2Util.startDetailActivity(mContext, sign, "ModSpotTypeList",module_data, null);
            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    protected void chooseCoverImage() {
        MMAlert.showAlert(mContext, mContext.getResources().getString(R.string.spot_choose_pic), getResources().getStringArray(R.array.select_img_item),
                null, new MMAlert.OnAlertSelectId() {
                    @Override
                    public void onClick(int whichButton) {
                        switch (whichButton) {
                            case 0: {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The file is named after the current local time, as in the
                                // pattern "yyyyMMdd_HHmmss" followed by ".jpg".
                                imgPath = StorageUtils.getPath(mContext) + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
                                File file = new File(imgPath);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    ContentValues contentValues = new ContentValues(1);
                                    contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                                    Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                } else {
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                                }
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                startActivityForResult(intent, IMAGE_CAPTURE_CODE);
                                break;
                            }
                            case 1: {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivityForResult(intent, IMAGE_CODE);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                });
    }

    private void createSpot() {
        if (checkParams()) {
            final HashMap<String, Object> params = new HashMap<>();
            openReward = spot6_reward_switch.isChecked();
            String title = spot6_title.getText().toString();
            String brief = spot6_spot_brief.getText().toString();
            // The server gets full dates with seconds, while the labels show only month, day and
            // time.
            String stimetamp = DataConvertUtil.timestampToString(startTime, "yyyy/MM/dd HH:mm:ss");
            String etimetamp = DataConvertUtil.timestampToString(endTime, "yyyy/MM/dd HH:mm:ss");
            // An external play address is sent as a one-element list holding a JSON string. The
            // string carries the current user id as anchor and the typed text as the HLS stream.
            if (is_device == 1 && spot6_external_play_edit != null){
                String play_url = spot6_external_play_edit.getText().toString();
                Gson gson = new Gson();
                SpotPlayBean bean = new SpotPlayBean();
                bean.setAnchor_id(Variable.SETTING_USER_ID);
                SpotPlayBean.PlayStreamBean playStreamBean = new SpotPlayBean.PlayStreamBean();
                playStreamBean.setHls(play_url);
                bean.setPlay_stream(playStreamBean);
                String playData = gson.toJson(bean);
                ArrayList<Object> list = new ArrayList<>();
                list.add(0,playData);
                params.put("live_info", list);
            }
            params.put("title", title);
            // checkParams has already rejected an empty filepath, so this never builds a File from
            // null.
            params.put("indexpic", new File(filepath));
            params.put("brief", brief);
            // The style sent is "2" when the first button is checked and "1" otherwise, the
            // reverse of the showStyle numbering.
            params.put("style", spot6_show_style1.isChecked() ? "2" : "1");
            params.put("start_time", stimetamp);
            params.put("end_time", etimetamp);
            params.put("is_reward", openReward ? "1" : "0");
            params.put("is_device", is_device);
            // Without the device option the value is always "1". With it, anything other than the
            // mobile button gives "2".
            String type = "1";
            if (isOpenDevice) {
                if (spot_device_mobile_rb.isChecked()) {
                    type = "1";
                } else {
                    type = "2";
                }
            }
            params.put("film_device", type);
            // Without the comment option, comments default to on ("1").
            String isComment = "1";
            if (isOpenComment) {
                if (spot6_comment_switch.isChecked()) {
                    isComment = "1";
                } else {
                    isComment = "0";
                }
            }
            params.put("is_comment", isComment);
            if (isShowLiveType) {
                // sid is sent only when the type row is shown, which is also the only case
                // checkParams requires it.
                params.put("sid", sid);
            }
            // With a cached latitude the request goes out at once. Otherwise a location fix is
            // fetched first, and if that fails only a toast is shown and nothing is posted.
            if (!Util.isEmpty(Variable.LAT)) {
                params.put("lat", Variable.LAT);
                params.put("lon", Variable.LNG);
                createSpot(params);
            } else {
                LocationUtil.getLocation(BaseApplication.getInstance(), new CurrentLocationListener() {

                    @Override
                    public void onReceiveLocationSuccess(BDLocation bdLocation) {
                        params.put("lat", Variable.LAT);
                        params.put("lon", Variable.LNG);
                        createSpot(params);
                    }

                    @Override
                    public void onReceiveLocationFail() {
                        CustomToast.showToast(mContext, mContext.getResources().getString(R.string.spot_location_failure), 101);
                    }
                });
            }
        }
    }

    /**
     * Posts the form to "tuwenol_topic_create" behind a progress dialog that cannot be cancelled.
     * On error the dialog is only dismissed and the form stays as it was.
     */
    private void createSpot(HashMap<String, Object> params) {
        String url = ConfigureUtils.getUrl(api_data, "tuwenol_topic_create");
        DialogUtil.showProgress(mContext, mContext.getResources().getString(R.string.spot_create_action), false);
        mDataRequestUtil.postWithProgress(url, new DataRequestUtil.SuccessResponseListener() {
            @Override
            public void successResponse(String response) {
                DialogUtil.showProgress(mContext, mContext.getResources().getString(R.string.spot_create_action_suc), false);
                // Tells listeners of "UpdataMySpotList" to reload, so the new activity shows up in
                // the user's list.
                EventUtil.getInstance().post(sign, "UpdataMySpotList", null);
                // The success message stays up for 1000 ms before closing. onDestroy removes this
                // callback if the activity goes away first.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        DialogUtil.dismissProgress();
                        finish();
                    }
                }, 1000);
            }
        }, new DataRequestUtil.ErrorResponseListener() {
            @Override
            public void errorResponse(String error) {
                DialogUtil.dismissProgress();
            }
        }, new DataRequestUtil.ProgressResponseListener() {
            @Override
            public void progressResponse(int progress) {
            }
        }, params);
    }

    /**
     * The checks run in order and only the first failure is toasted. A value of 0 means the time
     * was never picked. An end equal to the start passes. A type is required only when the type
     * row is shown.
     */
    private boolean checkParams() {
        boolean checkSuc = false;
        if (startTime == 0) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.spot_choose_start_time));
        } else if (endTime == 0) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.spot_choose_end_time));
        } else if (endTime < startTime) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.spot_choose_time_error));
        } else if (TextUtils.isEmpty(spot6_title.getText().toString())) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.spot_add_title));
        } else if (TextUtils.isEmpty(filepath)) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.spot_choose_cover));
        } else if (isShowLiveType && TextUtils.isEmpty(sid)) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.spot_create_spot_choose_type));
        } else {
            checkSuc = true;
        }
        return checkSuc;
    }

    @Override
    public void onEventMainThread(EventBean event) {
        super.onEventMainThread(event);
        // The type chosen on the ModSpotTypeList screen arrives as this event. A null bean leaves
        // the previous choice in place.
        if (event != null && event.action.equals("CREATE_SPOT_TYPE")) {
            SpotTypeBean bean = (SpotTypeBean) event.object;
            if (null != bean) {
                sid = bean.getId();
                spot6_tv_live_type.setText(bean.getName());
            }
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        String[] filePathColumn;
        ContentResolver cr = mContext.getContentResolver();
        // A result that is not RESULT_OK leaves the cover and filepath untouched.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case IMAGE_CAPTURE_CODE:
                    // The capture result carries no data, so the path chosen before launch is
                    // taken as the cover. A cancelled capture never reaches here, and filepath
                    // keeps its previous value.
                    filepath = imgPath;
                    break;
                case IMAGE_CODE:
                    if (data != null && data.getData() != null) {
                        Cursor cursor = null;
                        try {
                            uri = data.getData();
                            filePathColumn = new String[]{MediaStore.Images.Media.DATA};
                            if (data.getData() != null && data.getData().toString().startsWith("file:///")) {
                                filepath = data.getData().getPath();
                            } else if (mIsKitKat) {
                                filepath = ImagePathUtil.getPath(mContext, uri);
                            } else {
                                cursor = cr.query(uri, filePathColumn, null, null, null);
                                cursor.moveToFirst();
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                filepath = cursor.getString(columnIndex);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.spot_choose_cover));
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
            // The preview appears, and the add-cover hint hides, only when the file exists.
            // filepath itself is kept either way.
            if (!TextUtils.isEmpty(filepath)) {
                File file = new File(filepath);
                if (null != file && file.exists()) {
                    ImageLoaderUtil.loadingImg(mContext, file, spot6_cover, R.drawable.default_logo_50);
                    spot6_add_cover_layout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed finish, stops event delivery and closes any progress dialog
        // still showing, so none of them outlive the activity.
        handler.removeCallbacksAndMessages(null);
        EventUtil.getInstance().unregister(this);
        DialogUtil.dismissProgress();
    }
}
