/*
 * Binds SpotBean rows into the spot1_list_index_item layout for a list view, reading them from the
 * items list inherited from DataListAdapter. The constructor works out sizes once from
 * Variable.WIDTH and reads the module settings for sign. Those sizes are applied to a row only
 * when it is first inflated, and a ViewHolder kept as the row's tag avoids repeating that work
 * when the row is reused. Each bind fills the title, status prefix, thumbnail, author and date
 * from the bean. It then attaches a click handler that opens a detail screen chosen by the bean's
 * is_live_detail flag. The is_mine flag set by appendData changes how every title renders.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.ImageData;
import com.zenbefen.android.factory.bean.SpotBean;
import com.zenbefen.android.factory.modspotbase.R;
import com.zenbefen.android.factory.ui.views.imageview.CircleImageView;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.DataConvertUtil;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.SpotUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.variable.Variable;

import java.util.ArrayList;
import java.util.Map;

public class SpotIndexAdapter extends DataListAdapter {
    private boolean showStatus = false;
    private Context mContext;
    private String sign;

    private int width = 0;
    private int height = 0;
    private LayoutInflater mInflater;
    private int index_pic_size;
    private int main_ll_height;
    private Map<String, String> module_data;
    /**
     * Caches a row's child views so findViewById runs once per inflated row; getView stores it
     * with setTag and reads it back with getTag on reuse.
     */
    class ViewHolder {
        View item_top_view;
        LinearLayout item_main_ll;
        TextView item_title_tv_tip;
        TextView item_title_tv;
        LinearLayout item_title_right_ll;
        FrameLayout item_tip_fl;
        ImageView item_tip_iv;
        TextView item_comment_tv;
        ImageView item_range_iv;
        TextView item_range_tv;
        RelativeLayout item_main_content_rl,item_userinfo_rl,item_username_time_rl;
        CircleImageView item_user_img;
        ImageView is_reporter;
        TextView item_content_tv;
        TextView item_user_name,item_time_tv;
        ImageView item_content_iv,item_content_iv_play;
        View item_bottom_view;
    }

    public SpotIndexAdapter(Context context, String sign, boolean showStatus) {
        mContext = context;
        this.sign = sign;
        this.showStatus = showStatus;
        // The avatar is square, with both sides 6.7% of Variable.WIDTH truncated to int; for
        // example 1080 * 0.067 = 72.36 gives 72.
        width = (int) (Variable.WIDTH * 0.067);
        height = (int) (Variable.WIDTH * 0.067);
        // The content block height and the thumbnail side each add 40 to the avatar size, through
        // dip2px and toDip respectively; getView applies both when a row is inflated.
        main_ll_height=height+ Util.dip2px(40);
        index_pic_size=height+ Util.toDip(40);
        mInflater =LayoutInflater.from(mContext);
        // Module settings keyed by sign; getView reads the card spacing from them, and the click
        // handler reads the live detail screen name.
        module_data = ConfigureUtils.getModuleData(sign);
    }

    private boolean is_mine=false;
    /**
     * Appends the page and redraws; is_mine replaces the earlier value, so at the next bind it
     * applies to every row, not only to the appended ones.
     */
    public void appendData(ArrayList data, boolean is_mine) {
        items.addAll(data);
        this.is_mine=is_mine;
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // Empties the list but leaves is_mine as it was.
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Only a freshly inflated row goes through view lookup and sizing; a recycled row reuses
        // its holder, so nothing in this branch may depend on the bean at this position.
        if (convertView==null) {
            holder=new ViewHolder();
            convertView=mInflater.inflate(R.layout.spot1_list_index_item,null);

            holder.item_top_view=convertView.findViewById(R.id.item_top_view);
            holder.item_main_ll=(LinearLayout)convertView.findViewById(R.id.item_main_ll);
            holder.item_title_tv_tip=(TextView)convertView.findViewById(R.id.item_title_tv_tip);
            holder.item_title_tv=(TextView)convertView.findViewById(R.id.item_title_tv);
            holder.item_title_tv.setMaxLines(1);
            holder.item_title_tv.setEllipsize(TextUtils.TruncateAt.END);
            holder.item_title_right_ll=(LinearLayout)convertView.findViewById(R.id.item_title_right_ll);
            holder.item_tip_fl=(FrameLayout)convertView.findViewById(R.id.item_tip_fl);
            holder.item_tip_iv=(ImageView)convertView.findViewById(R.id.item_tip_iv);
            holder.item_comment_tv=(TextView)convertView.findViewById(R.id.item_comment_tv);
            holder.item_range_iv=(ImageView)convertView.findViewById(R.id.item_range_iv);
            holder.item_range_tv=(TextView)convertView.findViewById(R.id.item_range_tv);
            holder.item_main_content_rl=(RelativeLayout)convertView.findViewById(R.id.item_main_content_rl);
            holder.item_userinfo_rl=(RelativeLayout)convertView.findViewById(R.id.item_userinfo_rl);
            holder.item_user_img=(CircleImageView)convertView.findViewById(R.id.item_user_img);
            holder.is_reporter=(ImageView) convertView.findViewById(R.id.is_reporter);
            // Starts hidden; every bind sets it again from the bean's is_reporter value.
            holder.is_reporter.setVisibility(View.GONE);
            holder.item_content_tv=(TextView)convertView.findViewById(R.id.item_content_tv);
            holder.item_username_time_rl=(RelativeLayout)convertView.findViewById(R.id.item_username_time_rl);
            holder.item_user_name=(TextView)convertView.findViewById(R.id.item_user_name);
            holder.item_time_tv=(TextView)convertView.findViewById(R.id.item_time_tv);
            holder.item_content_iv=(ImageView)convertView.findViewById(R.id.item_content_iv);
            holder.item_content_iv_play=(ImageView)convertView.findViewById(R.id.item_content_iv_play);
            holder.item_bottom_view=convertView.findViewById(R.id.item_bottom_view);
            // The spacing comes from module config with a default of 10: a positive value shows
            // the top spacer with that top margin through toDip, and zero or less hides it.
            int vertical_space=ConfigureUtils.getMultiNum(module_data,"attrs/card_vertical_space",10);
            if(vertical_space>0){
                Util.setVisibility(holder.item_top_view,View.VISIBLE);
                LinearLayout.LayoutParams  params = (LinearLayout.LayoutParams)holder.item_top_view.getLayoutParams();
                params.setMargins(0, Util.toDip(vertical_space), 0, 0);
                holder.item_top_view.setLayoutParams(params);
            }else{
                Util.setVisibility(holder.item_top_view,View.GONE);
            }

            RelativeLayout.LayoutParams user_img_params= (RelativeLayout.LayoutParams) holder.item_user_img.getLayoutParams();
            user_img_params.height=height;
            user_img_params.width=width;
            holder.item_user_img.setLayoutParams(user_img_params);
            RelativeLayout.LayoutParams is_reporter_params= (RelativeLayout.LayoutParams) holder.is_reporter.getLayoutParams();
            // The reporter badge is a quarter of the avatar and is pushed right by the avatar
            // height minus the badge plus dip2px(4); with height 72 that is 72 - 18 + dip2px(4).
            is_reporter_params.height=height/4;
            is_reporter_params.width=width/4;
            int margins=height-height/4+Util.dip2px(4);
            is_reporter_params.setMargins(margins,0,0,0);
            holder.is_reporter.setLayoutParams(is_reporter_params);

            // These sizes come from the constructor and are the same for every row, so they are
            // set once per inflation.
            holder.item_main_content_rl.getLayoutParams().height=main_ll_height;
            holder.item_content_iv.getLayoutParams().height=index_pic_size;
            holder.item_content_iv.getLayoutParams().width=index_pic_size;
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        final SpotBean bean= (SpotBean) items.get(position);
        // The badge is shown only when is_reporter is exactly "1", and is hidden otherwise so a
        // recycled row does not keep it.
        if(TextUtils.equals(bean.getIs_reporter(),"1")){
            Util.setVisibility(holder.is_reporter,View.VISIBLE);
        }else{
            Util.setVisibility(holder.is_reporter,View.GONE);
        }
        // Managed items, or every row once is_mine is true, get a coloured status prefix. For
        // example, status text X with an empty colour renders as white "[ X ]" followed by the
        // title in black. Otherwise only the plain title is shown.
        if(TextUtils.equals(bean.getTuwenol_manage(),"1") || is_mine){
            String status_text = "[ " + bean.getStatus_text() + " ]";
            String status_colour;
            if (TextUtils.isEmpty(bean.getStatus_colour())){
                status_colour = "#ffffff";
            }else {
                status_colour = bean.getStatus_colour();
            }
            String text_html= "<font color='" + status_colour +  "'>" + status_text +"</font>" + "<font color='#000000'>"
                    + (TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle()) + "</font>";
            holder.item_title_tv.setText(Html.fromHtml(text_html));
        }else{
            holder.item_title_tv.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        }
        // A video cover wins over the picture list, and only this branch shows the play overlay.
        if(bean.getVideoPic()!=null&&bean.getVideoPic().getTitle().equals("video")) {
            SpotUtil.loadImage(mContext, bean.getVideoPic(), holder.item_content_iv, index_pic_size, index_pic_size, 0);
            Util.setVisibility(holder.item_content_iv,View.VISIBLE);
            Util.setVisibility(holder.item_content_iv_play,View.VISIBLE);
        }else if(bean.getPicList()!=null&&bean.getPicList().size()>0){
            SpotUtil.loadImage(mContext, (ImageData) bean.getPicList().get(0), holder.item_content_iv, index_pic_size, index_pic_size, 0);
            Util.setVisibility(holder.item_content_iv,View.VISIBLE);
            Util.setVisibility(holder.item_content_iv_play,View.GONE);
        }else{
            Util.setVisibility(holder.item_content_iv_play,View.GONE);
            Util.setVisibility(holder.item_content_iv,View.GONE);
        }
        // Falls back to the title when the content is empty.
        holder.item_content_tv.setText(TextUtils.isEmpty(bean.getContent())? bean.getTitle():bean.getContent());
        // Loads the avatar at the square avatar size, with spot_touxiang as the fallback drawable.
        SpotUtil.loadImage(mContext, bean.getAvatar(), holder.item_user_img, width, height, R.drawable.spot_touxiang);
        if(!TextUtils.isEmpty(bean.getUsername())) {
            Util.setVisibility(holder.item_user_name,View.VISIBLE);
            holder.item_user_name.setText(bean.getUsername());
        }else {
            Util.setVisibility(holder.item_user_name,View.GONE);
        }
        try {
            // create_time is in seconds and is scaled to milliseconds. Long.parseLong throws
            // NumberFormatException for null or non-numeric text, and in that case the date view
            // is hidden.
            holder.item_time_tv.setText(DataConvertUtil.getRefrshTime(Long.parseLong(bean.getCreate_time()) * 1000,"MM月dd日"));
            holder.item_time_tv.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            holder.item_time_tv.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and captures the final bean, so a recycled row
        // opens the item it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Live items open the screen named by attrs/spotLiveDetailStyle, falling back to
                // ModSpotDefaultLiveDetail. Both branches pass only the bean id.
                if(!Util.isEmpty(bean.getIs_live_detail()) && TextUtils.equals("1",bean.getIs_live_detail())){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    String className = ConfigureUtils.getMultiValue(module_data, "attrs/spotLiveDetailStyle", "ModSpotDefaultLiveDetail");
                    Go2Util.goTo(mContext, Go2Util.join(sign, className, null), "","", bundle);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId());
                    Go2Util.goTo(mContext, Go2Util.join(sign, "ModSpotDefaultDetail", null), "", "", bundle);
                }
            }
        });
        return convertView;
    }


}
