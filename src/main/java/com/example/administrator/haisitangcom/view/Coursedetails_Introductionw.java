/*
 * A course details page whose initView returns null, so it supplies no view of its own to
 * CourseDetails_base.
 */
package com.example.administrator.haisitangcom.view;

import android.content.Context;
import android.view.View;

import com.example.administrator.haisitangcom.model.bean.CourseDetails_base;

public class Coursedetails_Introductionw extends CourseDetails_base {
    public Coursedetails_Introductionw(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        return null;
    }
}
