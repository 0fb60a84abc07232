package com.ixnofen.sdk.impl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 默认渠道对话框基类：标题、内容、底部按钮(成功/失败/取消)
 */
public abstract class SimpleDialog extends Dialog {
    public static final String LOGIN_TITLE = "登录";
    public static final String ACTION_TITLE = "账号管理";
    public static final String PAY_TITLE = "支付";
    public static final String POLICIES = "用户协议与隐私政策";
    public static final String ENSURE = "温馨提示";

    protected Context context;
    protected String title;
    protected int dp;
    protected int mainColor = Color.parseColor("#FF8C00");
    protected int GrayColor = Color.parseColor("#EEEEEE");
    private boolean bottomBtnShow;

    public SimpleDialog(Context context, String title) {
        this(context, title, true);
    }

    public SimpleDialog(Context context, String title, boolean bottomBtnShow) {
        super(context);
        this.context = context;
        this.title = title;
        this.bottomBtnShow = bottomBtnShow;
        this.dp = (int) (context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 子类的成员在 super(...) 返回后才赋值，所以界面在对话框创建时才布局，不在构造方法中
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        shapeSolid(container, Color.WHITE, Color.WHITE);
        initTitle(context, container);
        initContent(context, container);
        if (bottomBtnShow) {
            initBottom(context, container);
        }
        setContentView(container);
    }

    public void shapeSolid(View view, int solidColor, int strokeColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(solidColor);
        gd.setCornerRadius(5 * dp);
        gd.setStroke(dp, strokeColor);
        view.setBackground(gd);
    }

    /**
     * 标题和其下的分割线
     */
    public void initTitle(Context context, LinearLayout linearLayout) {
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(mainColor);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(10 * dp, 10 * dp, 10 * dp, 10 * dp);
        linearLayout.addView(titleView);

        View line = new View(context);
        line.setBackgroundColor(GrayColor);
        linearLayout.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp));
    }

    abstract void initContent(Context context, LinearLayout linearLayout);

    void initBottom(Context context, LinearLayout linearLayout) {
        String[] labels;
        if (ACTION_TITLE.equals(title)) {
            labels = new String[]{"注销账号", "切换账号", "关闭"};
        } else if (POLICIES.equals(title) || ENSURE.equals(title)) {
            labels = new String[]{"同意并继续", "不同意", null};
        } else {
            labels = new String[]{"成功", "失败", "取消"};
        }
        LinearLayout btnLinearLayout = new LinearLayout(context);
        btnLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        btnLinearLayout.setPadding(10 * dp, 10 * dp, 10 * dp, 10 * dp);
        final Button btnSuccess = addButton(btnLinearLayout, labels[0], mainColor);
        final Button btnFailed = addButton(btnLinearLayout, labels[1], GrayColor);
        if (labels[2] != null) {
            addButton(btnLinearLayout, labels[2], GrayColor);
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == btnSuccess) {
                    clickBtnSuccess();
                } else if (view == btnFailed) {
                    clickBtnFailed();
                } else {
                    clickBtnCancel();
                }
                dismiss();
            }
        };
        for (int i = 0; i < btnLinearLayout.getChildCount(); i++) {
            btnLinearLayout.getChildAt(i).setOnClickListener(listener);
        }
        linearLayout.addView(btnLinearLayout);
    }

    private Button addButton(LinearLayout linearLayout, String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(Color.parseColor("#888888"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        params.leftMargin = 5 * dp;
        params.rightMargin = 5 * dp;
        button.setLayoutParams(params);
        shapeSolid(button, color, color);
        linearLayout.addView(button);
        return button;
    }

    /**
     * 返回键或点对话框外面关掉时，与点"取消"一样告诉游戏
     */
    @Override
    public void cancel() {
        super.cancel();
        clickBtnCancel();
    }

    abstract void clickBtnSuccess();

    abstract void clickBtnFailed();

    abstract void clickBtnCancel();
}
