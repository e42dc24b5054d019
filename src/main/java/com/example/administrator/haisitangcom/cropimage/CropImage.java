/*
 * Opens the crop screen and reads its answer. activity(uri) wraps the source image in an
 * ActivityBuilder, whose start launches CropImageActivity for a result with request code 203.
 * getActivityResult turns the returned Intent into an ActivityResult that holds either the cropped
 * file's Uri or the Exception stored under EXTRA_ERROR.
 */
package com.example.administrator.haisitangcom.cropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 头像剪裁：打开剪裁页面并读取它的结果
 */
public final class CropImage {
    //剪裁页面的请求码，以及剪裁失败时的结果码
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    /**
     * CropImageActivity.fail puts the Exception under this key, and getActivityResult reads it
     * back from the same key.
     */
    static final String EXTRA_ERROR = "error";

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * 选图的结果；没有数据时是相机拍下的文件
     */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        // When there is no Intent, or it carries no data Uri, the result falls back to
        // pickImageResult.jpeg in the cache directory.
        if (data == null || data.getData() == null) {
            return Uri.fromFile(new File(context.getCacheDir(), "pickImageResult.jpeg"));
        }
        return data.getData();
    }

    public static ActivityResult getActivityResult(Intent data) {
        // A null Intent gives null rather than an empty result, and an Intent without the error
        // extra gives a null error.
        return data == null ? null : new ActivityResult(data.getData(), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {
        private final Uri source;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Activity activity, String flag) {
            Intent intent = new Intent(activity, CropImageActivity.class).setData(source);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
