/*
 * Holds the views of one chat row, looking up only the widgets that exist in the layout chosen by
 * viewType.
 */
package com.zenbefen.android.factory.tencentlive.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.modspotstyle6.R;

public class ChatRVViewHolder_Normal extends RecyclerView.ViewHolder {

    public LinearLayout ll_parent;
    public TextView tv_userName;
    public TextView tv_notification;

    /**
     * Type 0 binds the parent layout and name text, and type 1 binds only the notification text.
     * Any other type binds nothing, and fields not bound for a type stay null.
     */
    public ChatRVViewHolder_Normal(View itemView, int viewType) {
        super(itemView);
        switch (viewType){
            case 0:
                ll_parent = itemView.findViewById(R.id.ll_item);
                tv_userName=itemView.findViewById(R.id.tv_userName);
                break;
            case 1:
                tv_notification = itemView.findViewById(R.id.tv_notification);
                break;

        }
    }
}
