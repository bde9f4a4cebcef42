package com.zenbefen.android.factory.itemview;

import android.content.Context;
import android.view.View;

import com.zenbefen.android.factory.bean.XXContentBean;

/**
 * An item of a live list: the subclass sizes its picture (setImageSize) and inflates itemView in
 * initView; a tap on the item opens its content (onItemViewClickListener).
 */
public abstract class XXBaseItemView {
	protected Context context;
	protected String sign;
	protected View itemView;
	protected int imgWidth;
	protected int imgHeight;
	private XXContentBean data;

	public XXBaseItemView(Context context, String sign) {
		this.context = context;
		this.sign = sign;
		setImageSize();
		initView();
	}

	/** Called by the subclass once itemView is inflated. */
	public void initView() {
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (data != null) onItemViewClickListener(context, data);
			}
		});
	}

	protected abstract void setImageSize();

	protected abstract void onItemViewClickListener(Context context, XXContentBean data);

	public void setData(XXContentBean data) {
		this.data = data;
	}

	public View getView() {
		return itemView;
	}
}
