package com.example.administrator.haisitangcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.haisitangcom.contrils.informationActivity;
import com.example.administrator.haisitangcom.contrils.nameActivity;
import com.example.administrator.haisitangcom.contrils.nickActivity;
import com.example.administrator.haisitangcom.cropimage.CropImage;
import com.example.administrator.haisitangcom.cropimage.CropImageActivity;
import com.example.administrator.haisitangcom.model.Url;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends BackendTest {

    private static informationActivity profile() {
        login("1");
        informationActivity profile = Robolectric.buildActivity(informationActivity.class).setup().get();
        waitFor(() -> text(profile, R.id.sun_nickname).length() > 0);
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithTheUsersData() {
        informationActivity profile = profile();
        assertEquals("小明", text(profile, R.id.sun_nickname));
        assertEquals("王小明", text(profile, R.id.sun_name));
        assertEquals("广东-广州", text(profile, R.id.area_real));
        assertEquals("2008-05-01", text(profile, R.id.data_real));
        assertEquals("男", text(profile, R.id.sex_real));
    }

    @Test
    public void aUserTheBackendDoesNotKnowLeavesTheFieldsEmpty() {
        login("99");
        informationActivity profile = Robolectric.buildActivity(informationActivity.class).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(profile, R.id.sun_nickname));
        assertEquals("", text(profile, R.id.area_real));
    }

    @Test
    public void genderPopupChangesTheGender() {
        informationActivity profile = profile();
        profile.findViewById(R.id.sex).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.women).performClick();
        waitFor(() -> text(profile, R.id.sex_real).equals("女"));
    }

    @Test
    public void birthdayDialogChangesTheBirthday() {
        informationActivity profile = profile();
        profile.findViewById(R.id.data).performClick();
        waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("year_month_day") != null);
        DialogFragment fragment = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("year_month_day");
        DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
        dialog.updateDate(2010, 0, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(profile, R.id.data_real).equals("2010-01-02"));
    }

    @Test
    public void nicknameAndNameScreensChangeThemAndTheProfileReloads() {
        informationActivity profile = profile();
        profile.findViewById(R.id.nickname).performClick();
        nickActivity nick = next(nickActivity.class);
        ((EditText) nick.findViewById(R.id.edit)).setText("新昵称");
        nick.findViewById(R.id.save).performClick();
        waitFor(() -> text(profile, R.id.sun_nickname).equals("新昵称"));

        profile.findViewById(R.id.nane).performClick();
        nameActivity name = next(nameActivity.class);
        ((EditText) name.findViewById(R.id.edit)).setText("王大明");
        name.findViewById(R.id.save).performClick();
        waitFor(() -> text(profile, R.id.sun_name).equals("王大明"));
        assertEquals("新昵称", text(profile, R.id.sun_nickname));
    }

    @Test
    public void pickedImageIsCroppedUploadedAndBecomesTheAvatar() throws Exception {
        informationActivity profile = profile();
        ShadowActivity shadow = shadowOf(profile);
        profile.findViewById(R.id.head).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(profile, "picked.png", 40, 20))));

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        cropScreen.findViewById(R.id.crop).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        Intent cropped = shadowOf(cropScreen).getResultIntent();
        Bitmap square = BitmapFactory.decodeStream(new FileInputStream(cropped.getData().getPath()));
        assertEquals("the middle square of a 40x20 image", 20, square.getWidth());
        assertEquals(20, square.getHeight());

        shadow.receiveResult(crop, Activity.RESULT_OK, cropped);
        waitFor(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = new JSONObject(post(Url.USERINFORMATION)).getJSONObject("data").getString("avatar");
        assertTrue(avatar, avatar.startsWith("http://files.example/") && avatar.endsWith("1.PNG"));
        try (Response file = OkHttpUtils.getClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            byte[] bytes = file.body().bytes();
            assertEquals(20, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
        }
    }

    @Test
    public void aTokenReplyThatIsNoJsonFailsTheUploadAndClosesItsDialog() throws Exception {
        informationActivity profile = profile();
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            byte[] page = "<html>Bad Gateway</html>".getBytes();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        gateway.start();
        System.setProperty("http.proxyPort", String.valueOf(gateway.getAddress().getPort()));
        OkHttpUtils.getClient().connectionPool().evictAll();
        ShadowActivity shadow = shadowOf(profile);
        profile.findViewById(R.id.head).performClick();
        Intent picked = new Intent().setData(Uri.fromFile(image(profile, "picked.png", 20, 20)));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        waitFor(() -> "上传头像失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        gateway.stop(0);
    }

    @Test
    public void cropScreenAnswersAnErrorForAFileThatIsNoImage() throws IOException {
        File text = new File(app().getCacheDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not an image".getBytes());
        }
        Intent crop = new Intent(app(), CropImageActivity.class).setData(Uri.fromFile(text));
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, shadowOf(cropScreen).getResultCode());
        assertTrue(CropImage.getActivityResult(shadowOf(cropScreen).getResultIntent()).getError() instanceof IOException);
    }

    private static File image(Activity activity, String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String post(String url) throws IOException {
        Request request = new Request.Builder().url(url).post(new FormBody.Builder().add("userId", "1").build()).build();
        try (Response response = OkHttpUtils.getClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
