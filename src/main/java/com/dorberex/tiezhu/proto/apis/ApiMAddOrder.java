package com.dorberex.tiezhu.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * API:下单交易
 **/
public class ApiMAddOrder extends ApiUpdate {

    /**
     *bargain要求：以下内容之间用逗号拼接，顺序不能变，不能缺
1.出租价格ID
2.用户申请价格
3.租赁开始时间
4.租赁结束时间
5.是否要人操作
6.是否要人拉走
7.是否要维保
8.是否开票
9.省
10.市
11.地址
12.联系电话
13.电话验证码
传递过来后后台拆解，如果有时间为空的，时间默认给当前时间

注：时间格式“yyyy-MM-dd一组中间日期用横线连接   开始组跟结束组之间用波浪线连接”如（2018-01-22—2018-05-08~2018-02-05—2018-02-12）多个时间片段用竖线连接（ | ）（2018-01-08—2018-01-12|2018-02-05—2018-02-12）**/
    public UpdateOne get(Context mContext, Object mParent, String method, String equipmentId, String bargain, String remark, String poundage, Double payType) {
        setMethod(method);
        setContext(mContext);
        setParent(mParent);
        // bargain is sent exactly as given. Nothing here joins, splits or counts its thirteen
        // comma-separated parts, so the caller must keep them complete and in the listed order.
        // For example, the rental start must sit in slot 3 and the end in slot 4.
        UpdateOne mUpdateOne = new UpdateOne("MAddOrder", new String[][]{
                {"equipmentId", equipmentId},
                {"bargain", bargain},
                {"remark", remark},
                {"poundage", poundage},
                {"payType", Util.number2String(payType)}
        });
        return initUpdateOne(mUpdateOne);
    }

    /**
     *bargain要求：以下内容之间用逗号拼接，顺序不能变，不能缺
1.出租价格ID
2.用户申请价格
3.租赁开始时间
4.租赁结束时间
5.是否要人操作
6.是否要人拉走
7.是否要维保
8.是否开票
9.省
10.市
11.地址
12.联系电话
13.电话验证码
传递过来后后台拆解，如果有时间为空的，时间默认给当前时间

注：时间格式“yyyy-MM-dd一组中间日期用横线连接   开始组跟结束组之间用波浪线连接”如（2018-01-22—2018-05-08~2018-02-05—2018-02-12）多个时间片段用竖线连接（ | ）（2018-01-08—2018-01-12|2018-02-05—2018-02-12）**/
    public UpdateOne load(Context mContext, Object mParent, String method, String equipmentId, String bargain, String remark, String poundage, Double payType) {
        // get runs first so that Load gets the context and parent it has just stored.
        UpdateOne mUpdateOne = get(mContext, mParent, method, equipmentId, bargain, remark, poundage, payType);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{mUpdateOne});
        return mUpdateOne;
    }

    /**
     *bargain要求：以下内容之间用逗号拼接，顺序不能变，不能缺
1.出租价格ID
2.用户申请价格
3.租赁开始时间
4.租赁结束时间
5.是否要人操作
6.是否要人拉走
7.是否要维保
8.是否开票
9.省
10.市
11.地址
12.联系电话
13.电话验证码
传递过来后后台拆解，如果有时间为空的，时间默认给当前时间

注：时间格式“yyyy-MM-dd一组中间日期用横线连接   开始组跟结束组之间用波浪线连接”如（2018-01-22—2018-05-08~2018-02-05—2018-02-12）多个时间片段用竖线连接（ | ）（2018-01-08—2018-01-12|2018-02-05—2018-02-12）**/
    public ApiMAddOrder set(String equipmentId, String bargain, String remark, String poundage, Double payType) {
        get(null, null, null, equipmentId, bargain, remark, poundage, payType);
        // The request is discarded, and the stored method, context and parent are left null.
        return this;
    }

    /**
     *bargain要求：以下内容之间用逗号拼接，顺序不能变，不能缺
1.出租价格ID
2.用户申请价格
3.租赁开始时间
4.租赁结束时间
5.是否要人操作
6.是否要人拉走
7.是否要维保
8.是否开票
9.省
10.市
11.地址
12.联系电话
13.电话验证码
传递过来后后台拆解，如果有时间为空的，时间默认给当前时间

注：时间格式“yyyy-MM-dd一组中间日期用横线连接   开始组跟结束组之间用波浪线连接”如（2018-01-22—2018-05-08~2018-02-05—2018-02-12）多个时间片段用竖线连接（ | ）**/
    public UpdateOne get(Context mContext, Object mParent, String method, String equipmentId, String bargain, String poundage, Double payType) {
        setMethod(method);
        setContext(mContext);
        setParent(mParent);
        // This overload drops remark, so the key is absent from the request rather than empty.
        UpdateOne mUpdateOne = new UpdateOne("MAddOrder", new String[][]{
                {"equipmentId", equipmentId},
                {"bargain", bargain},
                {"poundage", poundage},
                {"payType", Util.number2String(payType)}
        });
        return initUpdateOne(mUpdateOne);
    }

    /**
     *bargain要求：以下内容之间用逗号拼接，顺序不能变，不能缺
1.出租价格ID
2.用户申请价格
3.租赁开始时间
4.租赁结束时间
5.是否要人操作
6.是否要人拉走
7.是否要维保
8.是否开票
9.省
10.市
11.地址
12.联系电话
13.电话验证码
传递过来后后台拆解，如果有时间为空的，时间默认给当前时间

注：时间格式“yyyy-MM-dd一组中间日期用横线连接   开始组跟结束组之间用波浪线连接”如（2018-01-22—2018-05-08~2018-02-05—2018-02-12）多个时间片段用竖线连接（ | ）**/
    public UpdateOne load(Context mContext, Object mParent, String method, String equipmentId, String bargain, String poundage, Double payType) {
        // The same order applies: get stores the context and parent before Load reads them.
        UpdateOne mUpdateOne = get(mContext, mParent, method, equipmentId, bargain, poundage, payType);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{mUpdateOne});
        return mUpdateOne;
    }

    /**
     *bargain要求：以下内容之间用逗号拼接，顺序不能变，不能缺
1.出租价格ID
2.用户申请价格
3.租赁开始时间
4.租赁结束时间
5.是否要人操作
6.是否要人拉走
7.是否要维保
8.是否开票
9.省
10.市
11.地址
12.联系电话
13.电话验证码
传递过来后后台拆解，如果有时间为空的，时间默认给当前时间

注：时间格式“yyyy-MM-dd一组中间日期用横线连接   开始组跟结束组之间用波浪线连接”如（2018-01-22—2018-05-08~2018-02-05—2018-02-12）多个时间片段用竖线连接（ | ）**/
    public ApiMAddOrder set(String equipmentId, String bargain, String poundage, Double payType) {
        get(null, null, null, equipmentId, bargain, poundage, payType);
        return this;
    }
}
