/*
 * Renders one comment row and handles its like, reply and report actions. The caller calls init,
 * setModuleData, setBundle and setSize/setItemIcons before initView binds the row's views into a
 * CommentViewHolder, then setData fills them per item and setListener wires the clicks. A like
 * goes through goZanAction: it updates the icon, stores the vote in the FinalDb, bumps the bean's
 * count and sends a vote request. Reply and report go through createComment and sendReport, which
 * read the shared Bundle. Endpoints come from detail_api_data when it was set, else from the
 * global API map.
 */
package com.zenbefen.android.factory.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.CommentBean;
import com.zenbefen.android.factory.bean.ReasonBean;
import com.zenbefen.android.factory.compcomment.R;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.login.ILoginListener;
import com.zenbefen.android.factory.login.LoginUtil;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.ConvertUtils;
import com.zenbefen.android.factory.util.DataConvertUtil;
import com.zenbefen.android.factory.util.DataRequestUtil;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.SupportUtil;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.ValidateHelper;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.factory.util.ui.ThemeUtil;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.widget.CustomToast;
import com.zenbefen.android.factory.widget.MMAlert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.tsz.afinal.db.FinalDb;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentBaseView extends FrameLayout implements CommentBaseViewI {
    /**
     * Passed to login, support storage and comment navigation, so the like records are kept apart
     * per sign value.
     */
    protected String sign;
    /**
     * Drawable ids for the liked and not-liked icon; the constructor sets the defaults and
     * subclasses may swap them in setItemIcons.
     */
    protected int zan_pressed, zan_common;
    /**
     * Avatar edge in pixels; stays 0 unless a subclass sets it in setSize.
     */
    protected int headSize;
    /**
     * Report reason labels, built on the first report and reused afterwards.
     */
    private String[] items = null;
    private ArrayList<ReasonBean> report_list;
    protected Bundle bundle;
    protected boolean showZan;
    protected boolean zanNeedLogin;
    protected Context mContext;
    private ICommentItemClickListener listener;
    /**
     * Ids liked through this view instance; Set.add returning false stops a second vote for the
     * same id.
     */
    private final Set<String> likedIds = new HashSet<String>();
    protected boolean isCloseReply;
    protected FinalDb fdb;
    protected boolean isNight;
    protected boolean showCommentFloor;
    protected boolean isShowLink = false; // 是否展示内容链接

    public CommentBaseView(Context context) {
        super(context);
        this.zan_common = R.drawable.comment_base_like;
        this.zan_pressed = R.drawable.comment_base_like_active;
        isCloseReply = false;
    }

    /**
     * Must run before any click or dialog, since those paths all use mContext, sign and fdb.
     */
    public void init(Context context, String sign, FinalDb fdb) {
        this.mContext = context;
        this.sign = sign;
        this.fdb = fdb;
    }

    private Map<String, String> detail_api_data;

    /**
     * When non-null, vote and report URLs are read from this map instead of
     * ConfigureUtils.api_map.
     */
    public void initParams(Map<String, String> detail_api_data) {
        this.detail_api_data = detail_api_data;
    }

    public void initView(CommentViewHolder holder, View convertView) {
        assignViews(holder, convertView);
    }

    /**
     * Reads showCommentFloor, so setModuleData has to run before initView or the floor label keeps
     * the default-false setting and is hidden.
     */
    private void assignViews(CommentViewHolder holder, View view) {
        holder.commentItemName = (TextView) view.findViewById(R.id.comment_item_name);
        holder.commentItemTime = (TextView) view.findViewById(R.id.comment_item_time);
        holder.commentContentLayout = (RelativeLayout) view.findViewById(R.id.comment_content_layout);
        holder.comment5_content_layout = (LinearLayout) view.findViewById(R.id.comment5_content_layout);
        holder.commentItemContent = (TextView) view.findViewById(R.id.comment_item_content);
        holder.commentBottomLayout = (LinearLayout) view.findViewById(R.id.comment_bottom_layout);
        holder.commentZanLl = (LinearLayout) view.findViewById(R.id.comment_zan_ll);
        holder.commentZanImg = (ImageView) view.findViewById(R.id.comment_zan_img);
        holder.commentItemLayout = (LinearLayout) view.findViewById(R.id.comment_item_layout);
        holder.commentZanNum = (TextView) view.findViewById(R.id.comment_zan_num);
        holder.commentCommentImg = (ImageView) view.findViewById(R.id.comment_comment_img);
        holder.commentCommentNum = (TextView) view.findViewById(R.id.comment_comment_num);
        holder.commentItemPreArrow = (ImageView) view.findViewById(R.id.comment_item_pre_arrow);
        holder.commentItemPreLl = (LinearLayout) view.findViewById(R.id.comment_item_pre_ll);
        holder.commentItemPreName = (TextView) view.findViewById(R.id.comment_item_pre_name);
        holder.commentItemPreTime = (TextView) view.findViewById(R.id.comment_item_pre_time);
        holder.commentItemPreContent = (TextView) view.findViewById(R.id.comment_item_pre_content);
        holder.comment_item_floor = (TextView) view.findViewById(R.id.comment_item_floor);
        Util.setVisibility(holder.comment_item_floor, showCommentFloor ? View.VISIBLE : View.GONE);
        // The whole comment_item_layout is hidden in the base row; subclasses lay out their own
        // content around it.
        Util.setVisibility(holder.commentItemLayout, View.GONE);
    }

    /**
     * totalSize and position are unused here; subclasses use them to pick the row's background and
     * margins.
     */
    public void setData(CommentViewHolder holder, CommentBean bean, int totalSize, int position) {

        // Falls back to the user name when the nickname is empty.
        if (!Util.isEmpty(bean.getNickName())) {
            Util.setText(holder.commentItemName, bean.getNickName());
        } else {
            Util.setText(holder.commentItemName, bean.getUserName());
        }
        String time;
        if (Util.isEmpty(bean.getPubTime())) {
            time = "";
        } else {
            // pubTime holds seconds; appending "000" turns it into milliseconds, e.g. "1500"
            // becomes 1500000. A non-numeric value makes Long.parseLong throw.
            time = DataConvertUtil.getRefrshTime(Long.parseLong(bean.getPubTime() + "000"), "yyyy-MM-dd HH:mm");
        }
        Util.setText(holder.commentItemTime, time);
        Util.setText(holder.commentItemContent, Util.isEmpty(bean.getContent()) ? "" : bean.getContent());
        // The quoted-comment block shows only when the bean has original content, and its author
        // line only when that name is non-empty.
        if (!Util.isEmpty(bean.getOri_content())) {
            Util.setText(holder.commentItemPreContent, bean.getOri_content());
            if (!TextUtils.isEmpty(bean.getOri_username())) {
                Util.setText(holder.commentItemPreName, bean.getOri_username());
                Util.setVisibility(holder.commentItemPreName, View.VISIBLE);
            } else {
                Util.setVisibility(holder.commentItemPreName, View.GONE);
            }
            Util.setVisibility(holder.commentItemPreLl, View.VISIBLE);
            Util.setVisibility(holder.commentItemPreArrow, View.VISIBLE);
            if (holder.commentItemPreLl != null) {
                if (isNight) {
                    holder.commentItemPreLl.setBackgroundResource(R.drawable.comment_item_bg_night);
                } else {
                    holder.commentItemPreLl.setBackgroundResource(R.drawable.comment_item_bg);
                }
            }
        } else {
            Util.setVisibility(holder.commentItemPreLl, View.GONE);
            Util.setVisibility(holder.commentItemPreArrow, View.GONE);
        }

        if (holder.comment_item_floor != null) {
            holder.comment_item_floor.setText(bean.getFloor() + "楼");
        }
    }

    /**
     * Each flag is read from the global configuration with the given default when the key is
     * missing; module_data itself is not read.
     */
    public void setModuleData(Map<String, String> module_data) {
        showZan = ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(ConfigureUtils.config_map,
                "attrs/comment_should_vote", "1"));
        zanNeedLogin = ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(ConfigureUtils.config_map,
                "attrs/zanNeedLogin", "1"));
        isCloseReply = ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(ConfigureUtils.config_map,
                "attrs/comment_should_restore", "0"));
        showCommentFloor = ConvertUtils.toBoolean(ConfigureUtils.getMultiValue(ConfigureUtils.config_map,
                "attrs/showCommentFloor", "0"));
    }

    /**
     * Reads the night-mode flag from the bundle, so a null bundle throws here; the same bundle is
     * later written by createComment and read by sendReport.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
        this.isNight = bundle.getBoolean("is_night_mode");
    }

    public void isShowLink(boolean isShowLink) {
        this.isShowLink = isShowLink;
    }

    public void setReportList(ArrayList<ReasonBean> report_list) {
        this.report_list = report_list;
    }

    /**
     * A like by a user with no token waits for a successful login when zanNeedLogin is set;
     * otherwise it goes straight to goZanAction.
     */
    public void setListener(final CommentViewHolder holder, final CommentBean bean) {
        if (holder.commentZanLl != null) {
            holder.commentZanLl.setOnClickListener(new OnClickEffectiveListener() {
                @Override
                public void onClickEffective(View v) {
                    if (TextUtils.isEmpty(Variable.SETTING_USER_TOKEN) && zanNeedLogin) {
                        LoginUtil.getInstance(mContext).goLogin(sign, new ILoginListener() {
                            @Override
                            public void onLoginSuccess(Context mContext) {
                                goZanAction(holder.commentZanImg, bean);
                            }
                        });
                    } else {
                        goZanAction(holder.commentZanImg, bean);
                    }
                }
            });
        }

        // A tap anywhere on the row opens the reply screen, but only while isCloseReply is true
        // (config key comment_should_restore).
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null && isCloseReply) {
                    createComment(bean.getId(), bean.getMemberId(), bean);
                }
            }
        });
    }

    /**
     * Empty hook; a subclass computes sizes such as headSize here.
     */
    public void setSize() {

    }

    /**
     * Empty hook; a subclass swaps zan_pressed and zan_common here.
     */
    public void setItemIcons() {

    }

    protected void onCommentItemClick(final CommentBean bean) {
        View childView = LayoutInflater.from(mContext).inflate(R.layout.comment_item_dialog, null);

        LinearLayout commentItemLayout = (LinearLayout) childView.findViewById(R.id.comment_item_layout);
        LinearLayout replay_layout = (LinearLayout) childView.findViewById(R.id.replay_layout);
        LinearLayout report_layout = (LinearLayout) childView.findViewById(R.id.report_layout);
        TextView report_text = (TextView) childView.findViewById(R.id.report_text);
        TextView replay_text = (TextView) childView.findViewById(R.id.replay_text);

        // Dialog width is 90% of the screen width, e.g. 1080 px gives 972.
        final Dialog dialog = MMAlert.showAlert(mContext, childView, true, (int) (Variable.WIDTH * 0.9), 0);
        if (isNight) {
            commentItemLayout.setBackgroundResource(R.color.night_bg_color);

            replay_text.setTextColor(getResources().getColor(R.color.night_text_color));
            report_text.setTextColor(getResources().getColor(R.color.night_text_color));
        }

        replay_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                createComment(bean.getId(), bean.getMemberId(), bean);
                dialog.dismiss();
            }
        });

        report_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reporting needs a login; after a login the report picker opens and the action
                // dialog is then dismissed.
                if (TextUtils.isEmpty(Variable.SETTING_USER_TOKEN)) {
                    LoginUtil.getInstance(mContext).goLogin(sign, new ILoginListener() {
                        @Override
                        public void onLoginSuccess(Context mContext) {
                            showReportDailog(bean.getTablename(), bean.getMemberId(), bean.getId());
                            dialog.dismiss();
                        }
                    });
                } else {
                    showReportDailog(bean.getTablename(), bean.getMemberId(), bean.getId());
                    dialog.dismiss();
                }
            }
        });
    }

    private void showReportDailog(final String tableName, final String userId, final String comment_id) {
        // No picker appears when no reasons were supplied through setReportList.
        if (report_list != null && report_list.size() != 0) {
            // items is cached, so reasons passed in after the first report are not shown.
            if (items == null) {
                items = new String[report_list.size()];
                int l = report_list.size();
                for (int i = 0; i < l; i++) {
                    items[i] = report_list.get(i).getReason();
                }
            }
            MMAlert.showAlert(mContext, "请选择举报理由", // title
                    items, // data
                    null, new MMAlert.OnAlertSelectId() { // callback
                        @Override
                        public void onClick(int whichButton) {
                            // Indexes past the reason list, such as a cancel entry, send nothing.
                            if (whichButton < report_list.size()) {
                                sendReport(tableName, userId,
                                        report_list.get(whichButton).getReason_id(), comment_id);
                            }
                        }
                    }, null, isNight);
        }
    }

    /**
     * Writes the reply keys into the shared bundle in place before opening the comment screen;
     * nothing happens when setBundle was never called.
     */
    public void createComment(String fid, String uid_reply, CommentBean bean) {
        if (bundle != null) {
            bundle.putInt("is_reply", 1);
            bundle.putString("uid_reply", uid_reply);
            bundle.putString("fid", fid);
            bundle.putString("content_title", bean.getTitle());
            bundle.putString("content_id", bean.getContentID());
            bundle.putString("app_uniqueid", bean.getApp_uniqueid());
            bundle.putString("mod_uniqueid", bean.getMod_uniqueid());
            bundle.putString("client_url", bean.getClient_url());
            Go2Util.goToComment(mContext, sign, true, bundle);
        }
    }

    private void sendReport(String tableName, String userId, String reasonId, String comment_id) {
        if (bundle != null) {
            Map<String, String> map = new HashMap<String, String>();
            // cid is written here and again below when non-empty; cmid is added only when present.
            map.put("cid", bundle.getString("cid"));
            map.put("contentid", bundle.getString("contentid"));
            map.put("content_id", bundle.getString("content_id"));
            map.put("mod_uniqueid", bundle.getString("mod_uniqueid"));
            map.put("app_uniqueid", bundle.getString("app_uniqueid"));
            if (!TextUtils.isEmpty(bundle.getString("cmid"))) {
                map.put("cmid", bundle.getString("cmid"));
            }
            if (!TextUtils.isEmpty(bundle.getString("cid"))) {
                map.put("cid", bundle.getString("cid"));
            }
            map.put("column_id", bundle.getString("column_id"));
            map.put("tablename", tableName);
            map.put("comment_id", comment_id);
            map.put("user_id", userId);
            map.put("reason_id", reasonId);
            map.put("access_token", Variable.SETTING_USER_TOKEN);

            String url;
            if (detail_api_data != null) {
                url = ConfigureUtils.getUrl(detail_api_data, "comment_report", map);
            } else {
                url = ConfigureUtils.getUrl(ConfigureUtils.api_map, "comment/comment_report", map);
            }
            DataRequestUtil.getInstance(mContext).request(url, new DataRequestUtil.SuccessResponseListener() {
                @Override
                public void successResponse(String response) {
                    // On valid data the server's "result" text is shown as a toast; a JSON parse
                    // error shows nothing.
                    if (ValidateHelper.isValidData(mContext, response)) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String result = JsonUtil.parseJsonBykey(json, "result");
                            CustomToast.showToast(mContext, result, 0);
                        } catch (JSONException e) {
                        }
                    }
                }
            }, new DataRequestUtil.ErrorResponseListener() {
                @Override
                public void errorResponse(String error) {
                    CustomToast.showToast(mContext, "举报失败", 0);
                }
            });
        }
    }

    protected void goZanAction(final ImageView zan, final CommentBean bean) {
        // Does nothing for a null icon or bean or for an id already liked here, so repeated taps
        // send one vote.
        if (zan != null && bean != null && likedIds.add(bean.getId())) {

            ThemeUtil.setImageResource(mContext, zan, zan_pressed);

            // 点赞动画
            zan.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_click_scale));

            // Anonymous likes and logged-in likes are stored through different SupportUtil calls;
            // CommentStyle2 reads them back the same way to show the liked state.
            if (TextUtils.isEmpty(Variable.SETTING_USER_TOKEN)) {
                SupportUtil.saveUnLoginSupportDate(fdb, sign, bean.getId());
            } else {
                SupportUtil.saveSupportDate(fdb, sign, bean.getId(), Variable.SETTING_USER_ID);
            }

            // an empty vote count counts as zero
            int useful = Util.isEmpty(bean.getUseful()) ? 0 : Integer.parseInt(bean.getUseful());
            // The count is raised locally before the server replies, e.g. "7" becomes "8"; a
            // non-numeric count makes parseInt throw.
            String content = "" + (useful + 1);
            bean.setUseful(content);
            if (listener != null) {
                listener.onPraiseAction();
            }
            String url;
            if (detail_api_data != null) {
                url = ConfigureUtils.getUrl(detail_api_data, "comment_vote_url");
            } else {
                url = ConfigureUtils.getUrl(ConfigureUtils.api_map, "comment/comment_vote_url");
            }
            // Parameters are joined to the URL as raw strings with no encoding.
            url = url + "&app_uniqueid=" + bean.getApp_uniqueid() + "&mod_uniqueid=" + bean.getMod_uniqueid()
                    + "&content_id=" + bean.getContentID() + "&id=" + bean.getId() + "&cmid=" + bean.getCmid();

            // The request has no listeners, so its result and failures are ignored.
            DataRequestUtil.getInstance(mContext).request(url, null, null);
        }
    }

    /**
     * goZanAction calls onPraiseAction after a like is counted.
     */
    public interface ICommentItemClickListener {
        void onReplyAction();
        void onReportAction();
        void onPraiseAction();
    }

    public void setCommentItemListner(ICommentItemClickListener listener) {
        this.listener = listener;
    }
}
