/*
 * Plays one video in a WebView. It shows the title extra and loads the YouTube embed page for the
 * videoId extra, with JavaScript enabled for the embedded player.
 */
package com.obnerio.xlyoutube;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

public class VideoPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        ((TextView) findViewById(R.id.textVideoTitle)).setText(getIntent().getStringExtra("title"));

        WebView webViewPlayer = findViewById(R.id.webViewPlayer);
        webViewPlayer.getSettings().setJavaScriptEnabled(true);
        webViewPlayer.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("videoId"));
    }
}
