package com.sylevo.cp365.caibodata;

/**
 * 账户信息
 */
public class Account {
    /**
     * 用户ID
     */
    public String userId;
    /**
     * 用户身份编码
     */
    public String roleProfessionCode;
    /**
     * 用户角色
     */
    public String userType;
    /**
     * 用户状态
     */
    public String userStatus;
    /**
     * 用户手机号
     */
    public String userMobile;
    /**
     * 用户姓名
     */
    public String userName;
    /**
     * 头像
     */
    public String overallHeadImg = "";
    /**
     * 部门
     */
    public String userPartId;
    /**
     * 姓名
     */
    public String trueName;
    /**
     * 身份证号
     */
    public String userIdCardNo;
    /**
     * 所在医院code
     */
    public String hospital;
    /**
     * 所在医院name
     */
    public String hospitalName;
    /**
     * 所在科室code
     */
    public String departmentsId;
    /**
     * 所在一级科室code
     */
    public String firstDepartmentId;
    /**
     * 所在二级科室code
     */
    public String secondDepartmentId;
    /**
     * 所在一级科室name
     */
    public String firstDepartmentName;
    /**
     * 所在二级科室name
     */
    public String secondDepartmentName;
    /**
     * 专业
     */
    public String professionName;
    /**
     * 三证照片
     */
    public String certificatePhoto1;
    /**
     * 昵称
     */
    public String nickName;

    /**
     * 账户状态
     */
    public String userAccountStatus;
    /**
     * 擅长症状
     */
    public String skilledSymptom;
    /**
     * 验证密码错误次数
     */
    public static String verifyPassTimes = "";
}
