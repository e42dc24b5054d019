/*
 * Builds the personal-center page and switches it between a logged-out view (login prompt) and a
 * logged-in view (avatar, name, signature, sign-in button) based on the user ID cached under "ID".
 * intView finds the views once and calls inData, which reads the cached ID, fetches the sign-in
 * state and the profile with OkHttpUtils POSTs, and wires every entry's click handler. The profile
 * callback fills the shared fields (userName, integralRemaining and others), which the click
 * handlers later pass on as intent extras. Every entry that needs an account opens enterActivity
 * when the ID is empty. A Handler message with what 1 re-runs inData so the page can be refreshed
 * from outside.
 */
package com.example.administrator.haisitangcom.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.base.BasePager;
import com.example.administrator.haisitangcom.contrils.HuanxinMainActivity;
import com.example.administrator.haisitangcom.contrils.IntegralActivity;
import com.example.administrator.haisitangcom.contrils.MemberCenterActivity;
import com.example.administrator.haisitangcom.contrils.collectionActivity;
import com.example.administrator.haisitangcom.contrils.enterActivity;
import com.example.administrator.haisitangcom.contrils.indentActivity;
import com.example.administrator.haisitangcom.contrils.informationActivity;
import com.example.administrator.haisitangcom.contrils.mainActivity;
import com.example.administrator.haisitangcom.contrils.messageActivity;
import com.example.administrator.haisitangcom.contrils.setActivity;
import com.example.administrator.haisitangcom.contrils.shareActivity;
import com.example.administrator.haisitangcom.model.CacheUtils;
import com.example.administrator.haisitangcom.model.bean.CircleImageView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the points, share, member and sign-in views itself through onClick; the other
 * entries get anonymous listeners inside inData.
 */
public class Fragment_personal extends BasePager implements View.OnClickListener {


    private TextView singname, dnglu, zhuce, name, sign1;
    private PopupWindow mPopUpWindow;
    private LinearLayout indent, set, message, collection, nonext_xian, dengxian, banji, jifen, svip, share;
    private CircleImageView head;
    /**
     * Sign-in status from the last check with type "1", taken from the response's boolean "data".
     * It keeps its old value if a later response fails to parse.
     */
    private boolean isSingn;
    /**
     * Value of "flag" from the last sign-in response; only checked after a request with type "2".
     */
    private int flag;
    /**
     * Re-read from the cache on every inData call; an empty string means no user is logged in.
     */
    private String userID;
    private String studentName, avatar, sign, userName;
    /**
     * Stays 0 until the profile response arrives, so opening the points or member page before then
     * passes 0.
     */
    private int integralRemaining;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Any
     * holder of this handler can send what 1 to rebuild the page with the current cached login.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1:
                    inData();
                    break;
            }
        }
    };

    public Fragment_personal(Context context) {
        super(context);
    }

    @Override
    public View intView() {
        // Every view must be found before inData runs, because inData sets visibility and
        // listeners on them straight away.
        View view = View.inflate(context, R.layout.fragment_personal_item, null);
        indent = (LinearLayout) view.findViewById(R.id.indent);//订单
        head = (CircleImageView) view.findViewById(R.id.head);//头像
        collection = (LinearLayout) view.findViewById(R.id.collection);//收藏
        message = (LinearLayout) view.findViewById(R.id.message);//我的消息
        banji = (LinearLayout) view.findViewById(R.id.banji);
        set = (LinearLayout) view.findViewById(R.id.set);//设置
        nonext_xian = (LinearLayout) view.findViewById(R.id.nonext_xian);
        jifen = (LinearLayout) view.findViewById(R.id.jifen);//积分
        svip = (LinearLayout) view.findViewById(R.id.svip);//会员
        share = (LinearLayout) view.findViewById(R.id.share);

        dengxian = (LinearLayout) view.findViewById(R.id.dengxian);
        name = (TextView) view.findViewById(R.id.name);
        singname = (TextView) view.findViewById(R.id.singname);
        dnglu = (TextView) view.findViewById(R.id.dnglu);
        sign1 = (TextView) view.findViewById(R.id.tv_sign);
        inData();

        return view;
    }



    @Override
    public void inData() {
        jifen.setOnClickListener(this);
        share.setOnClickListener(this);
        svip.setOnClickListener(this);
        sign1.setOnClickListener(this);

         // Reading the cache again here, not just once, is what lets a refresh through the handler
         // show a login or logout that happened on another screen.
         userID = CacheUtils.getString(context, "ID");
        String type ="1";
        // Only a logged-in user gets a status check (type "1") and a visible sign-in button.
        if (!TextUtils.isEmpty(userID)){
            checkSing(type);
            sign1.setVisibility(View.VISIBLE);
        }else
        {
            sign1.setVisibility(View.GONE);
        }

        if (userID.equals(""))
        {
            dengxian.setVisibility(View.GONE);//个人信息隐藏
            nonext_xian.setVisibility(View.VISIBLE);//显示登录
        }else
        {
            dengxian.setVisibility(View.VISIBLE);//显示个人信息
            nonext_xian.setVisibility(View.GONE);//隐藏登陆
            // The profile fields are filled only on this branch, so when logged out userName and
            // integralRemaining keep whatever they held before.
            getuserInformaction();
        }

        //班级
        banji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userID.equals(""))
                {
                    Intent intent = new Intent(context, enterActivity.class);
                    context.startActivity(intent);
                }else
                {     //环信登录接口

                    // Logs in to the EMClient chat service with the cached user ID and starts
                    // HuanxinMainActivity only when the callback reports success.
                    EMClient.getInstance().login(userID, "YOUR_IM_PASSWORD", new EMCallBack() {
                        @Override
                        public void onSuccess() {

                            context.startActivity(new Intent(context, HuanxinMainActivity.class));
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, String error) {

                            // Assumes the hosting context is a mainActivity. The toast is posted
                            // through runOnUiThread rather than assuming the callback arrives on
                            // the UI thread.
                            final mainActivity context1 = (mainActivity) context;

                            context1.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context1,"进入失败",Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                }

            }
        });




        //登陆
        dnglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, enterActivity.class);
                context.startActivity(intent);
                ((mainActivity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }


        });

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hands this fragment's handler to setActivity before it starts, so that screen
                // can send what 1 to refresh this page. The phone value comes from userName, which
                // the profile response filled.
                if (!userID.equals("")) {
                    setActivity.gethandler(handler);
                    Intent intent = new Intent(context, setActivity.class);
                    intent.putExtra("telephone",userName);
                    context.startActivity(intent);
                    ((mainActivity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                }else
                {

                    Intent intent = new Intent(context, enterActivity.class);
                    context.startActivity(intent);
                    ((mainActivity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                }

            }
        });


        //消息
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!userID.equals("")) {
                    Intent intent = new Intent(context, messageActivity.class);
                    context.startActivity(intent);
                    ((mainActivity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

                }else
                {
                    Intent intent = new Intent(context, enterActivity.class);
                    context.startActivity(intent);
                }
            }


        });


        //收藏
        collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!userID.equals("")) {
                    Intent intent = new Intent(context, collectionActivity.class);
                    context.startActivity(intent);
                    ((mainActivity) context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                }else {
                    Intent intent = new Intent(context, enterActivity.class);
                    context.startActivity(intent);
                }
            }


        });
        //设置个人信息
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!userID.equals(""))
                {
                    Intent intent = new Intent(context, informationActivity.class);
                    context.startActivity(intent);

                }else
                {
                    Intent intent = new Intent(context, enterActivity.class);
                    context.startActivity(intent);
                }


            }
        });

//           订单
        indent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!userID.equals("")) {
                    Intent intent = new Intent(context, indentActivity.class);
                    context.startActivity(intent);
                } else
                {
                    Intent intent = new Intent(context, enterActivity.class);
                    context.startActivity(intent);
                }

            }

        });
    }

    //网络请求判断是否签到
    private void checkSing(String type) {

        // One endpoint serves both uses: type "1" only reads whether today is signed, and type "2"
        // is sent when the sign-in button is tapped.
        String url = "http://203.0.113.1:8080/beike/mobile/teacher/signDay";

        Map<String, String> params = new HashMap<>();
        params.put("userId", userID);
        params.put("type", type);

        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {

                        //解析判断是否签到
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optBoolean and optInt fall back to false and 0 when a key is
                            // missing. A response such as {"data":true} therefore sets isSingn
                            // true and flag 0.
                            isSingn = jsonObject.optBoolean("data", false);
                            flag = jsonObject.optInt("flag");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Chooses which field decides the result. With type "1", data true
                        // disables the button and marks it signed. With type "2", only flag 1
                        // does. Any other result leaves the button as it was.
                        if (type.equals("1"))
                        {
                            if (isSingn) {
                                sign1.setEnabled(false);
                                sign1.setText("已签到");
                            }
                        }else
                        {
                            if (flag==1)
                            {
                                sign1.setEnabled(false);
                                sign1.setText("已签到");
                            }
                        }


                    }
                });
    }

    //请求用户信息
    private void getuserInformaction() {
        String url = "http://203.0.113.1:8080/beike//user/center/obtainUser";
        getDataFromNet(url, userID);
    }


    /**
     * Sends the user ID as a form parameter and passes the raw body to progressData; a network
     * failure only shows a toast and leaves the shown profile unchanged.
     */
    private void getDataFromNet(String url, String userID) {

        Map<String, String> params = new HashMap<>();
        params.put("userId", userID);
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        progressData(response);
                    }
                });
    }

    private void progressData(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);

            // getJSONObject throws when "data" is missing or not an object. The catch then returns
            // before showUserInfo, so the page keeps its old values.
            JSONObject data = jsonObject.getJSONObject("data");
            // The opt getters default to an empty string, or 0 for the points count, when a key is
            // absent, so one missing field never aborts the whole update.
            avatar = data.optString("avatar");
            studentName = data.optString("studentName");
            userName = data.optString("userName");
            integralRemaining = data.optInt("integralRemaining", 0);
            sign = data.optString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The UI is updated only after all five fields are parsed, so a half-parsed response is
        // never shown.
        showUserInfo();


    }

    private void showUserInfo() {

        // The placeholder image shows while Glide loads the avatar URL, and also when that URL is
        // empty.
        Glide.with(context).load(avatar).placeholder(R.drawable.user_au).into(head);

        name.setText(studentName);

        // An empty signature, including one missing from the response because optString returns
        // "", shows the default text instead of a blank line.
        if (sign == null || sign.equals("")) {
            singname.setText("这家伙很懒，还没写签名");
        } else {
            singname.setText(sign);
        }

    }

    @Override
    public void onClick(View v) {
        // Each case needs a login except the sign-in button. That button is only visible for a
        // logged-in user, because inData hides it otherwise.
        switch (v.getId()) {
            case R.id.jifen:
                //积分
                if (!userID.equals("")) {
                    Intent intent = new Intent(context, IntegralActivity.class);
                    intent.putExtra("phone", userName);
                    // Passes the points count from the last profile response, so the value can be
                    // stale or 0 if the profile has not loaded yet.
                    intent.putExtra("integralRemaining", integralRemaining);
                    context.startActivity(intent);

                } else {
                    Intent intent = new Intent(context, enterActivity.class);
                    context.startActivity(intent);
                }

                break;
            case R.id.share:
                //分享
                if (!userID.equals("")) {
                    Intent intent = new Intent(context, shareActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, enterActivity.class);
                    context.startActivity(intent);
                }
                break;
            case R.id.tv_sign:

                //签到
                String type = "2";
                checkSing(type);
                break;

            case R.id.svip:
                //会员
                if (!userID.equals("")) {
                    Intent intent = new Intent(context, MemberCenterActivity.class);
                    intent.putExtra("integralRemaining", integralRemaining);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, enterActivity.class);
                    context.startActivity(intent);
                }

                break;
        }
    }
}
