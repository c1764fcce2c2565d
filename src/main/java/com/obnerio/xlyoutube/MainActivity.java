/*
 * Shows a search box above a list of videos. Pressing the search button queries the YouTube Data
 * API search endpoint on a background thread. Gson parses the JSON into VideoResponse, and the
 * items go to VideoAdapter on the UI thread. Tapping a row starts VideoPlayerActivity with the
 * video's id and title as extras.
 */
package com.obnerio.xlyoutube;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.List;

public class MainActivity extends Activity {

    private VideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        EditText editTextSearch = findViewById(R.id.editTextSearch);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewVideos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoAdapter(this);
        // The extra names videoId and title must match the ones VideoPlayerActivity reads, or the
        // player gets null for them.
        adapter.setOnVideoClickListener((videoId, title) -> startActivity(new Intent(this, VideoPlayerActivity.class)
                .putExtra("videoId", videoId).putExtra("title", title)));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.buttonSearch).setOnClickListener(
                v -> searchVideos(editTextSearch.getText().toString()));
    }

    // Busca fora da thread principal; uma falha entrega null (lista vazia).
    private void searchVideos(String query) {
        // The base URL comes from a system property so tests can point it at a local server. The
        // query is URL-encoded, so bolo de chocolate is sent as bolo%20de%20chocolate.
        String url = System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3")
                + "/search?part=snippet&maxResults=25&q=" + Uri.encode(query)
                + "&key=" + Uri.encode(System.getProperty("youtube.api.key", ""));
        new Thread(() -> {
            List<VideoResponse.VideoItem> videos = null;
            try (Reader reader = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
                videos = new Gson().fromJson(reader, VideoResponse.class).getItems();
            } catch (Exception e) {
                Log.e("SEARCH", "Falha na busca: " + query, e);
            }
            // The lambda below cannot capture videos because it is reassigned, so the result is
            // copied into an effectively final local first.
            List<VideoResponse.VideoItem> result = videos;
            // Adapter updates must happen on the main thread, so the result is posted there
            // instead of applied from this worker thread.
            runOnUiThread(() -> adapter.updateVideos(result));
        }).start();
    }
}
