/*
 * Shows a teacher's description as plain text in the singlist layout.
 */
package com.example.administrator.haisitangcom.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.haisitangcom.R;

public class Teacherdetails_Introductionw extends TeacherDetails_basePager {
    private MyListview list;
    private TextView text;
    private String teacherDec;


    /**
     * initView runs inside super(context) and finds text while teacherDec is still unset; iniData
     * runs only after teacherDec is stored, so the text view gets the real description.
     */
    public Teacherdetails_Introductionw(Context context, String teacherDec) {
        super(context);
        this.context=context;
        this.teacherDec=teacherDec;
        iniData();
    }

    @Override
    public View initView() {
            View inflate = View.inflate(context, R.layout.singlist, null);
            RecyclerView list = (RecyclerView)inflate.findViewById( R.id.list );
            text = (TextView) inflate.findViewById(R.id.text);
            return inflate;
    }

    private void iniData() {
        text.setText(teacherDec);
    }

}
