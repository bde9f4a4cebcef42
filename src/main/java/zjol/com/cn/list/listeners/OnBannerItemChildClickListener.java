/*
 * Receives banner child clicks, either a view with its container or a text URL.
 */
package zjol.com.cn.list.listeners;

import android.view.View;
import android.view.ViewGroup;

public interface OnBannerItemChildClickListener {
    void onItemChildClick(View view, ViewGroup container);

    void onItemChildTextClick(String url);
}
