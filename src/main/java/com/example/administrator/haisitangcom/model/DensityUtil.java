/*
 * Divides pixels by the display density and adds 0.5 before truncating, so 301px at density 2.0
 * gives 151.
 */
package com.example.administrator.haisitangcom.model;

import android.content.Context;

public class DensityUtil {
    /**
     * 像素(px)转 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
