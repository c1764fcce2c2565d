/*
 * Shows video search results in a RecyclerView and keeps only entries that carry a non-empty video
 * id. updateVideos refills the adapter's own list in place and redraws everything.
 * onCreateViewHolder inflates video_item rows, and each holder looks up its four views once.
 * onBindViewHolder fills those views from the item's snippet and loads the thumbnail with Glide. A
 * tap passes the id and title to the registered listener, or opens the video through an external
 * intent when no listener is set.
 */
package com.obnerio.xlyoutube;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    /**
     * Contains only items that passed the filter in updateVideos; getItemCount and
     * onBindViewHolder both read this list.
     */
    private List<VideoResponse.VideoItem> videoList;
    private Context context;
    /**
     * May stay null, in which case taps use openVideoInYouTube instead.
     */
    private OnVideoClickListener listener;

    public interface OnVideoClickListener {
        void onVideoClick(String videoId, String title);
    }

    public VideoAdapter(Context context) {
        this.context = context;
        this.videoList = new ArrayList<>();
    }

    public void setOnVideoClickListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the list first, so a null argument leaves it empty; for example, 5 results of which 2
     * lack an id produce 3 rows.
     */
    public void updateVideos(List<VideoResponse.VideoItem> newVideos) {
        videoList.clear();
        if (newVideos != null) {
            // FILTRAR: Apenas itens que são realmente VÍDEOS (têm videoId)
            for (VideoResponse.VideoItem item : newVideos) {
                String videoId = item.getVideoId();
                if (videoId != null && !videoId.isEmpty()) {
                    // Este item É um vídeo, adiciona na lista
                    videoList.add(item);
                } else {
                    // Este item NÃO é um vídeo, pula
                    Log.d("VIDEO_FILTER", "Item filtrado (não é vídeo): " + 
                          (item.getSnippet() != null ? item.getSnippet().getTitle() : "Sem título"));
                }
            }
        }
        // The whole list was replaced, so there are no per-item positions to report and a full
        // refresh is used.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.video_item, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1, so it always indexes the filtered list.
        VideoResponse.VideoItem video = videoList.get(position);

        String videoId = video.getVideoId();
        String title = video.getSnippet().getTitle();

        Log.d("BIND_VIDEO", "Binding vídeo: " + title + " | ID: " + videoId);

        // Título
        holder.textTitle.setText(title);

        // Canal
        String channelTitle = video.getSnippet().getChannelTitle();
        if (channelTitle != null && !channelTitle.isEmpty()) {
            holder.textChannel.setText("Canal: " + channelTitle);
        } else {
            holder.textChannel.setText("Canal desconhecido");
        }

        // Descrição
        String description = video.getSnippet().getDescription();
        if (description != null && !description.isEmpty()) {
            // A 250-character description shows its first 100 characters plus "...", 103 in all;
            // one of exactly 100 characters is kept whole.
            if (description.length() > 100) {
                description = description.substring(0, 100) + "...";
            }
            holder.textDescription.setText(description);
        } else {
            holder.textDescription.setText("Sem descrição disponível");
        }

        // Thumbnail
        String thumbnailUrl = video.getSnippet().getThumbnails().getBestThumbnailUrl();
        // Without a URL the view gets a grey background, and a recycled holder's earlier load is cleared.
        if (thumbnailUrl != null) {
            // Shows grey while the image loads and red if loading fails.
            Glide.with(context)
                    .load(thumbnailUrl)
                    .placeholder(android.R.color.darker_gray)
                    .error(android.R.color.holo_red_light)
                    .into(holder.imageThumbnail);
        } else {
            Glide.with(context).clear(holder.imageThumbnail);
            holder.imageThumbnail.setBackgroundColor(
                    context.getResources().getColor(android.R.color.darker_gray)
            );
        }

        // CLIQUE - APENAS SE FOR VÍDEO VÁLIDO
        holder.itemView.setOnClickListener(v -> {
            // Each bind installs a new click handler that captures this row's id and title, so a
            // recycled holder never acts on the video it showed before.
            Log.d("ITEM_CLICK", "Clicou no item: " + title + " | VideoID: " + videoId);

            if (videoId != null && !videoId.isEmpty()) {
                if (listener != null) {
                    listener.onVideoClick(videoId, title);
                } else {
                    Log.w("ITEM_CLICK", "Listener é nulo! Usando fallback...");
                    // Without a listener, the app opens the video outside itself instead of
                    // ignoring the tap.
                    openVideoInYouTube(videoId);
                }
            } else {
                Log.e("ITEM_CLICK", "VideoID é nulo ou vazio para: " + title);
                Toast.makeText(context, "Erro: Este item não é um vídeo válido", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * Tries the YouTube app's vnd.youtube scheme first; if that start throws, the same id is
     * opened as a watch URL by whatever handles https. The second startActivity is not inside a
     * try, so any exception it throws reaches the caller.
     */
    private void openVideoInYouTube(String videoId) {
        try {
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
            context.startActivity(appIntent);
        } catch (Exception e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/watch?v=" + videoId));
            context.startActivity(webIntent);
        }
    }

    /**
     * Caches the row's view lookups so binding does not search the layout again for each item.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView imageThumbnail;
        TextView textTitle;
        TextView textChannel;
        TextView textDescription;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            imageThumbnail = itemView.findViewById(R.id.imageViewThumbnail);
            textTitle = itemView.findViewById(R.id.textViewTitle);
            textChannel = itemView.findViewById(R.id.textViewChannel);
            textDescription = itemView.findViewById(R.id.textViewDescription);
        }
    }
}
