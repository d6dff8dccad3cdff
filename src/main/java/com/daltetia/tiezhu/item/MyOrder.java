/*
 * Binds one row of an order list to an MOrder. getView inflates the row, the constructor looks up
 * its child views once, and set fills them in. In set, the from argument picks one of two action
 * sets, and the order's status number then picks the state label, which panels show and what the
 * buttons do. Buttons open the pay or detail screen, send a fixed edit call, or open the
 * changeOrder dialog, where a chosen label is turned into a number by getOrder. Each edit call
 * passes this holder and the name EditOrder, which matches the reply method EditOrder below; that
 * method clears the loading flag and signals a refresh.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MOrder;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragmentActivity;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.ada.AdaChangeOrder;
import com.daltetia.tiezhu.frg.FrgOrderDetail;
import com.daltetia.tiezhu.frg.FrgOrderPay;

import java.util.ArrayList;
import java.util.List;

/**
 * Row holder. contentview, context and the findViewById used in findVMethod are not declared here,
 * so they must come from BaseItem.
 */
public class MyOrder extends BaseItem {
    /**
     * Takes the context from the row view itself, so a holder must be built on an inflated row
     * before set is called.
     */
    public MyOrder(View contentview) {
        this.contentview = contentview;
        context = contentview.getContext();
        initView();
    }

    /**
     * The parent argument is not used. Inflating with a null root means the row root's layout
     * attributes are not resolved against a parent, and the annotation silences the lint warning
     * about that.
     */
    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_my_order, null);
        // The constructor already tags the view with the holder, so the tag is set twice with the
        // same kind of object.
        convertView.setTag(new MyOrder(convertView));
        return convertView;
    }

    private void initView() {
        // Lets whoever has the row view get back to its holder through getTag.
        this.contentview.setTag(this);
        findVMethod();
    }

    public LinearLayout lin_order_detail;
    public TextView tv_bianhao;
    public TextView tv_state;
    public LinearLayout lin_detail;
    public MImageView iv_logo;
    public LinearLayout lin_jiangjia;
    public TextView tv_jiangjia;
    public TextView tv_title;
    public TextView tv_info;
    public TextView tv_price;
    public ImageView iv_tzzy;
    public TextView tv_danwei;
    public ImageView iv_smrz;
    public ImageView iv_cxsj;
    public ImageView iv_jjjs;
    public TextView tv_bianji;
    public TextView tv_bianjia;
    public TextView tv_shuaxin;
    public LinearLayout lin_state;
    public LinearLayout lin_danbaofei;
    public TextView tv_xxdbf;

    /**
     * Must run once before set. If an id is missing from the layout, its field stays null and set
     * throws a NullPointerException when it first touches that view. The last four lookups go
     * through the inherited findViewById with a cast, while the others call contentview directly.
     */
    private void findVMethod() {
        this.tv_bianhao = contentview.findViewById(R.id.tv_bianhao);
        this.tv_state = contentview.findViewById(R.id.tv_state);
        this.lin_detail = contentview.findViewById(R.id.lin_detail);
        this.iv_logo = contentview.findViewById(R.id.iv_logo);
        this.lin_jiangjia = contentview.findViewById(R.id.lin_jiangjia);
        this.tv_jiangjia = contentview.findViewById(R.id.tv_jiangjia);
        this.tv_title = contentview.findViewById(R.id.tv_title);
        this.tv_info = contentview.findViewById(R.id.tv_info);
        this.tv_price = contentview.findViewById(R.id.tv_price);
        this.iv_tzzy = contentview.findViewById(R.id.iv_tzzy);
        this.tv_danwei = contentview.findViewById(R.id.tv_danwei);
        this.iv_smrz = contentview.findViewById(R.id.iv_smrz);
        this.iv_cxsj = contentview.findViewById(R.id.iv_cxsj);
        this.iv_jjjs = contentview.findViewById(R.id.iv_jjjs);
        this.tv_bianji = contentview.findViewById(R.id.tv_bianji);
        this.tv_bianjia = contentview.findViewById(R.id.tv_bianjia);
        this.tv_shuaxin = contentview.findViewById(R.id.tv_shuaxin);
        lin_state = (LinearLayout) findViewById(R.id.lin_state);
        tv_xxdbf = (TextView) findViewById(R.id.tv_xxdbf);
        lin_danbaofei = (LinearLayout) findViewById(R.id.lin_danbaofei);
        lin_order_detail = (LinearLayout) findViewById(R.id.lin_order_detail);
    }

    /**
     * Starts as an empty MOrder and is replaced on each set call. The changeOrder dialog reads its
     * id, so confirming there edits the order most recently bound to this holder.
     */
    private MOrder item = new MOrder();

    /**
     * from selects the action set (1 or 2) and item.status selects the case within it. With a from
     * other than 1 or 2, or a status outside 1 to 10, the state label, panels and buttons keep
     * whatever an earlier bind or the layout left them as.
     */
    public void set(final MOrder item, final int from) {
        this.item = item;

        this.tv_bianhao.setText("设备编号:" + item.equipmentNo);
        this.iv_logo.setObj(item.equipmentImg);
        this.tv_title.setText(item.equipmentTitle);
        // Joins four fields with " | ". For example, manufactureTime 2015, usedNums 3000, usedUnit
        // h and city X give "2015 | 3000h | X"; usedNums and usedUnit are joined with no space
        // between them.
        this.tv_info.setText(item.manufactureTime + " | " + item.usedNums + item.usedUnit + " | " + item.city);
        // priceUnit must not be null or equals throws. When it holds the negotiable-price marker
        // text, that text takes the price slot and the unit view is hidden. Otherwise the number
        // goes in the price slot and the unit text beside it.
        if (item.priceUnit.equals("面议")) {
            this.tv_price.setText(item.priceUnit);
            this.tv_danwei.setVisibility(View.GONE);
        } else {
            this.tv_danwei.setText(item.priceUnit);
            this.tv_price.setText(item.price);
            this.tv_danwei.setVisibility(View.VISIBLE);
        }
        // Appends the currency character to bargin. The panel holding this text is hidden for
        // statuses 8, 9 and 10 in both action sets.
        this.tv_xxdbf.setText(item.bargin + "元");
        // Only 0 and 1 are handled here and in the next switch; any other value leaves the badge's
        // visibility unchanged.
        switch (item.isCxsjAuthorized) {
            case 0:
                iv_cxsj.setVisibility(View.GONE);
                break;
            case 1:
                iv_cxsj.setVisibility(View.VISIBLE);
                break;
        }
        switch (item.isAuthorized) {
            case 0:
                iv_smrz.setVisibility(View.GONE);
                break;
            case 1:
                iv_smrz.setVisibility(View.VISIBLE);
                break;
        }
        switch (from) {
            case 1:
                switch (item.status) {
                    case 1:
                        tv_state.setText("交易进行中");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.GONE);
                        tv_bianjia.setVisibility(View.VISIBLE);
                        lin_danbaofei.setVisibility(View.VISIBLE);
                        tv_bianjia.setText("支付");
                        // Status 1 in set 1 turns tv_bianjia into a pay button. It opens
                        // FrgOrderPay inside TitleAct with extras price (the bargin value) and id.
                        tv_bianjia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Helper.startActivity(context, FrgOrderPay.class, TitleAct.class, "price", item.bargin, "id", item.id);
                            }
                        });
                        break;
                    case 2:
                        tv_state.setText("已交定金");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.VISIBLE);
                        lin_danbaofei.setVisibility(View.VISIBLE);
                        tv_bianjia.setText("退款");
                        // The label list is rebuilt on each click, so it always holds exactly the
                        // stages offered from this status. It is passed with from 1, so getOrder
                        // maps 已签协议 to 3 here.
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
                                // The refund button sends the literal 7 as the numeric value, plus
                                // two empty strings, for this order id. context must be an
                                // MFragmentActivity or the cast on the next line throws.
                                // LoadingShow is set after the request has been issued.
                                ApisFactory.getApiMEditOrder().load(context, MyOrder.this, "EditOrder", item.id, 7d, "", "");
                                ((MFragmentActivity) context).LoadingShow = true;
                            }
                        });
                        break;
                    case 3:
                        tv_state.setText("现场勘查");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        lin_danbaofei.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.VISIBLE);
                        tv_bianjia.setText("退款");
                        // From status 3 the stage list starts one step later than at status 2,
                        // leaving out the stage the order is already in.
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
                                ApisFactory.getApiMEditOrder().load(context, MyOrder.this, "EditOrder", item.id, 7d, "", "");
                                ((MFragmentActivity) context).LoadingShow = true;
                            }
                        });
                        break;
                    case 4:
                        tv_state.setText("买方已签协议");
                        lin_state.setVisibility(View.VISIBLE);
                        // Statuses 4, 5 and 6 in set 1 hide tv_bianji and keep only the refund
                        // button, which makes the same edit call as in status 2.
                        tv_bianji.setVisibility(View.GONE);
                        tv_bianjia.setVisibility(View.VISIBLE);
                        lin_danbaofei.setVisibility(View.VISIBLE);
                        tv_bianjia.setText("退款");
                        tv_bianjia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApisFactory.getApiMEditOrder().load(context, MyOrder.this, "EditOrder", item.id, 7d, "", "");
                                ((MFragmentActivity) context).LoadingShow = true;
                            }
                        });
                        break;
                    case 5:
                        tv_state.setText("卖方已签协议");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.GONE);
                        tv_bianjia.setVisibility(View.VISIBLE);
                        lin_danbaofei.setVisibility(View.VISIBLE);
                        tv_bianjia.setText("退款");
                        tv_bianjia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApisFactory.getApiMEditOrder().load(context, MyOrder.this, "EditOrder", item.id, 7d, "", "");
                                ((MFragmentActivity) context).LoadingShow = true;
                            }
                        });
                        break;
                    case 6:
                        tv_state.setText("已签协议");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.GONE);
                        tv_bianjia.setVisibility(View.VISIBLE);
                        lin_danbaofei.setVisibility(View.VISIBLE);
                        tv_bianjia.setText("退款");
                        tv_bianjia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApisFactory.getApiMEditOrder().load(context, MyOrder.this, "EditOrder", item.id, 7d, "", "");
                                ((MFragmentActivity) context).LoadingShow = true;
                            }
                        });
                        break;
                    case 7:
                        tv_state.setText("运输");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.VISIBLE);
                        lin_danbaofei.setVisibility(View.VISIBLE);
                        tv_bianjia.setText("退款");
                        tv_bianjia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApisFactory.getApiMEditOrder().load(context, MyOrder.this, "EditOrder", item.id, 7d, "", "");
                                ((MFragmentActivity) context).LoadingShow = true;
                            }
                        });
                        // At status 7 only the final stage is offered; getOrder maps it to 6.
                        tv_bianji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                user = new ArrayList<>();
                                user.add("交易完成");
                                changeOrder(user, 1);
                            }
                        });
                        break;
                    // Statuses 8 to 10 change only the label and hide the action row and fee
                    // panel, so their buttons get no new listeners.
                    case 8:
                        tv_state.setText("交易完成");
                        lin_danbaofei.setVisibility(View.GONE);
                        lin_state.setVisibility(View.GONE);
                        break;
                    case 9:
                        tv_state.setText("退款中");
                        lin_state.setVisibility(View.GONE);
                        lin_danbaofei.setVisibility(View.GONE);
                        break;
                    case 10:
                        tv_state.setText("已退款");
                        lin_danbaofei.setVisibility(View.GONE);
                        lin_state.setVisibility(View.GONE);
                        break;
                }
                break;
            // In set 2, tv_bianjia is hidden for statuses 1 to 7, so set 2 has no pay or refund
            // button. lin_state is shown only at 3, 4 and 6, and those are the statuses where
            // tv_bianji gets a listener.
            case 2:
                switch (item.status) {
                    case 1:
                        tv_state.setText("交易进行中");
                        lin_danbaofei.setVisibility(View.VISIBLE);
                        lin_state.setVisibility(View.GONE);
                        tv_bianji.setVisibility(View.GONE);
                        tv_bianjia.setVisibility(View.GONE);
                        break;
                    case 2:
                        tv_state.setText("已交定金");
                        lin_danbaofei.setVisibility(View.VISIBLE);
                        lin_state.setVisibility(View.GONE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.GONE);
                        break;
                    case 3:
                        lin_danbaofei.setVisibility(View.VISIBLE);
                        tv_state.setText("现场勘查");
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.GONE);
                        // This list goes to changeOrder with from 2, so getOrder maps 已签协议 to 4
                        // here rather than 3, and 运输 to 5.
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
                        lin_danbaofei.setVisibility(View.VISIBLE);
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
                        lin_danbaofei.setVisibility(View.VISIBLE);
                        lin_state.setVisibility(View.GONE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.GONE);
                        break;
                    case 6:
                        tv_state.setText("已签协议");
                        lin_danbaofei.setVisibility(View.VISIBLE);
                        lin_state.setVisibility(View.VISIBLE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.GONE);
                        // At status 6 only 运输 is offered, which getOrder maps to 5.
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
                        lin_danbaofei.setVisibility(View.VISIBLE);
                        lin_state.setVisibility(View.GONE);
                        tv_bianji.setVisibility(View.VISIBLE);
                        tv_bianjia.setVisibility(View.GONE);
                        break;
                    case 8:
                        tv_state.setText("交易完成");
                        lin_danbaofei.setVisibility(View.GONE);
                        lin_state.setVisibility(View.GONE);
                        break;
                    case 9:
                        tv_state.setText("退款中");
                        lin_state.setVisibility(View.GONE);
                        lin_danbaofei.setVisibility(View.GONE);
                        break;
                    case 10:
                        tv_state.setText("已退款");
                        lin_danbaofei.setVisibility(View.GONE);
                        lin_state.setVisibility(View.GONE);
                        break;
                }
                break;
        }
        // Set for every from value and status. It opens FrgOrderDetail inside TitleAct with extras
        // mid (the order id) and from, so the detail screen gets the same action set choice.
        lin_order_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(context, FrgOrderDetail.class, TitleAct.class, "mid", item.id, "from", from);
            }
        });
    }

    /**
     * user and store hold the stage labels for set 1 and set 2. Each click that opens the dialog
     * replaces them with a new list.
     */
    private List<String> user = new ArrayList<>();
    private List<String> store = new ArrayList<>();
    /**
     * The label picked in the open dialog. It is shared between the list's item-click listener and
     * the confirm button, and "" means nothing is picked yet.
     */
    private String type = "";

    /**
     * Shows a dialog listing datas. Tapping a row selects its label, and confirming sends
     * getOrder(label, from) as the new value for the bound order. The close icon only dismisses
     * the dialog.
     */
    private void changeOrder(final List<String> datas, final int from) {
        // Clears any pick left over from an earlier dialog, so confirming straight away always
        // gets the prompt instead of reusing an old label.
        type = "";
        final Dialog mdialog = new Dialog(context, R.style.MyDialog);
        mdialog.setContentView(R.layout.dialog_change_order);
        final ListView lv_caozuo = (ListView) mdialog.findViewById(R.id.lv_caozuo);
        final TextView tv_zhifu = (TextView) mdialog.findViewById(R.id.tv_zhifu);
        ImageView iv_finish = mdialog.findViewById(R.id.iv_finish);
        mdialog.show();
        // The adapter gets the labels and the current pick, which is empty when the dialog first
        // opens.
        final AdaChangeOrder adaChangeOrder = new AdaChangeOrder(context, datas, type);
        lv_caozuo.setAdapter(adaChangeOrder);
        lv_caozuo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label comes from the adapter at the tapped position. A new adapter with that
                // label then replaces the old one so the list is redrawn with the new pick.
                type = (String) lv_caozuo.getAdapter().getItem(position);
                lv_caozuo.setAdapter(new AdaChangeOrder(context, datas, type));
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
                // With nothing picked, a toast asks for a stage and the dialog stays open.
                if (TextUtils.isEmpty(type)) {
                    Helper.toast("请选择编辑状态", context);
                } else {
                    // getOrder's int result is boxed to a Double to fit the same numeric parameter
                    // the refund call fills with 7. It uses the field item, so the id is that of
                    // the order last bound to this holder.
                    ApisFactory.getApiMEditOrder().load(context, MyOrder.this, "EditOrder", item.id, Double.valueOf(getOrder(type, from)), "", "");
                    ((MFragmentActivity) context).LoadingShow = true;
                    mdialog.dismiss();
                }
            }
        });
    }

    /**
     * Reply to the edit calls above. Because of the && short-circuit, s is read only when data is
     * non-null. Only on success (data present and error code 0) is the loading flag cleared and
     * code 10001 sent with a null payload to handlers registered under FrgMyOrderSon.
     */
    public void EditOrder(MRet data, Son s) {
        if (data != null && s.getError() == 0) {
            ((MFragmentActivity) context).LoadingShow = false;
            Frame.HANDLES.sentAll("FrgMyOrderSon", 10001, null);
        }
    }

    /**
     * Maps a stage label to the number sent in an edit call. 现场勘查 gives 2; 已签协议 gives 3 when from
     * is 1 and 4 otherwise; 运输 gives 5; 交易完成 gives 6. Any other label, including "", gives 0. A
     * null order would throw from the string switch; the only caller here passes a label that has
     * already been checked as non-empty.
     */
    public int getOrder(String order, int from) {
        int state = 0;
        switch (order) {
            case "现场勘查":
                state = 2;
                break;
            case "已签协议":
                if (from == 1) {
                    state = 3;
                } else {
                    state = 4;
                }
                break;
            case "运输":
                state = 5;
                break;
            case "交易完成":
                state = 6;
                break;
        }
        return state;
    }

}
