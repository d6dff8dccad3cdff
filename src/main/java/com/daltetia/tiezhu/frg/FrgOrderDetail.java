/*
 * Shows one order's details to either the buyer or the seller and lets that side move the order
 * along. create reads the order id and a role flag from the launching intent, binds the views,
 * then requests the order. GetOrderInfo fills the views and, from the role and the status code,
 * decides which of the two action buttons appear and what each does. A button either opens the pay
 * screen, sends a refund request, or opens changeOrder's picker, whose label getOrder turns into a
 * numeric code for EditOrder. A successful edit sends message 10001 to FrgMyOrderSon handlers and
 * reloads this order.
 */
package com.daltetia.tiezhu.frg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MOrderInfo;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaChangeOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class FrgOrderDetail extends BaseFrg {
    public TextView tv_state;
    public LinearLayout lin_detail;
    public ImageView iv_cxsj;
    public TextView tv_sxf;
    public TextView tv_bianhao;
    public LinearLayout lin_jiangjia;
    public TextView tv_sjzf;
    public ImageView iv_smrz;
    public MImageView iv_logo;
    public TextView tv_jiangjia;
    public TextView tv_sbdj;
    public TextView tv_price;
    public TextView tv_title;
    public ImageView iv_jjjs;
    public ImageView iv_tzzy;
    public TextView tv_info;
    public LinearLayout lin_state;
    public TextView tv_bianji;
    /**
     * Order id from the intent extra "mid". It is the key for every GetOrderInfo request and the
     * id the picker's edits send.
     */
    private String mid;
    public TextView tv_bianjia;

    /**
     * Label picked in the changeOrder dialog. Empty means nothing is picked yet, and the confirm
     * button then refuses to send.
     */
    private String type = "";
    /**
     * Buyer's option labels for the picker. Each click on the edit button replaces this list
     * before handing it to changeOrder.
     */
    private List<String> user = new ArrayList<>();
    /**
     * Seller's option labels for the picker, rebuilt on each click in the same way as user.
     */
    private List<String> store = new ArrayList<>();
    /**
     * Role flag from the intent extra "from": 1 selects the buyer branch in GetOrderInfo and 2 the
     * seller branch. The default 0 matches neither, so only the fields shared by both roles get
     * filled.
     */
    private int from;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_order_detail);
        // Set before the first request. EditOrder clears it and GetOrderInfo sets it again.
        this.LoadingShow = true;
        // getStringExtra returns null when the extra is absent, and that null would then be sent
        // with every request.
        mid = getActivity().getIntent().getStringExtra("mid");
        from = getActivity().getIntent().getIntExtra("from", 0);
        // The views must be bound before loaddata, because the reply handler writes straight into
        // them.
        initView();
        loaddata();
    }


    @Override
    public void disposeMsg(int what, Object msg) {
        super.disposeMsg(what, msg);
        switch (what) {
            // Message 10001 re-requests the order. EditOrder broadcasts this same code to
            // FrgMyOrderSon handlers after a successful edit.
            case 10001:
                ApisFactory.getApiMGetOrderInfo().load(getContext(), this, "GetOrderInfo", mid);
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    //找控件方法
    private void findVMethod() {
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_bianhao = (TextView) findViewById(R.id.tv_bianhao);
        lin_detail = (LinearLayout) findViewById(R.id.lin_detail);
        iv_logo = (MImageView) findViewById(R.id.iv_logo);
        lin_jiangjia = (LinearLayout) findViewById(R.id.lin_jiangjia);
        tv_jiangjia = (TextView) findViewById(R.id.tv_jiangjia);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_price = (TextView) findViewById(R.id.tv_price);
        iv_tzzy = (ImageView) findViewById(R.id.iv_tzzy);
        iv_smrz = (ImageView) findViewById(R.id.iv_smrz);
        iv_cxsj = (ImageView) findViewById(R.id.iv_cxsj);
        iv_jjjs = (ImageView) findViewById(R.id.iv_jjjs);
        tv_sbdj = (TextView) findViewById(R.id.tv_sbdj);
        tv_sxf = (TextView) findViewById(R.id.tv_sxf);
        tv_sjzf = (TextView) findViewById(R.id.tv_sjzf);
        lin_state = (LinearLayout) findViewById(R.id.lin_state);
        tv_bianji = (TextView) findViewById(R.id.tv_bianji);
        tv_bianjia = (TextView) findViewById(R.id.tv_bianjia);
    }


    public void loaddata() {
        // The third argument matches the name of the GetOrderInfo method below, which takes the
        // reply.
        ApisFactory.getApiMGetOrderInfo().load(getContext(), this, "GetOrderInfo", mid);
    }

    public void GetOrderInfo(final MOrderInfo data, Son son) {
        // A null reply or a nonzero error code leaves every view as it was, including the buttons
        // and listeners from an earlier load.
        if (data == null || son.getError() != 0)
            return;
        this.LoadingShow = true;
        // Amounts are shown as received with 元 appended, so a bargin of 500 reads 500元.
        tv_sbdj.setText(data.bargin + "元");
        tv_sxf.setText(data.poundage + "元");
        tv_sjzf.setText(data.totalFee + "元");
        tv_bianhao.setText("设备编号:" + data.equipmentNo);
        iv_logo.setObj(data.equipmentImg);
        tv_title.setText(data.equipmentTitle);
        // Joins manufacture time, usage count followed directly by its unit, and city, separated
        // by " | ".
        tv_info.setText(data.manufactureTime + " | " + data.usedNums + data.usedUnit + " | " + data.city);
        tv_price.setText(data.price);
        // Only 0 and 1 are handled here and in the isAuthorized switch below. Any other value
        // keeps the badge's current visibility.
        switch (data.isCxsjAuthorized) {
            case 0:
                iv_cxsj.setVisibility(View.GONE);
                break;
            case 1:
                iv_cxsj.setVisibility(View.VISIBLE);
                break;
        }
        switch (data.isAuthorized) {
            case 0:
                iv_smrz.setVisibility(View.GONE);
                break;
            case 1:
                iv_smrz.setVisibility(View.VISIBLE);
                break;
        }

        // The same two button views are reused on every reload, so each case sets their visibility
        // and replaces the listener on each button it shows.
        switch (from) {
            case 1://买方
                switch (data.status) {//4买家签协议 5卖方签协议 6全部签协议 7运输 8完成 9退款中 10已退款
                    // Unpaid order: only the action button shows, labelled 支付. It opens
                    // FrgOrderPay with the bargin as "price" and the order id as "id".
                    case 1:
                        tv_state.setText("交易进行中");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.GONE);
                        tv_bianjia.setVisibility(View.VISIBLE);
                        tv_bianjia.setText("支付");
                        tv_bianjia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Helper.startActivity(getContext(), FrgOrderPay.class, TitleAct.class, "price", data.bargin, "id", data.id);
                            }
                        });
                        break;
                    case 2:
                        tv_state.setText("已交定金");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.VISIBLE);
                        tv_bianjia.setText("退款");
                        // The edit button offers only the stages after the current one.
                        // changeOrder passes the chosen label to getOrder with role 1.
                        tv_bianji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                user = new ArrayList<>();
                                user.add("现场勘查");
                                user.add("已签协议");
                                user.add("交易完成");
                                changeOrder(user, 1);
                            }
                        });
                        tv_bianjia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Refund sends the id carried in the reply rather than mid,
                                // together with the fixed value 7d. On success, EditOrder reloads
                                // the order.
                                ApisFactory.getApiMEditOrder().load(getContext(), FrgOrderDetail.this, "EditOrder", data.id, 7d, "", "");
                            }
                        });
                        break;
                    case 3:
                        tv_state.setText("现场勘查");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.VISIBLE);
                        tv_bianjia.setText("退款");
                        tv_bianji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                user = new ArrayList<>();
                                user.add("已签协议");
                                user.add("交易完成");
                                changeOrder(user, 1);
                            }
                        });
                        tv_bianjia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApisFactory.getApiMEditOrder().load(getContext(), FrgOrderDetail.this, "EditOrder", data.id, 7d, "", "");
                            }
                        });
                        break;
                    // Statuses 4 to 6 show only the refund button, which sends the same request as
                    // in status 2.
                    case 4:
                        tv_state.setText("买方已签协议");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.GONE);
                        tv_bianjia.setVisibility(View.VISIBLE);
                        tv_bianjia.setText("退款");
                        tv_bianjia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApisFactory.getApiMEditOrder().load(getContext(), FrgOrderDetail.this, "EditOrder", data.id, 7d, "", "");
                            }
                        });
                        break;
                    case 5:
                        tv_state.setText("卖方已签协议");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.GONE);
                        tv_bianjia.setVisibility(View.VISIBLE);
                        tv_bianjia.setText("退款");
                        tv_bianjia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApisFactory.getApiMEditOrder().load(getContext(), FrgOrderDetail.this, "EditOrder", data.id, 7d, "", "");
                            }
                        });
                        break;
                    case 6:
                        tv_state.setText("已签协议");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.GONE);
                        tv_bianjia.setVisibility(View.VISIBLE);
                        tv_bianjia.setText("退款");
                        tv_bianjia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApisFactory.getApiMEditOrder().load(getContext(), FrgOrderDetail.this, "EditOrder", data.id, 7d, "", "");
                            }
                        });
                        break;
                    case 7:
                        tv_state.setText("运输");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.VISIBLE);
                        tv_bianjia.setText("退款");
                        tv_bianjia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApisFactory.getApiMEditOrder().load(getContext(), FrgOrderDetail.this, "EditOrder", data.id, 7d, "", "");
                            }
                        });
                        // In transport the buyer's only forward choice is 交易完成. getOrder turns
                        // that choice into 6.
                        tv_bianji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                user = new ArrayList<>();
                                user.add("交易完成");
                                changeOrder(user, 1);
                            }
                        });
                        break;
                    // Statuses 8 to 10 hide the whole lin_state row and touch neither button.
                    case 8:
                        tv_state.setText("交易完成");
                        lin_state.setVisibility(View.GONE);
                        break;
                    case 9:
                        tv_state.setText("退款中");
                        lin_state.setVisibility(View.GONE);
                        break;
                    case 10:
                        tv_state.setText("已退款");
                        lin_state.setVisibility(View.GONE);
                        break;
                }
                break;
            case 2://卖方
                switch (data.status) {
                    case 1:
                        tv_state.setText("交易进行中");
                        // For the seller, statuses 1, 2, 5 and 7 hide lin_state and set no
                        // listener in this branch.
                        lin_state.setVisibility(View.GONE);
                        tv_bianji.setVisibility(View.GONE);
                        tv_bianjia.setVisibility(View.GONE);
                        break;
                    case 2:
                        tv_state.setText("已交定金");
                        lin_state.setVisibility(View.GONE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.GONE);
                        break;
                    case 3:
                        tv_state.setText("现场勘查");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.GONE);
                        // Seller edits pass role 2, so 已签协议 maps to 4 here rather than the buyer's
                        // 3.
                        tv_bianji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                store = new ArrayList<>();
                                store.add("已签协议");
                                store.add("运输");
                                changeOrder(store, 2);
                            }
                        });
                        break;
                    case 4:
                        tv_state.setText("买方已签协议");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.GONE);
                        tv_bianji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                store = new ArrayList<>();
                                store.add("已签协议");
                                store.add("运输");
                                changeOrder(store, 2);
                            }
                        });
                        break;
                    case 5:
                        tv_state.setText("卖方已签协议");
                        lin_state.setVisibility(View.GONE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.GONE);
                        break;
                    case 6:
                        tv_state.setText("已签协议");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.GONE);
                        // Once both sides have signed, the seller's only forward choice is 运输,
                        // which getOrder turns into 5.
                        tv_bianji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                store = new ArrayList<>();
                                store.add("运输");
                                changeOrder(store, 2);
                            }
                        });
                        break;
                    case 7:
                        tv_state.setText("运输");
                        lin_state.setVisibility(View.GONE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.GONE);
                        break;
                    case 8:
                        tv_state.setText("交易完成");
                        lin_state.setVisibility(View.GONE);
                        break;
                    case 9:
                        tv_state.setText("退款中");
                        lin_state.setVisibility(View.GONE);
                        break;
                    case 10:
                        tv_state.setText("已退款");
                        lin_state.setVisibility(View.GONE);
                        break;
                }
                break;
        }

    }

    private void changeOrder(final List<String> datas, final int from) {
        // Cleared on every open, so a label picked in an earlier dialog is not sent again unless
        // it is picked again.
        type = "";
        final Dialog mdialog = new Dialog(getContext(), R.style.MyDialog);
        mdialog.setContentView(R.layout.dialog_change_order);
        final ListView lv_caozuo = (ListView) mdialog.findViewById(R.id.lv_caozuo);
        TextView tv_zhifu = (TextView) mdialog.findViewById(R.id.tv_zhifu);
        ImageView iv_finish = (ImageView) mdialog.findViewById(R.id.iv_finish);
        mdialog.show();
        // The adapter gets the option list and the picked label, which is empty at this point.
        lv_caozuo.setAdapter(new AdaChangeOrder(getContext(), datas, type));
        lv_caozuo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tapped row's label and rebuilds the adapter with it, so the list is
                // redrawn with the new pick. Tapping another row replaces the pick.
                type = (String) lv_caozuo.getAdapter().getItem(position);
                lv_caozuo.setAdapter(new AdaChangeOrder(getContext(), datas, type));
            }
        });
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });
        tv_zhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked, a toast asks for a choice and the dialog stays open.
                if (TextUtils.isEmpty(type)) {
                    Helper.toast("请选择编辑状态", getContext());
                    return;
                } else {
                    // Sends mid as the order id. Adding 0d turns getOrder's int into a double like
                    // the 7d used for refunds, so picking 运输 sends 5.0.
                    ApisFactory.getApiMEditOrder().load(getContext(), FrgOrderDetail.this, "EditOrder", mid, getOrder(type, from) + 0d, "", "");
                    mdialog.dismiss();
                }
            }
        });


    }

    public void EditOrder(MRet data, Son son) {
        if (data == null || son.getError() != 0)
            return;
        // Sends message 10001 to handlers named FrgMyOrderSon, then this screen re-requests its
        // own copy of the order.
        Frame.HANDLES.sentAll("FrgMyOrderSon", 10001, null);
        ApisFactory.getApiMGetOrderInfo().load(getContext(), this, "GetOrderInfo", mid);
        this.LoadingShow = false;
    }

    /**
     * Maps a picker label to the code sent by EditOrder: 现场勘查 gives 2, 已签协议 gives 3 when from is 1
     * and 4 otherwise, 运输 gives 5 and 交易完成 gives 6. Any other string yields 0. The parameter from
     * hides the field of the same name, so the caller's role decides the result.
     */
    public int getOrder(String s, int from) {
        int order = 0;
        switch (s) {
            case "现场勘查":
                order = 2;
                break;
            case "已签协议":
                if (from == 1) {
                    order = 3;
                } else {
                    order = 4;
                }
                break;
            case "运输":
                order = 5;
                break;
            case "交易完成":
                order = 6;
                break;
        }
        return order;
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // Sets the header title to this screen's own name, 订单详情.
        mHeadlayout.setTitle("订单详情");
    }
}
