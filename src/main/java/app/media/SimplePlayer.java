/*
 * Owns one ExoPlayer created from the given factory and plays one progressive media source at a
 * time from a URI. The player starts paused. load replaces the current source and prepares it,
 * play and pause only toggle playWhenReady, and close releases the player, after which it cannot
 * be used again.
 */
package app.media;

import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.Closeable;

import player.SimplePlayerFactory;
import player.ProgressiveMediaSourceFactory;

import kotlin.jvm.internal.Intrinsics;

public final class SimplePlayer implements Closeable {
    private final ProgressiveMediaSourceFactory mediaSourceFactory;
    private final SimpleExoPlayer player;
    private final SimplePlayerFactory playerFactory;

    public SimplePlayer(SimplePlayerFactory playerFactory, ProgressiveMediaSourceFactory progressiveMediaSourceFactory) {
        Intrinsics.checkNotNullParameter(playerFactory, "playerFactory");
        Intrinsics.checkNotNullParameter(progressiveMediaSourceFactory, "progressiveMediaSourceFactory");
        this.playerFactory = playerFactory;
        this.mediaSourceFactory = progressiveMediaSourceFactory;
        SimpleExoPlayer createdPlayer = playerFactory.create();
        // Starting paused lets load prepare and buffer the media without playback beginning until
        // play is called.
        createdPlayer.setPlayWhenReady(false);
        this.player = createdPlayer;
    }

    public final void load(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        SimpleExoPlayer simpleExoPlayer = this.player;
        ProgressiveMediaSourceFactory sourceFactory = this.mediaSourceFactory;
        String url = uri.toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        // setMediaSource replaces whatever was loaded before. prepare then starts loading the new
        // source, and playback begins only once play has set playWhenReady.
        simpleExoPlayer.setMediaSource(sourceFactory.create(url));
        this.player.prepare();
    }

    public final void pause() {
        this.player.setPlayWhenReady(false);
    }

    public final void play() {
        this.player.setPlayWhenReady(true);
    }

    public final void setVolume(float volume) {
        this.player.setVolume(volume);
    }

    @Override
    public void close() {
        this.player.release();
    }
}
