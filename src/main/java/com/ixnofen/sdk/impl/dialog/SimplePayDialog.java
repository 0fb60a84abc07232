/*
 * Shows a test payment dialog that lists the fields of a pay request and lets the user settle the
 * order by hand with success, failure or cancel buttons. show(PayParams, JZOrder) stores the
 * order, rebuilds the text rows the adapter serves, and opens the dialog. initContent and
 * initBottom override parent hooks to build the list and the button panel. Each button runs its
 * click method and then dismisses the dialog. The click methods report the outcome to JZSDK and,
 * for success and failure, to JZGameManager, always reading the order stored by the latest show
 * call.
 */
package com.ixnofen.sdk.impl.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.notifier.DefaultCallback;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.plugin.JZGameManager;

import java.util.ArrayList;

public class SimplePayDialog extends SimpleDialog {

    /**
     * Rows of "name=value" text built by show. The adapter reads this list directly, so after any
     * change notifyDataSetChanged must be called for the ListView to refresh.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Serves one row per list entry, and a row's id is just its position. getView builds a new
     * TextView from the inherited context each time rather than reusing convertView.
     */
    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = new TextView(context);
            textView.setText(list.get(position));
            return textView;
        }
    };
    /**
     * Order being settled. It must be set by show before any button can be pressed, because every
     * click method and the async pay callback dereference it.
     */
    private JZOrder jzOrder;

    public SimplePayDialog(Context context, String title) {
        super(context, title);
    }

    @Override
    public void initContent(Context context, LinearLayout container) {
        ListView listView = new ListView(context);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The fixed height of 100 dp replaces the WRAP_CONTENT given to the constructor, so the 15
        // rows scroll within that height.
        param.height = 100 * dp;
        listView.setLayoutParams(param);
        listView.setPadding(5 * dp, 5 * dp, 5 * dp, 5 * dp);
        listView.setDivider(null);
        listView.setAdapter(adapter);

        container.addView(listView);
    }

    @Override
    public void initBottom(Context context,LinearLayout container){
        // Vertical panel: the full-width success button on top, then a horizontal row holding
        // failure and cancel.
        LinearLayout btnLinerLayout = new LinearLayout(context);
        btnLinerLayout.setGravity(Gravity.CENTER);
        btnLinerLayout.setOrientation(LinearLayout.VERTICAL);
        btnLinerLayout.setPadding(10*dp,10*dp,10*dp,10*dp);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        btnLinerLayout.setLayoutParams(p);

        Button btnFailed = new Button(context);
        btnFailed.setGravity(Gravity.CENTER);
        btnFailed.setTextColor(Color.parseColor("#888888"));
        // Weight 1 with a width of 0 makes failure and cancel split their row evenly, and the 5 dp
        // right margin leaves the gap between them.
        LinearLayout.LayoutParams btnfparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        btnfparams.rightMargin = 5 * dp;
        btnfparams.width = 0;
        btnFailed.setLayoutParams(btnfparams);
        btnFailed.setText("失败");
        shapeSolid(btnFailed, GrayColor, GrayColor);

        Button btnSuccess = new Button(context);
        btnSuccess.setGravity(Gravity.CENTER);
        btnSuccess.setTextColor(Color.parseColor("#888888"));
        LinearLayout.LayoutParams btnsuccParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        btnSuccess.setLayoutParams(btnsuccParams);
        btnSuccess.setText("成功");
        shapeSolid(btnSuccess, mainColor, mainColor);
        btnLinerLayout.addView(btnSuccess);

        LinearLayout btnfcLinearLayout = new LinearLayout(context);
        btnfcLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        btnfcLinearLayout.setPadding(0,10*dp,0,10*dp);
        LinearLayout.LayoutParams btnfcLinearParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        btnfcLinearLayout.setLayoutParams(btnfcLinearParam);

        Button btnCancel = new Button(context);
        btnCancel.setGravity(Gravity.CENTER);
        btnCancel.setTextColor(Color.parseColor("#888888"));
        LinearLayout.LayoutParams btnCancelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        btnCancelParams.width = 0;
        btnCancel.setLayoutParams(btnCancelParams);
        btnCancel.setText("取消");
        shapeSolid(btnCancel, GrayColor, GrayColor);

        btnfcLinearLayout.addView(btnFailed);
        btnfcLinearLayout.addView(btnCancel);
        btnLinerLayout.addView(btnfcLinearLayout);

        container.addView(btnLinerLayout);

        // Each handler runs its outcome method first and only then dismisses, so the order is
        // reported while the dialog is still open. The success path's network callback may still
        // fire after dismissal.
        btnFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickBtnFailed();
                dismiss();
            }
        });
        btnSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickBtnSuccess();
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickBtnCancel();
                dismiss();
            }
        });
    }

    @Override
    void clickBtnCancel() {
        // Cancel only notifies JZSDK with the game-side order id. Unlike failure and success, it
        // sends no pay state to JZGameManager.
        Log.i("JZSDK", "default pay cancel");
        JZSDK.getInstance().onPayCancle(jzOrder.getCp_orderid());
    }

    @Override
    void clickBtnFailed() {
        Log.e("JZSDK", "default pay falied");
        // Failure tells the game with the game-side order id and a fixed message, then reports
        // state "1" against the SDK order id. The success callback reports "2" instead.
        JZSDK.getInstance().onPayFailed(jzOrder.getCp_orderid(), "支付失败", "");
        JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(), "1");
    }

    @Override
    void clickBtnSuccess() {
        // The app id and platform come from SDK metadata and, together with the SDK order id, go
        // to the default pay channel. Success is reported only once that call's callback says so.
        String sdkappid = JZSDK.getInstance().getMetaData().getString("SDKAPPID");
        String pf = JZSDK.getInstance().getMetaData().getString("PF");

        String orderID = jzOrder.getSdk_orderid();

        // The callback reads jzOrder when it fires, not when the button was pressed. A show call
        // made in between would make it report the newer order.
        JZGameManager.getInstance().payDefaultChannel(sdkappid, pf, orderID, new DefaultCallback() {
            @Override
            public void onSuccess() {
                Log.i("JZSDK", "default pay success");
                JZSDK.getInstance().onPaySuccess(jzOrder.getSdk_orderid(), jzOrder.getCp_orderid(), jzOrder.getExtension());
                JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(), "2");
            }

            @Override
            public void onFailed() {
                Log.e("JZSDK", "default pay falied");
                // Same reporting as a manual failure: the game is told with the game-side id, and
                // state "1" is sent with the SDK id.
                JZSDK.getInstance().onPayFailed(jzOrder.getCp_orderid(), "支付失败", "");
                JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(), "1");
            }
        });
    }

    public void show(PayParams data, JZOrder out) {
        // Stored first because every button handler depends on it.
        jzOrder = out;

        // Clearing keeps rows from an earlier show from piling up. The 15 rows below always appear
        // in this fixed order.
        list.clear();

        list.add("buyNum=" + data.getBuyNum());
        list.add("coinNum=" + data.getCoinNum());
        list.add("extension=" + data.getExtension());
        list.add("price=" + data.getPrice());
        list.add("productId=" + data.getProductId());
        list.add("productName=" + data.getProductName());
        list.add("productDesc=" + data.getProductDesc());
        list.add("roleId=" + data.getRoleId());
        list.add("roleLevel=" + data.getRoleLevel());
        list.add("roleName=" + data.getRoleName());
        list.add("serverId=" + data.getServerId());
        list.add("serverName=" + data.getServerName());
        list.add("vip=" + data.getVip());
        list.add("orderID=" + data.getOrderID());
        list.add("payNotifyUrl=" + data.getPayNotifyUrl());
        // Refreshing the adapter before showing makes the list draw the new request's rows rather
        // than the previous ones.
        adapter.notifyDataSetChanged();
        super.show();
    }
}
