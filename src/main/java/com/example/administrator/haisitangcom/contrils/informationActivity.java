/*
 * Shows the signed-in user's profile (avatar, nickname, student name, gender, birthday and region)
 * and lets the user change it. Each edit takes the same path: it posts to the update endpoint, and
 * its success callback calls getuserInformaction, which fetches the profile again, after which
 * progressData parses it and showUserInfo fills the views. A new avatar goes through more steps: a
 * gallery pick, then cropping, then a token request, then a Qiniu upload, then an update post. The
 * handler and the isfinis flag are shared by all these callbacks; once onDestroy sets isfinis,
 * follow-up requests and dialog handling are skipped.
 */
package com.example.administrator.haisitangcom.contrils;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.bumptech.glide.Glide;
import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.cropimage.CropImage;
import com.example.administrator.haisitangcom.cropimage.CropImageView;
import com.example.administrator.haisitangcom.model.CacheUtils;
import com.example.administrator.haisitangcom.model.bean.CircleImageView;
import com.example.administrator.haisitangcom.view.ProvinceBean;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class informationActivity extends FragmentActivity implements View.OnClickListener, OnDateSetListener {


    private ImageView returnButton;
    private LinearLayout head;
    private LinearLayout nickname;
    private LinearLayout nane;
    private RelativeLayout main;
    private LinearLayout sex;
    private LinearLayout data;
    private LinearLayout area;
    private CircleImageView head_real;
    private TextView sun_name;
    private TextView sex_real;
    private TextView data_real;
    private TextView area_real;
    private TextView sun_nickname;
    /**
     * Read from CacheUtils under "ID" in onCreate and sent as "userId" with every request, so it
     * must be set before any network call.
     */
    private String userID;
    /**
     * Filled by optInt, so a missing field gives 0, which showUserInfo treats the same as any
     * value other than 1.
     */
    private int gender;
    private String province;
    private String city;
    private String birthday;
    private PopupWindow popupWindow;
    private TextView tvOptions;
    private TextView man;
    private TextView women;
    private TextView popCancel;
    private View inflate;
    /**
     * The three lists below are only initialised here and are never read in this class.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<IPickerViewData>>> options3Items = new ArrayList<>();
    TimePickerView pvTime;
    private String nickName;
    private ProgressDialog dialog;
    private String studentName;
    private String avatar;
    private ImageView resultView;
    private int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    private String mediaName="samplemedia";
    private static final int CAMERA_TAKE=1;
    private static final int CAMERA_SELECT=2;
    /**
     * Written by uploadHead from the token response; only the value "1" lets the upload go on.
     */
    private String flag;
    /**
     * Upload token kept between uploadHead and upDataQiniu, since the Qiniu put needs it after the
     * token callback returns.
     */
    private String token;
    /**
     * Set once in onDestroy and never cleared. Async callbacks check it so they do not start more
     * requests or touch dialogs after the activity is gone.
     */
    private boolean isfinis;
    /**
     * Runs on the main thread. what 1 reloads the profile. Any other what treats obj as a String
     * and posts it as the new birthday. This handler is passed to nickActivity, nameActivity and
     * TimePickerDialog in onClick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (!isfinis) {
                        getuserInformaction();
                    }
                    break;

                default:
                    String obj = (String) msg.obj;
                    String url = "http://203.0.113.10:8080/beike//user/center/udpateUser";
                    changeData(url, obj);
                    break;
            }
        }
    };
    /**
     * Progress dialog for the avatar upload, separate from dialog, so a profile reload started in
     * the middle does not replace it.
     */
    private ProgressDialog dialog1;


    /**
     * Posts userId and birthday to the update endpoint and reloads the profile on success. An
     * empty obj sends nothing at all.
     */
    private void changeData(String url, String obj) {
        Map<String, String> params = new HashMap<>();
        if (!obj.equals("")) {
            params.put("userId", userID);
            params.put("birthday", obj);
            OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    Toast.makeText(informationActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    getuserInformaction();
                }
            });
        }
    }

    /**
     * Sets the flag and drops any pending reload message, so a queued what 1 cannot reach
     * getuserInformaction after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isfinis = true;
        handler.removeMessages(1);
    }

    /**
     * The profile request starts before setContentView. Its reply comes back asynchronously, and
     * by then findView has bound the views that showUserInfo writes to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userID = CacheUtils.getString(this, "ID");
        getuserInformaction();
        setContentView(R.layout.activity_information);
        // Date picker for year, month and day, with this activity as the callback. It is built
        // once and shown again each time the birthday row is tapped.
        mDialogYearMonthDay = new TimePickerDialog.
                Builder().
                setType(Type.YEAR_MONTH_DAY).
                setCallBack(this).
                setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg)).
                build();
        findView();
    }

    /**
     * Binds the layout views, then registers the click listeners through inidata, so it must run
     * after setContentView.
     */
    private void findView() {
        returnButton = ((ImageView) findViewById(R.id.return_button));
        head = ((LinearLayout) findViewById(R.id.head));
        nickname = ((LinearLayout) findViewById(R.id.nickname));
        nane = ((LinearLayout) findViewById(R.id.nane));
        main = ((RelativeLayout) findViewById(R.id.main));
        sex = ((LinearLayout) findViewById(R.id.sex));
        data = ((LinearLayout) findViewById(R.id.data));
        area = ((LinearLayout) findViewById(R.id.area));
        head_real = ((CircleImageView) findViewById(R.id.head_real));
        sun_name = ((TextView) findViewById(R.id.sun_name));
        sex_real = ((TextView) findViewById(R.id.sex_real));
        data_real = ((TextView) findViewById(R.id.data_real));
        area_real = ((TextView) findViewById(R.id.area_real));
        sun_nickname = ((TextView) findViewById(R.id.sun_nickname));
        //赋值
        inidata();
    }

    private void inidata() {
        returnButton.setOnClickListener(this);
        head.setOnClickListener(this);
        nickname.setOnClickListener(this);
        nane.setOnClickListener(this);
        sex.setOnClickListener(this);
        data.setOnClickListener(this);
        area.setOnClickListener(this);

    }

    /**
     * Shows a cancelable progress dialog for every call, then requests the profile unless the
     * activity is finishing. Each call overwrites dialog, so only the latest dialog is dismissed
     * by the callbacks.
     */
    private void getuserInformaction() {
        dialog = ProgressDialog.show(this, null, "正在加载页面，请稍后..");
        dialog.setCancelable(true);
        String url = "http://203.0.113.10:8080/beike//user/center/obtainUser";
        if (!isfinis) {
            getDataFromNet(url, userID);
        }
    }

    /**
     * Posts userId to the profile endpoint. On success it parses the reply and then dismisses the
     * dialog, but only while the activity is still alive.
     */
    private void getDataFromNet(String url, String userID) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userID);
        OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (!isfinis) {
                    dialog.dismiss();
                    Toast.makeText(informationActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response) {
                Log.i("TAG", "用户基本的信息为--" + response);
                if (!isfinis) {
                    progressData(response);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Expects a JSON object with a "data" object. optString gives "" for missing fields, so later
     * string checks never see null. The nickname and avatar are also cached for other screens. If
     * the JSON is malformed, it returns before updating any view.
     */
    private void progressData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.getJSONObject("data");
            avatar = data.optString("avatar");
            nickName = data.optString("nickName");
            CacheUtils.putString(this, "realname", nickName);
            CacheUtils.putString(this, "avatar", avatar);
            gender = data.optInt("gender");
            province = data.optString("provinceName");
            birthday = data.optString("birthday");
            city = data.optString("cityName");
            studentName = data.optString("studentName");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        showUserInfo();

    }

    /**
     * 加载数据到界面
     */
    private void showUserInfo() {
        // Copies the parsed profile into the views; this must be called on the main thread.
        sun_nickname.setText(nickName);
        sun_name.setText(studentName);
        //赋值地区
        if (province.length() > 2) {
            // Region names are cut to their first two characters. For example, a five-character
            // province name shows only its first two, while a two-character name stays as it is.
            province = province.substring(0, 2);
        }
        if (city.length() > 2) {
            city = city.substring(0, 2);
        }
        area_real.setText(province + "-" + city);
        //赋值生日
        if (birthday.length() > 10) {
            // Keeps only a 10-character date prefix. A 19-character "yyyy-MM-dd HH:mm:ss" value
            // shows only its yyyy-MM-dd part.
            data_real.setText(birthday.substring(0, 10));
        } else {
            data_real.setText(birthday);
        }
        // Glide loads the avatar URL into the round image and shows the default drawable until it
        // is ready.
        Glide.with(this).load(avatar).placeholder(R.drawable.user_au).into(head_real);
        // Only 1 gives the first label; 0, 2 or a missing gender all give the second. This matches
        // changSex, which sends 1 or 2.
        if (gender == 1) {
            sex_real.setText("男");
        } else {
            sex_real.setText("女");
        }
    }


    /**
     * Assigned in onCreate before any click can reach onClick.
     */
    TimePickerDialog mDialogYearMonthDay;


    /**
     * One listener serves both the profile rows and the gender popup's buttons, which are
     * registered here when the popup opens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.head:
                takePhoto("Photo");
                break;
            case R.id.nickname:
                // Hands this activity's handler to the editor before starting it.
                nickActivity.getHandler(handler);
                Intent intent = new Intent(this, nickActivity.class);
                startActivity(intent);
                break;
            case R.id.nane:
                nameActivity.getHandler(handler);
                Intent intent1 = new Intent(this, nameActivity.class);
                startActivity(intent1);
                break;
            case R.id.sex:
                // Shows the dimmed overlay, with background alpha 85 out of 255, behind a popup
                // the size of the full screen.
                main.setVisibility(View.VISIBLE);
                main.getBackground().setAlpha(85);
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                popupWindow = new PopupWindow(this);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(R.style.add_new_style);
                // The popup content is inflated only once and reused. Its button listeners are set
                // again each time, which does no harm.
                if (inflate == null) {
                    inflate = View.inflate(this, R.layout.poppingwindow_item, null);
                }
                popupWindow.setContentView(inflate);
                popupWindow.setWidth(dm.widthPixels);
                popupWindow.setHeight(dm.heightPixels);
                popupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                man = ((TextView) inflate.findViewById(R.id.man));
                women = ((TextView) inflate.findViewById(R.id.women));
                popCancel = ((TextView) inflate.findViewById(R.id.pop_cancel));
                man.setOnClickListener(this);
                women.setOnClickListener(this);
                popCancel.setOnClickListener(this);
                break;
            case R.id.data:
                // Passes the handler to the date dialog, then shows it under a fixed fragment tag.
                TimePickerDialog.changedata(handler);
                mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.pop_cancel:
                popupWindow.dismiss();
                main.setVisibility(View.GONE);
                break;
            case R.id.man:
                // Gender codes sent to the server: "1" for the first option and "2" for the
                // second, matching the check in showUserInfo.
                String gender = "1";
                String url = "http://203.0.113.10:8080/beike//user/center/udpateUser";
                changSex(url, gender);
                popupWindow.dismiss();
                main.setVisibility(View.GONE);
                break;
            case R.id.women:
                String gender1 = "2";
                String url1 = "http://203.0.113.10:8080/beike//user/center/udpateUser";
                changSex(url1, gender1);
                popupWindow.dismiss();
                main.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Start crop image activity for given image.
     */
    private void startCropImageActivity(Uri imageUri) {
        // Opens the cropper for the picked image. Its result comes back to onActivityResult with
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .start(this, "1");
    }

    /**
     * 在onActivityResult方法中接收结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two stages arrive here. First the pick result (code 200), which starts the crop; then
        // the crop result, which starts the upload.
        if (requestCode == PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            startCropImageActivity(imageUri);

        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // This dialog stays up through the token, upload and update steps, and each branch
                // that ends the chain dismisses it.
                dialog1 = ProgressDialog.show(this, null, "正在上传头像，请稍后..");
                dialog1.setCancelable(true);


                //此处获得剪切后的图片文件
                Uri cropedUri = result.getUri();
                //获得应用的ContentResolver
                //读取cropedUri数据得到Bitmap
                Bitmap photo = null;
                ContentResolver cr = this.getContentResolver();
                // Decodes the cropped file into a Bitmap. If reading fails, photo stays null and
                // is still passed on.
                try (InputStream in = cr.openInputStream(cropedUri)) {
                    photo = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //上传头像
                if (!isfinis) {
                    uploadHead(photo);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop that was cancelled matches neither branch and is silently ignored.
                Toast.makeText(this, "剪裁失败" + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Step one of the avatar upload: it posts to get a Qiniu token and stores flag and token in
     * fields for upDataQiniu.
     */
    private void uploadHead(final Bitmap photo) {
        //获取token
        String url = "http://203.0.113.10:8080/beike/user/center/obtainQiNiuToken";
        OkHttpUtils.postString().url(url).content("si").build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(informationActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                dialog1.dismiss();
                // A network error here also closes the activity, not just the dialog.
                finish();
            }

            @Override
            public void onResponse(String response) {
                Log.e("TAG", "token=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    flag = jsonObject.optString("flag");
                    token = jsonObject.optString("data");
                    Log.i("TAG", "token=" + token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If parsing fails, flag keeps its previous value, so the check relies on what was
                // last stored.
                if ("1".equals(flag)) {
                    if (!isfinis) {
                        upDataQiniu(photo);
                    }
                } else {
                    Toast.makeText(informationActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    dialog1.dismiss();
                }
            }
        });

    }

    /**
     * Encodes the bitmap as PNG at quality 100 and uploads the bytes with the stored token.
     */
    private void upDataQiniu(Bitmap bitmap) {
        UploadManager uploadManager = new UploadManager();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd-hh:mm:ss");
        String date = sDateFormat.format(new Date());
        // The object key is the formatted time, then userID, then ".PNG", so each upload by the
        // same user gets a new key at one-second resolution.
        String key = date + userID + ".PNG";
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        uploadManager.put(bytes, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // res is null when the upload itself failed
                        String error = res != null ? res.optString("error") : "error";
                        String avatarKey = res != null ? res.optString("key") : "";
                        // A null res is turned into the non-empty "error", so only a response with
                        // an empty error field counts as success and passes its key on.
                        if (error.equals("")) {
                            String url = "http://203.0.113.10:8080/beike//user/center/udpateUser";
                            if (!isfinis) {
                                changeAvatar(url, avatarKey);
                            }
                        } else {
                            Toast.makeText(informationActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
                            dialog1.dismiss();
                        }
                    }
                }, null);
    }

    /**
     * Saves the uploaded object key as the user's avatar. On success it posts message 1 so the
     * handler reloads the profile, unless the activity is finishing.
     */
    private void changeAvatar(String url, String avatarKey) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userID);
        params.put("avatar", avatarKey);
        OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(informationActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
                dialog1.dismiss();
            }

            @Override
            public void onResponse(String response) {
                /**
                 * 重新加载数据
                 */
                handler.sendEmptyMessage(1);
                Toast.makeText(informationActivity.this, "头像上传成功", Toast.LENGTH_SHORT).show();
                dialog1.dismiss();
            }
        });
    }


    /**
     * 保存图片
     */
    public void saveImgByPath(String path, Bitmap bitmap) {
        // The bitmap is compressed before the path is checked, so a null path does the encoding
        // work but writes nothing.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] content = baos.toByteArray();
        if (path != null) {
            try {
                File file = new File(path);
                // Any existing file is deleted and created again, so the PNG replaces its contents
                // instead of being appended.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                if (content != null) {
                    fos.write(content);
                }
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Creates a camera capture intent for "Camera", otherwise a gallery pick intent.
     * @param context
     * @param takeType
     */
    public Intent getpickImageChooserIntent(Context context,String takeType) {

        // "Camera" builds a capture intent that writes pickImageResult.jpeg into the cache dir;
        // any other value builds a gallery pick for images.
        Uri outputFileUri = null;
        Intent tmpIntent=null;

        if (takeType.equals("Camera")) {
            File getImage = getCacheDir();
            if (getImage != null) {
                outputFileUri = Uri.fromFile(new File(getImage.getPath(), "pickImageResult.jpeg"));
            }
            tmpIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (outputFileUri != null) {
                tmpIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            }
        }else {
            // Limits the pick to the images collection and image MIME types.
            tmpIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            tmpIntent.setType("image/*");
        }



        return tmpIntent;
    }
private void takePhoto(String takePhoto){
    if (takePhoto.equals("Photo")){
        startActivityForResult(getpickImageChooserIntent(this,"Photo"), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }else if (takePhoto.equals("Camera")){
        // Both branches use the same request code, so onActivityResult handles a camera shot and a
        // gallery pick the same way.
        startActivityForResult(getpickImageChooserIntent(this,"Camera"), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }
}
    /**
     * Posts userId and gender to the update endpoint and reloads the profile on success. An empty
     * sex sends nothing.
     */
    private void changSex(String url, String sex) {
        Map<String, String> params = new HashMap<>();
        if (!sex.equals("")) {
            try {
                // URL-decoding leaves plain values unchanged; for example "1" decodes to "1".
                String s = URLDecoder.decode(userID, "utf-8");
                String s1 = URLDecoder.decode(sex, "utf-8");
                params.put("userId", s);
                params.put("gender", s1);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    Toast.makeText(informationActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    getuserInformaction();
                }
            });
        }
    }


    /**
     * This callback has no body, so choosing a date through it changes nothing here.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
    }
}
