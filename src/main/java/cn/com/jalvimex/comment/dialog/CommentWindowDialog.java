/*
 * Implements a comment composer dialog. It takes a CommentDialogBean from its arguments and
 * collects text with @mentions, system emoji, one custom emoji or one local image, and optional AI
 * rewrites, then sends them through CommentSubmitTask. A picked image goes through several steps
 * in order: it is compressed on an io thread if no compressed copy exists, uploaded with progress
 * shown through a main-looper handler, and stored with the server image id before the comment is
 * submitted. The flags submitting, dismissBlocked and keyboardVisible, together with the emoji
 * button's selected state and the AI panel's visibility, decide whether the keyboard hiding closes
 * the dialog. Unsent input is saved as a draft when the view is destroyed and restored only for
 * the same comment id and parent id. On success the dialog builds a local CommentBean for the
 * caller, broadcasts a refresh, runs the activity-task checks, and dismisses itself.
 */
package cn.com.jalvimex.comment.dialog;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalvimex.biz.core.location.OnLineLocationManager;
import cn.com.jalvimex.biz.core.model.AICreateBean;
import cn.com.jalvimex.biz.core.model.AccountBean;
import cn.com.jalvimex.biz.core.model.ActivityTaskBean;
import cn.com.jalvimex.biz.core.model.BigDataWrapper;
import cn.com.jalvimex.biz.core.model.CommentBean;
import cn.com.jalvimex.biz.core.model.CommentLinkBean;
import cn.com.jalvimex.biz.core.model.MentionUserBean;
import cn.com.jalvimex.biz.core.model.PresetCommentHint;
import cn.com.jalvimex.biz.core.model.ReplyCommentData;
import cn.com.jalvimex.biz.core.model.ResourceBiz;
import cn.com.jalvimex.biz.core.model.ScoreNotify;
import cn.com.jalvimex.biz.core.model.UploadBean;
import cn.com.jalvimex.biz.core.model.type.DocType;
import cn.com.jalvimex.biz.core.nav.Nav;
import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.ui.dialog.BaseDialogFragment;
import cn.com.jalvimex.biz.core.ui.dialog.FinishTaskDialog;
import cn.com.jalvimex.biz.core.ui.dialog.SearchTopicDialogFragment;
import cn.com.jalvimex.biz.core.ui.dialog.SearchUserDialogFragment;
import cn.com.jalvimex.biz.core.ui.widget.CommonGuidePopupWindow;
import cn.com.jalvimex.biz.core.ui.widget.richedittext.OnEditTextInputListener;
import cn.com.jalvimex.biz.core.ui.widget.richedittext.RichEditText;
import cn.com.jalvimex.biz.core.utils.ActivityTaskManager;
import cn.com.jalvimex.biz.core.utils.CommentLinkUtil;
import cn.com.jalvimex.biz.core.utils.KeyboardStateWatcher;
import cn.com.jalvimex.biz.core.utils.LinearSmoothScrollerHelper;
import cn.com.jalvimex.biz.core.utils.LoadingDialogUtils;
import cn.com.jalvimex.biz.core.utils.LoginHelper;
import cn.com.jalvimex.biz.core.utils.NetUtils;
import cn.com.jalvimex.biz.core.utils.NewsUtils;
import cn.com.jalvimex.biz.core.utils.SettingBiz;
import cn.com.jalvimex.biz.core.utils.UserBiz;
import cn.com.jalvimex.comment.R;
import cn.com.jalvimex.comment.adapter.AICommentAdapter;
import cn.com.jalvimex.comment.adapter.CommentHintAdapter;
import cn.com.jalvimex.comment.adapter.EmojiPagerAdapter;
import cn.com.jalvimex.comment.impl.AbsCommentCallBack;
import cn.com.jalvimex.comment.model.AICommentBean;
import cn.com.jalvimex.comment.model.CommentCustomEmojiListBean;
import cn.com.jalvimex.comment.model.CommentDialogBean;
import cn.com.jalvimex.comment.model.CommentSubmitScore;
import cn.com.jalvimex.comment.model.LatelyComment;
import cn.com.jalvimex.comment.task.CommentImageUploadTask;
import cn.com.jalvimex.comment.task.CommentSubmitTask;
import cn.com.jalvimex.comment.utils.CommentCustomEmojiUtils;
import cn.com.jalvimex.comment.utils.LatelyCommentUtils;
import cn.com.jalvimex.comment.viewmodel.AICreateCommentViewModel;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.ListSpaceDivider;
import com.core.network.BaseTask;
import com.core.network.api.ApiState;
import com.core.network.callback.ApiProgressCallback;
import com.selrovel.core.glide.PictureGlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.selrovel.core.db.SPHelper;
import com.selrovel.core.glide.AppGlideOptions;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.model.ScanEntity;
import com.selrovel.core.model.TabBean;
import com.selrovel.core.utils.ContextUtils;
import com.selrovel.core.utils.FileUtils;
import com.selrovel.core.utils.ImageUtils;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.core.utils.ToastStringFormatter;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.ZBToast;
import com.selrovel.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import zjol.com.cn.tab_layout.OnTabSelectListener;
import zjol.com.cn.tab_layout.SlidingTabLayout;

/**
 * Acts as its own listener for four sources: view clicks, keyboard show/hide reports from
 * KeyboardStateWatcher, text-length and @/topic events from RichEditText, and taps on AI result
 * rows. Every listener reads and writes the same fields, so changing one path can change what the
 * others see.
 */
public class CommentWindowDialog extends BaseDialogFragment implements View.OnClickListener, KeyboardStateWatcher.KeyboardListener, OnEditTextInputListener, OnItemClickListener {
    /**
     * These are local broadcast actions handled by InputEmojiReceiver. EMOJI_ACTION carries a
     * string in EMOJI_UNICODE_EXTRA, which is inserted as text or, when it equals the delete
     * label, triggers a simulated delete key. CUSTOM_EMOJI_ACTION carries a parcelable under the
     * key "data".
     */
    public static final String EMOJI_ACTION = "emoji";
    public static final String CUSTOM_EMOJI_ACTION = "custom_emoji";
    public static final String EMOJI_UNICODE_EXTRA = "emoji_unicode";
    /**
     * 弹框数据
     */
    private CommentDialogBean dialogBean;
    /**
     * 自定义表情（动图、互动表情）
     */
    private CommentCustomEmojiListBean.CustomEmojiBean customEmoji;
    /**
     * 跟贴图片
     */
    private ScanEntity mediaEntity;
    /**
     * 是否已提交评论
     */
    private boolean submitting;
    /**
     * 是否暂时阻止收起键盘时关闭弹框
     */
    private boolean dismissBlocked;
    /**
     * 键盘是否可见
     */
    private boolean keyboardVisible;
    /**
     * 是否已上报评论输入埋点
     */
    private boolean textReported = false;
    /**
     * 是否提交成功
     */
    private boolean submitSuccess;
    /**
     * ai消息列表
     */
    private List<AICommentBean> aiComments = new ArrayList<>();
    /**
     * 选中的ai评论
     */
    private String selectedAiComment;
    private ViewPager emojiViewPager;
    private SlidingTabLayout emojiTabLayout;
    private EmojiPagerAdapter emojiPagerAdapter;
    /**
     * The emoji panel and the placeholder take turns filling the keyboard's space. Both are
     * resized to the last known keyboard height, so switching between the system keyboard and the
     * emoji panel does not make the input bar jump. resetAiPanel hides both while the AI panel is
     * open.
     */
    private View emojiContainer, keyboardPlaceholder;
    /**
     * The system emoji tab is added first in initEmojiTabs, and custom tabs are appended after it.
     * Position 0 is therefore the system tab, which the tab-reselect analytics depends on.
     */
    private List<TabBean> emojiTabs = new ArrayList<>();
    /**
     * hintList holds the horizontal row of preset comment chips. setupHintList declares a local
     * List with the same name, so inside that method the RecyclerView is reached through
     * this.hintList.
     */
    private RecyclerView aiResultList, hintList;
    private AICommentAdapter aiCommentAdapter;
    private LinearLayoutManager aiLayoutManager;
    /**
     * Scoped to this fragment through ViewModelProviders in initAiView. It is set to null in
     * onDestroyView after observation and any request are cancelled.
     */
    private AICreateCommentViewModel aiViewModel;
    private ImageView avatarView, certIcon, official_cert_icon, importImageButton, aiButton, aiCloseButton, aiLogo, emojiKeyboardButton, mentionButton, customEmojiView, customEmojiDeleteButton;
    private LinearLayout emptyAiTip, commentNumContainer;
    private TextView aiTopTip, aiResultTip, nameView, timeView, sendButton, uploadProgressNum, aiRecreateButton, aiConfirmButton, commentNumView;
    private EmojiAppCompatTextView contentView;
    private ConstraintLayout replyLayout, aiContainer, bottomContainer;
    private ProgressBar uploadProgressBar;
    private RelativeLayout uploadProgressLayout, customEmojiContainer;
    private RichEditText inputEditText;
    private AbsCommentCallBack callBack;
    /**
     * Created only when the dialog window and its decor view exist. Without it no keyboard
     * callbacks arrive, so the auto-dismiss in onKeyboardStateChanged never fires.
     */
    private KeyboardStateWatcher keyboardWatcher;
    private ConstraintLayout rootLayout;
    /**
     * Remembers that preset chips exist, so the AI-close, AI-confirm and keyboard-show paths can
     * show hintList again after resetAiPanel hid it.
     */
    private boolean hasHintList;
    /**
     * 是否是预设评论
     */
    private boolean isPresetHint;

    /**
     * Returns this so it can be chained after createWithBean. The callback may stay null; the
     * success path checks for that before calling it.
     */
    public CommentWindowDialog setCallBack(AbsCommentCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_comment_window_dialog;
    }

    /**
     * The selected state of emojiKeyboardButton is the single record of which input panel is
     * active. onClick's AI branches and onKeyboardStateChanged read it to decide what to show.
     */
    public void toggleEmojiKeyboard() {
        if (!emojiKeyboardButton.isSelected()) {
            // The button is marked selected before the soft input is hidden. When the
            // keyboard-hidden callback arrives, onKeyboardStateChanged then sees the emoji panel
            // as active and keeps the dialog open instead of dismissing it.
            emojiKeyboardButton.setSelected(true);
            emojiContainer.setVisibility(View.VISIBLE);
            keyboardPlaceholder.setVisibility(View.GONE);
//            关闭系统键盘，更改输入法为emoji键盘
            UIUtils.hideSoftInput(inputEditText);
//            输入框保持焦点
            inputEditText.requestFocus();
        } else {
            // Switching back shows the placeholder first, so the space is already reserved when
            // the system keyboard reappears.
            emojiKeyboardButton.setSelected(false);
            keyboardPlaceholder.setVisibility(View.VISIBLE);
            emojiContainer.setVisibility(View.GONE);
            UIUtils.requestFocusAndShowKeyboard(inputEditText);
        }
    }

    @Override
    public void onClick(View v) {
        // A fast repeat tap is dropped before any branch runs. This guards every button here,
        // including send, against double submission.
        if (ClickTracker.isFastClick()) return;
        if (v == sendButton) {
            // The trimmed text is used for the minimum-length check and is the content sent. The
            // maximum-length check below measures the untrimmed editable, including spaces.
            String commentText = inputEditText.getText().toString().trim();
            List<MentionUserBean> foregroundSpans = inputEditText.getUserList();
            // A limitRule of zero or less turns the minimum off. For example, with limitRule 5,
            // the input "  abc  " trims to "abc", length 3 is below 5, so tipRule is shown and
            // nothing is sent.
            if (dialogBean.limitRule > 0 && commentText.length() < dialogBean.limitRule) {
                ZBToast.showShortText(getActivity(), dialogBean.tipRule);
                return;
            }
            // 文字数限制
            if (inputEditText.getText().length() > inputEditText.getEditTextMaxLength()) {
                ZBToast.showShortText(getActivity(), String.format(v.getContext().getString(R.string.module_biz_input_max_characters), inputEditText.getEditTextMaxLength()));
                return;
            }
            // Network availability is checked before anything is uploaded or submitted, so a
            // submit started offline never enters the async image path.
            if (!NetUtils.isAvailable(getActivity())) {
                ZBToast.showShortText(getActivity(), getString(R.string.module_core_load_error_tip));
                return;
            }
            // With no text, no custom emoji and no image there is nothing to send, so the tap is
            // ignored without a message.
            if (TextUtils.isEmpty(commentText) && customEmoji == null && mediaEntity == null)
                return;
            // submitting is raised before any async work. Submission hides the keyboard, and while
            // the flag is true onKeyboardStateChanged does not dismiss the dialog. isPresetHint is
            // cleared so the emoji and image ids are sent and draft handling in onDestroyView
            // stays active.
            submitting = true;
            isPresetHint = false;
            // An image with no image_id has not been uploaded yet, so it goes through the
            // compress-and-upload chain first. An image that already has an id from an earlier
            // upload, or no image at all, goes straight to submitComment.
            if (mediaEntity != null && TextUtils.isEmpty(mediaEntity.getImage_id())) {
                submitWithImageCheck(commentText, foregroundSpans);
            } else {
                submitComment(commentText, foregroundSpans);
            }

        } else if (v == emojiKeyboardButton) {
            //emoji键盘
            toggleEmojiKeyboard();
        } else if (v == importImageButton) {
            //导入图片
            pickImage();
        } else if (v == customEmojiDeleteButton) {
            //删除互动表情
            customEmoji = null;
            mediaEntity = null;
            updateSendButton();
            customEmojiContainer.setVisibility(View.GONE);
        } else if (v == inputEditText) {
            //自定义键盘隐藏
            emojiContainer.setVisibility(View.GONE);
            keyboardPlaceholder.setVisibility(View.VISIBLE);
            if (emojiKeyboardButton.isSelected()) {
                emojiKeyboardButton.setSelected(false);
            }
        } else if (v == customEmojiView) {
            // dismissBlocked is raised because opening the preview screen hides the keyboard, and
            // the dialog must survive that. The preview shows the custom emoji's URL when one is
            // set, otherwise the local image URI.
            if (customEmoji != null || mediaEntity != null) {
                dismissBlocked = true;
                //预览自定义表情(互动表情、动图)
                Bundle bundle = new Bundle();
                bundle.putBoolean("intent_show_indicator", false);
                bundle.putBoolean("intent_show_download", false);
                bundle.putStringArray("data", new String[]{customEmoji != null ? customEmoji.getUrl() : mediaEntity.getUri().toString()});
                Nav.with(this).setExtras(bundle).to(UIUtils.getStringById(R.string.router_path_native_detail_image_preview));
            }
        } else if (v == mentionButton) {
            showUserSearch(false);
        } else if (v == aiButton) {
            requestAiRewrite();
        } else if (v == aiCloseButton) {
            aiContainer.setVisibility(View.GONE);
            aiViewModel.cancelRequest();
            if (!emojiKeyboardButton.isSelected()) {
                UIUtils.requestFocusAndShowKeyboard(inputEditText);
                emojiContainer.setVisibility(View.GONE);
                keyboardPlaceholder.setVisibility(View.VISIBLE);
            } else {
                emojiContainer.setVisibility(View.VISIBLE);
                keyboardPlaceholder.setVisibility(View.GONE);
            }
            bottomContainer.setVisibility(View.VISIBLE);
            if (hasHintList) {
                hintList.setVisibility(View.VISIBLE);
            }
        } else if (v == aiRecreateButton) {
            // Regenerating clears the previous results and selection, then asks the view model
            // again with the current input text. The login, mention and length checks in
            // requestAiRewrite are not repeated here.
            selectedAiComment = "";
            aiConfirmButton.setSelected(false);
            aiRecreateButton.setVisibility(View.GONE);
            aiConfirmButton.setVisibility(View.GONE);
            aiComments.clear();
            aiCommentAdapter.notifyDataSetChanged();
            aiTopTip.setText("我正在帮你润色");
            emptyAiTip.setVisibility(View.GONE);
            aiResultTip.setVisibility(View.VISIBLE);
            aiResultTip.setText("正在思考中…");
            String commentText = inputEditText.getText().toString().trim();
            aiViewModel.refineComment(getActivity(), commentText);
        } else if (v == aiConfirmButton) {
            // Confirm does nothing until a result row has been tapped, because onItemClick is what
            // fills selectedAiComment.
            if (TextUtils.isEmpty(selectedAiComment)) {
                return;
            }
            aiContainer.setVisibility(View.GONE);
            // The whole input is replaced by the chosen AI text and the cursor is moved to its
            // end. Any mentions or emoji text previously typed are overwritten.
            inputEditText.setText(selectedAiComment);
            inputEditText.setSelection(selectedAiComment.length());
            if (!emojiKeyboardButton.isSelected()) {
                UIUtils.requestFocusAndShowKeyboard(inputEditText);
                emojiContainer.setVisibility(View.GONE);
                keyboardPlaceholder.setVisibility(View.VISIBLE);
            } else {
                emojiContainer.setVisibility(View.VISIBLE);
                keyboardPlaceholder.setVisibility(View.GONE);
            }
            bottomContainer.setVisibility(View.VISIBLE);
            if (hasHintList) {
                hintList.setVisibility(View.VISIBLE);
            }
            // Clearing the selection after use means a second tap on confirm returns early at the
            // empty check above.
            selectedAiComment = "";
            Analytics.createWithPageTypeAndEnd("7000006", "评论区", false)
                    .setLoc("选用ai评论结果")
                    .build().reset();
        }
    }

    /**
     * Resets the progress display to 0% before work starts. If there is no compressed file path,
     * or the file no longer exists, compression runs on an io thread and the upload continues on
     * the main thread. Otherwise the cached compressed file is uploaded directly.
     */
    @SuppressLint("CheckResult")
    private void submitWithImageCheck(String commentText, List<MentionUserBean> foregroundSpans) {
        //压缩图片
        uploadProgressLayout.setVisibility(View.VISIBLE);
        uploadProgressNum.setText("0%");
        uploadProgressBar.setProgress(0);
        if (TextUtils.isEmpty(mediaEntity.getPrivateExternalFilePath()) || !new File(mediaEntity.getPrivateExternalFilePath()).exists()) {
            // The emitted value is only a signal. onImageFileReady ignores it and
            // uploadImageThenSubmit reads the path from mediaEntity.
            Observable.<String>create(this::prepareImageFile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(path -> onImageFileReady(commentText, foregroundSpans, path), error -> handleImageError(error));
        } else {
            uploadImageThenSubmit(commentText, foregroundSpans);
        }
    }

    /**
     * Runs on the io scheduler. It compresses the picked URI according to its MIME type and
     * orientation, and stores the resulting path on mediaEntity even when empty, so a later submit
     * re-checks whether the file exists. An empty path or missing file is reported as an error. A
     * disposed emitter receives nothing.
     */
    private void prepareImageFile(ObservableEmitter emitter) throws Exception {
        String privateExternalFilePath = ImageUtils.compressUriToPathWithType(getActivity(), mediaEntity.getUri(), mediaEntity.getMimeType(), mediaEntity.getOrientation());
        mediaEntity.setPrivateExternalFilePath(privateExternalFilePath);
        if (emitter != null && !emitter.isDisposed()) {
            if (TextUtils.isEmpty(privateExternalFilePath) || !new File(privateExternalFilePath).exists()) {
                emitter.onError(new Throwable());
            } else {
                emitter.onNext("");
                emitter.onComplete();
            }
        }
    }

    /**
     * The path argument is unused. The compressed path was already written to mediaEntity in
     * prepareImageFile, so this just continues the chain.
     */
    private void onImageFileReady(String commentText, List<MentionUserBean> foregroundSpans, String s) throws Exception {
        uploadImageThenSubmit(commentText, foregroundSpans);
    }

    /**
     * Only shows a toast. The user can tap send again, and the existence check in
     * submitWithImageCheck retries compression.
     */
    private void handleImageError(Throwable throwable) throws Exception {
        ZBToast.showShortText(getActivity(), "图片处理失败，请重新提交");
    }

    /**
     * Uploads the compressed file. On success it copies the server's id and URL onto mediaEntity,
     * so submitComment can send the image id and the success path can show the image URL. With no
     * image it submits immediately.
     */
    private void uploadImageThenSubmit(String commentText, List<MentionUserBean> foregroundSpans) {
        if (mediaEntity != null) {
            CommentImageUploadTask commentImageUploadTask = new CommentImageUploadTask(new ApiProgressCallback<UploadBean>() {
                @Override
                public void onSuccess(UploadBean data) {
                    // The upload can finish after the dialog is gone, so the views are touched
                    // only while the fragment is still added.
                    if (!isAdded()) {
                        return;
                    }
                    uploadProgressLayout.setVisibility(View.GONE);
                    // A null response body counts as a failed upload. The keyboard is brought back
                    // after 500 ms, re-checking isAdded, so the user can retry from the open
                    // input.
                    if (data == null) {
                        ZBToast.showShortText(getActivity(), "图片上传失败，请重新提交");
//                    延迟0.5秒后拉起键盘
                        inputEditText.postDelayed(() -> {
                            if (isAdded()) {
                                UIUtils.requestFocusAndShowKeyboard(inputEditText);
                            }
                        }, 500);
                        return;
                    }
                    // Once image_id is stored, a later retry (for example after a submit error)
                    // skips the upload, because onClick sends only images without an id through
                    // the upload path.
                    mediaEntity.setImage_id(data.id);
                    mediaEntity.setImage_url(data.url);
                    submitComment(commentText, foregroundSpans);
                }

                @Override
                public void onError(String msg, int code) {
                    inputEditText.postDelayed(() -> {
                        if (isAdded()) {
                            UIUtils.requestFocusAndShowKeyboard(inputEditText);
                        }
                    }, 500);
                    // Code 11002 gets its own toast text. Every other code gets the generic
                    // upload-failure message. In both cases the progress overlay is hidden.
                    if (code == 11002) {
                        ZBToast.showShortText(getActivity(), "图片违规，请重新提交");
                    } else {
                        ZBToast.showShortText(getActivity(), "图片上传失败，请重新提交");
                    }
                    uploadProgressLayout.setVisibility(View.GONE);

                }

                @Override
                public void onProgress(long current, long max, ApiState state) {
                    super.onProgress(current, max, state);
                    // Converts bytes to a whole percentage and caps it at 100. For example,
                    // current 512 of max 2048 gives 100 × 0.25 = 25. The value is passed through
                    // uploadHandler so the views are updated on the main looper.
                    int progress = (int) (100 * ((double) current / max));
                    if (progress > 100) {
                        progress = 100;
                    }
                    Message message = Message.obtain();
                    message.arg1 = progress;
                    uploadHandler.sendMessage(message);
                }

                @Override
                public void onCancel() {

                }
            });
            commentImageUploadTask.setTag(this).exe(mediaEntity.getPrivateExternalFilePath());
        } else {
            submitComment(commentText, foregroundSpans);
        }
    }

    /**
     * Bound to the main looper. It reads the percentage from arg1 and writes it to both the text
     * and the bar.
     */
    private Handler uploadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            uploadProgressNum.setText(msg.arg1 + "%");
            uploadProgressBar.setProgress(msg.arg1);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismissAllowingStateLoss();
            return;
        }
        try {
            BigDataWrapper dataWrapper = (BigDataWrapper) bundle.getBinder("data");
            if (dataWrapper != null) {
                dialogBean = (CommentDialogBean) dataWrapper.getData();
                dialogBean = JsonUtils.objectFromJson(JsonUtils.toJson(dialogBean), CommentDialogBean.class); // 通过 JSON 复制一份数据
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dialogBean == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // Draft handling is skipped after a successful submit, and whenever a preset hint was last
        // submitted. Otherwise, input with text, a custom emoji or an image is saved with its
        // mentions, keyed by comment id and parent id. An empty input instead clears any saved
        // draft for that same key.
        if (!isPresetHint && !submitSuccess) {
            String content = inputEditText.getText().toString().trim();
            List<MentionUserBean> foregroundSpans = inputEditText.getUserList();
            if (!TextUtils.isEmpty(content) || customEmoji != null || mediaEntity != null) {
                LatelyComment latelyComment = new LatelyComment(dialogBean.getCommentId(), dialogBean.parent_id, content, customEmoji, mediaEntity, foregroundSpans);
                LatelyCommentUtils.getInstance().saveLatelyComment(latelyComment);
            } else {
                if (dialogBean != null) {
                    LatelyCommentUtils.getInstance().clearIfEditing(dialogBean.getCommentId(), dialogBean.parent_id);
                }
            }
        }
        // Pairs with the registration in initView. Without it the receiver would keep receiving
        // emoji broadcasts after the view is gone.
        if (emojiReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(emojiReceiver);
        }
        if (keyboardWatcher != null) {
            keyboardWatcher.destroy();
            keyboardWatcher = null;
        }
        // Stops observing before cancelling, so a late result from the cancelled request does not
        // reach views that are being destroyed.
        if (aiViewModel != null) {
            aiViewModel.cancelObserving();
            aiViewModel.cancelRequest();
            aiViewModel = null;
        }
        // The keyboard is hidden before super.onDestroyView, while inputEditText is still
        // attached.
        UIUtils.hideSoftInput(inputEditText);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first because initEmojiTabs uses the tab layout and view pager it binds.
        initView(view);
        initEmojiTabs();
    }

    /**
     * Binds the views and listeners, then sets up, in order: panel sizes, mention availability,
     * the restored draft, preset hints, the reply preview, the emoji receiver, the keyboard
     * watcher, the initial panel, image button visibility, the AI panel, and the one-time guide.
     */
    private void initView(View view) {
        rootLayout = view.findViewById(R.id.root);
        replyLayout = view.findViewById(R.id.rl_reply_layout);
        avatarView = view.findViewById(R.id.iv_avatar);
        nameView = view.findViewById(R.id.tv_name);
        contentView = view.findViewById(R.id.tv_content);
        official_cert_icon = view.findViewById(R.id.module_comment_iv_official_cert);
        certIcon = view.findViewById(R.id.iv_cert);
        timeView = view.findViewById(R.id.tv_time);
        sendButton = view.findViewById(R.id.module_comment_tv_send_comment);
        inputEditText = view.findViewById(R.id.module_comment_et_input_comment);
        bottomContainer = view.findViewById(R.id.module_comment_bottom_container);
        commentNumContainer = view.findViewById(R.id.module_comment_ll_comment_num_container);
        commentNumView = view.findViewById(R.id.module_comment_tv_comment_num);
        emojiKeyboardButton = view.findViewById(R.id.module_comment_emoji_keyboard);
        importImageButton = view.findViewById(R.id.module_comment_import_image);
        mentionButton = view.findViewById(R.id.module_comment_iv_mention);
        emojiTabLayout = view.findViewById(R.id.module_comment_emoji_tab_layout);
        emojiViewPager = view.findViewById(R.id.module_comment_emoji_view_pager);
        emojiContainer = view.findViewById(R.id.module_comment_emoji_container);
        keyboardPlaceholder = view.findViewById(R.id.module_comment_view_keyboard);
        customEmojiContainer = view.findViewById(R.id.module_comment_custom_emoji_container);
        customEmojiView = view.findViewById(R.id.module_comment_custom_emoji);
        customEmojiDeleteButton = view.findViewById(R.id.module_comment_custom_emoji_delete);
        hintList = view.findViewById(R.id.rv_hint);
        uploadProgressLayout = view.findViewById(R.id.module_comment_image_upload_progress);
        uploadProgressNum = view.findViewById(R.id.module_comment_image_upload_progress_num);
        uploadProgressBar = view.findViewById(R.id.module_comment_image_upload_progress_bar);
        //ai评论
        aiButton = view.findViewById(R.id.module_comment_iv_ai);
        aiContainer = view.findViewById(R.id.module_comment_ai_container);
        aiCloseButton = view.findViewById(R.id.module_comment_ai_close);
        aiLogo = view.findViewById(R.id.module_comment_ai_logo);
        aiTopTip = view.findViewById(R.id.module_comment_ai_top_tip);
        emptyAiTip = view.findViewById(R.id.module_comment_empty_ai_tip);
        aiResultTip = view.findViewById(R.id.module_comment_ai_result_tip);
        aiResultList = view.findViewById(R.id.module_comment_ai_result);
        aiRecreateButton = view.findViewById(R.id.module_comment_ai_recreate);
        aiConfirmButton = view.findViewById(R.id.module_comment_ai_confirm);
        customEmojiDeleteButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        emojiKeyboardButton.setOnClickListener(this);
        importImageButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        inputEditText.setOnClickListener(this);
        customEmojiView.setOnClickListener(this);
        inputEditText.setOnEditTextInputListener(this);
        mentionButton.setOnClickListener(this);
        aiButton.setOnClickListener(this);
        aiCloseButton.setOnClickListener(this);
        aiRecreateButton.setOnClickListener(this);
        aiConfirmButton.setOnClickListener(this);
        // A keyboard height stored earlier sizes both panels before the keyboard appears. If none
        // is stored yet (zero or less), the layout defaults stay until onKeyboardStateChanged
        // measures the keyboard.
        if (UIUtils.getKeyboardHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = keyboardPlaceholder.getLayoutParams();
            if (layoutParams.height != UIUtils.getKeyboardHeight()) {
                layoutParams.height = UIUtils.getKeyboardHeight();
                keyboardPlaceholder.requestLayout();
            }
            ViewGroup.LayoutParams layoutParams1 = emojiContainer.getLayoutParams();
            if (layoutParams1.height != UIUtils.getKeyboardHeight()) {
                layoutParams1.height = UIUtils.getKeyboardHeight();
                emojiContainer.requestLayout();
            }
        }
        // For audio_player_type 5, mentions are switched off in two places: typing @ in the editor
        // and the mention button. This matches the flag passed as the last argument of the submit
        // task.
        if (dialogBean.mArticleBean != null && dialogBean.mArticleBean.getAudio_player_type() == 5) {
            inputEditText.setMentionEnable(false);
            mentionButton.setVisibility(View.GONE);
        }
        restoreLatelyComment();
        setupHintList();
        showReplyPreview();
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app
        // process reach it. It is unregistered in onDestroyView.
        emojiReceiver = new InputEmojiReceiver();
        IntentFilter intentFilter = new IntentFilter(EMOJI_ACTION);
        intentFilter.addAction(CUSTOM_EMOJI_ACTION);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(emojiReceiver, intentFilter);
        if (getDialog() != null && getDialog().getWindow() != null && getDialog().getWindow().getDecorView() != null) {
            keyboardWatcher = new KeyboardStateWatcher(getDialog().getWindow().getDecorView(), this);
        }
        // When the dialog was opened from an outside emoji button, it starts on the emoji panel
        // and does not raise the keyboard. In every other case the keyboard is requested after 300
        // ms, re-checking isAdded first.
        if (dialogBean.isOutClickEmoji) {
            emojiKeyboardButton.setSelected(true);
            emojiContainer.setVisibility(View.VISIBLE);
            keyboardPlaceholder.setVisibility(View.GONE);
        }
        if (!dialogBean.isOutClickEmoji) {
            inputEditText.postDelayed(() -> {
                if (isAdded())
                    UIUtils.requestFocusAndShowKeyboard(inputEditText);
            }, 300);
        }
        // The remote setting lists the doc types that allow image comments. For an article, the
        // button shows when its doc type is listed, it is not live, and audio_player_type is not
        // 5. For a reporter-help detail, it shows when -10 is listed. If the setting or list is
        // missing or empty, the layout's default visibility is kept.
        ResourceBiz resourceBiz = SettingBiz.get().getResourceBiz();
        if (resourceBiz != null) {
            List<Integer> comment_pic_doc_types = resourceBiz.comment_pic_doc_types;
            if (comment_pic_doc_types != null && !comment_pic_doc_types.isEmpty()) {
                if (dialogBean.mArticleBean != null) {
                    int docType = dialogBean.mArticleBean.getDoc_type();
                    if (comment_pic_doc_types.contains(docType)
                            && docType != DocType.LIVE
                            && dialogBean.mArticleBean.getAudio_player_type() != 5) {
                        importImageButton.setVisibility(View.VISIBLE);
                    } else {
                        importImageButton.setVisibility(View.GONE);
                    }
                } else if (dialogBean.mReporterHelpDetailBean != null) {
                    if (comment_pic_doc_types.contains(-10)) {
                        importImageButton.setVisibility(View.VISIBLE);
                    } else {
                        importImageButton.setVisibility(View.GONE);
                    }
                }
            }
        }
        initAiView();
        // The guide shows only while the stored flag is false, and showAiGuide sets it. If the AI
        // button has not been measured yet (width 0), showing is posted until after layout so the
        // popup can be placed relative to the button's height.
        if (!SPHelper.getInstance().getBoolean("sp_key_guide_comment_dialog", false)) {
            if (aiButton.getWidth() > 0) {
                showAiGuide();
            } else {
                aiButton.post(() -> {
                    showAiGuide();
                });
            }
        }
    }

    /**
     * 请求AI评论
     */
    private void requestAiRewrite() {
        // Guests are sent to login with dismissBlocked raised, and the block is released 500 ms
        // after login returns. Logged-in users get the AI panel opened first, so every validation
        // message below is shown inside it. Input that is empty, contains mentions, or is under 6
        // characters stops before a request is made; for example "hello" (5 characters) is
        // rejected and "hello!" (6) is sent.
        if (UserBiz.get().isLoginUser()) {
            resetAiPanel();
            // resetAiPanel has already made aiContainer visible. onKeyboardStateChanged checks
            // that visibility, so hiding the keyboard here does not close the dialog.
            if (!emojiKeyboardButton.isSelected()) {
                //关闭系统键盘
                UIUtils.hideSoftInput(inputEditText);
            }
            if (inputEditText.getText() == null) {
                return;
            }
            String content = inputEditText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                aiTopTip.setText("输入评论内容，我来帮你润色");
                emptyAiTip.setVisibility(View.VISIBLE);
                aiResultTip.setVisibility(View.GONE);
                aiResultList.setVisibility(View.GONE);
                return;
            }
            // The panel tells the user to remove @ mentions first. Rewriting is offered only for
            // input with no mention spans.
            List<MentionUserBean> spanBeans = inputEditText.getUserList();
            if (spanBeans != null && !spanBeans.isEmpty()) {
                aiTopTip.setText("我无法润色了");
                aiResultTip.setVisibility(View.VISIBLE);
                emptyAiTip.setVisibility(View.GONE);
                aiResultList.setVisibility(View.GONE);
                aiResultTip.setText("请删除@用户，润色成功后再添加");
                return;
            }
            if (content.length() < 6) {
                aiTopTip.setText("我无法润色了");
                aiResultTip.setVisibility(View.VISIBLE);
                emptyAiTip.setVisibility(View.GONE);
                aiResultList.setVisibility(View.GONE);
                aiResultTip.setText("再输入一点内容吧\n我无法理解你的意思呢");
                return;
            }
            aiTopTip.setText("正在帮你润色哦...");
            emptyAiTip.setVisibility(View.GONE);
            aiResultTip.setVisibility(View.VISIBLE);
            aiResultTip.setText("正在思考中…");
            aiViewModel.refineComment(getActivity(), content);
        } else {
            dismissBlocked = true;
            LoginHelper.get().loginForResult(() -> {
                scheduleDismissBlockRelease();
            });
        }
    }

    /**
     * 展示ai评论引导
     */
    private void showAiGuide() {
        // Offsets the drop-down 30 dp to the left, and upward by the button's height plus the
        // popup's height plus 1 dp, so the bubble sits above the AI button rather than below it.
        // The shown flag is committed right away so the guide appears once.
        CommonGuidePopupWindow guidePopupWindow = new CommonGuidePopupWindow(getActivity(), R.layout.module_comment_guide_ai_comment, false, false);
        guidePopupWindow.showAsDropDown(aiButton, -UIUtils.dp2px(30), -aiButton.getHeight() - guidePopupWindow.getHeight() - UIUtils.dp2px(1));
        SPHelper.getInstance().put("sp_key_guide_comment_dialog", true).commit();
    }

    /**
     * 初始化ai
     */
    private void initAiView() {
        // Streams AI output into aiComments through AICommentAdapter. Each event rebuilds the list
        // from scratch out of the full result string it carries. A Throwable event replaces the
        // list with an error message and cancels the request.
        aiViewModel = ViewModelProviders.of(this).get(AICreateCommentViewModel.class);
        GlideApp.with(aiLogo)
                .load(R.mipmap.module_biz_ic_ai_create)
                .into(aiLogo);
        aiLayoutManager = new LinearLayoutManager(getActivity());
        aiResultList.setLayoutManager(aiLayoutManager);
        aiResultList.addItemDecoration(new ListSpaceDivider(10.0, true));
        aiCommentAdapter = new AICommentAdapter(aiComments);
        aiCommentAdapter.setOnItemClickListener(this);
        aiResultList.setAdapter(aiCommentAdapter);
        aiViewModel.observeEvents(this, t -> {
            if (t instanceof AICreateBean) {
                AICreateBean aiCreateBean = (AICreateBean) t;
                String result = aiCreateBean.getResult();
                if (!TextUtils.isEmpty(result)) {
                    aiResultList.setVisibility(View.VISIBLE);
                    aiResultTip.setVisibility(View.GONE);
                    aiComments.clear();
                    // Line endings are normalised and one level of blank lines is collapsed. Even
                    // lines are then read as a style label and odd lines as the comment for that
                    // style. For example, "Formal\nNice article\nCasual\nLove it" gives two rows,
                    // indexed 1 and 2.
                    result = result.replace("\r\n", "\n");
                    result = result.replace("\n\n", "\n");
                    String[] resultArray = result.split("\n");
                    AICommentBean aiCommentBean = null;
                    int index = 0;
                    // A row is added only when its comment line arrives. A trailing style line
                    // with no comment yet is left out until a later event includes the pair.
                    for (int i = 0; i < resultArray.length; i++) {
                        if (i % 2 == 0) {
                            aiCommentBean = new AICommentBean();
                            aiCommentBean.setStyle(resultArray[i]);
                        } else {
                            aiCommentBean.setComment(resultArray[i]);
                            index++;
                            aiCommentBean.setIndex(index);
                            aiCommentBean.setSelected(false);
                            aiComments.add(aiCommentBean);
                        }
                    }
                    aiCommentAdapter.notifyDataSetChanged();
                    scrollToEnd();
                }
                // The regenerate and confirm buttons appear only on the final event, so the user
                // cannot pick from a half-streamed list.
                if (aiCreateBean.isEnd()) {
                    aiRecreateButton.setVisibility(View.VISIBLE);
                    aiConfirmButton.setVisibility(View.VISIBLE);
                    aiTopTip.setText("我已帮你润色好，快来选一个");
                }
            } else if (t instanceof Throwable) {
                aiTopTip.setText("我无法润色了");
                aiResultTip.setVisibility(View.VISIBLE);
                emptyAiTip.setVisibility(View.GONE);
                aiResultList.setVisibility(View.GONE);
                aiResultTip.setText("我不知道怎么润色了\n换句话试试吧");
                Throwable throwable = (Throwable) t;
                // The throwable's message, when present, is also shown as a toast, in addition to
                // the fixed text in the panel.
                if (!TextUtils.isEmpty(throwable.getMessage())) {
                    ZBToast.showShortText(getActivity(), throwable.getMessage());
                }
                aiViewModel.cancelRequest();
            }
            return null;
        });
    }

    /**
     * 列表滚动到底部
     */
    private synchronized void scrollToEnd() {
        // Smooth-scrolls to the last row so the newest streamed result stays in view. An empty
        // list is skipped, since the target would otherwise be -1.
        if (!aiComments.isEmpty()) {
            int itemCount = aiCommentAdapter.getItemCount();
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScrollerHelper(getActivity());
            smoothScroller.setTargetPosition(itemCount - 1);
            aiLayoutManager.startSmoothScroll(smoothScroller);
        }
    }

    /**
     * 重置ai面板
     */
    private void resetAiPanel() {
        // Opens the AI panel on its own by hiding the hint chips, both input panels and the bottom
        // bar. It also clears the previous tips, selection and results, so every AI request starts
        // from a blank panel.
        aiContainer.setVisibility(View.VISIBLE);
        aiRecreateButton.setVisibility(View.GONE);
        aiConfirmButton.setVisibility(View.GONE);
        aiConfirmButton.setSelected(false);
        emptyAiTip.setVisibility(View.GONE);
        hintList.setVisibility(View.GONE);
        emojiContainer.setVisibility(View.GONE);
        keyboardPlaceholder.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.GONE);
        aiTopTip.setText("");
        aiResultTip.setText("");
        selectedAiComment = "";
        aiComments.clear();
        aiCommentAdapter.notifyDataSetChanged();
    }

    /**
     * 恢复数据
     */
    private void restoreLatelyComment() {
        // A non-empty defaultComment from the caller wins, and the saved draft is then not read at
        // all. Otherwise a draft is restored only when both its id and parent id match this
        // dialog. For example, a draft saved for a top-level comment is not offered when replying
        // to a comment under the same article.
        if (!TextUtils.isEmpty(dialogBean.defaultComment)) {
            inputEditText.initText(dialogBean.defaultComment, null, null);
        } else {
            LatelyComment latelyComment = LatelyCommentUtils.getInstance().loadLatelyComment();
            if (latelyComment != null && TextUtils.equals(dialogBean.getCommentId(), latelyComment.getId()) &&
                    TextUtils.equals(dialogBean.parent_id, latelyComment.getParentId())) {
                if (!TextUtils.isEmpty(latelyComment.getText())) {
                    inputEditText.initText(latelyComment.getText(), null, latelyComment.getUserList());
                }
                if (latelyComment.getCustom_emoji() != null) {
                    customEmoji = latelyComment.getCustom_emoji();
                    showCustomEmojiPreview();
                    updateSendButton();
                }
                ScanEntity entity = latelyComment.getMediaEntity();
                // A restored image is kept only if its URI still resolves, because the file may
                // have been deleted since the draft was saved.
                if (entity != null && FileUtils.isUriExists(getActivity(), entity.getUri())) {
                    mediaEntity = latelyComment.getMediaEntity();
                    showMediaPreview();
                    updateSendButton();
                }
            }
        }
    }

    /**
     * 预设评论
     */
    private void setupHintList() {
        // The input hint is chosen in order: for replies, the reply label plus the parent's
        // nickname when known; otherwise the preset comment_prompt, falling back to global_prompt.
        // The preset default_comment strings become one-tap chips.
        String hintMessage = null;
        if (!TextUtils.isEmpty(dialogBean.parent_id)) {
            if (!TextUtils.isEmpty(dialogBean.parent_nick_name))
                hintMessage = UIUtils.getStringById(R.string.module_comment_reply_someone) + dialogBean.parent_nick_name;
            else
                hintMessage = UIUtils.getStringById(R.string.module_comment_reply_someone);
        }
        List<String> hintList = null;
        if (!ContextUtils.isInvalid(getActivity())) {
            PresetCommentHint preset_comment_hint = null;
            if (dialogBean.mArticleBean != null) {
                preset_comment_hint = dialogBean.mArticleBean.getPreset_comment_hint();
            } else if (dialogBean.mReporterHelpDetailBean != null) {
                preset_comment_hint = dialogBean.mReporterHelpDetailBean.getPreset_comment_hint();
            }
            if (preset_comment_hint != null) {
                if (TextUtils.isEmpty(hintMessage)) {
                    if (!TextUtils.isEmpty(preset_comment_hint.getComment_prompt())) {
                        hintMessage = preset_comment_hint.getComment_prompt();
                    } else {
                        hintMessage = preset_comment_hint.getGlobal_prompt();
                    }
                }
                if (preset_comment_hint.getDefault_comment() != null && !preset_comment_hint.getDefault_comment().isEmpty()) {
                    hintList = new ArrayList<>(preset_comment_hint.getDefault_comment());
                }
            }
        }
        if (!TextUtils.isEmpty(hintMessage)) {
            inputEditText.setHint(hintMessage);
        }
        if (hintList != null && !hintList.isEmpty()) {
            hasHintList = true;
            this.hintList.setVisibility(View.VISIBLE);
            CommentHintAdapter adapter = new CommentHintAdapter(hintList);
            this.hintList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            this.hintList.addItemDecoration(new ListSpaceDivider(8.0, false));
            this.hintList.setAdapter(adapter);
            // A chip tap submits the chip text at once, with no mentions. isPresetHint makes
            // submitComment drop any custom emoji or image id, and makes onDestroyView skip draft
            // saving.
            adapter.setOnItemClickListener((v, position) -> {
                if (ClickTracker.isFastClick()) return;
                if (!TextUtils.isEmpty(adapter.getData(position))) {
                    if (!NetUtils.isAvailable(getActivity())) {
                        ZBToast.showShortText(getActivity(), getString(R.string.module_core_load_error_tip));
                        return;
                    }
                    if (UserBiz.get().isLoginUser()) {
                        LoadingDialogUtils.newInstance().showLoading(getActivity());
                    }
                    submitting = true;
                    isPresetHint = true;
                    submitComment(adapter.getData(position), null);
                    if (dialogBean != null && dialogBean.mArticleBean != null) {
                        Analytics.createWithPageTypeAndEnd("800020", "新闻详情页", false)
                                .setLoc("点击选择预设评论")
                                .setNavDown(dialogBean.mArticleBean.getMlf_id())
                                .setStyle(dialogBean.mArticleBean.getId())
                                .setNavUp(dialogBean.mArticleBean.getList_title())
                                .setId(dialogBean.mArticleBean.getUrl())
                                .setDataSource(dialogBean.mArticleBean.getChannel_id())
                                .setDate(dialogBean.mArticleBean.getChannel_name())
                                .setBoardId(dialogBean.mArticleBean.getAccount_id())
                                .setCircleId(dialogBean.mArticleBean.getAccount_nick_name())
                                .setShowPosition(ObjectType.C21)
                                .build().reset();
                    }

                }
            });
        }
    }

    /**
     * 提交评论
     */
    private void submitComment(String content, List<MentionUserBean> mentionUserBeans) {
        // Sends only when the dialog has a comment id and there is text, a custom emoji or an
        // image; otherwise an empty-comment toast is shown. The arguments to exe are positional,
        // so any change has to follow CommentSubmitTask's parameter order.
        if (!TextUtils.isEmpty(dialogBean.getCommentId()) && (!TextUtils.isEmpty(content) || customEmoji != null || mediaEntity != null)) {
            if (UserBiz.get().isLoginUser()) {
                LoadingDialogUtils.newInstance().showLoading(getActivity());
            }
            String qyActivityId = null, qyTaskId = null;
            // Activity and task ids are attached for task "22" only when the content reaches the
            // task's required word count. Shorter comments are submitted without them.
            if (ActivityTaskManager.isTaskSelected("22")) {
                //如果是评论任务，校验评论字数是否符合
                if (content.length() >= ActivityTaskManager.mActivityTaskBean.mTaskCommentWords) {
                    qyActivityId = ActivityTaskManager.mActivityTaskBean.mActivityId;
                    qyTaskId = ActivityTaskManager.mActivityTaskBean.mTaskId;
                }
            }
            List<CommentLinkBean> commentList = null;
            // Each mention becomes a link bean with text "@nick", the user URL, start and end
            // offsets (null is sent as 0) and type 1. The list is sent as JSON only when it is not
            // empty.
            if (mentionUserBeans != null) {
                commentList = new ArrayList<>();
                for (MentionUserBean foregroundSpan : mentionUserBeans) {
                    CommentLinkBean commentLinkBean = new CommentLinkBean();
                    commentLinkBean.setText("@" + foregroundSpan.getNick_name());
                    commentLinkBean.setUrl(foregroundSpan.getUrl());
                    commentLinkBean.setStart(foregroundSpan.getStart() != null ? foregroundSpan.getStart() : 0);
                    commentLinkBean.setEnd(foregroundSpan.getEnd() != null ? foregroundSpan.getEnd() : 0);
                    commentLinkBean.setType(1);
                    commentList.add(commentLinkBean);
                }
            }
            BaseTask submitTask = new CommentSubmitTask(new CommentSubmitCallBack(content, commentList)).setTag(this);
            submitTask.exe(dialogBean.getCommentId(),
                    content,
                    dialogBean.parent_id,
                    getCommentLocation(),
                    isPresetHint ? "1" : null,
                    dialogBean.qyActivityId,
                    dialogBean.marketId > 0 ? dialogBean.marketId : null,
                    dialogBean.comment_level,
                    dialogBean.top_comment_id,
                    dialogBean.second_comment_id,
                    qyActivityId,
                    qyTaskId,
                    (isPresetHint || customEmoji == null) ? null : customEmoji.getId(),
                    (isPresetHint || mediaEntity == null) ? null : mediaEntity.getImage_id(),
                    commentList == null || commentList.isEmpty() ? null : JsonUtils.toJson(commentList),
                    dialogBean.mArticleBean != null && !TextUtils.isEmpty(dialogBean.mArticleBean.getRefer_from()) ? dialogBean.mArticleBean.getRefer_from() : null,
                    //audio_player_type==5的音频不支持@
                    dialogBean.mArticleBean != null && dialogBean.mArticleBean.getAudio_player_type() == 5 ? true : false
            );
        } else {
            ZBToast.showShortText(getActivity(), UIUtils.getStringById(R.string.module_comment_empty_comment_tip));
        }
    }

    /**
     * Handed to CommentLinkUtil.commentLink for the reply preview, so link handling there can
     * raise the dismiss block.
     */
    private void blockDismiss() {
        dismissBlocked = true;
    }

    /**
     * islock is passed through to insertUser. It is true when typing @ opened the search
     * (notifyAt) and false for the mention button. The keyboard state is recorded first, and
     * dismiss is blocked while the search fragment covers the dialog.
     */
    private void showUserSearch(boolean islock) {
        keyboardWasShown = UIUtils.getImeHeight(getDialog().getWindow().getDecorView()) > 0;
        dismissBlocked = true;
        long circleId = dialogBean.mArticleBean != null && dialogBean.mArticleBean.getCircle() != null ? dialogBean.mArticleBean.getCircle().getId() : -1;
        SearchUserDialogFragment fragment = SearchUserDialogFragment.newInstance(circleId, userBean -> {
            if (userBean == null) {
                inputEditText.insertUser(null, islock);
            } else {
                List<MentionUserBean> userList = inputEditText.getUserList();
                // No more than 50 mentions are kept. Once the list holds 50, a picked user is
                // handled as if none was picked (insertUser with null).
                if (userList != null && userList.size() >= 50) {
                    inputEditText.insertUser(null, islock);
                } else {
                    inputEditText.insertUser(new MentionUserBean(userBean.getNick_name(), userBean.getAccount_id(), userBean.getAuthor_url(), 0, 0), islock);
                }
            }
            // If the keyboard was up when search opened, the block is released after 500 ms
            // together with raising the keyboard again. Otherwise it is released at once.
            if (keyboardWasShown) {
                UIUtils.getMainHandler().postDelayed(() -> releaseDismissBlock(), 500);
            } else {
                dismissBlocked = false;
            }
            return Unit.INSTANCE;
        });
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(fragment, SearchTopicDialogFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void notifyAt() {
        showUserSearch(true);
    }

    /**
     * Set each time user search opens. It decides whether closing the search brings the keyboard
     * back.
     */
    private boolean keyboardWasShown = false;

    /**
     * Raises the keyboard only while the fragment is still added, but clears dismissBlocked in any
     * case.
     */
    private void releaseDismissBlock() {
        if (isAdded()) {
            UIUtils.requestFocusAndShowKeyboard(inputEditText);
        }
        dismissBlocked = false;
    }

    @Override
    public void notifyTopic() {
    }

    /**
     * Turns broadcasts from the emoji pages into edits. A delete label is replayed as a DEL key
     * down/up pair, so the editor's own delete handling runs. Any other string is inserted at the
     * cursor.
     */
    private class InputEmojiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (TextUtils.equals(action, EMOJI_ACTION)) {
                String emojiUnicode = intent.getStringExtra(EMOJI_UNICODE_EXTRA);
                if ("删除".equals(emojiUnicode)) {
                    KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    KeyEvent keyUP = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                    inputEditText.onKeyDown(KeyEvent.KEYCODE_DEL, keyDown);
                    inputEditText.onKeyUp(KeyEvent.KEYCODE_DEL, keyUP);
                } else {
                    int curPos = inputEditText.getSelectionStart();
                    Editable editable = inputEditText.getEditableText();
                    // Text is inserted at the cursor when it lies inside the text, and appended
                    // otherwise. For example, with length 4, cursor 2 inserts at 2, while cursor 4
                    // or -1 appends.
                    if (curPos >= 0 && curPos < editable.length()) {
                        editable.insert(curPos, emojiUnicode);
                    } else {
                        editable.append(emojiUnicode);
                    }
                }
            } else if (TextUtils.equals(action, CUSTOM_EMOJI_ACTION)) {
                //选择互动表情
                customEmoji = intent.getParcelableExtra("data");
                mediaEntity = null;
                showCustomEmojiPreview();
                updateSendButton();
                if (!textReported) {
                    if (dialogBean.mArticleBean != null) {
                        Analytics.createWithPageTypeAndEnd("580007", "", false)
                                .setLoc("评论输入")
                                .setNavDown(dialogBean.mArticleBean.getMlf_id())
                                .setStyle(dialogBean.mArticleBean.getId())
                                .setNavUp(dialogBean.mArticleBean.getList_title())
                                .setId(dialogBean.mArticleBean.getUrl())
                                .setDataSource(dialogBean.mArticleBean.getChannel_id())
                                .setDate(dialogBean.mArticleBean.getChannel_name())
                                .setBoardId(dialogBean.mArticleBean.getAccount_id())
                                .setCircleId(dialogBean.mArticleBean.getAccount_nick_name())
                                .build().reset();
                    } else if (dialogBean.mReporterHelpDetailBean != null) {
                        Analytics.createWithPageTypeAndEnd("580007", "", false)
                                .setLoc("评论输入")
                                .setStyle(dialogBean.mReporterHelpDetailBean.getId())
                                .setNavUp(dialogBean.mReporterHelpDetailBean.getTitle())
                                .setId(dialogBean.mReporterHelpDetailBean.getUrl())
                                .setBoardId(dialogBean.mReporterHelpDetailBean.getAccount_info().getAccount_id())
                                .setCircleId(dialogBean.mReporterHelpDetailBean.getAccount_info().getAccount_nick_name())
                                .build().reset();
                    }
                    textReported = true;
                }
            }
        }
    }

    private InputEmojiReceiver emojiReceiver;

    /**
     * 回复时展示原评论预览
     */
    private void showReplyPreview() {
        // The reply preview reads the static ReplyCommentData. It is shown only when that data
        // belongs to the same article or report and has an id.
        boolean isSameArticleReport = false;
        if (ReplyCommentData.mCommentData != null) {
            if (dialogBean.mArticleBean != null) {
                isSameArticleReport = NewsUtils.isTheSameArticle(ReplyCommentData.mCommentData.article_report_id, dialogBean.mArticleBean);
            } else if (dialogBean.mReporterHelpDetailBean != null) {
                isSameArticleReport = TextUtils.equals(ReplyCommentData.mCommentData.article_report_id, dialogBean.mReporterHelpDetailBean.getId());
            }
        }
        if (ReplyCommentData.mCommentData != null && isSameArticleReport && !TextUtils.isEmpty(ReplyCommentData.mCommentData.id)) {
            replyLayout.setVisibility(View.VISIBLE);
            GlideApp.with(avatarView).load(ReplyCommentData.mCommentData.image_url).apply(AppGlideOptions.circleAvatarDefault()).into(avatarView);
            int resId = UserBiz.get().getCertIcon(ReplyCommentData.mCommentData.cert_type, ReplyCommentData.mCommentData.quality_type);
            if (resId != 0) {
                certIcon.setVisibility(View.VISIBLE);
                certIcon.setImageResource(resId);
            } else {
                certIcon.setVisibility(View.GONE);
            }
            //cert_type 为 2 时不显示官方认证标志
            if (ReplyCommentData.mCommentData.cert_type != 2 && ReplyCommentData.mCommentData.official_cert_status == 1) {
                official_cert_icon.setVisibility(View.VISIBLE);
            } else {
                official_cert_icon.setVisibility(View.GONE);
            }
            nameView.setText(ReplyCommentData.mCommentData.nick_name);
            String realPicUrl = ReplyCommentData.mCommentData.expression_url;
            if (TextUtils.isEmpty(realPicUrl)) {
                realPicUrl = ReplyCommentData.mCommentData.pic_url;
            }
            // When the original comment had an expression or picture, "[图片]" is appended to its
            // text, because the preview shows text only.
            String content = TextUtils.isEmpty(realPicUrl) ? ReplyCommentData.mCommentData.content : ReplyCommentData.mCommentData.content + "[图片]";
            final SpannableStringBuilder commentLink = CommentLinkUtil.commentLink(getActivity(), dialogBean.mArticleBean != null ? dialogBean.mArticleBean : dialogBean.mReporterHelpDetailBean, ReplyCommentData.mCommentData.comment_link_list, ReplyCommentData.mCommentData.id, content, () -> blockDismiss());
            if (commentLink != null) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(commentLink);
                contentView.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.color_p0000000));
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                contentView.setVisibility(View.GONE);
            }
            timeView.setText(ReplyCommentData.mCommentData.time_line);
        } else {
            replyLayout.setVisibility(View.GONE);
        }
        //清除原评论
        ReplyCommentData.mCommentData = null;
    }

    /**
     * The custom emoji and the picked image share one container and image view, so whichever was
     * set last is the one displayed.
     */
    private void showCustomEmojiPreview() {
        customEmojiContainer.setVisibility(View.VISIBLE);
        GlideApp.with(customEmojiView)
                .load(customEmoji.getUrl())
                .apply(AppGlideOptions.fitCenterDefault())
                .into(customEmojiView);
    }

    private void showMediaPreview() {
        customEmojiContainer.setVisibility(View.VISIBLE);
        GlideApp.with(customEmojiView)
                .load(mediaEntity.getUri())
                .apply(AppGlideOptions.fitCenterDefault())
                .into(customEmojiView);
    }

    /**
     * Enabled when the trimmed text is non-empty or an attachment exists. Whitespace alone does
     * not enable sending.
     */
    private void updateSendButton() {
        sendButton.setEnabled(!TextUtils.isEmpty(inputEditText.getText().toString().trim()) || customEmoji != null || mediaEntity != null);
    }

    /**
     * Posted from onTextLengthChanged so that getLineCount reflects the new text after layout. The
     * counter shows only past two lines, and turns red above the maximum length; for example, 501
     * characters with a 500 limit.
     */
    private void updateCommentCount() {
        if (!isAdded()) {
            return;
        }
        updateSendButton();
        if (inputEditText.getLineCount() > 2) {
            commentNumContainer.setVisibility(View.VISIBLE);
            int count = inputEditText.getText().length();
            commentNumView.setTextColor(ContextCompat.getColor(getActivity(), count > inputEditText.getEditTextMaxLength() ? R.color.color_d12324 : R.color.color_999999));
            commentNumView.setText(String.valueOf(count));
        } else {
            commentNumContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the content and link list from the moment of submission, because the input may change
     * before the response arrives.
     */
    private class CommentSubmitCallBack extends APIExpandCallBack<CommentSubmitScore> {
        String content;
        List<CommentLinkBean> commentList;

        public CommentSubmitCallBack(String content, List<CommentLinkBean> commentList) {
            this.content = content;
            this.commentList = commentList;
        }

        @Override
        public void onSuccess(CommentSubmitScore response) {
            // submitting is cleared before the lifecycle checks, so a response that arrives after
            // the dialog is gone still resets the flag.
            submitting = false;
            if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            submitSuccess = true;
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
            // 处理 toast 提示
            if (dialogBean.isNeedToast) {
                // For score popups the toast reads as the task name, a plus sign for zero or more,
                // the points, then "分". For example, obtained 5 gives "+5分" after the task name,
                // while -2 gives "-2分". A task_language mapping is registered for the formatter
                // when one is present.
                if (response != null && response.score_notify != null && response.score_notify.isPopup()) {
                    ScoreNotify scoreBean = response.score_notify;
                    StringBuffer sb = new StringBuffer();
                    if (!TextUtils.isEmpty(scoreBean.getTask())) {
                        sb.append(scoreBean.getTask()).append(" ");
                    }
                    if (scoreBean.getObtained() >= 0) {
                        sb.append('+');
                    }
                    sb.append(scoreBean.getObtained()).append("分");
                    String message = sb.toString();
                    String language = scoreBean.getTask_language();
                    if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(language)) {
                        ToastStringFormatter.getInstance().addMapping(message, language);
                    }
                    ZBToast.show(getActivity(), sb, ZBToast.TYPE_SCORE);
                } else {
                    ZBToast.show(getActivity(), "评论成功", ZBToast.TYPE_SUCCESS);
                }
            }
            LatelyCommentUtils.getInstance().clearIfEditing(dialogBean.getCommentId(), dialogBean.parent_id);
            // 发送刷新评论区广播
            Intent intent = new Intent("refresh_comment");
            int commentCount = dialogBean.mArticleBean != null ? dialogBean.mArticleBean.getComment_count() : dialogBean.mReporterHelpDetailBean != null ? (int) dialogBean.mReporterHelpDetailBean.getComment_count() : 0;
            intent.putExtra("comment_count", (commentCount + 1));
            if (!TextUtils.isEmpty(content) && content.length() >= 15) {
                intent.putExtra("red_packet_has_comment", true);
            }
            intent.putExtra("id", dialogBean.getCommentId());
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

            // The three task checks run independently, so one comment can call finishTask more
            // than once when several conditions match.
            finishRecommendTaskIfEligible(content);
            finishCommentWordTaskIfEligible(content);
            finishTaskIfEligible(content);

            // Builds the just-posted comment on the client from the response id, the dialog's
            // reply context and the current account, so the caller can show it without reloading.
            // Emoji and image URLs are added only for non-preset submissions.
            CommentBean commentBean = new CommentBean();
            commentBean.setContent(content);
            if (commentList != null && !commentList.isEmpty()) {
                commentBean.setComment_link_list(new ArrayList<>(commentList));
                Analytics.create("670003").setLoc("评论艾特好友").build().reset();
            }
            commentBean.setStatus(0);
            commentBean.setId(response != null ? response.comment_id : null);
            commentBean.setTop_comment_id(dialogBean.top_comment_id);
            commentBean.setSecond_comment_id(dialogBean.second_comment_id);
            commentBean.setMessageCommentReply(dialogBean.isMessageCommentReply);
            commentBean.setAccount_id(UserBiz.get().getAccountID());
            // The author link is built from the API scheme and host, the user page route, and the
            // account id as the "id" query parameter.
            commentBean.setAuthor_url(new Uri.Builder()
                    .scheme(APIManager.scheme())
                    .authority(APIManager.host())
                    .path(UIUtils.getStringById(R.string.router_path_native_user_page))
                    .appendQueryParameter("id", UserBiz.get().getAccountID()).build().toString());
            AccountBean accountBean = UserBiz.get().getAccount();
            if (accountBean != null) {
                commentBean.setNick_name(accountBean.getNick_name());
                commentBean.setPortrait_url(accountBean.getImage_url());
                commentBean.setCert_type(accountBean.getCert_type());
                if (accountBean.getAccount_quality() != null) {
                    commentBean.setQuality_type(accountBean.getAccount_quality().getQuality_type());
                }
                commentBean.setOfficial_cert_status(accountBean.getOfficial_cert_status());
            }
            commentBean.setParent_id(dialogBean.parent_id);
            commentBean.setParent_account_id(dialogBean.parent_account_id);
            commentBean.setParent_author_url(dialogBean.parent_author_url);
            commentBean.setParent_nick_name(dialogBean.parent_nick_name);
            if (customEmoji != null && !isPresetHint) {
                commentBean.setExpression_url(customEmoji.getUrl());
            }
            if (mediaEntity != null && !isPresetHint) {
                commentBean.setPic_url(mediaEntity.getImage_url());
            }
            commentBean.setCreated_at(System.currentTimeMillis());
            if (callBack != null) {
                callBack.onSuccess(commentBean);
            }
            try {
                UIUtils.hideSoftInput(inputEditText);
                dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * 评论任务字数达标时完成任务，需要审核时弹框提示
         */
        private void finishTaskIfEligible(String content) {
            // Compares the content length with the task's required word count. Tasks that need
            // audit only show the completion dialog with the audit message; the rest finish
            // immediately.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            if (ActivityTaskManager.isTaskSelected("22")) {
                if (content.length() >= ActivityTaskManager.mActivityTaskBean.mTaskCommentWords) {
                    ActivityTaskBean taskBean = ActivityTaskManager.mActivityTaskBean;
                    if (taskBean.mNeedAudit) {
                        FinishTaskDialog.newInstance(taskBean.mActivityUrl, "棒棒哒！已完成评论，审核中。").showDialog(getActivity());
                    } else {
                        ActivityTaskManager.finishTask(getActivity());
                    }
                }
            }
        }

        /**
         * 评论不少于10字时，按当前tab对应的任务完成任务
         */
        private void finishRecommendTaskIfEligible(String content) {
            // Needs at least 10 characters, so a 9-character comment returns early. It finishes
            // the task for tab 0 with task "10" on the "recommend" nav type, tab 1 with task "13",
            // or tab 2 with task "15".
            if (TextUtils.isEmpty(content) || content.length() < 10) {
                return;
            }
            boolean isFinishTask = (ActivityTaskManager.mCurrentTab == 0 && ActivityTaskManager.isTaskSelected("10") && TextUtils.equals(ActivityTaskManager.mCurrentNavType, "recommend")) ||
                    (ActivityTaskManager.mCurrentTab == 1 && ActivityTaskManager.isTaskSelected("13")) ||
                    (ActivityTaskManager.mCurrentTab == 2 && ActivityTaskManager.isTaskSelected("15"));
            if (isFinishTask) {
                ActivityTaskManager.finishTask(getActivity());
            }
        }

        /**
         * 设置了评论字数要求时，字数达标即完成任务
         */
        private void finishCommentWordTaskIfEligible(String content) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // Requires the dialog's own commentWords to be positive, but measures the content
            // against the task bean's mTaskCommentWords threshold.
            if (dialogBean.commentWords > 0 && ActivityTaskManager.mActivityTaskBean != null && content.length() >= ActivityTaskManager.mActivityTaskBean.mTaskCommentWords) {
                ActivityTaskManager.finishTask(getActivity());
            }
        }

        @Override
        public void onError(String msg, int code) {
            if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            LoadingDialogUtils.newInstance().dismissLoadingDialogNoText();
            // Codes 10408 and 10410 open ForbidCommentDialog with the server message, clear the
            // draft and close the input. Codes 10407 and 10402 show their fixed messages and also
            // clear and close. Code 10400 and any other code keep the dialog open and bring the
            // keyboard back after 500 ms.
            if (code == 10408 || code == 10410) {
                submitting = false;
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .add(new ForbidCommentDialog(msg), ForbidCommentDialog.class.getSimpleName())
                            .commitAllowingStateLoss();
                }
                LatelyCommentUtils.getInstance().clearIfEditing(dialogBean.getCommentId(), dialogBean.parent_id);
                try {
                    UIUtils.hideSoftInput(inputEditText);
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (code == 10407) {
                submitting = false;
                ZBToast.showShortText(getActivity(), UIUtils.getStringById(R.string.module_comment_can_not_reply_your_own_comment));
                LatelyCommentUtils.getInstance().clearIfEditing(dialogBean.getCommentId(), dialogBean.parent_id);
                try {
                    UIUtils.hideSoftInput(inputEditText);
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (code == 10402) {
                submitting = false;
                ZBToast.showShortText(getActivity(), UIUtils.getStringById(R.string.module_comment_can_not_reply_this_comment));
                LatelyCommentUtils.getInstance().clearIfEditing(dialogBean.getCommentId(), dialogBean.parent_id);
                try {
                    UIUtils.hideSoftInput(inputEditText);
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (code == 10400) {
                submitting = false;
                ZBToast.showShortText(getActivity(), UIUtils.getStringById(R.string.module_comment_frequent_operation_error));
                inputEditText.postDelayed(() -> {
                    if (isAdded()) {
                        UIUtils.requestFocusAndShowKeyboard(inputEditText);
                    }
                }, 500);
            } else {
                submitting = false;
                ZBToast.showShortText(getActivity(), msg);
                inputEditText.postDelayed(() -> {
                    if (isAdded()) {
                        UIUtils.requestFocusAndShowKeyboard(inputEditText);
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onTextLengthChanged(int length) {
        // The input analytics event is sent the first time the length becomes positive, and never
        // again after that. The counter update is posted so it runs after the editor lays out the
        // change.
        if (length > 0 && !textReported) {
            if (dialogBean.mArticleBean != null) {
                Analytics.createWithPageTypeAndEnd("580007", "", false)
                        .setLoc("评论输入")
                        .setNavDown(dialogBean.mArticleBean.getMlf_id())
                        .setStyle(dialogBean.mArticleBean.getId())
                        .setNavUp(dialogBean.mArticleBean.getList_title())
                        .setId(dialogBean.mArticleBean.getUrl())
                        .setDataSource(dialogBean.mArticleBean.getChannel_id())
                        .setDate(dialogBean.mArticleBean.getChannel_name())
                        .setBoardId(dialogBean.mArticleBean.getAccount_id())
                        .setCircleId(dialogBean.mArticleBean.getAccount_nick_name())
                        .build().reset();
            } else if (dialogBean.mReporterHelpDetailBean != null) {
                Analytics.createWithPageTypeAndEnd("580007", "", false)
                        .setLoc("评论输入")
                        .setStyle(dialogBean.mReporterHelpDetailBean.getId())
                        .setNavUp(dialogBean.mReporterHelpDetailBean.getTitle())
                        .setId(dialogBean.mReporterHelpDetailBean.getUrl())
                        .setBoardId(dialogBean.mReporterHelpDetailBean.getAccount_info().getAccount_id())
                        .setCircleId(dialogBean.mReporterHelpDetailBean.getAccount_info().getAccount_nick_name())
                        .build().reset();
            }
            textReported = true;
        }
        inputEditText.post(this::updateCommentCount);

    }

    @Override
    public void onKeyboardStateChanged(boolean visible, int screenHeight, int displayTop, int displayBottom) {
        // When the keyboard hides with the emoji panel active, the panel fills its space.
        // Otherwise the dialog closes only on a real visible-to-hidden change, and only while no
        // submit is running, no block is set, and the AI panel is not showing.
        if (!visible) {
            if (emojiKeyboardButton.isSelected()) {
                emojiContainer.setVisibility(View.VISIBLE);
                keyboardPlaceholder.setVisibility(View.GONE);
            } else if (keyboardVisible && !submitting && !dismissBlocked && aiContainer.getVisibility() != View.VISIBLE) {
                dismissAllowingStateLoss();
            }
        } else {
            // The keyboard height is the screen height minus the bottom of the visible area; for
            // example, 2400 − 1500 = 900 px. Both panels are resized to match so the emoji panel
            // opens at the same height.
            int newKeyboardHeight = screenHeight - displayBottom;
            if (newKeyboardHeight > 0) {
                ViewGroup.LayoutParams layoutParams = keyboardPlaceholder.getLayoutParams();
                if (layoutParams.height != newKeyboardHeight) {
                    layoutParams.height = newKeyboardHeight;
                    keyboardPlaceholder.requestLayout();
                }
                ViewGroup.LayoutParams layoutParams1 = emojiContainer.getLayoutParams();
                if (layoutParams1.height != newKeyboardHeight) {
                    layoutParams1.height = newKeyboardHeight;
                    emojiContainer.requestLayout();
                }
            }
            // These steps run only on a hidden-to-visible change. They return to the placeholder,
            // close the AI panel and cancel its request, restore the chips and bottom bar, and
            // post a focus request if the field lost focus.
            if (!keyboardVisible) {
                emojiContainer.setVisibility(View.GONE);
                keyboardPlaceholder.setVisibility(View.VISIBLE);
                if (aiContainer.getVisibility() != View.GONE) {
                    aiContainer.setVisibility(View.GONE);
                    aiViewModel.cancelRequest();
                }
                if (hasHintList) {
                    hintList.setVisibility(View.VISIBLE);
                }
                bottomContainer.setVisibility(View.VISIBLE);
                if (!inputEditText.hasFocus()) {
                    inputEditText.post(this::requestInputFocus);
                }
            }
        }
        // Updated last, so the checks above compare against the previous state.
        keyboardVisible = visible;
    }

    private void initEmojiTabs() {
        // The system emoji tab (code "-1") is always first. Live documents and audio_player_type 5
        // get only this tab and skip fetching custom emoji.
        TabBean systemTab = new TabBean();
        systemTab.setName("系统表情");
        systemTab.setCode("-1");
        systemTab.setSelected_pic_id(R.mipmap.module_comment_emoji_face);
        systemTab.setUnselected_pic_id(R.mipmap.module_comment_emoji_face);
        emojiTabs.add(systemTab);
        if (dialogBean.mArticleBean != null && (dialogBean.mArticleBean.getDoc_type() == DocType.LIVE ||
                dialogBean.mArticleBean.getAudio_player_type() == 5)) {
            setupEmojiTabs(null);
            return;
        }
        // Custom emoji tabs are cached in CommentCustomEmojiUtils. They are fetched only when the
        // cache is empty, and applied only if the fragment and its activity are still alive when
        // the data returns.
        if (CommentCustomEmojiUtils.getInstance().getCustomEmojiTabs() == null) {
            CommentCustomEmojiUtils.getInstance().fetchCustomEmojis(data -> {
                if (isAdded()) {
                    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                        return Unit.INSTANCE;
                    }
                    setupEmojiTabs(data);
                }
                return Unit.INSTANCE;
            });
        } else {
            setupEmojiTabs(CommentCustomEmojiUtils.getInstance().getCustomEmojiTabs());
        }
    }

    private void setupEmojiTabs(List<? extends CommentCustomEmojiListBean.CustomEmojiTabBean> data) {
        // Custom tabs without an icon URL are skipped. When only the system tab remains, the tab
        // bar is hidden.
        if (data != null && !data.isEmpty()) {
            for (CommentCustomEmojiListBean.CustomEmojiTabBean tabBean : data) {
                if (!TextUtils.isEmpty(tabBean.getUrl())) {
                    TabBean temp = new TabBean();
                    temp.setCode(tabBean.getId());
                    temp.setName(tabBean.getName());
                    temp.setSelected_pic_url(tabBean.getUrl());
                    temp.setUnselected_pic_url(tabBean.getUrl());
                    temp.setData_list(tabBean.getExpression_list());
                    emojiTabs.add(temp);
                }
            }
        }
        if (emojiTabs.size() == 1) {
            emojiTabLayout.setVisibility(View.GONE);
        } else {
            emojiTabLayout.setVisibility(View.VISIBLE);
        }
        //保留全部表情页面
        emojiViewPager.setOffscreenPageLimit(emojiTabs.size());
        emojiPagerAdapter = new EmojiPagerAdapter(getChildFragmentManager(), emojiTabs);
        emojiViewPager.setAdapter(emojiPagerAdapter);

        emojiTabLayout.setViewPager(emojiViewPager, emojiTabs);
        emojiTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
                //点击表情分类
                Analytics.createWithPageTypeAndEnd("580003", "", false)
                        .setLoc("点击表情分类")
                        .setExposureIds(position == 0 ? null : new Analytics.AnalyticsExtBuilder()
                                .setEmojiTabId(emojiTabs.get(position).getCode()).toJsonString())
                        .build().reset();
            }
        });
    }

    /**
     * Posted from onKeyboardStateChanged so focus is requested after the current layout pass.
     */
    private void requestInputFocus() {
        inputEditText.requestFocus();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Only one result is selected at a time. Tapping the selected row does nothing, and
        // otherwise the first previously selected row is cleared and refreshed before the new one
        // is marked. Marking also arms the confirm button with this row's text.
        AICommentBean aiCommentBean = aiComments.get(position);
        if (aiCommentBean.getSelected() == Boolean.TRUE) {
            return;
        }
        for (int i = 0; i < aiComments.size(); i++) {
            AICommentBean bean = aiComments.get(i);
            if (bean.getSelected() == Boolean.TRUE) {
                bean.setSelected(false);
                aiCommentAdapter.notifyItemChanged(i);
                break;
            }
        }
        aiCommentBean.setSelected(true);
        aiCommentAdapter.notifyItemChanged(position);
        aiConfirmButton.setSelected(true);
        selectedAiComment = aiCommentBean.getComment();
    }

    /**
     * Called after the login flow returns. The 500 ms delay lets the dialog settle before the
     * keyboard is raised and the block is lifted.
     */
    private void scheduleDismissBlockRelease() {
        inputEditText.postDelayed(this::releaseDismissBlockIfAdded, 500);
    }

    private void releaseDismissBlockIfAdded() {
        if (isAdded()) {
            dismissBlocked = false;
            UIUtils.requestFocusAndShowKeyboard(inputEditText);
        }
    }

    /**
     * Stores the bean in a BigDataWrapper binder under "data", which is the key onCreate reads
     * back.
     */
    public static CommentWindowDialog createWithBean(CommentDialogBean bean) {
        CommentWindowDialog dialog = new CommentWindowDialog();
        Bundle bundle = new Bundle();
        bundle.putBinder("data", new BigDataWrapper<CommentDialogBean>(bean));
        dialog.setArguments(bundle);
        return dialog;
    }

    private void pickImage() {
        Analytics.createWithPageTypeAndEnd("620001", "", false).setLoc("点击选择图片").build().reset();
        if (getActivity() != null) {
            // The gallery covers the dialog and hides the keyboard, so dismiss is blocked until a
            // result or cancel callback releases it. Selection is limited to one image of at most
            // 20971520 bytes (20 × 1024 × 1024), returned directly on tap.
            dismissBlocked = true;
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(PictureGlideEngine.get())
                    .setMaxSelectNum(1)
                    .isDirectReturnSingle(true)
                    .setFilterMaxFileSize(20971520L)//图片选择文件大小限制
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(@Nullable ArrayList<LocalMedia> result) {
                            // The release is scheduled before the empty check, so the block is
                            // lifted even when nothing was picked.
                            inputEditText.postDelayed(() -> restoreInputAfterResult(), 500);
                            if (result.isEmpty()) {
                                return;
                            }
                            // The new entity has no image id and no compressed path. Send will
                            // therefore compress and upload it, and it replaces any custom emoji.
                            mediaEntity = new ScanEntity();
                            mediaEntity.setUri(Uri.parse(result.get(0).getAvailablePath()));
                            mediaEntity.setMimeType(String.valueOf(result.get(0).getMimeType()));
                            customEmoji = null;
                            showMediaPreview();
                            updateSendButton();
                        }

                        @Override
                        public void onCancel() {
                            inputEditText.postDelayed(() -> restoreInputAfterCancel(), 500);
                        }
                    });
        }
    }

    /**
     * Release path for a cancelled gallery. It lifts the block and raises the keyboard only while
     * the fragment is still added.
     */
    private void restoreInputAfterCancel() {
        if (isAdded()) {
            dismissBlocked = false;
            UIUtils.requestFocusAndShowKeyboard(inputEditText);
        }
    }

    /**
     * Release path for a gallery result, with the same guard as the cancel path.
     */
    private void restoreInputAfterResult() {
        if (isAdded()) {
            dismissBlocked = false;
            UIUtils.requestFocusAndShowKeyboard(inputEditText);
        }
    }

    /**
     * Release path used by onActivityResult, with the same guard.
     */
    private void releaseDismissBlockOnResult() {
        if (isAdded()) {
            dismissBlocked = false;
            UIUtils.requestFocusAndShowKeyboard(inputEditText);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, whatever its request code, lifts the dismiss block after 500 ms.
        inputEditText.postDelayed(() -> releaseDismissBlockOnResult(), 500);
    }

    private String getCommentLocation() {
        String country = OnLineLocationManager.getInstance().getCountry();
        String province = OnLineLocationManager.getInstance().getProvince();
        String city = OnLineLocationManager.getInstance().getCity();
        // The location is sent only when country, province and city are all known, as
        // "country,province,city"; for example "A,B,C". Otherwise it is null and no location is
        // submitted.
        if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            return country + "," + province + "," + city;
        }
        return null;
    }

}
