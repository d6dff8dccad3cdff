/*
 * Collects a real-name verification: name, ID number and three photos, namely the front and back
 * of the ID card and one held in hand. Tapping an image slot records the slot in type and opens
 * the photo picker. The picked file is decoded, compressed and uploaded, and UpLoading stores the
 * returned msg for whichever slot type names when the reply arrives. Submit needs all five values
 * and sends them as one JSON string through getApiMMerchantApply, whose reply goes to
 * Authenization.
 */
package com.daltetia.tiezhu.frg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorberex.common.proto.ApisFactory;
import com.dorberex.common.proto.MFile;
import com.dorberex.common.proto.MFileList;
import com.dorberex.common.proto.MRet;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.daltetia.tiezhu.R;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgShimingrenzheng extends BaseFrg {
	public EditText et_name;
	public EditText et_id;
	public MImageView clkiv_scsfzzm;
	public MImageView clkiv_scsfzfm;
	public MImageView clkiv_scqxzp;
	public TextView clktv_tijiao;
	private Bitmap bitmap;
	private byte[] phoneBytes;
	/**
	 * Values returned by the upload for the front, back and hand-held photos; they are null until
	 * the matching upload succeeds, and the submit checks require all three.
	 */
	private String zmz;
	private String fmz;
	private String scz;
	private int type;//1:身份证正面，2：身份证反面，3：人在手持图上传

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_shimingrenzheng);
		LoadingShow = true;
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		et_name = (EditText) findViewById(R.id.et_name);
		et_id = (EditText) findViewById(R.id.et_id);
		clkiv_scsfzzm = (MImageView) findViewById(R.id.clkiv_scsfzzm);
		clkiv_scsfzfm = (MImageView) findViewById(R.id.clkiv_scsfzfm);
		clkiv_scqxzp = (MImageView) findViewById(R.id.clkiv_scqxzp);
		clktv_tijiao = (TextView) findViewById(R.id.clktv_tijiao);

		clkiv_scsfzzm.setOnClickListener(Helper.delayClickLitener(this));
		clkiv_scsfzfm.setOnClickListener(Helper.delayClickLitener(this));
		clkiv_scqxzp.setOnClickListener(Helper.delayClickLitener(this));
		clktv_tijiao.setOnClickListener(Helper.delayClickLitener(this));
	}

	public void loaddata() {

	}

	@Override
	public void onClick(View v) {
		if (R.id.clkiv_scsfzzm == v.getId()) {
			type = 1;
			changeBigPic();
		} else if (R.id.clkiv_scsfzfm == v.getId()) {
			type = 2;
			changeBigPic();
		} else if (R.id.clkiv_scqxzp == v.getId()) {
			type = 3;
			changeBigPic();
		} else if (R.id.clktv_tijiao == v.getId()) {
			// Checks run in field order and stop at the first missing value; the photo checks look
			// at the stored upload results, not at the image views.
			if (TextUtils.isEmpty(et_name.getText().toString())) {
				Helper.toast("请输入真实姓名", getContext());
			} else if (TextUtils.isEmpty(et_id.getText().toString())) {
				Helper.toast("请输入身份证号", getContext());
			} else if (TextUtils.isEmpty(zmz)) {
				Helper.toast("请上传身份证正面", getContext());
			} else if (TextUtils.isEmpty(fmz)) {
				Helper.toast("请上传身份证反面", getContext());
			} else if (TextUtils.isEmpty(scz)) {
				Helper.toast("请上传身份证手持照", getContext());
			} else {
				// Sent as a personal application (type 1) with FrgNewSmrz's bizJson fields.
				JSONObject bizJson = new JSONObject();
				try {
					bizJson.put("realName", et_name.getText().toString());
					bizJson.put("idCardNo", et_id.getText().toString());
					bizJson.put("idCardFont", zmz);
					bizJson.put("idCardBack", fmz);
					bizJson.put("idCardInHand", scz);
				} catch (JSONException e) {

				}
				ApisFactory.getApiMMerchantApply().load(getContext(), this, "Authenization", 1d,
						bizJson.toString(), "", "", "", "", "", "", "");
			}

		}
	}

	protected void changeBigPic() {
		Helper.getPhoto(getContext(), new PopUpdataPhoto.OnReceiverPhoto() {

			@Override
			public void onReceiverPhoto(String imgpath, int w, int h) {
				// A null path, a file BitmapFactory cannot decode, or a null byte result means no
				// upload happens and the slot keeps its old value.
				if (imgpath != null) {
					bitmap = BitmapFactory.decodeFile(imgpath);
					phoneBytes = bitmap == null ? null : Bitmap2Bytes(bitmap);
					if (phoneBytes != null) {
						MFileList images = new MFileList();
						images.file = new ArrayList<MFile>();
						try {
							// The file name is the current time formatted as yyyyMMddHHmmss, i.e.
							// 14 digits, followed by .png; the content is the JPEG bytes from
							// Bitmap2Bytes.
							MFile image = new MFile(ByteString.of(phoneBytes), "",
									new SimpleDateFormat("yyyyMMddHHmmss")
											.format(new Date(System
													.currentTimeMillis()))
											+ ".png");
							images.file.add(image);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// The string "UpLoading" matches the callback method below that takes the
						// reply.
						ApisFactory.getApiMUploadFile()
								.load(getActivity(), FrgShimingrenzheng.this, "UpLoading", images);
					}

				}
			}
		}, -1, -1, 0, 0);
	}

	public void UpLoading(MRet rent, Son s){
		// Only a reply with no error and code 1 fills a slot; any other reply leaves the slot
		// value and its image unchanged.
		if (rent != null && s.getError() == 0 && rent.code.intValue() == 1) {
       switch (type){
		   case 1:
			   zmz = rent.msg;
			   clkiv_scsfzzm.setObj(zmz);
			   break;
		   case 2:
			   fmz = rent.msg;
			   clkiv_scsfzfm.setObj(fmz);
			   break;
		   case 3:
			   scz = rent.msg;
			   clkiv_scqxzp.setObj(scz);
			   break;
	   }
		}
	}

	/**
	 * Compresses to JPEG at quality 30 on the 0 to 100 scale, which gives a smaller upload with
	 * less image detail.
	 */
	public static byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
		return baos.toByteArray();
	}

	/**
	 * On success it toasts and finishes the hosting activity; on a null result or an error it does
	 * nothing, so the form stays filled in.
	 */
	public void Authenization(MRet data,Son son){
		if(data != null && son.getError() == 0){
			Helper.toast("提交成功，请耐心等待审核", getContext());
			getActivity().finish();
		}
	}



	@Override
	public void setActionBar(ActionBar actionbar, Context context) {
		super.setActionBar(actionbar, context);
		mHeadlayout.setTitle("实名认证");
	}



}
