/*
 * Loads and lists the current user's orders with a given payment status, then opens an order's
 * details on tap. The constructor shows a progress dialog, reads the user id from CacheUtils and
 * builds the view, which immediately posts a findOrders request; the response is parsed with Gson
 * into Indentbean, whose data list backs the ListView. Tapping a row posts a findOrderDetail
 * request for its sub-order id, converts the reply into an order_Details and starts
 * order_DetailsActicity with it. Either outcome of the list request dismisses the dialog; the
 * detail request shows none.
 */
package com.example.administrator.haisitangcom.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.administrator.haisitangcom.R;
import com.example.administrator.haisitangcom.contrils.adapter.IndentListAdapter;
import com.example.administrator.haisitangcom.contrils.order_DetailsActicity;
import com.example.administrator.haisitangcom.model.CacheUtils;
import com.example.administrator.haisitangcom.model.bean.Indentbean;
import com.example.administrator.haisitangcom.model.bean.Orderdetails;
import com.example.administrator.haisitangcom.model.bean.ViewVideo_Details;
import com.example.administrator.haisitangcom.model.bean.order_Details;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import okhttp3.Call;

public class IndentPager {
    public View view;
    private Context context;
    private View inflate;
    private ListView listview;
    /**
     * Read once from the cache under key "ID" and sent as userId with every list request.
     */
    private final String userID;
    /**
     * The same list is handed to IndentListAdapter, so a clicked row position indexes straight
     * into it.
     */
    private List<Indentbean.DataBean> data;
    private String pay_statue;
    private ProgressDialog dialog;

    public IndentPager(Context context,String pay_statue) {
        // Shown before the request starts; it is cancelable, so the user can close it while the
        // list is still loading.
        dialog = ProgressDialog.show(context, null, "页面加载中，请稍后..");
        dialog.setCancelable(true);
        this.context = context;
        userID = CacheUtils.getString(context, "ID");
        this.pay_statue = pay_statue;
        // Building the view also starts the network request, so every IndentPager construction
        // contacts the server.
        view = iniView();
    }

    private View iniView() {
        inflate = View.inflate(context, R.layout.indent, null);
        inData();
        return inflate;
    }

    private void inData() {
        listview = (ListView) inflate.findViewById(R.id.listview);
        getIndentFromNet();

    }


    //从网络获取用户的订单数据
    private void getIndentFromNet() {
        String url = "http://203.0.113.10:8080/beike//mobile/payOrder/findOrders";
        getDataFromNet(url);

    }

    private void getDataFromNet(String url) {
        Map<String, String> params = new HashMap<String, String>();

        // pay_statue from the constructor is sent unchanged as payStatus.
        params.put("payStatus", pay_statue);
        //用户ID
        params.put("userId", userID );
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // On failure the dialog is closed and a toast shown; no adapter is ever set,
                    // so the list stays empty.
                    @Override
                    public void onError(Call call, Exception e) {
                        dialog.dismiss();
                        Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i("TAG", "我的订单==" + response);
                        Gson gson = new Gson();
                        // fromJson throws on a body that is not valid JSON, and then neither the
                        // adapter setup nor dismiss() below is reached.
                        Indentbean indentbean = gson.fromJson(response, Indentbean.class);
                        data = indentbean.getData();
                        IndentListAdapter indentListAdapter = new IndentListAdapter(context, data);
                        listview.setAdapter(indentListAdapter);
                        //添加越界回弹效果
                        OverScrollDecoratorHelper.setUpOverScroll(listview);
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Indentbean.DataBean dataBean = data.get(position);
                                // Concatenating with "" turns the id into the string form the
                                // request params take.
                                String subOrderId = "" + dataBean.getSubOrderId();
                                getIndentDetail(subOrderId);
                            }
                        });
                        dialog.dismiss();
                    }
                });
    }
    //获取订单数据的内容
    private void getIndentDetail(String subOrderId) {
        String url = "http://203.0.113.10:8080/beike//mobile/payOrder/findOrderDetail";
        Map<String, String> params = new HashMap<String, String>();

        params.put("subOrderId", subOrderId);

        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Unlike the list request, this one has no dialog to close; a failure only
                        // shows a toast.
                        Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i("TAG", "查询订单详情成功" + response);
                        Gson gson = new Gson();
                        Orderdetails orderdetails = gson.fromJson(response, Orderdetails.class);
                        Orderdetails.DataBean data = orderdetails.getData();
                        order_Details order_details = new order_Details();
                        order_details.setIsbuying(data.getPayStatus());
                        order_details.setCourseName(data.getCourseName());
                        order_details.setTeacherName(data.getTeacherName());
                        order_details.setOrderNum(data.getOrderNum());
                        List<Orderdetails.DataBean.ListsBean> lists = data.getLists();
                        // The detail lectures are converted to LecturesBean, the type the course
                        // list uses, filling only name and price; all other fields keep their
                        // defaults.
                        ArrayList<ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean> buyed_course = new ArrayList<ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean>();

                        // Flattens lecture groups in order: groups of 3 and 1 lectures yield 4
                        // entries, with the first group's three first.
                        for (int i = 0;i<lists.size();i++){
                            List<Orderdetails.DataBean.ListsBean.LectureListBean> lectureList = lists.get(i).getLectureList();
                            for(int j=0;j<lectureList.size();j++){
                                ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean lecturesBean = new ViewVideo_Details.DataBean.CourseChapterLectureVosBean.LecturesBean();
                                lecturesBean.setLecturePrice(lectureList.get(j).getLecturePrice());
                                lecturesBean.setLectureName(lectureList.get(j).getLectureName());
                                buyed_course.add(lecturesBean);
                            }
                        }
                        order_details.setBuyed_course(buyed_course);

                        //将课程数据传过去展示
                        Intent intent = new Intent(context, order_DetailsActicity.class);

                        // putExtra with an object only compiles for Serializable or Parcelable
                        // values, so order_Details has to be one of these; buyed_course travels
                        // inside it.
                        intent.putExtra("order_course", order_details);
                        context.startActivity(intent);
                    }
                });

    }
}
