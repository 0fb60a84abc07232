/*
 * Shows a dialog that lists the SimpleRecord counters, one name=value row each, under a short
 * label. show refills the list and notifies the adapter before the dialog appears, so each showing
 * reflects the counters at that moment. The bottom-button hooks from SimpleDialog forward to
 * callbacks the caller sets: clickBtnFailed goes to the switch-account listener and
 * clickBtnSuccess to the logout listener.
 */
package com.ixnofen.sdk.impl.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnofen.sdk.impl.SimpleRecord;

import java.util.ArrayList;

public class SimpleActionDialog extends SimpleDialog {
    /**
     * Rows for the adapter; they are cleared and rebuilt on every show.
     */
    private ArrayList<String> list = new ArrayList<>();


    public SimpleActionDialog(Context context, String title) {
        super(context, title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    void initContent(Context context, LinearLayout linearLayout) {
        ListView listView = new ListView(context);
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The list gets a fixed height of 100 times the inherited dp, so the 22 rows scroll inside
        // it instead of stretching the dialog.
        listParams.height = dp * 100;
        listView.setLayoutParams(listParams);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        listView.setPadding(dp * 10, 0, dp * 10, 0);


        LinearLayout textLinear = new LinearLayout(context);
        textLinear.setOrientation(LinearLayout.VERTICAL);
        TextView desc = new TextView(context);
        desc.setText("接口调用次数情况：");
        desc.setTextColor(Color.BLACK);
        desc.setPadding(dp * 10, 0, dp * 10, 0);
        textLinear.addView(desc);

        // The label sits above the list because it is added first.
        linearLayout.addView(textLinear);
        linearLayout.addView(listView);

    }

    @Override
    void clickBtnFailed() {
        // Requires setOnSwitchAccount to have been called before this button is pressed.
        onSwitchAccount.onSwitch();
    }

    @Override
    void clickBtnSuccess() {
        // Requires setOnLogoutAccount to have been called before this button is pressed.
        onLogoutAccount.onLogout();
    }

    @Override
    void clickBtnCancel() {

    }

    public void setOnSwitchAccount(onSwitchAccount onSwitchAccount) {
        this.onSwitchAccount = onSwitchAccount;
    }

    public void setOnLogoutAccount(onLogoutAccount onLogoutAccount) {
        this.onLogoutAccount = onLogoutAccount;
    }

    public interface onLogoutAccount {
        void onLogout();
    }

    public interface onSwitchAccount {
        void onSwitch();
    }

    private onSwitchAccount onSwitchAccount;
    private onLogoutAccount onLogoutAccount;


    /**
     * 每次显示前刷新内容
     */
    @Override
    public void show() {

        // Clearing first keeps repeated shows from appending a second copy of every row. The 22
        // entries follow the field order of SimpleRecord.
        list.clear();
        list.add("onActivityResult=" + SimpleRecord.onActivityResult);
        list.add("onSaveInstanceState=" + SimpleRecord.onSaveInstanceState);
        list.add("onRestoreInstanceState=" + SimpleRecord.onRestoreInstanceState);
        list.add("onCreate=" + SimpleRecord.onCreate);
        list.add("onStart=" + SimpleRecord.onStart);
        list.add("onPause=" + SimpleRecord.onPause);
        list.add("onResume=" + SimpleRecord.onResume);
        list.add("onNewIntent=" + SimpleRecord.onNewIntent);
        list.add("onStop=" + SimpleRecord.onStop);
        list.add("onDestroy=" + SimpleRecord.onDestroy);
        list.add("onRestart=" + SimpleRecord.onRestart);
        list.add("onBackPressed=" + SimpleRecord.onBackPressed);
        list.add("onRequestPermissionsResult=" + SimpleRecord.onRequestPermissionsResult);
        list.add("onConfigurationChanged=" + SimpleRecord.onConfigurationChanged);
        list.add("init=" + SimpleRecord.init);
        list.add("login=" + SimpleRecord.login);
        list.add("logout=" + SimpleRecord.logout);
        list.add("switchAccount=" + SimpleRecord.switchAccount);
        list.add("pay=" + SimpleRecord.pay);
        list.add("submitRoleInfo=" + SimpleRecord.submitRoleInfo);
        list.add("onWindowFocusChanged=" + SimpleRecord.onWindowFocusChanged);
        list.add("onKeyDown=" + SimpleRecord.onKeyDown);

        // Notifying before super.show lets the list draw the fresh values on its first layout.
        adapter.notifyDataSetChanged();

        super.show();

    }

    /**
     * Adapter over list: item ids are the positions, and getView builds a new TextView for each
     * row holding the entry string.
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
}
