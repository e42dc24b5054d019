/*
 * Decodes the image at the Intent's data Uri and shows it in R.id.crop_image. A tap on R.id.crop
 * cuts the centered square and writes it to cropped.png in the cache directory. On success the
 * screen finishes with RESULT_OK and the file's Uri as data. Any read or write failure goes
 * through fail, which finishes with CropImage's error code and the Exception as an extra, the form
 * that CropImage.getActivityResult reads.
 */
package com.example.administrator.haisitangcom.cropimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.contrils.TitleActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 剪裁页面：取图片中间的正方形，存成PNG文件返回
 */
public class CropImageActivity extends TitleActivity {
    /**
     * Set only in onCreate, and read by crop only after a non-null decode has registered the click
     * listener.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            fail(e);
            return;
        }
        // decodeStream returns null, without throwing, for data it cannot decode, so this check
        // keeps a null bitmap away from the view and from crop.
        if (bitmap == null) {
            fail(new IOException("无法读取图片"));
            return;
        }
        ((CropImageView) findViewById(R.id.crop_image)).setImageBitmap(bitmap);
        findViewById(R.id.crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
    }

    private void crop() {
        // The square's side is the shorter edge and the offsets center it: a 400x300 bitmap gives
        // size 300, an x offset of 50 and a y offset of 0.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        File file = new File(getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            fail(e);
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }

    private void fail(Exception e) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
        finish();
    }
}
