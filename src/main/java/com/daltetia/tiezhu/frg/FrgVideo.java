/*
 * Plays a video from the host activity's intent full screen, with iv_img and progress_bar covering
 * it until playback starts. create reads the "url" and "img" extras, binds the views, passes img
 * to iv_img and hands url to playMp4. playMp4 attaches a MediaController and starts playback. It
 * hides the cover views once the first frame renders, and makes taps on the background either show
 * the controller or, if it is already showing, close the activity. The action bar is hidden.
 */
package com.daltetia.tiezhu.frg;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tiezhu.R;

public class FrgVideo extends BaseFrg {

    private VideoView surfaceView;
    private String url, img;
    private RelativeLayout rel_bg;
    public MImageView iv_img;
    public ProgressBar progress_bar;

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout is set first so that the findViewById lookups below resolve against it.
        setContentView(R.layout.dialog_vidoe);
        // Both extras come from the host activity's Intent, not from fragment arguments, so
        // whoever starts this screen must put "url" and "img" on that Intent.
        url = getActivity().getIntent().getStringExtra("url");
        img = getActivity().getIntent().getStringExtra("img");
        surfaceView = (VideoView) findViewById(R.id.surfaceView);
        rel_bg = (RelativeLayout) findViewById(R.id.rel_bg);
        iv_img = (MImageView) findViewById(R.id.iv_img);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        iv_img.setObj(img);
        playMp4(url);
    }

    /**
     * 播放视频
     */
    @TargetApi(17)
    private void playMp4(String url) {
        final MediaController controller = new MediaController(getContext());
        surfaceView.setMediaController(controller);
        surfaceView.setVideoURI(Uri.parse(url));
        surfaceView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int i2) {
                // MEDIA_INFO_VIDEO_RENDERING_START only arrives once the first frame is drawn, so
                // the cover image and spinner stay up through buffering. This constant needs API
                // 17, hence the @TargetApi(17) on the method.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    iv_img.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.GONE);
                }
                // Returning false reports the info event as not handled.
                return false;
            }
        });
        // VideoView defers the actual start until the player is prepared, so calling start right
        // after setVideoURI is allowed.
        surfaceView.start();
        surfaceView.requestFocus();
        rel_bg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The controller hides itself after its default timeout, so a tap after that shows
                // it again rather than closing the activity.
                if (controller.isShowing()) {
                    getActivity().finish();
                } else {
                    controller.show();
                }
            }
        });

    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        actionBar.setVisibility(View.GONE);
    }

}
