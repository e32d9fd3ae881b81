/*
 * Value object for a video entry with a video URI, an image URL and an S3 flag. Through ToggleItem
 * it exposes the URI as its title and the flag as its visibility. equals, hashCode and toString
 * all use the three fields, so two entries match only when URI, URL and flag all agree.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import garverix.ToggleItem;

public final class VideoDbObject implements ToggleItem {
    private final String videoUri;
    private final String imageUrl;
    private final boolean isS3;

    public VideoDbObject(String videoUri, String imageUrl, boolean isS3) {
        // Both strings are checked for null here, so the later hashCode calls on them never see
        // null.
        Intrinsics.checkNotNullParameter(videoUri, "videoUri");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.videoUri = videoUri;
        this.imageUrl = imageUrl;
        this.isS3 = isS3;
    }
    @Override
    public boolean isVisible(){
        return isS3;
    }

    @Override
    public String getTitle(){
        return videoUri;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VideoDbObject)) return false;
        VideoDbObject item = (VideoDbObject) obj;
        if (!Intrinsics.areEqual(videoUri, item.videoUri)) return false;
        if (!Intrinsics.areEqual(imageUrl, item.imageUrl)) return false;
        return isS3 == item.isS3;
    }

    /**
     * Combines the same three fields as equals with multiplier 31, so equal objects always hash
     * alike.
     */
    public int hashCode() {
        int result = videoUri.hashCode();
        result = 31 * result + imageUrl.hashCode();
        result = 31 * result + (isS3 ? 1 : 0);
        return result;
    }

    public String toString() {
        return "VideoDbObject(videoUri=" + videoUri + ", imageUrl=" + imageUrl + ", isS3=" + isS3 + ")";
    }
}
