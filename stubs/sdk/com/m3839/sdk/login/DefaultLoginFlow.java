// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: init reads the game's login settings from
// the asset hykb_login.ini (validDays, election, maintenance, notice) instead of a server.
package com.m3839.sdk.login;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.util.AssetsUtils;

import java.util.Properties;

public class DefaultLoginFlow implements LoginFlow {

    private final LoginManager manager;

    public DefaultLoginFlow(LoginManager manager) {
        this.manager = manager;
    }

    public void start() {
        Properties config = AssetsUtils.readConfig(LoginManager.getActivity(manager), "hykb_login.ini");
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.validDays = Long.parseLong(config.getProperty("validDays", "0").trim());
        loginInfo.election = Integer.parseInt(config.getProperty("election", "0").trim());
        loginInfo.maintenance = Boolean.parseBoolean(config.getProperty("maintenance", "false").trim());
        loginInfo.notice = config.getProperty("notice", "");
        if (loginInfo.maintenance) {
            manager.showMaintenance(loginInfo);
            return;
        }
        CommonMananger.getInstance().setInitOk(true);
        manager.onInitSuccess(loginInfo);
    }
}
