/*
 * Row holding one equipment image. The holder resolves an MImageView and a second ImageView, and
 * set passes the image reference to the MImageView, cutting off a prefix when the entry starts
 * with "@".
 */
package com.daltetia.tiezhu.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;

public class ShebeiImg extends BaseItem {
    public MImageView iv_img;
    public ImageView iv_paly;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup parent) {
        // The null parent means the root's XML layout params are not applied.
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_shebei_img, null);
        v.setTag(new ShebeiImg(v));
        return v;
    }

    public ShebeiImg(View contentview) {
        this.contentview = contentview;
        this.context = this.contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        findVMethod();
    }

    private void findVMethod() {
        this.iv_img = (MImageView)contentview.findViewById(R.id.iv_img);
        this.iv_paly = (ImageView)contentview.findViewById(R.id.iv_paly);
    }

    public void set(String item){
        // entries starting with "@" carry the image after the "#"
        if (item.startsWith("@")){
            // Takes the piece after the first "#", e.g. "@x#y" gives "y". An "@" entry with no "#"
            // throws ArrayIndexOutOfBoundsException.
            this.iv_img.setObj(item.split("#")[1]);
        }else {
            this.iv_img.setObj(item);
        }

    }
}
