// Stand-in for Xiaomi's game SDK (com.xiaomi.gamecenter.sdk), which cannot be had here: only the members JZSDK calls.
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {

    void finishLoginProcess(int code, MiAccountInfo miAccountInfo);
}
