/*
 * Header view for a city channel that shows the chosen city's weather, a switch-city button and a
 * dismissible prompt to enable location. It inflates its layout into itself, tints several parts
 * with the theme's main colour, and forwards switch and location taps to a listener set later.
 * loadWeather fetches weather for a city name and uses showWeather to switch between the weather
 * group and a plain city-name fallback. refreshLocationTip uses a stored day string, the GPS
 * switch and the location permissions to decide whether the prompt row shows. Closing the prompt
 * stores today's date, so it stays hidden until the date changes.
 */
package zjol.com.cn.news.home.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.com.jalvimex.biz.core.model.ThemeBean;
import cn.com.jalvimex.biz.core.model.WeatherDataBean;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.WeatherTask;
import cn.com.jalvimex.biz.core.utils.ThemeManager;
import cn.com.jalvimex.biz.core.utils.WeatherUtils;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.tools.PermissionUtils;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zjol.com.cn.news.R;
import zjol.com.cn.news.common.callback.OnCityHeaderClickListener;

/**
 * 切换地区Header
 */
public class HeaderSwitchCity extends ConstraintLayout {

    private TextView switchView;
    private TextView stateText;
    private ImageView stateIcon;
    private TextView temperatureText;
    private TextView temperatureRangeText;
    private TextView locationTipText;
    private Group weatherGroup;
    private Group locationGroup;
    private TextView locationFailView;
    private ImageView tipIcon;
    private ImageView locationIcon;
    private TextView locationOpenView;
    private View backgroundView;

    /**
     * Null until setOnCityHeaderClickListener runs; taps before that are dropped by the null
     * checks.
     */
    private OnCityHeaderClickListener clickListener;

    public HeaderSwitchCity(@NonNull Context context) {
        this(context, null);
    }

    public HeaderSwitchCity(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderSwitchCity(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(R.layout.module_news_header_switch_city, this, true);

        switchView = rootView.findViewById(R.id.module_news_tv_switch);
        stateText = rootView.findViewById(R.id.module_news_tv_state);
        stateIcon = rootView.findViewById(R.id.module_news_iv_state);
        temperatureText = rootView.findViewById(R.id.module_news_tv_temperature);
        temperatureRangeText = rootView.findViewById(R.id.module_news_tv_temperature_range);
        locationTipText = rootView.findViewById(R.id.module_news_tv_location_tip);
        weatherGroup = rootView.findViewById(R.id.module_news_weather_group);
        locationGroup = rootView.findViewById(R.id.module_news_location_group);
        locationFailView = rootView.findViewById(R.id.module_news_location_fail);
        locationIcon = rootView.findViewById(R.id.imageView18);
        locationOpenView = rootView.findViewById(R.id.module_news_location_open);
        backgroundView = rootView.findViewById(R.id.textView44);
        tipIcon = rootView.findViewById(R.id.imageView21);

        // Theming is optional. With no theme, no global config or an empty main colour, the
        // layout's own colours stay.
        ThemeBean themeBean = ThemeManager.getInstance().getThemeBean();
        if (themeBean != null && themeBean.getGlobal_config() != null && !TextUtils.isEmpty(themeBean.getGlobal_config().getMain_color())) {
            try {
                int mainColor = Color.parseColor(themeBean.getGlobal_config().getMain_color());

                //修改背景色
                String lowerColor = themeBean.getGlobal_config().getMain_color().toLowerCase();
                // Inserting "1f" after the leading '#' turns "#rrggbb" into the ARGB form
                // "#1frrggbb". That is the same hue at alpha 0x1f, about 12% opacity, used as a
                // faint background. A colour already in "#aarrggbb" form becomes ten digits,
                // parseColor throws, and the catch skips every tint after this point.
                StringBuilder sb = new StringBuilder(lowerColor);
                sb.insert(1, "1f");

                int backgroundColor = Color.parseColor(sb.toString());
                backgroundView.setBackgroundColor(backgroundColor);

                locationIcon.setColorFilter(mainColor);
                locationTipText.setTextColor(mainColor);
                locationOpenView.setTextColor(mainColor);

                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(UIUtils.dp2px(12f));
                shape.setStroke(UIUtils.dp2px(0.5f), mainColor);
                locationOpenView.setBackground(shape);

                tipIcon.setColorFilter(mainColor);
                switchView.setTextColor(mainColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        switchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps inside the tracker's window are dropped, so onCityClick does not
                // fire twice in a row.
                if (ClickTracker.isFastClick()) {
                    return;
                }
                if (clickListener != null) {
                    clickListener.onCityClick();
                }
            }
        });

        rootView.findViewById(R.id.module_news_location_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides hiding the prompt now, this stores today's date as "yyyyMMdd", which
                // makes refreshLocationTip keep the prompt hidden for the rest of the day. On the
                // next day the strings differ and the GPS and permission checks run again.
                locationGroup.setVisibility(GONE);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                String dayStr = sdf.format(new Date());
                SPHelper.getInstance().put("is_show_city_channel_location", dayStr).applyChanges();
            }
        });

        locationOpenView.setOnClickListener(this::onClickLocation);
    }

    /**
     * Uses the same fast-click guard and null check as the switch button, but forwards to
     * onLocationClick.
     */
    private void onClickLocation(View v) {
        if (ClickTracker.isFastClick()) {
            return;
        }
        if (clickListener != null) {
            clickListener.onLocationClick();
        }
    }

    public void loadWeather(String cityName) {
        // The fallback view gets the city name before the request starts, so showWeather(false) on
        // failure still shows which city was requested.
        locationFailView.setText(cityName);
        new WeatherTask(new APIExpandCallBack<WeatherDataBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(WeatherDataBean o) {
                // Showing weather requires realtime data; a response that lacks the weather or
                // realtime part is treated as a failure.
                if (o != null && o.getWeather() != null && o.getWeather().getRealtime() != null) {
                    showWeather(true);
                    WeatherDataBean.WeatherBean.RealtimeBean real = o.getWeather().getRealtime();
                    temperatureText.setText(real.getTemperature());
                    stateText.setText(real.getInfo());
                    stateIcon.setImageResource(WeatherUtils.getWeatherIcon(real.getWid()));
                    // The range text comes from the first future entry. It is left as it was when
                    // that list is null or empty.
                    if (o.getWeather().getFuture() != null && !o.getWeather().getFuture().isEmpty()) {
                        temperatureRangeText.setText(o.getWeather().getFuture().get(0).getTemperature());
                    }
                } else {
                    showWeather(false);
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                super.onError(errorMsg, errorCode);
                showWeather(false);
            }
        }).exe(cityName);
    }

    /**
     * Checks run in priority order. If the prompt was dismissed today, it hides. Otherwise, GPS
     * switched off asks for the GPS service. Next, location permissions not reported as granted
     * ask for permission. With both in place, the prompt hides.
     */
    public void refreshLocationTip() {
        //时间戳 年月日格式“yyyyMMdd”
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String dayStr = sdf.format(new Date());
        String lastDayStr = SPHelper.getInstance().getString("is_show_city_channel_location", "");

        if (TextUtils.equals(dayStr, lastDayStr)) {
            locationGroup.setVisibility(GONE);
        } else if (!AppUtils.isLocationEnabled()) {
            locationTipText.setText("开启GPS服务，查看本地新闻");
            locationGroup.setVisibility(VISIBLE);
        } else if (!XXPermissions.isGrantedPermissions(getContext(), PermissionUtils.asArrayList(PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission()))) {
            locationTipText.setText("开启定位权限，查看本地新闻");
            locationGroup.setVisibility(VISIBLE);
        } else {
            locationGroup.setVisibility(GONE);
        }
    }

    public void showWeather(boolean isShow) {
        if (isShow) {
            weatherGroup.setVisibility(VISIBLE);
            locationFailView.setVisibility(GONE);
        } else {
            // INVISIBLE rather than GONE keeps the weather group's space in the layout while the
            // fallback text shows.
            weatherGroup.setVisibility(INVISIBLE);
            locationFailView.setVisibility(VISIBLE);
        }
    }

    public void setOnCityHeaderClickListener(OnCityHeaderClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
