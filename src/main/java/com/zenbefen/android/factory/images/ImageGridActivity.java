/*
 * Shows a grid of album images passed in through the intent and lets the user pick up to max_count
 * of them. When the complete button is tapped, the chosen paths in the adapter's map are appended
 * to the shared Bimp.drr list, either as given or after each image is downscaled and saved as a
 * new jpg, and the list is then posted as an image-selected event. complete then finishes every
 * activity held in ImagesSelectionActivity.choicePicsList and, after a delay, this one. The
 * loading flag keeps a second tap from starting another run.
 */
package com.zenbefen.android.factory.images;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.zenbefen.android.factory.base.BaseSimpleActivity;
import com.zenbefen.android.factory.compwidget.R;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.event.EventUtil;
import com.zenbefen.android.factory.util.file.FileUtil;
import com.zenbefen.android.factory.util.ui.HandlerImage;
import com.zenbefen.android.factory.widget.CustomToast;
import com.zenbefen.android.factory.widget.MMProgress;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ImageGridActivity extends BaseSimpleActivity {

	public static final String EXTRA_IMAGE_LIST = "imagelist";
	private List<ImageItem> dataList;
	private GridView gridView;
	private ImageGridAdapter adapter;
	private AlbumHelper helper;
	private TextView totalTV,completeTV;
	private CheckBox ck;

	private boolean loading = false;
	private Dialog mDialog;
	private boolean isHighDefinition = false;
	private int buttonColor;
	private int max_count;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.images_image_grid);
		buttonColor = getIntent().getIntExtra("buttonColor", Color.parseColor("#2497f2"));
		// max_count defaults to 1 when the caller passes none; the image list is cast unchecked
		// from the serializable extra.
		max_count = getIntent().getIntExtra("max_count", 1);
		dataList = (List<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGE_LIST);
		// initView must run before setListener, because the listeners use completeTV, adapter and
		// gridView, which initView creates.
		initTools();
		initView();
		setViews();
		setListener();
	}
	private void setListener(){
		completeTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// loading is set here and not cleared in this class, so only the first tap starts
				// a run.
				if(!loading){
					loading = true;
					mDialog = MMProgress.showProgress(mContext, "正在获取图片...", false);
					if(!mDialog.isShowing()){
						mDialog.show();
					}
					
					final ArrayList<String> list = new ArrayList<String>();
					Collection<String> c = adapter.map.values();
					Iterator<String> it = c.iterator();
					for (; it.hasNext();) {
						list.add(it.next());
					}
					if (isHighDefinition) {
						for (int i = 0; i < list.size();i++) { 
							if (Bimp.drr.size() < 10) { 
								if (list.get(i).startsWith("file:///")) {
									Bimp.drr.add(list.get(i).toString().split("file:///")[1]);
								}else {
									Bimp.drr.add(list.get(i));
								}
							}
						}
						EventUtil.getInstance().post("", Bimp.imageSelectedAction, Bimp.drr);
						complete(0);
					}else {
						// Otherwise each image is downscaled and saved under a new name. isLast
						// counts the save callbacks, so the event is posted only when the last one
						// arrives.
						isLast = 0;
						if (list != null && list.size() > 0) {
							String filepath;
							String path;
							for (int i = 0; i < list.size(); i++) {
								if (list.get(i).startsWith("file:///")) {
									path = list.get(i).toString().split("file:///")[1];
								}else {
									path = list.get(i);
								}
								Bitmap bitmap = Bimp.getSmallBitmap(path);
								// The index i follows the second-resolution timestamp, so images
								// saved in the same second get distinct names ending in 0, 1, 2
								// and so on.
								filepath = new FileUtil().getSDPATH() + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + i +".jpg";
								HandlerImage.saveBitmapToSD(filepath, bitmap, new HandlerImage.ISaveImageListener() {
									@Override
									public void success(String path) {
										if (Bimp.drr.size() < 10) {
											Bimp.drr.add(path);
										}
										// isLast is compared before it is incremented, so with
										// three images the post happens on the third callback,
										// when isLast is 2.
										if (isLast == list.size() -1) {
											EventUtil.getInstance().post("", Bimp.imageSelectedAction, Bimp.drr);
											complete(100);
										}
										isLast ++;
									}

									@Override
									public void failed() {
										// A failed save adds nothing but still advances isLast. If
										// it is the last callback, the list is posted only when it
										// is non-empty, and finishing waits 50 ms.
										if (isLast == list.size() -1) {
											if (Bimp.drr != null && Bimp.drr.size() > 0) {
												EventUtil.getInstance().post("", Bimp.imageSelectedAction, Bimp.drr);
											}
											complete(50);
										}
										isLast ++;
									}
								});
							}
						}else {
							// An empty selection finishes at once without posting.
							complete(0);
						}
					}
				}
			}
		});
		adapter.setTextCallback(new ImageGridAdapter.TextCallback() {
			@Override
			public void onListen(int count) {
				// Shows images already held plus newly checked ones against the limit; for
				// example, 2 held and 1 checked with max 5 reads 3/5.
				totalTV.setText(Bimp.drr.size()+count+"/"+max_count);
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// A tap only redraws the grid.
				adapter.notifyDataSetChanged();
			}
		});
	}

	private void initTools(){
		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());
	}
	private void setViews(){
		actionBar.setTitle("相册");
	}
    private int isLast = 0 ;
	/**
	 * Resets the callback counter, finishes every stored selection activity, then after
	 * delayedTime ms dismisses the dialog and finishes this one. It relies on mDialog having been
	 * set in the click handler before it is called.
	 */
	private void complete(int delayedTime) {
		isLast = 0;
		if (ImagesSelectionActivity.choicePicsList != null) {
			for (int i = 0; i < ImagesSelectionActivity.choicePicsList.size(); i++) {
				ImagesSelectionActivity.choicePicsList.get(i).finish();
			}
		}

		Util.getHandler(mContext).postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mDialog.isShowing()){
					mDialog.dismiss();
				}
				finish();
			}
		}, delayedTime);
	}
	/**
	 * 初始化View
	 */
	private void initView(){
		totalTV = (TextView) findViewById(R.id.totalTV);
		// The initial count reflects only images already in Bimp.drr.
		totalTV.setText(Bimp.drr.size()+"/"+max_count);
		completeTV = (TextView) findViewById(R.id.completeTV);
		ck = (CheckBox) findViewById(R.id.pics_option_checkbox);
		ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){
					ck.setButtonDrawable(R.drawable.pics_icon_radiobtn_check_2x);
					isHighDefinition = true;
				}else{
					ck.setButtonDrawable(R.drawable.pics_icon_radiobtn_2x);
					isHighDefinition = false;
				}
			}
		});
		gridView = (GridView) findViewById(R.id.gridview);
		// A fully transparent selector hides the default tap highlight.
		gridView.setSelector(new ColorDrawable(0));
		// mHandler and max_count are handed to the adapter, which keeps a reference to the
		// handler.
		adapter = new ImageGridAdapter(ImageGridActivity.this, dataList,mHandler,max_count);
		gridView.setAdapter(adapter);
	}

	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 0 shows the limit toast with max_count; other codes are ignored.
			case 0:
				CustomToast.showToast(mContext, "最多选择"+max_count+"张图片", 0);
				break;
			default:
				break;
			}
		};
	};

}
