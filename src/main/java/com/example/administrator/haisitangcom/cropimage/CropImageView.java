/*
 * Shows the crop screen's source image with FIT_CENTER, so the whole image fits inside the view
 * and keeps its aspect ratio.
 */
package com.example.administrator.haisitangcom.cropimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 剪裁页面显示原图的View
 */
public class CropImageView extends ImageView {

    public enum Guidelines {
        OFF
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
