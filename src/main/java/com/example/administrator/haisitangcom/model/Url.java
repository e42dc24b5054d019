/*
 * Holds the server endpoint addresses as compile-time constants, each built by appending a path to
 * the shared base ALL_TOTAL_URL, so changing that one base moves every endpoint. Callers read the
 * strings directly. Constants ending in a slash are prefixes, and callers append path segments
 * such as IDs to them.
 */
package com.example.administrator.haisitangcom.model;

public class Url {

    /**
     * Every other constant except QINUI starts with this base. The base already ends with a slash,
     * so a path written with a leading slash yields two slashes at the join and a path without one
     * yields one. For example, ENTER ends in "beike//mobile/user/login" while GETTAKEN ends in
     * "beike/user/center/obtainQiNiuToken".
     */
    public static final String ALL_TOTAL_URL = "http://203.0.113.10:8080/beike/";
    /**
     * A separate host that no constant here is built from; it stands apart from ALL_TOTAL_URL.
     */
    public static final String QINUI = "http://files.example/";
    public static final String MESSAGE_URL = ALL_TOTAL_URL + "/mobile/user/code";//验证码请求路径
    public static final String ZHUCE = ALL_TOTAL_URL + "/mobile/user/register";//注册
    public static final String FIND_CODE = ALL_TOTAL_URL + "/mobile/user/retrievePass";//找回密码
    public static final String JUDE_CODE = ALL_TOTAL_URL + "/mobile/user/validateCode";//校验验证码
    public static final String ENTER = ALL_TOTAL_URL + "/mobile/user/login";//登入
    public static final String FINISHINFORMATION = ALL_TOTAL_URL + "/mobile/user/registerPerfect";//完善资料
    public static final String LUNBOTU = ALL_TOTAL_URL + "/mobile/company/getCompanyBanners";//获取轮播图
    public static final String TEACHERRECOMMENDED = ALL_TOTAL_URL + "/mobile/teacher/getTeacherList";//获取首页教师推荐
    public static final String HOTKECHENG = ALL_TOTAL_URL + "/mobile/tbCourse/getHotsCourse";//首页热门课程
    public static final String HOTCOURSE = ALL_TOTAL_URL + "/mobile/teacher/getHotArticles";//首页热门文章
    public static final String SIBOKE = ALL_TOTAL_URL + "/mobile/tbCourse/getMoreCourse";//获取思博课
    public static final String USERINFORMATION = ALL_TOTAL_URL + "/user/center/obtainUser";//用户资料
    public static final String COLLECTION = ALL_TOTAL_URL + "/mobile/user/toUserCollect";//用户收藏
    /**
     * Same string as ATTENTIONTEACHER; the trailing slash means the caller appends a segment
     * before making the request.
     */
    public static final String TEACHERCOLLECTION = ALL_TOTAL_URL + "/mobile/teacher/collectTeacher/";//收藏老师
    public static final String ATTENTIONTEACHER = ALL_TOTAL_URL + "/mobile/teacher/collectTeacher/";//收藏老师
    public static final String CHANGEUSERINFORMATION = ALL_TOTAL_URL + "/user/center/udpateUser";//修改用户资料
    /**
     * A trailing-slash prefix, like INTOTEST, TEST, TEACHERDETAILS, COURSEDETAILS and
     * SIBOKE_DETAILS: the caller appends path segments to it.
     */
    public static final String CHANGECOURSEFOUCES = ALL_TOTAL_URL + "/mobile/tbCourse/collectCourse/";//关注课程
    public static final String CHANGEPASSWORD = ALL_TOTAL_URL + "/mobile/user/resetPassword";//修改密码
    public static final String GETTAKEN = ALL_TOTAL_URL + "user/center/obtainQiNiuToken";//获取云储存TOKEN
    public static final String MYUIJAINKEHU = ALL_TOTAL_URL + "tbUserInviteRewardsRecord/findUserVoByUserId";//我的邀请客户
    public static final String MYINDENT = ALL_TOTAL_URL + "/mobile/payOrder/findOrders";//我的订单
    public static final String MYCOURSE = ALL_TOTAL_URL + "/mobile/tbCourse/getMyCourse";//我的课程
    public static final String GETPROVINCE = ALL_TOTAL_URL + "/mobile/user/obtainAreaProvince";//获取省级地址列表
    public static final String ALLCITY = ALL_TOTAL_URL + "mobile/user/obtainAreaCitys";//获取市级地址列表

    /**
     * The question-bank endpoints from here on use the /question/ path family rather than
     * /mobile/.
     */
    public static final String ALL_COURSE =ALL_TOTAL_URL + "/question/scope/subjectList";//获取科目列表

    public static final String TENTITLE = ALL_TOTAL_URL + "/question/paper/select";//生成测试题库

    public static final String EACHCOURSE =ALL_TOTAL_URL + "/question/paper/loadTopic";//加载题目

    public static final String UPLOADANSWER =ALL_TOTAL_URL + "/question/paper/makeNext";//提交某道题答案

    public static final String INTOTEST = ALL_TOTAL_URL + "/question/paper/topicAnalysis/";//题目解析

    public static final String TEST =ALL_TOTAL_URL + "/question/paper/cycRecord/";//获取测试记录地址

    public static final String UPCOURSE = ALL_TOTAL_URL + "/question/paper/finishPaper";//提交试卷

    /**
     * This path is under /mobilePhone/, unlike the /mobile/ family used by the other constants.
     */
    public static final String ISBUYSECUSSED =ALL_TOTAL_URL + "/mobilePhone/paymentUrl/findOrderStatus";//订单购买成功与否

    public static final String COURSELIEBIAO = ALL_TOTAL_URL + "mobile/tbCourse/getCourseList";//得到某个科目下课程列表

    public static final String TEACHERDETAILS = ALL_TOTAL_URL + "/mobile/teacher/getTeacherInfo/";//获取老师详情

    /**
     * Teacherrecommondclass appends courseID, then "/" and the user ID or "0". For example, course
     * 12 and user 34 give COURSEDETAILS + "12/34".
     */
    public static final String COURSEDETAILS = ALL_TOTAL_URL + "/mobile/tbCourse/courseDetail/";//获取课程详情

    public static final String LIULINGCHONGZHI =ALL_TOTAL_URL + "mobile/teacher/addFlow";//流量充值

    public static final String CHAXUNLIULANG = ALL_TOTAL_URL + "mobile/teacher/getFlows";//查询剩余流量

    public static final String SIBOKE_DETAILS = ALL_TOTAL_URL + "/mobile/teacher/toTeacherArticle/";//获取思博课详情

    public static final String CHAKNASHIFOUQIANMIN = ALL_TOTAL_URL + "mobile/teacher/signDay";//查询这个月是否有签到信息

    public static final String JIFENMINGXI = ALL_TOTAL_URL + "mobile/teacher/getIntegralLists";//积分明细

    public static final String SELETOR_TITLE = ALL_TOTAL_URL + "question/scope/scopeList";//三级目录列表

    public static final String ADD_INDENTIFY = ALL_TOTAL_URL + "/mobile/payOrder/add";//添加订单生成码

    public static final String INDENTFY_JIEKOU = ALL_TOTAL_URL + "/mobile/payOrder/findOrderDetail";//查看订单详情

    public static final String DUIHUAHUAFEI =ALL_TOTAL_URL + "mobile/teacher/addBill";//兑换话费的接口

    public static final String JIFENFUIHUAN =ALL_TOTAL_URL + "mobile/teacher/getIntegralDHLists";//兑换明细

}
