/*
 * Pages a banner of ad images from a list of AdElementsBean. Each page inflates an item layout and
 * loads the element's picture URL with Glide, using a centre-crop option with a rounded
 * placeholder. The list is held as given and can be read back with getElements.
 */
package zjol.com.cn.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.jalvimex.biz.core.model.AdElementsBean;

import com.obribex.view.banner.BannerPagerAdapter;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;

import java.util.List;

import zjol.com.cn.list.R;

public class AdBannerAdapter extends BannerPagerAdapter {

    List<AdElementsBean> elements;

    public AdBannerAdapter(List<AdElementsBean> elements) {
        // Passes true to the base adapter only when there are at least two elements; a null list
        // or a single element gives false.
        super(elements != null && elements.size() > 1);
        this.elements = elements;
    }

    @Override
    protected View createView(ViewGroup container, int position) {
        View rootView = UIUtils.inflateViewInGroup(R.layout.module_list_ad_banner_item, container, false);

        ImageView pictureView = rootView.findViewById(R.id.iv_picture);

        // The page position indexes the list directly through getElementAt, which gives null for a
        // position out of range.
        AdElementsBean element = getElementAt(position);

        GlideApp.with(pictureView)
                .load(element.getPic_url())
                .apply(AppGlideOptions.centerCropPlaceholderRoundedSix())
                .into(pictureView);

        return rootView;
    }

    @Override
    public int getRealCount() {
        // A null list counts as zero pages.
        return elements == null ? 0 : elements.size();
    }

    public AdElementsBean getElementAt(int position) {
        // Returns null for a null list, a negative position or a position past the end, instead of
        // throwing.
        return elements != null && position >= 0 && position < elements.size() ? elements.get(position) : null;
    }
    public List<AdElementsBean> getElements () {
        return elements;
    }
}
