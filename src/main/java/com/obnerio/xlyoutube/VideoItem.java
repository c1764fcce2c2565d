/*
 * Holds five display strings for one video: title, thumbnail URL, video id, channel and views.
 * They are stored exactly as passed to the constructor, and because there are no setters an
 * instance never changes afterwards.
 */
package com.obnerio.xlyoutube;

public class VideoItem {
    private String title;
    private String thumbnailUrl;
    private String videoId;
    private String channel;
    private String views;

    public VideoItem(String title, String thumbnailUrl, String videoId, String channel, String views) {
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.videoId = videoId;
        this.channel = channel;
        this.views = views;
    }

    public String getTitle() { return title; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public String getVideoId() { return videoId; }
    public String getChannel() { return channel; }
    public String getViews() { return views; }
}
