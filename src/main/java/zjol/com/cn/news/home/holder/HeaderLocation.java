/*
 * Header row showing the device-location status above a city list. The owner reports progress by
 * calling setState or setStateText with one of the STATE_ constants. The row maps each one to a
 * fixed message and to whether the open-GPS prompt is visible. The click listener is attached to
 * the whole location layout rather than to a single text view.
 */
package zjol.com.cn.news.home.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obribex.adapter.page.PageItem;

import zjol.com.cn.news.R;

public class HeaderLocation extends PageItem {
    public final static int STATE_LOCATING = 0;
    public final static int STATE_GPS_CLOSED = 1;
    public final static int STATE_NO_PERMISSION = 2;
    public final static int STATE_CITY_SET = 3;
    public final static int STATE_LOCATE_FAILED = 4;

    private LinearLayout locationLayout;
    private TextView cityText;
    private TextView openGpsView;

    public HeaderLocation(ViewGroup parent, View.OnClickListener clickListener) {
        super(PageItem.inflate(R.layout.module_news_local_item_city_location, parent, false));
        locationLayout = itemView.findViewById(R.id.module_news_ll_location);
        locationLayout.setOnClickListener(clickListener);

        cityText = itemView.findViewById(R.id.module_news_tv_location_city);
        openGpsView = itemView.findViewById(R.id.module_news_tv_open_gps);
    }

    /**
     * Passes no text, so it only suits the non-city states. STATE_CITY_SET through this path sets
     * a null text, which TextView shows as empty.
     */
    public void setState(int state) {
        setStateText(state, null);
    }

    public void setStateText(int state, String text) {
        switch (state) {
            case STATE_LOCATING:
            // Unknown state values fall through to the locating message.
            default:
                cityText.setText("定位中");
                openGpsView.setVisibility(View.GONE);
                break;
            case STATE_GPS_CLOSED:
                cityText.setText("定位失败，开启GPS服务");
                openGpsView.setVisibility(View.VISIBLE);
                break;
            case STATE_NO_PERMISSION:
                cityText.setText("定位失败，开启定位权限");
                openGpsView.setVisibility(View.VISIBLE);
                break;
            case STATE_CITY_SET:
                // Only this state uses the text argument.
                cityText.setText(text);
                openGpsView.setVisibility(View.GONE);
                break;
            case STATE_LOCATE_FAILED:
                cityText.setText("定位失败");
                openGpsView.setVisibility(View.GONE);
                break;
        }
    }
}
