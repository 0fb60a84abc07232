/*
 * Maps each request Action to a full endpoint URL built from the SDK host, and holds the signing
 * key that IxnoFenGameImp passes to SignUtils.
 */
package com.ixnofen.sdk.impl.jzimp.game;

import com.ixnofen.sdk.JZSDK;

import java.util.HashMap;

public class NetConstants {

    private static final String TAG = NetConstants.class.getSimpleName();


    /**
     * Read once when the class initializes, so JZSDK must already know its host before
     * NetConstants is first used. Later host changes are not seen.
     */
    private static final String HOST = JZSDK.getInstance().getHost();

    private static final String API_PHP = HOST + "/";
    public enum Action {NET_INIT_CHECK, NET_INIT, NET_REPORTPAYSTATE, NET_REPORTROLEINFO, NET_EXITGAME, NET_LOGIN, NET_GET_ORDER, NET_PAY_DEFAULT}

    public static final String SNIGKEY = "YOUR_SIGN_KEY";

    private static final HashMap<Action, String> APIs = new HashMap<>();

    /**
     * Returns null only for an action with no entry. The static block maps all eight Action
     * values, so only a null action gives null.
     */
    public static String getUrl(Action action) {
        if (APIs.containsKey(action)) {
            return APIs.get(action);
        }
        return null;
    }

    static {
        // Static fields initialize in text order, so APIs and API_PHP exist before this block
        // runs. For example, host "h" gives "h/App/Log/ReportInit" for NET_INIT.
        APIs.put(Action.NET_INIT_CHECK, API_PHP + "App/Log/InitCheck");
        APIs.put(Action.NET_INIT, API_PHP + "App/Log/ReportInit");
        APIs.put(Action.NET_REPORTPAYSTATE, API_PHP + "App/Log/ReportPayAct");
        APIs.put(Action.NET_REPORTROLEINFO, API_PHP + "App/Log/ReportRoleInfo");
        APIs.put(Action.NET_EXITGAME, API_PHP + "App/Log/ReportLoginOut");
        APIs.put(Action.NET_LOGIN, API_PHP + "App/Login");
        APIs.put(Action.NET_GET_ORDER, API_PHP + "App/Pay");
        APIs.put(Action.NET_PAY_DEFAULT, API_PHP + "App/Pay/DefaultChannel");
    }


}
