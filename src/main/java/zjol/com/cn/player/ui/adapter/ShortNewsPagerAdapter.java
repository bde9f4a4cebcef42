/*
 * Serves banner pages of short-news images, one page per URL. Each page is an inflated item whose
 * ImageView is filled by Glide with fit-center options.
 */
package zjol.com.cn.player.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obribex.view.banner.BannerPagerAdapter;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

import zjol.com.cn.player.R;

public class ShortNewsPagerAdapter extends BannerPagerAdapter {

    private Context context;
    private List<String> urls;
    private List<ImageView> imageViews = new ArrayList<>();

    public ShortNewsPagerAdapter(Context context, List<String> urls) {
        // The base adapter gets true only for two or more URLs; a single URL or a null list gives
        // false.
        super(urls != null && urls.size() > 1);
        this.context = context;
        this.urls = urls;
    }

    @Override
    protected View createView(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_player_short_news_item, container, false);
        ImageView img = view.findViewById(R.id.module_player_short_news_pic);
        imageViews.add(img);
        // position indexes urls directly, so it must lie between 0 and getRealCount() minus one.
        GlideApp.with(img)
                .load(urls.get(position))
                .apply(AppGlideOptions.fitCenterDefault())
                .into(img);
        return view;
    }

    @Override
    public int getRealCount() {
        // A null list counts as zero pages.
        return null == urls ? 0 : urls.size();
    }
}
