/*
 * Abstract base whose constructor stores the context and then builds view by calling the
 * subclass's initView.
 */
package com.example.administrator.haisitangcom.model.bean;

import android.content.Context;
import android.view.View;

public abstract class CourseDetails_base {

    public Context context;
    public View view;

    public CourseDetails_base(Context context){

        this.context = context;

        // This runs before the subclass constructor body, so the subclass's own field initializers
        // have not yet run when initView executes.
        view = initView();
    }

    public abstract View initView();

}
