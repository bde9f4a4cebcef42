/*
 * Lists reply images: each String item uses the image holder, and any other item uses a static
 * holder with the empty layout.
 */
package cn.com.jalvimex.comment.adapter;

import android.view.ViewGroup;

import cn.com.jalvimex.comment.R;
import cn.com.jalvimex.comment.holder.ReporterHelpReplyImageHolder;

import com.obribex.adapter.BaseRecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;

import java.util.List;

public class ReporterHelpReplyImageAdapter extends BaseRecyclerAdapter {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_EMPTY = 2;

    public ReporterHelpReplyImageAdapter(List data) {
        super(data);
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object o = getData(position);

        // The type depends only on whether the item is a String; a null item is not one, so it
        // gets TYPE_EMPTY.
        if(o instanceof String){
            return TYPE_IMAGE;
        }else{
            return TYPE_EMPTY;
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_EMPTY){
            return new StaticViewHolder(parent, R.layout.module_comment_item_reporter_help_reply_empty);
        }
        return new ReporterHelpReplyImageHolder(parent);
    }
}
