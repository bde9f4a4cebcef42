/*
 * Lets the user pick a nearby place and hands it back to the caller with RESULT_OK as "location",
 * "longitude" and "latitude" string extras. On start it checks that device location is on, and
 * shows an open-settings panel if it is not. Once location is on, it asks for fine and coarse
 * location permission. Only after both are granted does it run a keyword-less around search, and
 * the result (or an empty result on error) fills the list behind a leading null entry. A tap on
 * any entry, or a place coming back from LocationSearchActivity, ends in chooseReturn, which sets
 * the result and finishes.
 */
package cn.com.jalvimex.biz.core.location.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.R;
import cn.com.jalvimex.biz.core.location.LocationSearchManager;
import cn.com.jalvimex.biz.core.location.adapter.LocationAdapter;
import cn.com.jalvimex.biz.core.location.callbacks.OnAroundSearchCallback;
import cn.com.jalvimex.biz.core.location.holder.ChooserHeader;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.hjq.permissions.OnPermissionInterceptorCallback;
import com.hjq.permissions.PermissionDescription;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.selrovel.core.base.BaseActivity;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class LocationChooserActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 跳转搜索页面
     */
    private static final int REQUEST_CODE_SEARCH = 301;
    /**
     * 跳转手机GPS开启页面
     */
    private static final int REQUEST_CODE_LOCATION = 302;
    private static final int REQUEST_CODE_LOCATION_PERMISSION = 303;
    public static final int MAX_SIZE = 121;

    /**
     * Place passed in by the caller under the "location" extra; it is handed to the adapter and is
     * null when the extra is absent.
     */
    private String mLocation;
    /**
     * The adapter is built on this same list instance, so bindData fills it in place and then only
     * needs to notify the adapter.
     */
    private List<PoiItem> mPoiItemList = new ArrayList<>();
    private ViewGroup mLayoutOpen;
    private RecyclerView mRecycler;
    private LocationAdapter mSearchAdapter;
    private LocationSearchManager mSearchManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_biz_activity_choose_location);
        mLocation = getIntent().getStringExtra("location");
        initView();
        isGPSOpen();// 判断是否打开GPS
    }

    /**
     * 绑定数据
     *
     * @param result 搜索到的结果集{@link PoiResult}。
     */
    private void bindData(PoiResult result) {
        // The search answers asynchronously and may arrive after the activity started finishing;
        // touching the list and adapter is skipped then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        //增加空头
        mPoiItemList.add(null);
        //加载数据
        if (result != null && result.getPois() != null && !result.getPois().isEmpty()) {
            // The null added first stays at the head of the list even when the search returned
            // nothing or failed, so the blank choice is always offered; e.g. three POIs give four
            // entries with null first.
            mPoiItemList.addAll(result.getPois());
        }

        mSearchAdapter.notifyDataSetChanged();
        //设定下一页加载页码为第1页。
        mSearchAdapter.setCurrentPageNum(1);
    }

    private void checkPermission() {
        //检查权限
        XXPermissions.with(LocationChooserActivity.this)
                .permission(PermissionLists.getAccessFineLocationPermission())
                .permission(PermissionLists.getAccessCoarseLocationPermission())
                .interceptor(new PermissionInterceptor(1, new OnPermissionInterceptorCallback() {
                    @Override
                    public void onCancel() {
                        // Cancelling the permission prompt closes the chooser, since the list has
                        // nothing to show without location.
                        finish();
                    }

                    @Override
                    public void onReRequest() {
                        // Asks again by re-entering the whole request, with the same interceptor
                        // and description.
                        checkPermission();
                    }
                }))
                .description(new PermissionDescription())
                .request((granted, denied) -> {
                    //Granted, denied
                    if (!denied.isEmpty()) {
                        // If any permission is denied, no search runs and the list keeps only its
                        // header.
                        return;
                    }
                    //显示定位列表
                    mRecycler.setVisibility(View.VISIBLE);
                    mLayoutOpen.setVisibility(View.GONE);
                    //请求数据
                    requestData();
                });
    }


    /**
     * Packs the choice into the three extras the caller reads; any of them may be null, as when
     * the blank entry or a POI without coordinates is picked.
     */
    private void chooseReturn(String location, String longitude, String latitude) {

        Intent intent = new Intent();
        intent.putExtra("location", location);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        setResult(RESULT_OK, intent);

        finish();
        Analytics.createWithPageTypeAndEnd("110052", "位置选择页", false).setObjectName(location).build().sendEvent();
    }

    private void initView() {
        mLayoutOpen = (ViewGroup) findViewById(R.id.layout_open);
        mRecycler = findViewById(R.id.recycler);

        findViewById(R.id.iv_close).setOnClickListener(this);

        //设置列表样式
        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        mRecycler.addItemDecoration(new ListSpaceDivider(0.5, R.color.color_ececec, true));
        // The adapter shares mPoiItemList with this activity, so changes bindData makes show up
        // after a notify.
        mSearchAdapter = new LocationAdapter(mRecycler, mPoiItemList, mLocation, MAX_SIZE, false);
        mSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickTracker.isFastClick()) {
                    return;
                }
                PoiItem poiItem = mSearchAdapter.getData(position);

                // A null entry is the leading blank choice and returns no place at all.
                if (poiItem == null) {
                    chooseReturn(null, null, null);
                } else {
                    LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                    // For a POI titled "A" at latitude 39.9, longitude 116.4, the caller gets
                    // location "A", longitude "116.4" and latitude "39.9"; without a point only
                    // the title is returned.
                    if (latLonPoint == null){
                        chooseReturn(poiItem.getTitle(), null,  null);
                    } else {
                        chooseReturn(poiItem.getTitle(),
                                String.valueOf(latLonPoint.getLongitude()),
                                String.valueOf(latLonPoint.getLatitude()));
                    }
                }
            }
        });
        //把头部加入列表。
        mSearchAdapter.addHeaderView(new ChooserHeader(mRecycler, this).itemView);
        mRecycler.setAdapter(mSearchAdapter);
    }

    /**
     * Returns nothing despite its name. It switches between the list and the open-location panel
     * and, when location is on, starts the permission step. It runs again from onActivityResult
     * after the settings screen returns, so turning location on there continues the flow.
     */
    private void isGPSOpen() {
        if (AppUtils.isLocationEnabled()) {
            //检查权限
            mRecycler.setVisibility(View.VISIBLE);
            mLayoutOpen.setVisibility(View.GONE);
            checkPermission();
        } else {
            mRecycler.setVisibility(View.GONE);
            mLayoutOpen.setVisibility(View.VISIBLE);
            mLayoutOpen.findViewById(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickTracker.isFastClick()) {
                        return;
                    }
                    try {
                        //跳转到手机GPS页面
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The settings screen's result code is not used; on return the location
                        // state is simply checked again.
                        startActivityForResult(intent, REQUEST_CODE_LOCATION);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    private void requestData() {
        //请求数据
        mSearchManager = new LocationSearchManager();
        // An empty keyword with page 1 asks for the first page of places around the device;
        // success and error both go to bindData, so the blank entry is added either way.
        mSearchManager.getAroundAddressList("", 1, new OnAroundSearchCallback() {
            @Override
            public void onAroundSearched(PoiResult result) {
                bindData(result);
            }

            @Override
            public void onError(int code) {
                bindData(null);
            }

        });
        //设置搜索对象
        mSearchAdapter.setLocationSearchManager(mSearchManager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A place picked on the search screen is forwarded unchanged as this screen's result;
            // backing out of the search screen also closes the chooser.
            case REQUEST_CODE_SEARCH:
                if (resultCode == RESULT_OK && data != null) {
                    chooseReturn(data.getStringExtra("location"),
                            data.getStringExtra("longitude"),
                            data.getStringExtra("latitude"));

                } else {
                    finish();
                }
                break;
            case REQUEST_CODE_LOCATION:
                isGPSOpen();
                break;
            case REQUEST_CODE_LOCATION_PERMISSION:
                checkPermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing goes through onBackPressed without setting a result, so the caller sees a
        // cancel.
        if (id == R.id.iv_close) {
            onBackPressed();
        } else if (id == R.id.tv_search) {
            Intent intent = new Intent(this, LocationSearchActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SEARCH);
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no search was ever started, e.g. location stayed off or permission was denied.
        if (mSearchManager != null) {
            mSearchManager.onDestroy();
        }
        super.onDestroy();
    }
}
