/*
 * Static getters that each construct a fresh request builder for one server call, drawn from both
 * the common and the tiezhu apis packages. A caller takes the instance and then runs get or load
 * on it. For the builders whose code is shown, load first calls get, which stores the context,
 * parent and method on that instance and builds the UpdateOne. It then passes that UpdateOne to
 * ApiManager.Load, so one instance holds the state of one call at a time. The factory itself has
 * no fields and keeps no state between calls.
 */
package com.dorberex.tiezhu.proto;

import com.dorberex.common.proto.apis.ApiMAccusationReasonList;
import com.dorberex.common.proto.apis.ApiMAddAccusation;
import com.dorberex.common.proto.apis.ApiMAddMistake;
import com.dorberex.common.proto.apis.ApiMCityList;
import com.dorberex.common.proto.apis.ApiMFeedback;
import com.dorberex.common.proto.apis.ApiMFocusList;
import com.dorberex.common.proto.apis.ApiMGetMistakeTypeList;
import com.dorberex.common.proto.apis.ApiMGetMobileMsg;
import com.dorberex.common.proto.apis.ApiMNoticeList;
import com.dorberex.common.proto.apis.ApiMUploadFile;
import com.dorberex.tiezhu.proto.apis.ApiMActionWithCoin;
import com.dorberex.tiezhu.proto.apis.ApiMAddCloudEquip;
import com.dorberex.tiezhu.proto.apis.ApiMAddCloudYard;
import com.dorberex.tiezhu.proto.apis.ApiMAddEntrustSheet;
import com.dorberex.tiezhu.proto.apis.ApiMAddEquipment;
import com.dorberex.tiezhu.proto.apis.ApiMAddMerchantComment;
import com.dorberex.tiezhu.proto.apis.ApiMAddSocialEvent;
import com.dorberex.tiezhu.proto.apis.ApiMAddUserCollect;
import com.dorberex.tiezhu.proto.apis.ApiMAlterEquipPrice;
import com.dorberex.tiezhu.proto.apis.ApiMBrandList;
import com.dorberex.tiezhu.proto.apis.ApiMCanOrder;
import com.dorberex.tiezhu.proto.apis.ApiMCategoryList;
import com.dorberex.tiezhu.proto.apis.ApiMCloudEquipmentMap;
import com.dorberex.tiezhu.proto.apis.ApiMDelCloudEquipment;
import com.dorberex.tiezhu.proto.apis.ApiMDelEquipment;
import com.dorberex.tiezhu.proto.apis.ApiMDelRecruit;
import com.dorberex.tiezhu.proto.apis.ApiMDelResume;
import com.dorberex.tiezhu.proto.apis.ApiMDelSeekEquipment;
import com.dorberex.tiezhu.proto.apis.ApiMDelSocialEvent;
import com.dorberex.tiezhu.proto.apis.ApiMDelUserCollect;
import com.dorberex.tiezhu.proto.apis.ApiMEditCloudEquip;
import com.dorberex.tiezhu.proto.apis.ApiMEditCloudYard;
import com.dorberex.tiezhu.proto.apis.ApiMEditEquipment;
import com.dorberex.tiezhu.proto.apis.ApiMEditOrder;
import com.dorberex.tiezhu.proto.apis.ApiMEquipmentList;
import com.dorberex.tiezhu.proto.apis.ApiMGetButtonList;
import com.dorberex.tiezhu.proto.apis.ApiMGetCloudEquipment;
import com.dorberex.tiezhu.proto.apis.ApiMGetEquipmentInfo;
import com.dorberex.tiezhu.proto.apis.ApiMGetHotwordList;
import com.dorberex.tiezhu.proto.apis.ApiMGetMerchantInfo;
import com.dorberex.tiezhu.proto.apis.ApiMGetOptionFilter;
import com.dorberex.tiezhu.proto.apis.ApiMGetOrderInfo;
import com.dorberex.tiezhu.proto.apis.ApiMGetQuestionList;
import com.dorberex.tiezhu.proto.apis.ApiMGetRecruit;
import com.dorberex.tiezhu.proto.apis.ApiMGetResume;
import com.dorberex.tiezhu.proto.apis.ApiMGetShareReward;
import com.dorberex.tiezhu.proto.apis.ApiMGetSjEquipments;
import com.dorberex.tiezhu.proto.apis.ApiMIsAction1thTime;
import com.dorberex.tiezhu.proto.apis.ApiMMerchantCommentList;
import com.dorberex.tiezhu.proto.apis.ApiMMyCloudEquipmentList;
import com.dorberex.tiezhu.proto.apis.ApiMMyEquipmentList;
import com.dorberex.tiezhu.proto.apis.ApiMMyRecruitList;
import com.dorberex.tiezhu.proto.apis.ApiMMyResumeList;
import com.dorberex.tiezhu.proto.apis.ApiMMySeekEquipmentList;
import com.dorberex.tiezhu.proto.apis.ApiMPositionList;
import com.dorberex.tiezhu.proto.apis.ApiMPraiseSocialEvent;
import com.dorberex.tiezhu.proto.apis.ApiMRecruitList;
import com.dorberex.tiezhu.proto.apis.ApiMReplySocialEvent;
import com.dorberex.tiezhu.proto.apis.ApiMResumeList;
import com.dorberex.tiezhu.proto.apis.ApiMSeekEquipmentList;
import com.dorberex.tiezhu.proto.apis.ApiMShareRewardList;
import com.dorberex.tiezhu.proto.apis.ApiMSocialEventList;
import com.dorberex.tiezhu.proto.apis.ApiMUserIdFindInfo;

/**
 * Each getter returns a new Api object, so calls never share method, context or parent.
 */
public class ApisFactory {

    /**
     * The returned builder names its request MAccusationReasonList with an empty parameter table.
     * Its set() calls get with three nulls, so context, parent and method are cleared on that
     * instance. A load made afterwards still works only because load runs get again with the
     * values it is given, replacing those nulls before ApiManager.Load reads them back.
     */
    public static ApiMAccusationReasonList getApiMAccusationReasonList() {
        return new ApiMAccusationReasonList();
    }

    /**
     * Most getters return types from com.dorberex.tiezhu.proto.apis. AccusationReasonList,
     * AddAccusation, AddMistake, CityList, Feedback, FocusList, GetMistakeTypeList, GetMobileMsg,
     * NoticeList and UploadFile come from com.dorberex.common.proto.apis, as the imports show. The
     * getters are ordered by name, not by package, so a new getter's import must name the right
     * package.
     */
    public static ApiMActionWithCoin getApiMActionWithCoin() {
        return new ApiMActionWithCoin();
    }

    public static ApiMAddAccusation getApiMAddAccusation() {
        return new ApiMAddAccusation();
    }

    public static ApiMAddCloudEquip getApiMAddCloudEquip() {
        return new ApiMAddCloudEquip();
    }

    public static ApiMAddCloudYard getApiMAddCloudYard() {
        return new ApiMAddCloudYard();
    }

    public static ApiMAddEntrustSheet getApiMAddEntrustSheet() {
        return new ApiMAddEntrustSheet();
    }

    public static ApiMAddEquipment getApiMAddEquipment() {
        return new ApiMAddEquipment();
    }

    public static ApiMAddMerchantComment getApiMAddMerchantComment() {
        return new ApiMAddMerchantComment();
    }

    public static ApiMAddMistake getApiMAddMistake() {
        return new ApiMAddMistake();
    }

    public static ApiMAddSocialEvent getApiMAddSocialEvent() {
        return new ApiMAddSocialEvent();
    }

    public static ApiMAddUserCollect getApiMAddUserCollect() {
        return new ApiMAddUserCollect();
    }

    public static ApiMAlterEquipPrice getApiMAlterEquipPrice() {
        return new ApiMAlterEquipPrice();
    }

    public static ApiMBrandList getApiMBrandList() {
        return new ApiMBrandList();
    }

    public static ApiMCanOrder getApiMCanOrder() {
        return new ApiMCanOrder();
    }

    public static ApiMCategoryList getApiMCategoryList() {
        return new ApiMCategoryList();
    }

    public static ApiMCityList getApiMCityList() {
        return new ApiMCityList();
    }

    public static ApiMCloudEquipmentMap getApiMCloudEquipmentMap() {
        return new ApiMCloudEquipmentMap();
    }

    public static ApiMDelCloudEquipment getApiMDelCloudEquipment() {
        return new ApiMDelCloudEquipment();
    }

    public static ApiMDelEquipment getApiMDelEquipment() {
        return new ApiMDelEquipment();
    }

    public static ApiMDelRecruit getApiMDelRecruit() {
        return new ApiMDelRecruit();
    }

    public static ApiMDelResume getApiMDelResume() {
        return new ApiMDelResume();
    }

    public static ApiMDelSeekEquipment getApiMDelSeekEquipment() {
        return new ApiMDelSeekEquipment();
    }

    public static ApiMDelSocialEvent getApiMDelSocialEvent() {
        return new ApiMDelSocialEvent();
    }

    public static ApiMDelUserCollect getApiMDelUserCollect() {
        return new ApiMDelUserCollect();
    }

    public static ApiMEditCloudEquip getApiMEditCloudEquip() {
        return new ApiMEditCloudEquip();
    }

    public static ApiMEditCloudYard getApiMEditCloudYard() {
        return new ApiMEditCloudYard();
    }

    public static ApiMEditEquipment getApiMEditEquipment() {
        return new ApiMEditEquipment();
    }

    public static ApiMEditOrder getApiMEditOrder() {
        return new ApiMEditOrder();
    }

    public static ApiMEquipmentList getApiMEquipmentList() {
        return new ApiMEquipmentList();
    }

    public static ApiMFeedback getApiMFeedback() {
        return new ApiMFeedback();
    }

    public static ApiMFocusList getApiMFocusList() {
        return new ApiMFocusList();
    }

    public static ApiMGetButtonList getApiMGetButtonList() {
        return new ApiMGetButtonList();
    }

    public static ApiMGetCloudEquipment getApiMGetCloudEquipment() {
        return new ApiMGetCloudEquipment();
    }

    public static ApiMGetEquipmentInfo getApiMGetEquipmentInfo() {
        return new ApiMGetEquipmentInfo();
    }

    public static ApiMGetHotwordList getApiMGetHotwordList() {
        return new ApiMGetHotwordList();
    }

    public static ApiMGetMerchantInfo getApiMGetMerchantInfo() {
        return new ApiMGetMerchantInfo();
    }

    public static ApiMGetMistakeTypeList getApiMGetMistakeTypeList() {
        return new ApiMGetMistakeTypeList();
    }

    public static ApiMGetMobileMsg getApiMGetMobileMsg() {
        return new ApiMGetMobileMsg();
    }

    public static ApiMGetOptionFilter getApiMGetOptionFilter() {
        return new ApiMGetOptionFilter();
    }

    public static ApiMGetOrderInfo getApiMGetOrderInfo() {
        return new ApiMGetOrderInfo();
    }

    public static ApiMGetQuestionList getApiMGetQuestionList() {
        return new ApiMGetQuestionList();
    }

    public static ApiMGetRecruit getApiMGetRecruit() {
        return new ApiMGetRecruit();
    }

    public static ApiMGetResume getApiMGetResume() {
        return new ApiMGetResume();
    }

    public static ApiMGetShareReward getApiMGetShareReward() {
        return new ApiMGetShareReward();
    }

    public static ApiMGetSjEquipments getApiMGetSjEquipments() {
        return new ApiMGetSjEquipments();
    }

    public static ApiMIsAction1thTime getApiMIsAction1thTime() {
        return new ApiMIsAction1thTime();
    }

    public static ApiMMerchantCommentList getApiMMerchantCommentList() {
        return new ApiMMerchantCommentList();
    }

    public static ApiMMyCloudEquipmentList getApiMMyCloudEquipmentList() {
        return new ApiMMyCloudEquipmentList();
    }

    public static ApiMMyEquipmentList getApiMMyEquipmentList() {
        return new ApiMMyEquipmentList();
    }

    public static ApiMMyRecruitList getApiMMyRecruitList() {
        return new ApiMMyRecruitList();
    }

    public static ApiMMyResumeList getApiMMyResumeList() {
        return new ApiMMyResumeList();
    }

    public static ApiMMySeekEquipmentList getApiMMySeekEquipmentList() {
        return new ApiMMySeekEquipmentList();
    }

    public static ApiMNoticeList getApiMNoticeList() {
        return new ApiMNoticeList();
    }

    /**
     * The returned builder sends MPositionList with no parameters. Since the instance stores
     * context, parent and method on each get, keep one instance per call rather than sharing it
     * between two loads in flight.
     */
    public static ApiMPositionList getApiMPositionList() {
        return new ApiMPositionList();
    }

    public static ApiMPraiseSocialEvent getApiMPraiseSocialEvent() {
        return new ApiMPraiseSocialEvent();
    }

    public static ApiMRecruitList getApiMRecruitList() {
        return new ApiMRecruitList();
    }

    public static ApiMReplySocialEvent getApiMReplySocialEvent() {
        return new ApiMReplySocialEvent();
    }

    public static ApiMResumeList getApiMResumeList() {
        return new ApiMResumeList();
    }

    public static ApiMSeekEquipmentList getApiMSeekEquipmentList() {
        return new ApiMSeekEquipmentList();
    }

    /**
     * The returned builder sends MShareRewardList with no parameters, following the same
     * get-then-ApiManager.Load order as the other shown builders.
     */
    public static ApiMShareRewardList getApiMShareRewardList() {
        return new ApiMShareRewardList();
    }

    public static ApiMSocialEventList getApiMSocialEventList() {
        return new ApiMSocialEventList();
    }

    public static ApiMUploadFile getApiMUploadFile() {
        return new ApiMUploadFile();
    }

    /**
     * Each getter is a bare no-argument constructor call. No getter caches or configures the
     * instance, so the request name and parameters are set only when the caller runs get or load
     * on what it receives.
     */
    public static ApiMUserIdFindInfo getApiMUserIdFindInfo() {
        return new ApiMUserIdFindInfo();
    }
}
