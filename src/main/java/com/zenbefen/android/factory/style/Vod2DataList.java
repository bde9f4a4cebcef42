/*
 * Shows a pager of video lists, one per tab, with an optional column bar above them. Callers set
 * the tabs, then call show, which builds or reuses one list view per tab, picks a two- or
 * three-column adapter from each tab's tag and wires the column bar to page between the lists.
 * Selecting a page triggers that list's first load after a short delay.
 */
package com.zenbefen.android.factory.style;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zenbefen.android.factory.actionbar.HogeActionBar;
import com.zenbefen.android.factory.adapter.DataListAdapter;
import com.zenbefen.android.factory.adapter.Vod2_2Adapter;
import com.zenbefen.android.factory.adapter.Vod2_3Adapter;
import com.zenbefen.android.factory.bean.TabData;
import com.zenbefen.android.factory.bean.TagBean;
import com.zenbefen.android.factory.bean.ViewDataMapping;
import com.zenbefen.android.factory.constants.MainUI;
import com.zenbefen.android.factory.interfaces.BaseDataList;
import com.zenbefen.android.factory.interfaces.DataLoadListener;
import com.zenbefen.android.factory.modvodbase.R;
import com.zenbefen.android.factory.ui.views.interfaces.OnPageSelectListener;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.ConvertUtils;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.views.ListViewLayout;
import com.zenbefen.android.factory.views.comp.CompUtil;
import com.zenbefen.android.factory.views.comp.slider.SliderImageViewBase;
import com.zenbefen.android.factory.views.tab.SimplePagerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.FinalDb;

public class Vod2DataList extends SimplePagerView implements BaseDataList {

	private ArrayList<TabData> tabs;
	private DataLoadListener dataLoadListener;


	public Vod2DataList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	/**
	 * Builds the pager from the default tag pager layout. When the column bar is shown, lists get
	 * a 45 dip top margin so they start below it.
	 */
	public Vod2DataList(Context mContext, Map<String, String> module_data,
			HogeActionBar actionBar, boolean isShowColumn) {
		super(mContext, R.layout.default_tag_pager_layout,
				module_data, actionBar);
		this.isShowColumn = isShowColumn;
		if(isShowColumn){
			listTopMargin = Util.toDip(45f);
		}
	}

	@Override
	public void setDataLoadListener(DataLoadListener dataLoadListener) {
		this.dataLoadListener = dataLoadListener;
	}

	@Override
	public void setMapping(ViewDataMapping mapping, FinalDb fdb) {
		
	}


	public void setHeaderPagerSize(int size) {
	}

	@Override
	public void show(boolean isLocal) {
		// When the column bar is shown, tabs must already be set through setTabs, because the loop
		// below reads tabs.size() with no fallback.
		if(isShowColumn){
			tabLayout.setVisibility(View.VISIBLE);
		}else{
			// without a column bar a single placeholder tab holds the list
			if(tabs == null || tabs.size()==0){
				tabs = new ArrayList<TabData>();
				tabs.add(new TabData("NO", null));
			}
			tabLayout.setVisibility(View.GONE);
		}
		if(views==null){
			views = new ArrayList<View>();
		}
		List<View> newViews = new ArrayList<View>();
		for(int i=0;i<tabs.size();i++){
			ListViewLayout listView;
			if(i>=views.size()){
				// The bottom margin is 20, plus the menu height converted with Util.toDip when the
				// main UI is tabbed. The menu height is menuActualHeight if configured, else
				// menuHeight, else 0. For example, with only menuHeight 50 set, the margin becomes
				// 20 + Util.toDip(50).
				int bottomMargin=20;
				if(ConfigureUtils.getMainUI() == MainUI.tabbed){
					bottomMargin+= Util.toDip(ConfigureUtils.getMultiNum(ConfigureUtils.config_map, "attrs/menuActualHeight", ConfigureUtils.getMultiNum(ConfigureUtils.config_map,"attrs/menuHeight",0)));
				}
				listView = new ListViewLayout(getContext(),null,
						listTopMargin,bottomMargin);
				SliderImageViewBase mSlideImageView = getSlideImage();
				listView.setHeaderView(mSlideImageView);
				TagBean tafbean = (TagBean) tabs.get(i).getTag();
				DataListAdapter adapter = null;
				// Only a column_num of exactly "2" selects the two-column adapter. A null tag,
				// such as the placeholder's, or any other value, such as "3" or empty, selects the
				// three-column one.
				if (tafbean != null&& TextUtils.equals(tafbean.getColumn_num(), "2")) {
					adapter = new Vod2_2Adapter(mContext, module_data);
				} else {
					adapter = new Vod2_3Adapter(mContext, module_data);
				} 
				adapter.setListView(listView);
				listView.setEmptyImage(R.drawable.favor_nodata_2x);
				listView.setAdapter(adapter);
				// Loading runs through the listener given to setDataLoadListener. Newly built
				// lists only reach it if it is set before show. Pull-to-load-more is turned off.
				listView.setListLoadCall(dataLoadListener);
				listView.getListView().setPullLoadEnable(false);
			}else{
				listView = (ListViewLayout) views.get(i);
			}
			// Index, local flag and tab data are reset on reused views as well. Views beyond the
			// current tab count are dropped, since only newViews reaches setViews.
			listView.setIndex(i);
			listView.setLocal(isLocal);
			listView.setTabData(tabs.get(i));
			newViews.add(listView);
		}
		setViews(newViews);
		getCompColumnBarBase().setTagsList(tabs);
		
		if(isShowColumn){
			tabLayout.setVisibility(View.VISIBLE);
		}
		
		if (mCompColumnBarBase != null) {
			mCompColumnBarBase.setTagsList(tabs).showColunmBar();
			mCompColumnBarBase.setPageSelectListener(new OnPageSelectListener() {
				@Override
				public void onPageSelect(int position) {
					Vod2DataList.this.onPageSelected(position);
				}
			});
		}
	}

	@Override
	public void setTabs(ArrayList<TabData> tabs) {
		this.tabs = tabs;
	}


	@Override
	public View getView() {
		return this;
	}


	private SliderImageViewBase getSlideImage() {
		int width = Variable.WIDTH;
		int height = Util.parseSize320(ConfigureUtils.getMultiNum(module_data,
				"attrs/slideHeight",200)) 
				;
		String radio = ConfigureUtils.getMultiValue(module_data,
				"attrs/slideImageHeightAsWidthRatio", "");
		if (!TextUtils.isEmpty(radio) && !"0".equals(radio)) {
			height = (int) (width / ConvertUtils.toFloat(radio, 1F));
		}
		// The slider comes from CompUtil using this module's configuration. It gets a 1 dip bottom
		// padding and starts hidden.
		SliderImageViewBase slideImageView = CompUtil.getSliderImage(mContext, module_data);
		
		slideImageView.setPadding(0, 0, 0, Util.toDip(1));
		slideImageView.setVisibility(View.GONE);
		Util.setVisibility(slideImageView, View.GONE);
		return slideImageView;
	}

	@Override
	public void setShowHeader(boolean isShow) {
		
	}
	@Override
	public void onPageSelected(final int position) {
		super.onPageSelected(position);
		// firstLoad runs 300 ms after selection, on the list stored at that position in views.
		// Position is final so the delayed task can read it.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				((ListViewLayout)views.get(position)).firstLoad();
			}
		}, 300);
	}


	@Override
	public boolean isNonLeftView() {
		// True only while the column bar's current position is the first tab.
		if(getCompColumnBarBase().getPosition()==0){
			return true;
		}
		return false;
	}

	@Override
	public void setListAdapterType(int tp) {
		
	}

	@Override
	public int getPosition() {
		return 0;
	}

	@Override
	public void destory() {
		
	}

	@Override
	public View getCurrentListViewLayout() {
		return null;
	}



	@Override
	public void reinit() {
		
	}
}
