/*
 * Fills a card from the recommendation's read_paper data: the title, the publication date split
 * into a month abbreviation and a day, a morning or evening icon with an optional slogan, a cover
 * image and an optional weather strip. bindView sets the static parts first, then calls
 * loadWeather, which finds a city name and starts an asynchronous weather request. The weather
 * callbacks compare mData with the value captured when the request started, so a late reply for a
 * recycled holder cannot overwrite another item's views. A card click opens the paper URL and
 * sends an analytics event built from the values captured at bind time.
 */
package zjol.com.cn.list.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.jalvimex.biz.core.location.OnLineLocationManager;
import cn.com.jalvimex.biz.core.location.utils.CityCache;
import cn.com.jalvimex.biz.core.model.ProposalRecommendBean;
import cn.com.jalvimex.biz.core.model.RecommendMorningEveningNewsBean;
import cn.com.jalvimex.biz.core.model.WeatherDataBean;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.WeatherTask;
import cn.com.jalvimex.biz.core.utils.WeatherUtils;
import cn.torvavel.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zjol.com.cn.list.R;

/**
 * @Description 早读晚报图片推荐
 */
public class RecommendMorningEveningNewspaperImageHolder extends BaseRecyclerViewHolder<ProposalRecommendBean> {
    private TextView titleView;
    private TextView dayView;
    private TextView monthView;
    private ImageView typeImage;
    private TextView sloganView;
    private TextView cityView;
    private ImageView weatherIcon;
    private TextView temperatureView;
    private ImageView coverImage;
    private View divider;

    public RecommendMorningEveningNewspaperImageHolder(@NonNull ViewGroup parent) {
        // The super constructor inflates the layout into itemView, and initView's lookups depend
        // on that, so the order must stay.
        super(parent, R.layout.module_list_recommend_morning_evening_news_paper_image_holder);
        initView();
    }

    private void initView() {
        titleView = itemView.findViewById(R.id.module_list_morning_evening_title);
        dayView = itemView.findViewById(R.id.module_list_morning_evening_day);
        monthView = itemView.findViewById(R.id.module_list_morning_evening_month);
        typeImage = itemView.findViewById(R.id.module_list_morning_evening_type);
        divider = itemView.findViewById(R.id.module_list_tv_morning_evening_divider);
        sloganView = itemView.findViewById(R.id.module_list_morning_evening_slogan);
        cityView = itemView.findViewById(R.id.module_list_weather_city);
        weatherIcon = itemView.findViewById(R.id.module_list_weather_state);
        temperatureView = itemView.findViewById(R.id.module_list_weather_temperature);
        coverImage=itemView.findViewById(R.id.module_list_morning_evening_cover);
    }

    /**
     * Repeated fast taps are dropped before navigation. The recommendation id is read from mData
     * when the click happens, while list type, time type and date come from the paper data bound
     * with the listener.
     */
    private void onCardClick(RecommendMorningEveningNewsBean data, int type, int pubDate, View view) {
        if (ClickTracker.isFastClick()) return;
        Nav.with(itemView.getContext()).to(data.getUrl());
        String ext = new Analytics.AnalyticsExtBuilder()
                .setPaperRecommendId(mData.getId())
                .setPaperListType(data.getPaper_list_type())
                .setPaperTimeType(type)
                .setPaperPubDate(String.valueOf(pubDate))
                .toJsonString();
        Analytics.createWithPageTypeAndEnd("590001", "", false).setEventName("推荐位点击").setExtraJson(ext).build().sendEvent();
    }

    /**
     * City, icon and temperature are always toggled together, so the strip is never partly
     * visible.
     */
    private void showWeatherViews(boolean show) {
        if (show) {
            cityView.setVisibility(View.VISIBLE);
            weatherIcon.setVisibility(View.VISIBLE);
            temperatureView.setVisibility(View.VISIBLE);
        } else {
            cityView.setVisibility(View.GONE);
            weatherIcon.setVisibility(View.GONE);
            temperatureView.setVisibility(View.GONE);
        }
    }

    /**
     * A weather request is only made when the paper's weather switch equals 1; any other value
     * hides the strip.
     */
    private void loadWeather() {
        if (mData.getRead_paper().getWeather_show_switch() == 1) {
            // The cached location city is preferred, and the location manager's current city is
            // only used when the cache is empty.
            String statisticsCityNode = CityCache.get().getLocationCity();
            if (TextUtils.isEmpty(statisticsCityNode)) {
                statisticsCityNode = OnLineLocationManager.getInstance().getCity();
            }
            if(!TextUtils.isEmpty(statisticsCityNode)) {
                // The bound item is captured here so the callbacks can tell whether the holder was
                // rebound to another item while the request was running.
                final ProposalRecommendBean boundData = mData;
                WeatherTask task = new WeatherTask(new APIExpandCallBack<WeatherDataBean>() {
                    @Override
                    public void onSuccess(WeatherDataBean weatherDataBean) {
                        // A reply for an item this holder no longer shows is ignored.
                        if (mData != boundData) return;
                        // A null bean, null weather, empty city or null realtime block hides the
                        // strip rather than showing partial data.
                        if (weatherDataBean == null || weatherDataBean.getWeather() == null || TextUtils.isEmpty(weatherDataBean.getWeather().getCity()) || weatherDataBean.getWeather().getRealtime() == null) {
                            showWeatherViews(false);
                            return;
                        }
                        showWeatherViews(true);
                        WeatherDataBean.WeatherBean.RealtimeBean realtime = weatherDataBean.getWeather().getRealtime();
                        String city = weatherDataBean.getWeather().getCity();
                        // Names longer than four characters are cut to three plus an ellipsis. A
                        // five-character name becomes three characters followed by "...", while a
                        // four-character name is shown whole.
                        if (city.length() > 4) {
                            city = city.substring(0, 3) + "...";
                        }
                        cityView.setText(city);
                        // WeatherUtils maps the realtime wid code to a drawable resource.
                        weatherIcon.setImageResource(WeatherUtils.getWeatherIcon(realtime.getWid()));
                        temperatureView.setText(realtime.getTemperature() + "℃");
                    }

                    @Override
                    public void onError(String s, int i) {
                        super.onError(s, i);
                        // The stale check runs after the super call, so only the view update is
                        // skipped for an old request.
                        if (mData != boundData) return;
                        showWeatherViews(false);
                    }
                });

                // exe starts the request for the resolved city name. The result arrives later
                // through the callback above.
                task.exe(statisticsCityNode);
            }

        } else {
            showWeatherViews(false);
        }
    }

    @Override
    public void bindView() {
        if (mData == null) {
            return;
        }
        RecommendMorningEveningNewsBean data = mData.getRead_paper();
        titleView.setText(data.getTitle());
        // pub_date is an int holding an eight-digit yyyyMMdd value. Zero or negative values skip
        // date parsing.
        int pubDate = data.getPub_date();
        if (pubDate > 0) {
            try {
                // The int is turned into a string and parsed. A value that does not parse is
                // caught below and leaves the month and day views unchanged.
                Date parseDate = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).parse(String.valueOf(pubDate));
                if (parseDate != null) {
                    // Locale.ENGLISH forces a three-letter English month abbreviation whatever the
                    // device language. The "dd" pattern pads days to two digits, so day 5 shows as
                    // "05".
                    String monthDisplay = new SimpleDateFormat("MMM", Locale.ENGLISH).format(parseDate);
                    monthView.setText(monthDisplay);
                    String dayDisplay = new SimpleDateFormat("dd", Locale.CHINESE).format(parseDate);
                    dayView.setText(dayDisplay);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only values 1 and 2 are handled. Any other type leaves the icon and the slogan views as
        // they were.
        int type = data.getTime_type();// 1是早读 2是晚报
        if (type == 1) {
            typeImage.setImageResource(R.mipmap.module_list_ic_morning_news);
            // An empty slogan hides the divider as well, so no separator stands alone.
            if (!TextUtils.isEmpty(data.getMorning_slogan())) {
                divider.setVisibility(View.VISIBLE);
                sloganView.setVisibility(View.VISIBLE);
                sloganView.setText(data.getMorning_slogan());
            } else {
                divider.setVisibility(View.GONE);
                sloganView.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            typeImage.setImageResource(R.mipmap.module_list_ic_evening_news);
            if (!TextUtils.isEmpty(data.getEvening_slogan())) {
                divider.setVisibility(View.VISIBLE);
                sloganView.setVisibility(View.VISIBLE);
                sloganView.setText(data.getEvening_slogan());
            } else {
                divider.setVisibility(View.GONE);
                sloganView.setVisibility(View.GONE);
            }
        }
        // The cover is requested on every bind. Glide replaces any earlier request on the same
        // ImageView.
        GlideApp.with(coverImage).load(data.getCover_image()).apply(AppGlideOptions.centerCropNoTransitionDefault()).into(coverImage);
        // Weather is loaded after the static content because its result arrives asynchronously.
        loadWeather();

        // The lambda captures this bind's data, type and pubDate, so the click reports what the
        // card shows.
        itemView.setOnClickListener(v -> onCardClick(data, type, pubDate, v));
    }
}
