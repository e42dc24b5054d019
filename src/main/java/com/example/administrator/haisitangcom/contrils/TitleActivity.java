/*
 * Base screen for pages with a title bar. Every setContentView triggers onContentChanged, which
 * takes the bar text from getTitle and makes the return button call finish.
 */
package com.example.administrator.haisitangcom.contrils;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.haisitangcom.R;

/**
 * 带标题栏的页面：标题取自清单里的 label，返回键关闭页面
 */
public class TitleActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_bar);
    }

    /**
     * This runs after each setContentView, including a subclass's own layout, so every layout
     * these screens set must contain the title and return_button views.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ((TextView) findViewById(R.id.title)).setText(getTitle());
        findViewById(R.id.return_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
