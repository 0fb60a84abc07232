// Stand-in for Xiaomi's game SDK (com.xiaomi.gamecenter.sdk), which cannot be had here: only the members JZSDK calls.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {

    void finishInitProcess(List<String> missionPermissions, int requestCode);

    void onMiSplashEnd();
}
