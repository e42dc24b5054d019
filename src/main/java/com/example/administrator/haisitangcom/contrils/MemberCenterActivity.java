/*
 * Shows the remaining-points count from the launching Intent in the shared text layout. If the
 * integralRemaining extra is absent, it shows 0.
 */
package com.example.administrator.haisitangcom.contrils;

import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.haisitangcom.R;

/**
 * 会员中心
 */
public class MemberCenterActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.text)).setText("我的积分: " + getIntent().getIntExtra("integralRemaining", 0));
    }
}
