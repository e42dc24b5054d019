/*
 * Base for teacher detail pages: it stores context, then builds view through the subclass's
 * initView during construction, before any subclass field is assigned.
 */
package com.example.administrator.haisitangcom.view;

import android.content.Context;
import android.view.View;

public abstract class TeacherDetails_basePager {
    public View view;
    public Context context;
    //子类必须实现自己的iniView特有的方法
    public abstract View initView();


    public TeacherDetails_basePager(Context context) {
        this.context = context;
        view = initView();
    }
}
