/*
 * Row for one share-reward tier: a label, a coin amount and a claim button. set shows the button
 * in one of three states from canGet and wires it to request the reward for the item's id.
 * GetShareReward handles the response, clears the hosting activity's loading flag and tells
 * FrgFenxianghaoyou handlers to refresh. The context must be an MFragmentActivity, because both
 * methods cast it.
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberex.common.proto.MRet;
import com.dorberex.tiezhu.proto.ApisFactory;
import com.dorberex.tiezhu.proto.MShareReward;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragmentActivity;
import com.mdx.framework.server.api.Son;
import com.daltetia.tiezhu.R;

public class Share extends BaseItem {
    public TextView tv_cishu;
    public TextView tv_jiangli;
    public TextView tv_lingqu;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        // The null parent means the root's XML layout params are not applied.
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_share, null);
        v.setTag(new Share(v));
        return v;
    }

    public Share(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        this.tv_cishu = (TextView)contentview.findViewById(R.id.tv_cishu);
        this.tv_jiangli = (TextView)contentview.findViewById(R.id.tv_jiangli);
        this.tv_lingqu = (TextView)contentview.findViewById(R.id.tv_lingqu);
    }

    public void set(final MShareReward item){
        this.tv_cishu.setText(item.title);
        // Shows the coin value with a leading plus sign, e.g. coin 5 gives "+5".
        this.tv_jiangli.setText("+"+item.coin);
        // 0 shows a disabled "领取" (claim), 1 an enabled one, and 2 a disabled "已领取" (claimed). Any
        // other value keeps the button as it was.
        switch (item.canGet){
            case 0:
                this.tv_lingqu.setBackgroundResource(R.drawable.bt_lingqu_n);
                this.tv_lingqu.setEnabled(false);
                this.tv_lingqu.setText("领取");
                break;
            case 1:
                this.tv_lingqu.setBackgroundResource(R.drawable.bt_lingqu_h);
                this.tv_lingqu.setEnabled(true);
                this.tv_lingqu.setText("领取");
                break;
            case 2:
                this.tv_lingqu.setBackgroundResource(R.drawable.bt_lingqu_n);
                this.tv_lingqu.setEnabled(false);
                this.tv_lingqu.setText("已领取");
                break;
        }
        this.tv_lingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the reward for item.id, with GetShareReward below receiving the
                // response. The loading flag is then set on the hosting activity, whose cast
                // throws ClassCastException if the context is not an MFragmentActivity.
                ApisFactory.getApiMGetShareReward().load(context,Share.this,"GetShareReward",item.id);
                ((MFragmentActivity) context).LoadingShow = true;
            }
        });
    }

    public void GetShareReward(MRet item,Son son){
        // Only a non-null result with error code 0 clears LoadingShow and sends code 10001 to
        // FrgFenxianghaoyou. On failure the flag stays set.
        if (item != null && son.getError() == 0){
            ((MFragmentActivity) context).LoadingShow = false;
            Frame.HANDLES.sentAll("FrgFenxianghaoyou",10001,null);
        }
    }
}
