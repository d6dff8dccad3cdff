/*
 * Static factory for API request objects, one getter per class and 50 in all, each calling that
 * class's no-argument constructor. The class holds no fields, so no call depends on an earlier
 * one. Getters are ordered alphabetically by class name whatever the package, with the common and
 * tiezhu classes interleaved.
 */
package com.dorberex.common.proto;

import com.dorberex.common.proto.apis.ApiMComplete;
import com.dorberex.common.proto.apis.ApiMForgetPassword;
import com.dorberex.common.proto.apis.ApiMGetMobileMsg;
import com.dorberex.common.proto.apis.ApiMLogin;
import com.dorberex.common.proto.apis.ApiMNoticeSummary;
import com.dorberex.common.proto.apis.ApiMRegist;
import com.dorberex.common.proto.apis.ApiMSysParamByCode;
import com.dorberex.common.proto.apis.ApiMThirdBindPhone;
import com.dorberex.common.proto.apis.ApiMThirdLogin;
import com.dorberex.common.proto.apis.ApiMUploadFile;
import com.dorberex.tiezhu.proto.apis.ApiMActionWithCoin;
import com.dorberex.tiezhu.proto.apis.ApiMAddOrder;
import com.dorberex.tiezhu.proto.apis.ApiMAddRecruit;
import com.dorberex.tiezhu.proto.apis.ApiMAddResume;
import com.dorberex.tiezhu.proto.apis.ApiMAddSeekEquipment;
import com.dorberex.tiezhu.proto.apis.ApiMAddUserCollect;
import com.dorberex.tiezhu.proto.apis.ApiMBrandList;
import com.dorberex.tiezhu.proto.apis.ApiMChangePassword;
import com.dorberex.tiezhu.proto.apis.ApiMDelUserCollect;
import com.dorberex.tiezhu.proto.apis.ApiMDelUserVisitLog;
import com.dorberex.tiezhu.proto.apis.ApiMEditRecruit;
import com.dorberex.tiezhu.proto.apis.ApiMEditResume;
import com.dorberex.tiezhu.proto.apis.ApiMEditSeekEquipment;
import com.dorberex.tiezhu.proto.apis.ApiMGetCoinLogList;
import com.dorberex.tiezhu.proto.apis.ApiMGetModelList;
import com.dorberex.tiezhu.proto.apis.ApiMGetRecruit;
import com.dorberex.tiezhu.proto.apis.ApiMGetResume;
import com.dorberex.tiezhu.proto.apis.ApiMGetSeekEquipment;
import com.dorberex.tiezhu.proto.apis.ApiMGetSignIntroduction;
import com.dorberex.tiezhu.proto.apis.ApiMGetSignLogList;
import com.dorberex.tiezhu.proto.apis.ApiMGetUserInfo;
import com.dorberex.tiezhu.proto.apis.ApiMIsAction1thTime;
import com.dorberex.tiezhu.proto.apis.ApiMMerchantApply;
import com.dorberex.tiezhu.proto.apis.ApiMMerchantOrderList;
import com.dorberex.tiezhu.proto.apis.ApiMMyEquipmentCollected;
import com.dorberex.tiezhu.proto.apis.ApiMMyEquipmentVisited;
import com.dorberex.tiezhu.proto.apis.ApiMMyRecruitCollected;
import com.dorberex.tiezhu.proto.apis.ApiMMyRecruitVisited;
import com.dorberex.tiezhu.proto.apis.ApiMMyResumeCollected;
import com.dorberex.tiezhu.proto.apis.ApiMMyResumeVisited;
import com.dorberex.tiezhu.proto.apis.ApiMMySeekEquipCollected;
import com.dorberex.tiezhu.proto.apis.ApiMMySeekEquipVisited;
import com.dorberex.tiezhu.proto.apis.ApiMPrePayOrder;
import com.dorberex.tiezhu.proto.apis.ApiMRechargeMyCoin;
import com.dorberex.tiezhu.proto.apis.ApiMRechargeMyFee;
import com.dorberex.tiezhu.proto.apis.ApiMRefundFeeApply;
import com.dorberex.tiezhu.proto.apis.ApiMUpdateUser;
import com.dorberex.tiezhu.proto.apis.ApiMUserExecSign;
import com.dorberex.tiezhu.proto.apis.ApiMUserOrderList;
import com.dorberex.tiezhu.proto.apis.ApiMUserShare;

/**
 * Each getter returns a new Api object, so calls never share method, context or parent.
 */
public class ApisFactory {

    public static ApiMActionWithCoin getApiMActionWithCoin() {
        return new ApiMActionWithCoin();
    }

    public static ApiMAddOrder getApiMAddOrder() {
        return new ApiMAddOrder();
    }

    public static ApiMAddRecruit getApiMAddRecruit() {
        return new ApiMAddRecruit();
    }

    public static ApiMAddResume getApiMAddResume() {
        return new ApiMAddResume();
    }

    public static ApiMAddSeekEquipment getApiMAddSeekEquipment() {
        return new ApiMAddSeekEquipment();
    }

    public static ApiMAddUserCollect getApiMAddUserCollect() {
        return new ApiMAddUserCollect();
    }

    public static ApiMBrandList getApiMBrandList() {
        return new ApiMBrandList();
    }

    public static ApiMChangePassword getApiMChangePassword() {
        return new ApiMChangePassword();
    }

    public static ApiMComplete getApiMComplete() {
        return new ApiMComplete();
    }

    public static ApiMDelUserCollect getApiMDelUserCollect() {
        return new ApiMDelUserCollect();
    }

    public static ApiMDelUserVisitLog getApiMDelUserVisitLog() {
        return new ApiMDelUserVisitLog();
    }

    public static ApiMEditRecruit getApiMEditRecruit() {
        return new ApiMEditRecruit();
    }

    public static ApiMEditResume getApiMEditResume() {
        return new ApiMEditResume();
    }

    public static ApiMEditSeekEquipment getApiMEditSeekEquipment() {
        return new ApiMEditSeekEquipment();
    }

    public static ApiMForgetPassword getApiMForgetPassword() {
        return new ApiMForgetPassword();
    }

    public static ApiMGetCoinLogList getApiMGetCoinLogList() {
        return new ApiMGetCoinLogList();
    }

    public static ApiMGetMobileMsg getApiMGetMobileMsg() {
        return new ApiMGetMobileMsg();
    }

    public static ApiMGetModelList getApiMGetModelList() {
        return new ApiMGetModelList();
    }

    public static ApiMGetRecruit getApiMGetRecruit() {
        return new ApiMGetRecruit();
    }

    public static ApiMGetResume getApiMGetResume() {
        return new ApiMGetResume();
    }

    public static ApiMGetSeekEquipment getApiMGetSeekEquipment() {
        return new ApiMGetSeekEquipment();
    }

    public static ApiMGetSignIntroduction getApiMGetSignIntroduction() {
        return new ApiMGetSignIntroduction();
    }

    public static ApiMGetSignLogList getApiMGetSignLogList() {
        return new ApiMGetSignLogList();
    }

    public static ApiMGetUserInfo getApiMGetUserInfo() {
        return new ApiMGetUserInfo();
    }

    public static ApiMIsAction1thTime getApiMIsAction1thTime() {
        return new ApiMIsAction1thTime();
    }

    public static ApiMLogin getApiMLogin() {
        return new ApiMLogin();
    }

    public static ApiMMerchantApply getApiMMerchantApply() {
        return new ApiMMerchantApply();
    }

    public static ApiMMerchantOrderList getApiMMerchantOrderList() {
        return new ApiMMerchantOrderList();
    }

    public static ApiMMyEquipmentCollected getApiMMyEquipmentCollected() {
        return new ApiMMyEquipmentCollected();
    }

    public static ApiMMyEquipmentVisited getApiMMyEquipmentVisited() {
        return new ApiMMyEquipmentVisited();
    }

    public static ApiMMyRecruitCollected getApiMMyRecruitCollected() {
        return new ApiMMyRecruitCollected();
    }

    public static ApiMMyRecruitVisited getApiMMyRecruitVisited() {
        return new ApiMMyRecruitVisited();
    }

    public static ApiMMyResumeCollected getApiMMyResumeCollected() {
        return new ApiMMyResumeCollected();
    }

    public static ApiMMyResumeVisited getApiMMyResumeVisited() {
        return new ApiMMyResumeVisited();
    }

    public static ApiMMySeekEquipCollected getApiMMySeekEquipCollected() {
        return new ApiMMySeekEquipCollected();
    }

    public static ApiMMySeekEquipVisited getApiMMySeekEquipVisited() {
        return new ApiMMySeekEquipVisited();
    }

    public static ApiMNoticeSummary getApiMNoticeSummary() {
        return new ApiMNoticeSummary();
    }

    public static ApiMPrePayOrder getApiMPrePayOrder() {
        return new ApiMPrePayOrder();
    }

    public static ApiMRechargeMyCoin getApiMRechargeMyCoin() {
        return new ApiMRechargeMyCoin();
    }

    public static ApiMRechargeMyFee getApiMRechargeMyFee() {
        return new ApiMRechargeMyFee();
    }

    public static ApiMRefundFeeApply getApiMRefundFeeApply() {
        return new ApiMRefundFeeApply();
    }

    public static ApiMRegist getApiMRegist() {
        return new ApiMRegist();
    }

    public static ApiMSysParamByCode getApiMSysParamByCode() {
        return new ApiMSysParamByCode();
    }

    public static ApiMThirdBindPhone getApiMThirdBindPhone() {
        return new ApiMThirdBindPhone();
    }

    public static ApiMThirdLogin getApiMThirdLogin() {
        return new ApiMThirdLogin();
    }

    public static ApiMUpdateUser getApiMUpdateUser() {
        return new ApiMUpdateUser();
    }

    public static ApiMUploadFile getApiMUploadFile() {
        return new ApiMUploadFile();
    }

    public static ApiMUserExecSign getApiMUserExecSign() {
        return new ApiMUserExecSign();
    }

    public static ApiMUserOrderList getApiMUserOrderList() {
        return new ApiMUserOrderList();
    }

    public static ApiMUserShare getApiMUserShare() {
        return new ApiMUserShare();
    }
}
