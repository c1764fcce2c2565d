/*
 * Robolectric tests that drive MainActivity and VideoPlayerActivity against a local HTTP server
 * that answers the search and thumbnail requests. That server runs once per class as a separate
 * java process. Search tests type a query, click the button, then poll the main looper until the
 * worker thread's results reach the RecyclerView. Other tests bind VideoAdapter directly from
 * inline JSON to check thumbnails, an empty thumbnails object, a null list and the click fallback.
 * startStub must run before any search, so the server is listening and youtube.api.url points at
 * it.
 */
package com.obnerio.xlyoutube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static Process stub;
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh activity taken
     * through its lifecycle.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @BeforeClass
    public static void startStub() throws Exception {
        // Launches the server with the java source-file launcher on port 8089, which needs the
        // stubs folder under the working directory.
        stub = new ProcessBuilder("java", "stubs/YouTubeStub.java", "8089").start();
        // Blocks until the server prints its startup line. It prints that only after
        // server.start(), so no request races the start.
        stub.getInputStream().read();
        System.setProperty("youtube.api.url", "http://localhost:8089");
    }

    @AfterClass
    public static void stopStub() {
        stub.destroy();
    }

    private static void idleUntil(BooleanSupplier done) throws Exception {
        // Polls up to 100 times with 100 ms sleeps, about 10 seconds, idling the main looper each
        // time so work posted to it runs. On timeout it returns quietly and leaves the following
        // assertion to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private RecyclerView search(String query) throws Exception {
        ((EditText) activity.findViewById(R.id.editTextSearch)).setText(query);
        activity.findViewById(R.id.buttonSearch).performClick();
        RecyclerView rows = activity.findViewById(R.id.recyclerViewVideos);
        // Waiting for a child view, not just an item count, ensures a layout pass has created rows
        // to inspect.
        idleUntil(() -> rows.getChildCount() > 0);
        return rows;
    }

    private static void assertRow(View row, String texts) throws Exception {
        // Wraps the existing row in a new holder only to reach its child views through the
        // holder's fields.
        VideoAdapter.VideoViewHolder holder = new VideoAdapter.VideoViewHolder(row);
        assertEquals(texts, holder.textTitle.getText() + "|" + holder.textChannel.getText() + "|" + holder.textDescription.getText());
        // The thumbnail loads asynchronously, so this waits until the image view holds a bitmap
        // from the server's PNG.
        idleUntil(() -> holder.imageThumbnail.getDrawable() instanceof BitmapDrawable);
        assertEquals(BitmapDrawable.class, holder.imageThumbnail.getDrawable().getClass());
    }

    private VideoAdapter.VideoViewHolder bind(VideoAdapter adapter, String items) {
        // Wrapping the array in an items object lets Gson parse it like a search response. Gson's
        // default parsing accepts the unquoted names and values these tests use.
        adapter.updateVideos(new Gson().fromJson("{items:" + items + "}", VideoResponse.class).getItems());
        // Any FrameLayout serves as the parent for inflation; only position 0 is bound here.
        VideoAdapter.VideoViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void searchShowsTheMatchingVideosWithoutTheChannel() throws Exception {
        // The uppercase query still matches because the server lowercases both the query and the
        // catalogue text.
        RecyclerView rows = search("RECEITA");
        assertEquals(3, rows.getAdapter().getItemCount());
        // The expected texts include a Canal: prefix and fallback texts for a missing channel or
        // description. A long description must be cut and end in ...
        assertRow(rows.getChildAt(0), "Receita de bolo|Canal: Cozinha da Vó|Bolo de cenoura fofinho com cobertura "
                + "de chocolate que endurece, feito passo a passo e sem batedeira...");
        assertRow(rows.getChildAt(1), "Receita de pão|Canal desconhecido|Pão caseiro em 40 minutos.");
        assertRow(rows.getChildAt(2), "Bolo de chocolate: receita fácil|Canal: Doces e Cia|Sem descrição disponível");
    }

    @Test
    public void adapterRules() throws Exception {
        VideoAdapter adapter = new VideoAdapter(activity);
        // The first item's high thumbnail points at the server's image path for a 1 by 1 image in
        // colour 0. The second item has an empty thumbnails object.
        VideoAdapter.VideoViewHolder holder = bind(adapter, "[{id:{videoId:a},snippet:{thumbnails:{high:{url:'"
                + "http://localhost:8089/vi/0/1/1.png'}}}},{id:{videoId:b},snippet:{thumbnails:{}}}]");
        idleUntil(() -> holder.imageThumbnail.getDrawable() instanceof BitmapDrawable);
        // Rebinding the same holder, as recycling does, must replace the loaded bitmap for an item
        // without thumbnails.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(ColorDrawable.class, holder.imageThumbnail.getDrawable().getClass());
        assertEquals(0xffaaaaaa, ((ColorDrawable) holder.imageThumbnail.getBackground()).getColor());
        // searchVideos passes null after a failed request, and the adapter must then count zero
        // items rather than throw.
        adapter.updateVideos(null);
        assertEquals(0, adapter.getItemCount());

        Gson gson = new Gson();
        assertEquals("m", gson.fromJson("{default:{url:d},medium:{url:m}}", VideoResponse.Thumbnails.class).getBestThumbnailUrl());
        assertNull(gson.fromJson("{}", VideoResponse.Thumbnails.class).getBestThumbnailUrl());
    }

    @Test
    public void tapOnSearchedRowOpensThePlayer() throws Exception {
        search("serra").getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it, and the test then builds
        // the player from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        assertEquals("Trilha na serra", ((TextView) player.findViewById(R.id.textVideoTitle)).getText().toString());
        WebView webView = player.findViewById(R.id.webViewPlayer);
        assertEquals(true, webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://www.youtube.com/embed/trilha04ser", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void tapWithoutListenerOpensTheYouTubeApp() {
        // A fresh adapter has no listener set, so the tap must fall back to a VIEW intent with the
        // vnd.youtube scheme.
        bind(new VideoAdapter(activity), "[{id:{videoId:abc},snippet:{thumbnails:{}}}]").itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("vnd.youtube:abc", intent.getDataString());
    }
}
