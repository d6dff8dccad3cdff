/*
 * Drives camera and MediaRecorder through the activity lifecycle. The camera opens only once both
 * the preview surface exists and camera and audio permissions are granted; whichever arrives
 * second calls openCamera. One button toggles recording, with a non-null recorder meaning a take
 * is in progress. Stopping frees the recorder and relocks the camera, then opens the preview;
 * onActivityResult keeps or deletes the file. The camera, recorder, holder and path fields are
 * shared by all these callbacks, so the order of unlock/lock and release matters.
 */
package com.daltetia.tiezhu.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltetia.tiezhu.R;

import java.io.File;

/**
 * 录制视频
 * Records a clip of at most 15 s into the app's files dir, then shows it in ActivityPreviewVideo.
 * When the preview is accepted it returns RESULT_OK with the file's "path"; otherwise the user can
 * record again.
 */
public class VideoRecorderActivity extends Activity implements SurfaceHolder.Callback {
	private static final int REQUEST_PREVIEW = 1;
	private static final int REQUEST_PERMISSION = 2;
	/**
	 * In milliseconds, as MediaRecorder.setMaxDuration expects.
	 */
	private static final int MAX_DURATION = 15000;

	private SurfaceView sv_recorder;
	private TextView clktv_record;
	private SurfaceHolder holder;
	private Camera camera;
	private MediaRecorder recorder;
	/**
	 * Absolute path of the latest take; stopRecord, onActivityResult and onPause all delete or
	 * return this same file.
	 */
	private String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_video_recorder);
		sv_recorder = (SurfaceView) findViewById(R.id.sv_recorder);
		clktv_record = (TextView) findViewById(R.id.clktv_record);
		sv_recorder.getHolder().addCallback(this);
		clktv_record.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The recorder field doubles as the recording flag, since releaseRecorder nulls it
				// whenever a take ends or fails.
				if (recorder == null) {
					startRecord();
				} else {
					stopRecord();
				}
			}
		});
		// Without permissions the camera is opened later in onRequestPermissionsResult; with them,
		// surfaceCreated opens it.
		if (!hasPermissions()) {
			ActivityCompat.requestPermissions(this,
					new String[] { Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO }, REQUEST_PERMISSION);
		}
	}

	private boolean hasPermissions() {
		return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(this,
						Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_PERMISSION) {
			// The grant can come before the surface exists; openCamera then returns early and
			// surfaceCreated opens it instead.
			if (hasPermissions()) {
				openCamera();
			} else {
				Toast.makeText(this, "需要相机和录音权限", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
		if (hasPermissions()) {
			openCamera();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing holder first makes any later openCamera call a no-op until a new surface is
		// created.
		this.holder = null;
		release();
	}

	/**
	 * Opens the back camera and shows its preview; needs the surface and both permissions.
	 */
	private void openCamera() {
		// Both surfaceCreated and the permission result may call this, so the guard stops a second
		// Camera.open.
		if (camera != null || holder == null) {
			return;
		}
		try {
			// With no back-facing camera Camera.open returns null; the next call then throws and
			// the catch closes the screen.
			camera = Camera.open();
			// 90 degrees matches the portrait screen; setOrientationHint(90) below tags the file
			// the same way.
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) {
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	private void startRecord() {
		// A tap before the camera is open, or after it failed, is ignored.
		if (camera == null) {
			return;
		}
		// The millisecond timestamp gives each take its own file name.
		path = new File(getFilesDir(), "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
		recorder = new MediaRecorder();
		try {
			// The camera must be unlocked before setCamera hands it to MediaRecorder;
			// releaseRecorder locks it again.
			camera.unlock();
			recorder.setCamera(camera);
			// Sources must be set before setProfile, and setOutputFile before prepare;
			// MediaRecorder rejects calls out of this order.
			recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
			recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			// 480p when the device offers it, otherwise the lowest-quality profile.
			recorder.setProfile(CamcorderProfile.get(CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)
					? CamcorderProfile.QUALITY_480P : CamcorderProfile.QUALITY_LOW));
			recorder.setOrientationHint(90);
			recorder.setMaxDuration(MAX_DURATION);
			recorder.setOutputFile(path);
			recorder.setPreviewDisplay(holder.getSurface());
			// Reaching the maximum length ends the clip as if "停止" were tapped.
			recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
				@Override
				public void onInfo(MediaRecorder mr, int what, int extra) {
					if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
						stopRecord();
					}
				}
			});
			recorder.prepare();
			recorder.start();
			clktv_record.setText("停止");
		} catch (Exception e) {
			// Resetting and nulling the recorder puts the button back in its start state and
			// relocks the camera.
			releaseRecorder();
			Toast.makeText(this, "录制失败", Toast.LENGTH_SHORT).show();
		}
	}

	private void stopRecord() {
		// ok decides whether the take goes to the preview or its file is deleted.
		boolean ok = true;
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			// stop() fails when nothing was recorded.
			ok = false;
		}
		// The recorder is freed and the camera relocked before the preview screen starts.
		releaseRecorder();
		clktv_record.setText("录制");
		if (ok) {
			startActivityForResult(new Intent(this, ActivityPreviewVideo.class).putExtra("path", path), REQUEST_PREVIEW);
		} else {
			new File(path).delete();
		}
	}

	private void releaseRecorder() {
		if (recorder != null) {
			recorder.reset();
			recorder.release();
			recorder = null;
			// Relocking only inside this branch pairs each lock with the unlock done in
			// startRecord.
			camera.lock();
		}
	}

	private void release() {
		// The recorder goes first because it holds the unlocked camera.
		releaseRecorder();
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_PREVIEW) {
			if (resultCode == RESULT_OK) {
				// The caller receives the same "path" extra that the preview was given.
				setResult(RESULT_OK, new Intent().putExtra("path", path));
				finish();
			} else {
				// Retake: the rejected clip is dropped.
				new File(path).delete();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen while recording drops the clip.
		if (recorder != null) {
			// No preview is started here, so the half-recorded file is removed at once.
			releaseRecorder();
			new File(path).delete();
			clktv_record.setText("录制");
		}
	}
}
