/*
 * Shows the phone number and remaining points from the launching Intent as plain text in the
 * shared text layout. A missing integralRemaining extra is shown as 0.
 */
package com.example.administrator.haisitangcom.contrils;

import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.haisitangcom.R;

/**
 * 我的积分
 */
public class IntegralActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.text)).setText("手机号: " + getIntent().getStringExtra("phone")
                + "\n积分: " + getIntent().getIntExtra("integralRemaining", 0));
    }
}
