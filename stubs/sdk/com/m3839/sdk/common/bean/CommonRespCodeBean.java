// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: a result code and its message.
package com.m3839.sdk.common.bean;

public class CommonRespCodeBean {

    private final int code;
    private final String msg;

    public CommonRespCodeBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static CommonRespCodeBean errorNetwork() {
        return new CommonRespCodeBean(1001, "网络连接失败，请检查网络后重试");
    }

    public static CommonRespCodeBean errorInitMaintenance() {
        return new CommonRespCodeBean(1002, "游戏维护中，请稍后再试");
    }

    public static CommonRespCodeBean errorLoginCancel() {
        return new CommonRespCodeBean(2001, "已取消登录");
    }

    public static CommonRespCodeBean errorCloseAntiDialog() {
        return new CommonRespCodeBean(2003, "已关闭防沉迷提示");
    }

    public static CommonRespCodeBean errorExitGame() {
        return new CommonRespCodeBean(2005, "退出游戏");
    }

    // The message of a known code (a login result carries only its code), or a generic one.
    public static String msgOf(int code) {
        for (CommonRespCodeBean bean : new CommonRespCodeBean[]{errorNetwork(), errorInitMaintenance(),
                errorLoginCancel(), errorCloseAntiDialog(), errorExitGame()}) {
            if (bean.code == code) {
                return bean.msg;
            }
        }
        return "登录失败(" + code + ")";
    }
}
