// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the "network unavailable" notice.
package com.m3839.sdk.common.dialog;

public class NetworkBadDialog extends TipDialog {

    public NetworkBadDialog() {
        setTitle("网络异常").setContent("网络连接失败，请检查网络后重试").setConfirm("退出游戏");
    }
}
