// Stand-in for Xiaomi's game SDK (com.xiaomi.gamecenter.sdk), which cannot be had here: only the members JZSDK calls.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {

    void finishPayProcess(int code);
}
