package com.valtaria.gm;

/**
 * Base of the ad screens: each builds its ad listener and its loader.
 */
public abstract class BaseActivity extends com.valtaria.base.BaseActivity {

    /**
     * This class calls neither; subclasses decide when they run.
     */
    public abstract void initAdLoader();

    public abstract void initListener();
}
