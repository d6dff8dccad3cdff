/*
 * Lets the user build an address from a picked place plus typed detail, and sends it to the
 * handler named by the "from" extra. A place arrives as a Pois in message 10001. Its title is
 * shown and its city is geocoded in the background to fill adCode. The header's right button
 * checks that both the place text and the detail field are filled. It then packs the text,
 * coordinates and adCode into addressData, broadcasts it with code 10002, and closes the activity.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.framewidget.view.Pois;
import com.mdx.framework.Frame;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tiezhu.R;
import com.daltetia.tiezhu.act.ActWmChooseAddress;
import com.daltetia.tiezhu.view.AddressData;
import com.daltetia.tiezhu.view.MyListView;

public class FrgGetAddress extends BaseFrg {
    public RelativeLayout clkrel_address;
    public TextView tv_address;
    public TextView left;
    public EditText et_address;
    public RelativeLayout clkrel_get_address;
    public LinearLayout lin_address;
    public MyListView lv_lishi;
    private Pois pois = new Pois();
    /**
     * Written only by the geocode callback, so it stays null until a search succeeds. The done
     * button copies whatever value it holds at that moment.
     */
    private String adCode;
    /**
     * Name of the handler that receives the finished address; read once from the intent extra
     * "from" in create.
     */
    private String from;
    private AddressData addressData = new AddressData();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_get_address);
        from = getActivity().getIntent().getStringExtra("from");
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 10001:
                // Each 10001 message replaces the chosen place. The geocode started here finishes
                // later, so until its callback runs, adCode still holds the previous result.
                pois = (Pois) obj;
                tv_address.setText(pois.getTitle());
                getLatlon(pois.getCity());
                break;
            default:
                break;
        }
    }

    private void findVMethod() {
        clkrel_address = ((RelativeLayout) findViewById(R.id.clkrel_address));
        tv_address = ((TextView) findViewById(R.id.tv_address));
        left = ((TextView) findViewById(R.id.left));
        et_address = ((EditText) findViewById(R.id.et_address));
        clkrel_get_address = ((RelativeLayout) findViewById(R.id.clkrel_get_address));
        lin_address = ((LinearLayout) findViewById(R.id.lin_address));
        lv_lishi = ((MyListView) findViewById(R.id.lv_lishi));

        // Both rows go to this fragment's onClick through Helper's click wrapper.
        clkrel_address.setOnClickListener(Helper.delayClickLitener(this));
        clkrel_get_address.setOnClickListener(Helper.delayClickLitener(this));

    }

    public void loaddata() {
        lin_address.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (R.id.clkrel_address == v.getId()) {
            // Only the picker is started here; this fragment takes a chosen place only through
            // message 10001 in disposeMsg.
            startActivity(new Intent(getActivity(), ActWmChooseAddress.class));

        } else if (R.id.clkrel_get_address == v.getId()) {
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("获取当前位置");
        mHeadlayout.setRText("完成");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty: a place title with an empty detail field only
                // shows the toast, and nothing is sent.
                if (TextUtils.isEmpty(tv_address.getText().toString()) || TextUtils.isEmpty(et_address.getText().toString())
                        ) {
                    Helper.toast("请完善地址", getContext());
                } else {
                    // Title and detail are joined with no separator, e.g. "Main St" + "No. 5"
                    // gives "Main StNo. 5". Coordinates come from the last Pois received, or from
                    // the Pois created with the field if none arrived.
                    addressData.adress = tv_address.getText().toString() + et_address.getText().toString();
                    addressData.lat = pois.getLat();
                    addressData.lng = pois.getLng();
                    addressData.city = adCode;
                    Frame.HANDLES.sentAll(from, 10002, addressData);
                    getActivity().finish();
                }
            }
        });
    }


    private void getLatlon(final String name0) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(getContext());
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // Only rCode 1000 with at least one match updates adCode, using the first match.
                // Any other outcome leaves the previous adCode unchanged.
                if (rCode == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        adCode = address.getAdcode();
                        Log.e("地理编码", address.getAdcode() + "");
                    }
                }
            }
        });
        GeocodeQuery query = new GeocodeQuery(name0.trim(), "29");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        // The search is asynchronous; the listener above runs when it completes.
        geocoderSearch.getFromLocationNameAsyn(query);
    }

}
