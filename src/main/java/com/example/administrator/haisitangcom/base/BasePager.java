/*
 * Base class for the main screen's tab pages. The constructor stores the context and builds
 * rootView once, and pages can refresh later through inData.
 */
package com.example.administrator.haisitangcom.base;

import android.content.Context;
import android.view.View;

/**
 * 主页面各个标签页的基类
 */
public abstract class BasePager {
    public Context context;
    public View rootView;

    public BasePager(Context context) {
        this.context = context;
        rootView = intView();
    }

    //子类必须实现自己的布局
    public abstract View intView();

    //子类需要时加载数据
    public void inData() {
    }
}
