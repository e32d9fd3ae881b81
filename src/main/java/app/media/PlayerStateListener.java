/*
 * Turns the shared VideoLoader player's loading and error callbacks into one result on an RxJava
 * emitter for a single prepare call. VideoLoader.prepareFileSource builds the listener and stores
 * it in the ObjectRef it passed in. It then adds the listener to the player before setting the
 * media source and calling prepare. The listener reads that reference later to detach itself. The
 * BooleanRef links the two callbacks that react: an error sets it, and the loading callback then
 * stays silent.
 */
package app.media;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ru.lannera.trainer.fit.views.WidgetStatus;

import io.reactivex.FlowableEmitter;

/**
 * Single-use listener for one file preparation. It reports the first success or the first error to
 * its emitter and then removes itself from the shared player. Every other callback only passes its
 * arguments to the Player.Listener default.
 */
public final class PlayerStateListener implements Player.Listener {
   /**
    * Set once an error has been reported, so a loading-stopped event that arrives afterwards does
    * not also emit a success into the already failed emitter.
    */
   final Ref.BooleanRef failed;
   /**
    * Receives either one WidgetStatus.Video on success or one IllegalStateException on error. This
    * listener never calls onComplete on it.
    */
   final FlowableEmitter emitter;
   /**
    * Holds this listener itself. The reference is created before the listener exists and filled by
    * the caller right after construction, so it is read only at removal time.
    */
   final Ref.ObjectRef listener;
   /**
    * Owner of the shared player that the listener detaches from, and of the prepared flag flipped
    * on success.
    */
   final VideoLoader loader;

   PlayerStateListener(Ref.BooleanRef failed, FlowableEmitter emitter, Ref.ObjectRef listener, VideoLoader loader) {
      this.failed = failed;
      this.emitter = emitter;
      this.listener = listener;
      this.loader = loader;
   }

   @Override
   public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
      Player.Listener.super.onAudioAttributesChanged(audioAttributes);
   }

   @Override
   public void onAudioSessionIdChanged(int i) {
      Player.Listener.super.onAudioSessionIdChanged(i);
   }

   @Override
   public void onAvailableCommandsChanged(Player.Commands commands) {
      Player.Listener.super.onAvailableCommandsChanged(commands);
   }

   @Override
   public void onCues(CueGroup cueGroup) {
      Player.Listener.super.onCues(cueGroup);
   }

   @Override
   public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
      Player.Listener.super.onDeviceInfoChanged(deviceInfo);
   }

   @Override
   public void onDeviceVolumeChanged(int i, boolean flag) {
      Player.Listener.super.onDeviceVolumeChanged(i, flag);
   }

   @Override
   public void onEvents(Player player, Player.Events events) {
      Player.Listener.super.onEvents(player, events);
   }

   @Override
   public void onIsLoadingChanged(boolean isLoading) {
      Player.Listener.super.onIsLoadingChanged(isLoading);
      // Loading turning false with no error recorded counts as the file being ready. For example,
      // isLoading=false with failed=false emits once and detaches the listener, while
      // isLoading=true does nothing.
      if (!isLoading && !this.failed.element) {
         // Marks the player as prepared, so later VideoLoader.loadVideo calls return the player at
         // once instead of starting another load.
         VideoLoader.getPlayerReleased(this.loader).set(true);
         this.emitter.onNext(new WidgetStatus.Video(this.loader.getPlayer()));
         // Detaching after the first result keeps later loading changes on the shared player from
         // emitting again into the same emitter.
         if (this.listener.element != null) {
            SimpleExoPlayer exoPlayer = this.loader.getPlayer();
            Object obj = this.listener.element;
            Intrinsics.checkNotNull(obj);
            exoPlayer.removeListener((Player.Listener)obj);
         }
      }
   }

   @Override
   public void onIsPlayingChanged(boolean isPlaying) {
      Player.Listener.super.onIsPlayingChanged(isPlaying);
   }

   @Override
   public void onLoadingChanged(boolean isLoading) {
      Player.Listener.super.onLoadingChanged(isLoading);
   }

   @Override
   public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
      Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
   }

   @Override
   public void onMediaItemTransition(MediaItem mediaItem, int reason) {
      Player.Listener.super.onMediaItemTransition(mediaItem, reason);
   }

   @Override
   public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
      Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
   }

   @Override
   public void onMetadata(Metadata metadata) {
      Player.Listener.super.onMetadata(metadata);
   }

   @Override
   public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
      Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
   }

   @Override
   public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
      Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
   }

   @Override
   public void onPlaybackStateChanged(int playbackState) {
      Player.Listener.super.onPlaybackStateChanged(playbackState);
   }

   @Override
   public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
      Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
   }

   @Override
   public void onPlayerError(PlaybackException error) {
      Intrinsics.checkNotNullParameter(error, "error");
      Player.Listener.super.onPlayerError(error);
      // Set first, so any loading callback still delivered to this listener cannot report success
      // after the error.
      this.failed.element = true;
      // The PlaybackException is not passed on. Downstream sees only an IllegalStateException, and
      // VideoLoader.loadWithRetry reacts to that error by deciding whether to retry once.
      this.emitter.onError(new IllegalStateException("A"));
      if (this.listener.element != null) {
         SimpleExoPlayer exoPlayer = this.loader.getPlayer();
         Object obj = this.listener.element;
         Intrinsics.checkNotNull(obj);
         exoPlayer.removeListener((Player.Listener)obj);
      }
   }

   @Override
   public void onPlayerErrorChanged(PlaybackException error) {
      Player.Listener.super.onPlayerErrorChanged(error);
   }

   @Override
   public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
   }

   @Override
   public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
      Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
   }

   @Override
   public void onPositionDiscontinuity(int reason) {
      Player.Listener.super.onPositionDiscontinuity(reason);
   }

   @Override
   public void onRenderedFirstFrame() {
      Player.Listener.super.onRenderedFirstFrame();
   }

   @Override
   public void onRepeatModeChanged(int repeatMode) {
      Player.Listener.super.onRepeatModeChanged(repeatMode);
   }

   @Override
   public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
      Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
   }

   @Override
   public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
      Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
   }

   // Player.Listener no longer declares this callback (ExoPlayer 2.19), so nothing calls it.
   public void onSeekProcessed() {
   }

   @Override
   public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
      Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
   }

   @Override
   public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
      Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
   }

   @Override
   public void onSurfaceSizeChanged(int width, int height) {
      Player.Listener.super.onSurfaceSizeChanged(width, height);
   }

   @Override
   public void onTimelineChanged(Timeline timeline, int reason) {
      Player.Listener.super.onTimelineChanged(timeline, reason);
   }

   @Override
   public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
      Player.Listener.super.onTrackSelectionParametersChanged(parameters);
   }

   @Override
   public void onTracksChanged(Tracks tracks) {
      Player.Listener.super.onTracksChanged(tracks);
   }

   @Override
   public void onVideoSizeChanged(VideoSize videoSize) {
      Player.Listener.super.onVideoSizeChanged(videoSize);
   }

   @Override
   public void onVolumeChanged(float volume) {
      Player.Listener.super.onVolumeChanged(volume);
   }

   @Override
   public void onCues(List list) {
      Player.Listener.super.onCues(list);
   }

   @Override
   public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
      Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
   }
}
