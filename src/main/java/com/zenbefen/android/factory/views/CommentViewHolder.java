/*
 * Plain holder with no logic: one comment row's views sit in public fields that other code assigns
 * and reads directly. A field that is never assigned stays null, as Java defaults object fields,
 * so code that binds a row must check a field before using it.
 */
package com.zenbefen.android.factory.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

/** The views of one comment row (the styles fill the ones their layout has). */
public class CommentViewHolder {
	public TextView commentItemName, commentItemTime, commentItemContent, commentZanNum, commentCommentNum;
	public TextView commentItemPreName, commentItemPreTime, commentItemPreContent, comment_item_floor;
	public RelativeLayout commentContentLayout, comment2Rl;
	public LinearLayout comment5_content_layout, commentBottomLayout, commentZanLl, commentItemLayout, commentItemPreLl;
	public ImageView commentZanImg, commentCommentImg, commentItemPreArrow;
	public RoundedImageView comment2Header;
	public View comment2BottomLine;
}
