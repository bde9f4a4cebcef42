/*
 * Shows a bottom sheet for picking a country dialing code and returns the choice through
 * OnSelectCountryListener. The full list is read from a bundled JSON asset into countries, and a
 * header list holds four fixed entries that resolve to rows of that list by name. An index bar
 * jumps to letter groups, and if a code was passed in, the list scrolls to its row once it first
 * draws. The order is fixed: onCreate reads the code, then onViewCreated builds the data before
 * the views, because the adapters, the decoration and the index bar all wrap the same countries
 * and tags lists.
 */
package cn.com.jalvimex.me.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvimex.biz.core.ui.dialog.BaseFullBottomDialogFragment;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.adapter.CountryAdapter;
import cn.com.jalvimex.me.bean.CountryBean;
import cn.com.jalvimex.me.widget.CountryIndexBar;
import cn.com.jalvimex.me.widget.divider.SuspensionDecoration;

import com.obribex.adapter.click.OnItemClickListener;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SelectCountryDialog extends BaseFullBottomDialogFragment {
    private RecyclerView headerList;
    private RecyclerView countryList;
    private CountryIndexBar indexBar;
    private TextView cancelView;
    private CountryAdapter countryAdapter;
    private CountryAdapter headerAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Code passed through newInstance. It stays null when none was given, which turns off both the
     * pre-selection and the initial scroll.
     */
    private String countryCode;
    /**
     * Shared by reference with countryAdapter and the SuspensionDecoration, so it is cleared and
     * refilled in place rather than replaced.
     */
    private final List<CountryBean> countries = new ArrayList<>();
    /**
     * Distinct group tags in first-seen order, fed to the index bar. It is never cleared, and the
     * contains check stops a second initData run from adding a tag twice.
     */
    private List<String> tags = new ArrayList<>();
    private final List<CountryBean> hotCountries = new ArrayList<>();
    private OnSelectCountryListener listener;

    public interface OnSelectCountryListener {
        void onCountrySelected(CountryBean bean);
    }

    @Override
    protected boolean canDrag() {
        return true;
    }

    /**
     * Linear scan for the first row of a tag group. It returns 0, not -1, when no row matches, so
     * an unknown tag scrolls to the top.
     */
    private int findIndexByTag(String tag) {
        for (int i = 0; i < countries.size(); i++) {
            if (TextUtils.equals(countries.get(i).getTag(), tag)) {
                return i;
            }
        }
        return 0;
    }

    public static SelectCountryDialog newInstance(String id) {
        SelectCountryDialog dialog = new SelectCountryDialog();
        if (!TextUtils.isEmpty(id)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            dialog.setArguments(bundle);
        }
        return dialog;
    }

    public void setOnSelectCountryListener(OnSelectCountryListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the single selected flag to the given row and redraws only the two changed rows.
     * Picking the row that is already selected changes nothing, but the listener still fires and
     * the dialog still closes.
     */
    private void selectPosition(int position) {
        // Read before any flag changes so the listener gets the clicked bean.
        CountryBean bean = countries.get(position);
        int itemPosition = -1;
        // 找到之前选中的位置
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).isSelected()) {
                itemPosition = i;
                break;
            }
        }
        if (itemPosition != position) {
            countries.get(position).setSelected(true);
            countryAdapter.notifyItemChanged(position);
            if (itemPosition >= 0) {
                countries.get(itemPosition).setSelected(false);
                countryAdapter.notifyItemChanged(itemPosition);
            }
        }
        if (listener != null) {
            listener.onCountrySelected(bean);
        }
        dismissAllowingStateLoss();
    }

    /**
     * A pre-draw listener is used because scrollToPositionWithOffset needs the list laid out. The
     * listener removes itself first so the scroll runs once and not on every frame.
     */
    private void scrollToCountry(String countryCode) {
        countryList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                countryList.getViewTreeObserver().removeOnPreDrawListener(this);
                if (countryList.getChildCount() > 0) {
                    int nowPosition = 0;
                    for (int i = 0; i < countries.size(); i++) {
                        // If the code is not in the list, nowPosition stays 0 and the list lands
                        // on the first group.
                        if (TextUtils.equals(countryCode, countries.get(i).getCountryCode())) {
                            nowPosition = i;
                            break;
                        }
                    }
                    if (layoutManager != null) {
                        // 同一字母分组的第一个位置
                        int tagPosition = 0;
                        for (int i = 0; i < countries.size(); i++) {
                            if (TextUtils.equals(countries.get(nowPosition).getTag(), countries.get(i).getTag())) {
                                tagPosition = i;
                                break;
                            }
                        }
                        // Rows deep in a group keep three rows of context above them, with a 26dp
                        // offset. For example, a group starting at 10 with the target at 16 gives
                        // 6 >= 4, so it scrolls to 13. With the target at 12 the gap is 2, so it
                        // scrolls to the group start, 10.
                        if (nowPosition - tagPosition >= 4) {
                            layoutManager.scrollToPositionWithOffset(nowPosition - 3, UIUtils.dp2px(26f));
                        } else {
                            layoutManager.scrollToPositionWithOffset(tagPosition, 0);
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Without arguments countryCode keeps its default null.
     */
    private void initArgs() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        countryCode = bundle.getString("id");
    }

    /**
     * Reads the asset in 1 KB chunks until read returns -1, then decodes the bytes with the
     * default charset and parses them as a CountryBean list. Any exception is only printed, which
     * leaves countries empty, but the hot entries are still added.
     */
    private void initData() {
        //加载本地的国家码文件
        try {
            InputStream inputStream = getResources().getAssets().open("module_me_country_code.json");
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int length;
                if ((length = inputStream.read(buffer)) == -1) {
                    String json = outputStream.toString();
                    outputStream.close();
                    inputStream.close();
                    countries.clear();
                    List<CountryBean> countryBeans = JsonUtils.listFromJson(json, CountryBean.class);
                    countries.addAll(countryBeans);
                    boolean selectedFound = false;
                    for (CountryBean bean : countries) {
                        // Only the first bean with a matching code is marked, so duplicate codes
                        // cannot leave two rows selected.
                        if (!selectedFound && TextUtils.equals(countryCode, bean.getCountryCode())) {
                            bean.setSelected(true);
                            selectedFound = true;
                        }
                        String tag = bean.getTag();
                        if (!tags.contains(tag)) {
                            tags.add(tag);
                        }
                    }
                    break;
                }
                outputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fixed header entries are separate CountryBean objects. A click on one is mapped back
        // to the full list by country name.
        hotCountries.clear();
        hotCountries.add(new CountryBean("中国大陆", "86"));
        hotCountries.add(new CountryBean("中国香港", "852"));
        hotCountries.add(new CountryBean("中国澳门", "853"));
        hotCountries.add(new CountryBean("中国台湾", "886"));
    }

    private void initView(View view) {
        countryList = view.findViewById(R.id.module_me_rv_country_list);
        indexBar = view.findViewById(R.id.module_me_index_bar);
        cancelView = view.findViewById(R.id.module_me_tv_cancel_select_country);
        headerList = view.findViewById(R.id.module_me_rv_select_country_header);
        // Vertical scrolling is turned off and nested scrolling disabled so the short header list
        // does not scroll separately from the sheet.
        headerList.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        headerList.setNestedScrollingEnabled(false);
        headerAdapter = new CountryAdapter(hotCountries);
        headerList.setAdapter(headerAdapter);
        headerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickTracker.isFastClick()) {
                    return;
                }
                // If no row in the full list has the same name as the header entry, the click does
                // nothing and the dialog stays open.
                for (int i = 0; i < countries.size(); i++) {
                    CountryBean item = countries.get(i);
                    if (TextUtils.equals(hotCountries.get(position).getCountryName(), item.getCountryName())) {
                        selectPosition(i);
                        break;
                    }
                }
            }
        });
        countryAdapter = new CountryAdapter(countries);

        layoutManager = new LinearLayoutManager(getActivity());
        countryList.setLayoutManager(layoutManager);
        // The decoration gets the same countries list, so its headers follow the adapter's rows.
        countryList.addItemDecoration(new SuspensionDecoration(getActivity(), countries, 0));
        countryList.setAdapter(countryAdapter);
        countryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickTracker.isFastClick()) {
                    return;
                }
                selectPosition(position);
            }
        });
        indexBar.setData(tags);
        indexBar.setOnIndexPressedListener(new CountryIndexBar.OnIndexPressedListener() {
            @Override
            public void onIndexPressed(int index, String tag) {
                if (layoutManager != null) {
                    int position = findIndexByTag(tag);
                    if (position != -1) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }

            @Override
            public void onPressUp() {
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickTracker.isFastClick()) {
                    return;
                }
                dismissAllowingStateLoss();
            }
        });
        // Runs after the adapter and layout manager exist, because the pre-draw callback uses
        // both.
        if (!TextUtils.isEmpty(countryCode)) {
            scrollToCountry(countryCode);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_me_dialog_select_country;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArgs();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initData must run first because initView hands the filled lists to the adapters and the
        // index bar.
        initData();
        initView(view);
    }
}
