/*
 * Shows a non-cancelable dialog that redeems a red packet by its id and then displays the returned
 * page in a web view. The id comes from the arguments set by newInstance and is read in onCreate.
 * onViewCreated wires the views and then starts the request. A response carrying a URL sends a
 * local OPEN_RED_PACKET_ACTION broadcast and loads that URL, and the loading image gives way to
 * the web view once the page finishes. Any other outcome shows an error view that retries on
 * click, and tearing down the view also finishes the host activity.
 */
package cn.com.jalvimex.me.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.web.TMJSBridge;
import cn.com.jalvimex.biz.core.web.TMStrategy;
import cn.com.jalvimex.me.R;
import cn.com.jalvimex.me.bean.UseRedPacketResponse;
import cn.com.jalvimex.me.task.UseRedPacketTask;

import com.common.bridge.widget.CommonWebView;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.click.ClickTracker;

/**
 * 中奖弹框
 */

public class RedPacketDialogFragment extends DialogFragment implements View.OnClickListener {

    private ImageView loadingView;
    private View errorView;
    private CommonWebView webView;
    /**
     * Set only in onCreate from the "id" argument; it stays null when there are no arguments and
     * is then passed to the task as is.
     */
    private String redPacketId;
    /**
     * Action of the local broadcast sent just before the red-packet URL is loaded; receivers must
     * register with LocalBroadcastManager to get it.
     */
    public static final String OPEN_RED_PACKET_ACTION = "open_red_packet";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The title feature has to be requested before the dialog's content is set, so it is
            // done here rather than in onStart.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.module_me_dialog_red_packet, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Back presses and outside taps cannot dismiss the dialog, which leaves the close button
        // as the way out in this code.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background lets the layout draw its own shape, and the dialog spans
        // the full width.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView(view);
        initData();
    }

    private void initData() {
        // Every run, including retries from the error view, switches to the loading image before
        // the request starts.
        showLoading();
        new UseRedPacketTask(new APIExpandCallBack<UseRedPacketResponse>() {
            @Override
            public void onSuccess(UseRedPacketResponse useRedPacketResponse) {
                // The response counts as usable only when it, its red packet and a non-empty URL
                // are all present; anything missing goes to showError.
                if (useRedPacketResponse != null
                        && useRedPacketResponse.getRed_packet() != null
                        && !TextUtils.isEmpty(useRedPacketResponse.getRed_packet().getUrl())) {

                    LocalBroadcastManager.getInstance(RedPacketDialogFragment.this.getActivity()).sendBroadcast(new Intent(OPEN_RED_PACKET_ACTION));
                    webView.loadUrl(useRedPacketResponse.getRed_packet().getUrl());
                } else {
                    showError();
                }
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
                showError();
            }

        }).setTag(this).exe(redPacketId);
    }

    private void initView(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        webView = view.findViewById(R.id.web_view);
        loadingView = view.findViewById(R.id.iv_loading);
        errorView = view.findViewById(R.id.ll_error);
        errorView.setOnClickListener(this);
        GlideApp.with(loadingView)
                .load(R.mipmap.module_me_redbag_loading)
                .into(loadingView);
        // onPageFinished is what reveals the web view; until it fires, the loading image stays
        // visible.
        TMStrategy tmStrategy = new TMStrategy(webView) {
            @Override
            public void onPageFinished(String url) {
                super.onPageFinished(url);
                showWebView();
            }
        };

        // The bridge and the strategy are attached here, before initData can reach loadUrl.
        webView.setJSBridge(new TMJSBridge(webView));
        webView.setStrategy(tmStrategy);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    private void showWebView() {
        webView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    private void showError() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (ClickTracker.isFastClick()){
            return;
        }
        if (v.getId() == R.id.iv_close) {
            // Allowing state loss lets the dialog close even after the host has saved its state.
            this.dismissAllowingStateLoss();
        } else if (v.getId() == R.id.ll_error) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            // Destroying the dialog's view also closes the activity hosting it, so that activity
            // does not outlive the dialog.
            getActivity().finish();
        }
        webView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            redPacketId = getArguments().getString("id");
        }
    }

    public static RedPacketDialogFragment newInstance(String redPacketId) {

        // The id travels in the arguments Bundle under "id", which survives recreation and is read
        // back in onCreate.
        Bundle args = new Bundle();
        args.putString("id", redPacketId);
        RedPacketDialogFragment fragment = new RedPacketDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
