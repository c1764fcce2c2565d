/*
 * Gson fills the private fields by name through reflection, so field names must match the JSON
 * keys. The nested classes mirror the nesting from items to id and snippet, then to thumbnails and
 * their url. Callers reach everything through the VideoItem and Snippet getters, while Id and
 * Thumbnail stay private.
 */
package com.obnerio.xlyoutube;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Resposta JSON do endpoint search da YouTube Data API. */
public class VideoResponse {
    private List<VideoItem> items;

    public List<VideoItem> getItems() { return items; }

    public static class VideoItem {
        private Id id;
        private Snippet snippet;

        /**
         * An item whose JSON has no id object leaves id null, so this throws NullPointerException.
         */
        public String getVideoId() { return id.videoId; }
        public Snippet getSnippet() { return snippet; }
    }

    private static class Id { private String videoId; }

    public static class Snippet {
        private String title;
        private String channelTitle;
        private String description;
        private Thumbnails thumbnails;

        public String getTitle() { return title; }
        public String getChannelTitle() { return channelTitle; }
        public String getDescription() { return description; }
        public Thumbnails getThumbnails() { return thumbnails; }
    }

    public static class Thumbnails {
        /**
         * The JSON key is default, a Java keyword, so the field takes another name and this
         * annotation maps it back.
         */
        @SerializedName("default")
        private Thumbnail defaultThumbnail;
        private Thumbnail medium;
        private Thumbnail high;

        /** A maior miniatura presente (high, medium, default), ou null quando não há nenhuma. */
        public String getBestThumbnailUrl() {
            // With only medium and default present, medium's url is returned, as the adapter test
            // checks.
            Thumbnail best = high != null ? high : medium != null ? medium : defaultThumbnail;
            return best != null ? best.url : null;
        }
    }

    private static class Thumbnail { private String url; }
}
