/*
 * Asks the user to accept a privacy policy before play, using an outer dialog, a confirmation
 * dialog and web-view dialogs, all built on SimpleDialog. The outer message carries a clickable
 * span that opens ShowContentDialog on the privacy URL. Its success button calls the listener's
 * onClickAgree, and its failed button opens EnsureAgainDialog, which ignores keys and outside
 * touches and routes its buttons through the outer onClickAgree and onClickNotAgree helpers.
 * Listener calls are skipped while no listener is set. The web-view dialogs load their URL once
 * and let the back key walk the page history before it reaches the dialog.
 */
package com.ixnofen.sdk.impl.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.utils.DynamicResource;

public class SimpleAgreementDialog extends SimpleDialog {

    public interface OnSimpleAgreementDialogListener {
        void onClickAgree();
        void onClickNotAgree();
    }


    public SimpleAgreementDialog(Context context, String title) {
        super(context, title);
    }

    /**
     * Only this constructor sets mPrivacyUrl, which the privacy span passes on as the page to
     * load.
     */
    public SimpleAgreementDialog(Context context, String title, String privacyUrl) {
        super(context, title);
        mPrivacyUrl = privacyUrl;
    }

    /**
     * mListener receives the agree and disagree outcomes; while it is null both are dropped.
     */
    private String mPrivacyUrl;
    private OnSimpleAgreementDialogListener mListener;

    public void setOnSimpleAgreementDialogListener(OnSimpleAgreementDialogListener listener) {
        this.mListener = listener;
    }


    @Override
    public void initTitle(Context context, LinearLayout linearLayout) {
        super.initTitle(context, linearLayout);
        // Relies on super.initTitle having added at least two children. The second one is removed,
        // and any views after it shift down one index.
        linearLayout.removeViewAt(1);
    }

    @Override
    void initContent(Context context, LinearLayout linearLayout) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams txtLinearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(txtLinearParams);
        textView.setTextColor(Color.parseColor("#777777"));
        textView.setPadding(dp * 10, 0, dp * 10, 0);

        SpannableStringBuilder text = new SpannableStringBuilder();

        text.append("我们非常重视您的个人信息与隐私保护，为了更好地保障您的个人权益，在您使用前，请务必阅读我们的《隐私条款》。\n\n如果您同意此协议，请点击\"同意并继续\"，开始游戏。");

        ClickableSpan useProtocols = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse(mPrivacyUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                JZSDK.getInstance().getContext().startActivity(intent);
            }

            //去除下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // The span attached below opens the privacy page in the app as a ShowContentDialog without
        // bottom buttons, which back or an outside touch can close.
        ClickableSpan privacyPolicies = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ShowContentDialog dialog = new ShowContentDialog(context, "隐私政策", mPrivacyUrl, false);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // Offsets 46 to 52, end exclusive, cover six characters of the message. The click span and
        // the color span both use them, so any edit to the message text must move these numbers
        // with it.
        text.setSpan(privacyPolicies, 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(mainColor), 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(text);
        //否则失效
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        linearLayout.addView(textView);
    }

    @Override
    void clickBtnFailed() {
        // The confirmation uses this dialog's context and is titled SimpleDialog.ENSURE; outside
        // touches do not close it.
        EnsureAgainDialog again = new EnsureAgainDialog(context, SimpleDialog.ENSURE);
        again.setCanceledOnTouchOutside(false);
        again.setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Returning true consumes every key event, not only back, so no key closes the
            // confirmation.
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                return true;//禁用返回键
            }
        });
        again.show();
    }

    @Override
    void clickBtnSuccess() {
        // Agreeing is ignored while no listener is set.
        if( (null == mListener) )
            return;

        mListener.onClickAgree();
    }

    @Override
    void clickBtnCancel() {

    }

    /**
     * Private helpers shared with the inner confirmation dialogs, which reach them through their
     * enclosing instance; both skip the call while no listener is set.
     */
    private void onClickAgree() {
        if( (null == mListener) )
            return;

        mListener.onClickAgree();
    }

    private void onClickNotAgree() {
        if( (null == mListener) )
            return;

        mListener.onClickNotAgree();
    }

    /**
     * Inner, not static, so its buttons can call the outer listener helpers. The empty initTitle
     * leaves it with no title row.
     */
    class EnsureAgainDialog extends SimpleDialog {

        EnsureAgainDialog(Context context, String title) {
            super(context, title);

        }


        @Override
        public void initTitle(Context context, LinearLayout linearLayout) {

        }

        @Override
        void initContent(Context context, LinearLayout linearLayout) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams txtLinearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(txtLinearParams);
            textView.setTextColor(Color.parseColor("#777777"));
            // The 30dp top padding spaces the text from the dialog's top, since no title row is
            // added.
            textView.setPadding(dp * 10, dp * 30, dp * 10, dp * 10);
            textView.setText("不同意此协议，我们将无法为您提供服务，并将立即退出游戏。");
            linearLayout.addView(textView);
        }

        @Override
        void clickBtnFailed() {
            //false时表示再次否定了
            onClickNotAgree();
        }

        @Override
        void clickBtnSuccess() {
            //确定按钮催我同意
            onClickAgree();
        }

        @Override
        void clickBtnCancel() {

        }
    }

    /**
     * Same text and button routing as EnsureAgainDialog: the failed button goes to onClickNotAgree
     * and the success button to onClickAgree.
     */
    class DisagreeDialog extends SimpleDialog {

        DisagreeDialog(Context context, String title) {
            super(context, title);
        }


        @Override
        public void initTitle(Context context, LinearLayout linearLayout) {

        }

        @Override
        void initContent(Context context, LinearLayout linearLayout) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams txtLinearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(txtLinearParams);
            textView.setTextColor(Color.parseColor("#777777"));
            textView.setPadding(dp * 10, dp * 30, dp * 10, dp * 10);
            textView.setText("不同意此协议，我们将无法为您提供服务，并将立即退出游戏。");
            linearLayout.addView(textView);
        }

        @Override
        void clickBtnFailed() {
            onClickNotAgree();
        }

        @Override
        void clickBtnSuccess() {
            onClickAgree();
        }

        @Override
        void clickBtnCancel() {

        }
    }

    /**
     * Static nested dialog that shows one URL in a WebView under an inflated title bar whose back
     * image dismisses the dialog.
     */
    static class ShowContentDialog extends SimpleDialog {
        /**
         * 只加载一次地址就行，之后类似跳网页方式
         */
        ShowContentDialog(Context context, String title, String url, boolean bottomBtnShow) {
            // bottomBtnShow is handed to SimpleDialog; the privacy span passes false.
            super(context, title, bottomBtnShow);
            mUrl = url;
        }

        @Override
        public void initTitle(Context context, LinearLayout linearLayout) {
            LayoutInflater lf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout and view ids are looked up by name through DynamicResource, so the layout
            // simpleagreement_title must contain txt_title and image_back.
            LinearLayout titleLinearLayout = (LinearLayout) (lf.inflate(DynamicResource.layout(context, "simpleagreement_title"), null));
            TextView t_title = (TextView) titleLinearLayout.findViewById(DynamicResource.id(context, "txt_title"));
            t_title.setText(title);
            ImageView back = (ImageView) titleLinearLayout.findViewById(DynamicResource.id(context, "image_back"));
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            linearLayout.addView(titleLinearLayout);
        }

        @Override
        void initContent(Context context, LinearLayout linearLayout) {
            mWebView = new WebView(context);
            LinearLayout.LayoutParams wvLinearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            mWebView.setLayoutParams(wvLinearParams);
            // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even an expired
            // one, and goes to the network only otherwise.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            mWebView.loadUrl(mUrl);
            mWebView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {//不同事件触发两次
                        // Back walks the page history while any is left. Once none remains the
                        // listener returns false and the dialog handles back itself.
                        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                            mWebView.goBack();
                            return true;
                        }
                    }
                    return false;
                }
            });
            linearLayout.addView(mWebView);
        }

        @Override
        void clickBtnFailed() {
            // All three button hooks drop the WebView reference and then dismiss.
            mWebView = null;
            dismiss();
        }

        @Override
        void clickBtnSuccess() {
            mWebView = null;
            dismiss();
        }

        @Override
        void clickBtnCancel() {
            mWebView = null;
            dismiss();
        }

        private WebView mWebView;
        private String mUrl;
    }

    /**
     * Same WebView content and back-key handling as ShowContentDialog, but keeps SimpleDialog's
     * own title row because initTitle is not overridden.
     */
    static class WebDialog extends SimpleDialog {
        /**
         * 只加载一次地址就行，之后类似跳网页方式
         */
        WebDialog(Context context, String title, String url, boolean bottomBtnShow) {
            super(context, title, bottomBtnShow);
            this.url = url;
        }

        private WebView webView;
        private String url;

        @Override
        void clickBtnCancel() {
            // As in ShowContentDialog, each hook clears the WebView reference before dismissing.
            webView = null;
            dismiss();
        }

        @Override
        void clickBtnFailed() {
            webView = null;
            dismiss();
        }

        @Override
        void clickBtnSuccess() {
            webView = null;
            dismiss();
        }

        @Override
        void initContent(Context context, LinearLayout linearLayout) {
            webView = new WebView(context);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(linearLayoutParams);
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.loadUrl(url);
            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {//不加的时候防止返回事件2次触发
                        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                    }
                    return false;
                }
            });
            linearLayout.addView(webView);
        }
    }
}
