/*
 * Plays the video named by the launching intent's "path" extra on a SurfaceView, loops it and
 * toggles pause on touch, then tells the caller whether the video was selected. A MediaPlayer is
 * built only for a non-empty path. The surface callback prepares the player whenever the surface
 * is created and stops it when the surface goes away, and onDestroy releases it. The select button
 * returns RESULT_OK, while the return button and back return RESULT_CANCELED, each with the
 * launching intent.
 */
package com.daltetia.tiezhu.video;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.daltetia.tiezhu.R;

import java.io.IOException;

/**
 * 播放视频
 */

public class ActivityPreviewVideo extends AppCompatActivity {

    private SurfaceView surfaceView;
    /**
     * Read once from the intent; the surface callback sets it as the data source each time the
     * surface is created.
     */
    private String filePath;
    /**
     * Stays null when the path is null or empty, and is set back to null after release in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();


        surfaceView = (SurfaceView) findViewById(R.id.sv_video);
        filePath = getIntent().getStringExtra("path");
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (filePath != null && !"".equals(filePath)) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Calling start() after playback completes plays the video again from the beginning,
            // so it loops until paused or stopped.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.start();
                }
            });

            surfaceHolder.addCallback(new SurfaceHolder.Callback() {

                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // The surface can be created again after surfaceDestroyed has stopped the
                    // player; reset returns it to the idle state that setDataSource requires.
                    mediaPlayer.reset();
                    try {
                        mediaPlayer.setDisplay(holder);
                        mediaPlayer.setDataSource(filePath);
                        // This prepare is synchronous, and the prepared listener above then starts
                        // playback; an IOException is only logged and leaves the player
                        // unprepared.
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // Stopping here ties playback to the surface; the player is released in onDestroy.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                }
            });

            surfaceView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            } else {
                                mediaPlayer.start();
                            }
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    // Returning true claims the whole gesture, so move and up events also come
                    // here and fall to the default branch.
                    return true;
                }
            });
        } else {
            Toast.makeText(getApplicationContext(),"path error",Toast.LENGTH_SHORT).show();
            finish();
        }

        findViewById(R.id.return_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing back the launching intent hands the caller its own path extra in the
                // result.
                setResult(RESULT_CANCELED, getIntent());
                finish();
            }
        });
        findViewById(R.id.select_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }

}
