/*
 * Collects the int keys that Card subclasses put in their type field, as CardZhaopin does with
 * CARDID_ZHAOPIN. The values run from 8001 to 8066 with no gaps and no repeats, one per constant.
 */
package com.daltetia.tiezhu.commons;

/**
 * All members are static final constants, so the class is used only through its fields.
 */
public class CardIDS {

	// 列表
	public static final int CARDID_WODECHUSHOU = 8001;// 我的出售列表
	public static final int CARDID_FILTER = 8002;// 我的出售筛选
	public static final int CARDID_WENTI = 8003;
	public static final int CARDID_QIANDAOINFO = 8004;// 签到信息
	public static final int CARDID_PINPAITWO = 8005;// 品牌弹出二级筛选
	public static final int CARDID_LIULANCHUSHOU = 8006;// 浏览的出售
	public static final int CARDID_TOUSU = 8007;// 投诉
	public static final int CARDID_CHANGEORDER = 8008;// 转单
	public static final int CARDID_CITYTWO = 8009;// 城市二级
	/**
	 * Assigned by CardZhiwei, whose rows bind no data.
	 */
	public static final int CARDID_ZHIWEI = 8010;// 应聘职位
	public static final int CARDID_SUOZAIWEIZHI = 8011;// 所在位置
	public static final int CARDID_HUIHUA = 8012;// 会话
	public static final int CARDID_WODERENCAI = 8013;// 我的人才栏目
	public static final int CARDID_LIULANZHAOPIN = 8014;// 浏览的招聘栏目
	public static final int CARDID_LIULANQIUZU = 8015;// 浏览的求租栏目
	/**
	 * Assigned by CardZulinCate, which also hands its state value to the row holder.
	 */
	public static final int CARDID_ZULINCATE = 8016;// 租赁cate
	public static final int CARDID_CHUCHANGNIANXIAN = 8017;// 出厂年限
	public static final int CARDID_WODEJIANLI = 8018;// 我的简历
	public static final int CARDID_PAIXU = 8019;// 排序
	public static final int CARDID_WODECHUZU = 8020;// 我的出租
	public static final int CARDID_CITYONE = 8021;// 城市
	public static final int CARDID_LIULANQIUGOU = 8022;// 浏览的求购
	public static final int CARDID_SHOUYEBANNER = 8023;// 首页bannner
	/**
	 * Assigned by CardZhaopin for rows built from MRecruit records.
	 */
	public static final int CARDID_ZHAOPIN = 8024;// 招聘
	public static final int CARDID_WODEYUNTUZHAN = 8025;// 我的云土站
	public static final int CARDID_MYORDER = 8026;// 我的交易
	public static final int CARDID_PINPAIONE = 8027;// 品牌一级列表
	public static final int CARDID_DAY = 8028;// 排序 分类时间
	public static final int CARDID_LIULANJIANLI = 8029;// 浏览的简历
	public static final int CARDID_SHOUYECATETWO = 8030;// 首页类别二级分类
	public static final int CARDID_CHUZU = 8031; // 出租列表
	public static final int CARDID_CITY = 8032; // 城市筛选
	public static final int CARDID_WODEJIFEN = 8033;// 我的积分
	public static final int CARDID_LIULANCHUZU = 8034;// 浏览的出租
	public static final int CARDID_SHOUYECATE = 8035;// 首页列表
	public static final int CARDID_FILTERONE = 8036;// 品牌筛选
	public static final int CARDID_YTCATESON = 8037;// 云土 子列表
	public static final int CARDID_WODEQIUZU = 8038;// 我的求租列表
	public static final int CARDID_JIXINGTWO = 8039;// 机型子列表
	public static final int CARDID_WODEQIUGOU = 8040;// 我的求购
	public static final int CARDID_RENCAICATE = 8041;// 人才列表
	public static final int CARDID_STORECOMMENT = 8042;// 评论
	public static final int CARDID_BUGJIFEN = 8043;// 积分详情
	public static final int CARDID_FILTERTWO = 8044;// 品牌二级筛选
	public static final int CARDID_YUNTU = 8045;// 云土站
	public static final int CARDID_TIEYOUQUANIMG = 8046;// 添加图片
	public static final int CARDID_SHARE = 8047;// 分享
	public static final int CARDID_XITONGMESSAGE = 8048;// 系统消息
	public static final int CARDID_STORECOMMENTIMG = 8049;
	/**
	 * Shares its trailing label with CARDID_STORECOMMENT (8042), but the two are separate keys and
	 * so stay separate row types.
	 */
	public static final int CARDID_TIEYOUQUANCOMMENT = 8050;// 评论
	public static final int CARDID_JIANLI = 8051;// 简历详情
	public static final int CARDID_JIXINGONE = 8052;// 机型列表
	public static final int CARDID_DANBAOWENDA = 8053;// 担保问答
	/**
	 * Assigned by CardZhuangbei for rows built from MEquipment records.
	 */
	public static final int CARDID_ZHUANGBEI = 8054;// 装备
	public static final int CARDID_MYTIEYOUQUAN = 8055;// 我的贴友圈
	public static final int CARDID_QIUZU = 8056;// 求租
	public static final int CARDID_RENCAIBANNER = 8057;// 人才横幅
	public static final int CARDID_SHOUYEBANNERIMG = 8058;// 首页横幅
	public static final int CARDID_QIUGOU = 8059;// 求购
	public static final int CARDID_YTCATE = 8060;// 云土列表
	/**
	 * Assigned by CardZulinBanner for its banner row.
	 */
	public static final int CARDID_ZULINBANNER = 8061;// 租赁横幅
	public static final int CARDID_WODEGUANZHU = 8062;// 我的关注
	public static final int CARDID_WODEYUNTUSHEBEI = 8063;// 我的云土设备
	public static final int CARDID_SHEBEIIMG = 8064;// 设备图片
	public static final int CARDID_SHOUYECATESON = 8065;// 首页列表子项
	/**
	 * This is the highest key in use, so the next unused value is 8067.
	 */
	public static final int CARDID_XINGHAO = 8066;// 型号选择

}
