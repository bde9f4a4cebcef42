/*
 * Binds SpotBean rows into a spot6 list item that shows a full-width cover image, a start-time
 * label, a participant count and a status icon. Items that have not started also get a per-row
 * CountDownTimer. The timers array keys each timer by the hash of the row's timer TextView, so
 * rebinding a recycled row first cancels the timer left by its previous item, and cancelAllTimer
 * cancels every timer still held. The bean's enable flag is set during binding and by a timer's
 * onFinish. The click handler checks it before opening live playback for style "2" items; other
 * items open a detail screen named in module settings.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.modspotstyle6.R;
import com.zenbefen.android.factory.tencentlive.SpotTXController;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.ConvertUtils;
import com.zenbefen.android.factory.util.DataConvertUtil;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.SpotUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ui.ShapeUtil;
import com.zenbefen.android.factory.util.ui.ToastUtil;
import com.zenbefen.android.factory.variable.Variable;

import java.util.Map;

public class SpotStyle6Adapter extends DataListAdapter {
    /**
     * Seconds left until the item's start, overwritten by each bind whose time_status is 0.
     */
    private double time;
    private int width=0;
    private int height=0;
    private Map<String, String> module_data;
    private Context mContext;
    private String sign;

    /**
     * This field is reassigned on every getView, so the timer and click closures capture local
     * copies of the views rather than reading it.
     */
    ViewHolder holder=null;
    private Drawable live_drawable;
    private Drawable review_drawable;
    private boolean spotReportAuthority=false;
    private boolean isTextAndLiveDetail=false;

    class ViewHolder{
        TextView live_lite_item4_spot_title;
        ImageView live_lite_item4_spot_img,live_lite_item4_spot_statu;
        TextView live_lite_item4_spot_person;
        RelativeLayout live_lite_item4_spot_base;
        LinearLayout spot6_counterdonw_timer_layout;
        TextView spot6_counterdonw_timer;
        View  image_cover;
    }
    private SparseArray<CountDownTimer> timers;

    public SpotStyle6Adapter(Context mContext, String sign) {
        this.mContext = mContext;
        this.sign = sign;
        timers=new SparseArray<>();
        module_data = ConfigureUtils.getModuleData(sign);
        this.width= Variable.WIDTH;
        // The image height is the full width times attrs/spotListPicScale, with a default of 0.45;
        // for example a width of 1080 gives 486.
        this.height= (int) (width* ConvertUtils.toFloat(ConfigureUtils.getMultiValue(module_data,"attrs/spotListPicScale","0.45")));
        isTextAndLiveDetail=ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(module_data,"attrs/isTextAndLiveDetail","0"));
        live_drawable= ShapeUtil.getDrawable(Util.dip2px(2),Color.parseColor("#eb6d3c"));
        review_drawable= ShapeUtil.getDrawable(Util.dip2px(2),Color.parseColor("#cccccc"));
    }

    public void setSpotReportAuthority(boolean spotReportAuthority) {
        this.spotReportAuthority = spotReportAuthority;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView==null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.spot6_list_item4_spot, null);
            holder.live_lite_item4_spot_title = (TextView) convertView.findViewById(R.id.live_lite_item4_spot_title);
            holder.live_lite_item4_spot_img = (ImageView) convertView.findViewById(R.id.live_lite_item4_spot_img);
            holder.live_lite_item4_spot_statu = (ImageView) convertView.findViewById(R.id.live_lite_item4_spot_statu);
            holder.live_lite_item4_spot_person = (TextView) convertView.findViewById(R.id.live_lite_item4_spot_person);
            holder.live_lite_item4_spot_base = (RelativeLayout) convertView.findViewById(R.id.live_lite_item4_spot_base);
            holder.spot6_counterdonw_timer_layout = (LinearLayout) convertView.findViewById(R.id.spot6_counterdonw_timer_layout);
            holder.spot6_counterdonw_timer = (TextView) convertView.findViewById(R.id.spot6_counterdonw_timer);
            holder.image_cover = convertView.findViewById(R.id.image_cover);
            // The cover overlay is sized to match the image exactly, and only when the image
            // already has layout params.
            if (holder.live_lite_item4_spot_img.getLayoutParams() != null) {
                holder.live_lite_item4_spot_img.getLayoutParams().width = width;
                holder.live_lite_item4_spot_img.getLayoutParams().height = height;
                holder.image_cover.getLayoutParams().width = width;
                holder.image_cover.getLayoutParams().height = height;
            }
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        final SpotBean bean= (SpotBean) items.get(position);
        Util.setText(holder.live_lite_item4_spot_title, bean.getTitle());
        // Starts as a relative start-time label; for an upcoming item the timer's onTick
        // overwrites it each second.
        holder.spot6_counterdonw_timer.setText(getStandardDate(bean.getStart_time(),bean.getStart_time_show()));

        // Counts above 10000 are shown in units of 万 rounded through ConvertUtils.round: 12345
        // becomes 1.2345 before rounding, while exactly 10000 stays "10000". A negative count
        // shows "0".
        int times= ConvertUtils.toInt(bean.getClickCount());
        String clickCount="";
        if(times>10000){
            clickCount=ConvertUtils.round((float) (times*1.0/10000),1)+"万";
        }else if(times>=0){
            clickCount=times+"";
        }else{
            clickCount="0";
        }
        final TextView countTimer = holder.spot6_counterdonw_timer;
        final ImageView live_lite_item4_spot_statu = holder.live_lite_item4_spot_statu;
        final LinearLayout spot6_counterdonw_timer_layout = holder.spot6_counterdonw_timer_layout;
        Util.setText(holder.live_lite_item4_spot_person,clickCount+"人参与");

        // A recycled row keeps its TextView, so the same key finds the timer started for the
        // previous item, and that timer must stop before it overwrites this row.
        CountDownTimer oldTimer=timers.get(countTimer.hashCode());
        if(oldTimer!=null){
            oldTimer.cancel();
        }
        if(bean.getTime_status()==0){
            // start_time is in seconds, so the current time is divided down to seconds before
            // subtracting.
            time=Long.parseLong(bean.getStart_time())-System.currentTimeMillis()/1000;
            live_lite_item4_spot_statu.setImageDrawable(mContext.getResources().getDrawable(R.drawable.spot6_statue_notice));
            if(time>0){
                bean.setEnable(false);
                String s=""+countTimer.hashCode();
                CountDownTimer countDownTimer=timers.get(countTimer.hashCode());
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                }
                // Runs for the whole remaining time and ticks each second; a start 90 seconds away
                // gives a 90000 ms timer.
                countDownTimer=new CountDownTimer((long) (time * 1000), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        countTimer.setText(""+DataConvertUtil.getTimeByLong(millisUntilFinished));
                    }
                    @Override
                    public void onFinish() {
                        // When the countdown ends the item becomes clickable and the icon switches
                        // to the live drawable.
                        bean.setEnable(true);
                        live_lite_item4_spot_statu.setImageDrawable(mContext.getResources().getDrawable(R.drawable.spot6_statue_living));
                    }
                };
                countDownTimer.start();
                timers.put(countTimer.hashCode(),countDownTimer);
            }
        }else if(bean.getTime_status()==1){
            bean.setEnable(true);
            live_lite_item4_spot_statu.setImageDrawable(mContext.getResources().getDrawable(R.drawable.spot6_statue_living));
        }else if(bean.getTime_status()==2){
            bean.setEnable(true);
            live_lite_item4_spot_statu.setImageDrawable(mContext.getResources().getDrawable(R.drawable.spot6_statue_record));
        }

        SpotUtil.loadImage(mContext, bean.getIndexPic(), holder.live_lite_item4_spot_img, width, height,0);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                // Style "2" items open live playback with time_status and sign, but only after
                // enable has been set; until then a toast is shown.
                if (TextUtils.equals(bean.getStyle(), "2")) {
                    if(!bean.isEnable()){
                        ToastUtil.showToast(mContext,"直播还未开始");
                    }else{
                        bundle.putInt("time_status",bean.getTime_status());
                        bundle.putString("sign",sign);
                        SpotTXController.goToLiveWatch(mContext, bundle);
                    }
                } else{
                    // Other styles open the screen named in attrs/spotLiveDetailStyle, defaulting
                    // to ModSpotStyle6LiveDetail2, and pass the bean's outlink.
                    String className = ConfigureUtils.getMultiValue(module_data, "attrs/spotLiveDetailStyle", "ModSpotStyle6LiveDetail2");
                    Go2Util.goTo(mContext, Go2Util.join(sign, className, null), bean.getOutlink(), "", bundle);
                }
            }
        });
        return convertView;
    }
    /**
     * Cancels every timer in timers so none keeps updating rows; the entries stay in the array.
     */
    public void cancelAllTimer() {
        CountDownTimer timer;
        for (int i = 0; i < timers.size(); i++) {
             timer = timers.get(timers.keyAt(i));
            timer.cancel();
        }
    }
    /**
     * Turns a timestamp in seconds into a relative label: seconds, minutes, hours or days ago, or
     * "刚刚". Anything older than a week returns the date argument unchanged. Empty or unparsable
     * input returns "".
     */
    public static String getStandardDate(String timeStr,String date) {
        String s="";
        if(TextUtils.isEmpty(timeStr)){
            return "";
        }
        StringBuffer sb = new StringBuffer();
        try {
            long t = Long.parseLong(timeStr); // 对方发布时间秒
            long time = System.currentTimeMillis() - (t * 1000); // 当前时间减去对方发布时间
            // time / 1000 is long division, so ceil receives a whole number here, whereas the
            // other units divide by a float and are rounded up.
            long mill = (long) Math.ceil(time / 1000 ); // 秒前
            long minute = (long) Math.ceil(time / 60 / 1000.0f); // 分钟前
            long hour = (long) Math.ceil(time / 60 / 60 / 1000.0f);// 小时
            long day = (long) Math.ceil(time / 24 / 60 / 60 / 1000.0f);// 天前
            long week = (long) Math.ceil(time / 7 / 24 / 60 / 60 / 1000.0f);// 周前
            // Each unit is rounded up, so unit - 1 > 0 picks the largest unit above one. For
            // example, 90 s ago gives 90000 ms: minute = ceil(1.5) = 2, while hour and day are 1,
            // so the result is "1分钟前".
            if (week - 1 > 0) {
                sb.append(date);
            } else if (day - 1 > 0) {
                sb.append((day - 1) + "天前");
            } else if ((hour - 1) > 0) {
                if (hour >= 24){
                    sb.append("1天前");
                }else{
                    sb.append((hour - 1) + "小时前");
                }
            } else if ((minute - 1) > 0) {
                if (minute == 60){
                    sb.append("1小时前");
                }else{
                    sb.append((minute - 1) + "分钟前");
                }
            } else if ((mill - 1) > 0) {
                if (mill == 60){
                    sb.append("1分钟前");
                }else{
                    sb.append(mill  + "秒前");
                }
            } else {
                sb.append("刚刚");
            }
            s=sb.toString();
        } catch (Exception e) {
            s="";
            sb.append("");
        }
        return  s;
    }
}
