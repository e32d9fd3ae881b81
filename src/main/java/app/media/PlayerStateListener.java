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
import com.google.android.exoplayer2.s2_2;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import kc.l_2;
import kc.t_2;
import kc.w_2;

import ru.lannera.trainer.fit.views.WidgetStatus;

import xa.d_2;

/**
 * Single-use listener for one file preparation. It reports the first success or the first error to
 * its emitter and then removes itself from the shared player. Every other callback only passes its
 * arguments to s2_2.
 */
public final class PlayerStateListener implements Player.Listener {
   /**
    * Set on error so that a loading-finished callback arriving afterwards does not also report
    * success.
    */
   final t_2 failed;
   final d_2 emitter;
   /**
    * Holds this listener itself, filled in by the creator after construction. It is checked for
    * null before removal.
    */
   final w_2 listener;
   final VideoLoader loader;

   PlayerStateListener(t_2 failed, d_2 emitter, w_2 listener, VideoLoader loader) {
      this.failed = failed;
      this.emitter = emitter;
      this.listener = listener;
      this.loader = loader;
   }

   @Override
   public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
      s2_2.a(this, audioAttributes);
   }

   @Override
   public void onAudioSessionIdChanged(int i) {
      s2_2.b(this, i);
   }

   @Override
   public void onAvailableCommandsChanged(Player.Commands commands) {
      s2_2.c(this, commands);
   }

   @Override
   public void onCues(CueGroup cueGroup) {
      s2_2.d(this, cueGroup);
   }

   @Override
   public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
      s2_2.f(this, deviceInfo);
   }

   @Override
   public void onDeviceVolumeChanged(int i, boolean flag) {
      s2_2.g(this, i, flag);
   }

   @Override
   public void onEvents(Player player, Player.Events events) {
      s2_2.h(this, player, events);
   }

   @Override
   public void onIsLoadingChanged(boolean isLoading) {
      s2_2.i(this, isLoading);
      // Loading stopping with no earlier error is taken as success. Marking the loader makes later
      // loadVideo calls skip the download and reuse the player.
      if (!isLoading && !this.failed.s) {
         VideoLoader.getPlayerReleased(this.loader).set(true);
         // Emitted before the listener is removed. The shared player is the one wrapped in the
         // status.
         this.emitter.f(new WidgetStatus.Video(this.loader.getPlayer()));
         if (this.listener.s != null) {
            SimpleExoPlayer exoPlayer = this.loader.getPlayer();
            Object obj = this.listener.s;
            l_2.c(obj);
            // Removed so that later loading changes on the shared player, such as a retry
            // preparing another file, do not emit on this emitter again.
            exoPlayer.removeListener((Player.Listener)obj);
         }
      }
   }

   @Override
   public void onIsPlayingChanged(boolean isPlaying) {
      s2_2.j(this, isPlaying);
   }

   @Override
   public void onLoadingChanged(boolean isLoading) {
      s2_2.k(this, isLoading);
   }

   @Override
   public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
      s2_2.l(this, maxSeekToPreviousPositionMs);
   }

   @Override
   public void onMediaItemTransition(MediaItem mediaItem, int reason) {
      s2_2.m(this, mediaItem, reason);
   }

   @Override
   public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
      s2_2.n(this, mediaMetadata);
   }

   @Override
   public void onMetadata(Metadata metadata) {
      s2_2.o(this, metadata);
   }

   @Override
   public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
      s2_2.p(this, playWhenReady, reason);
   }

   @Override
   public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
      s2_2.q(this, playbackParameters);
   }

   @Override
   public void onPlaybackStateChanged(int playbackState) {
      s2_2.r(this, playbackState);
   }

   @Override
   public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
      s2_2.s(this, playbackSuppressionReason);
   }

   /**
    * failed is set before the error is emitted, so a later isLoading=false cannot report success.
    * The error sent downstream is a new IllegalStateException, not the playback error. The retry
    * path in VideoLoader does not look at which error it was.
    */
   @Override
   public void onPlayerError(PlaybackException error) {
      l_2.f(error, "error");
      s2_2.t(this, error);
      this.failed.s = true;
      this.emitter.c(new IllegalStateException("A"));
      if (this.listener.s != null) {
         SimpleExoPlayer exoPlayer = this.loader.getPlayer();
         Object obj = this.listener.s;
         l_2.c(obj);
         exoPlayer.removeListener((Player.Listener)obj);
      }
   }

   @Override
   public void onPlayerErrorChanged(PlaybackException error) {
      s2_2.u(this, error);
   }

   @Override
   public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      s2_2.v(this, playWhenReady, playbackState);
   }

   @Override
   public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
      s2_2.w(this, mediaMetadata);
   }

   @Override
   public void onPositionDiscontinuity(int reason) {
      s2_2.x(this, reason);
   }

   @Override
   public void onRenderedFirstFrame() {
      s2_2.z(this);
   }

   @Override
   public void onRepeatModeChanged(int repeatMode) {
      s2_2.A(this, repeatMode);
   }

   @Override
   public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
      s2_2.B(this, seekBackIncrementMs);
   }

   @Override
   public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
      s2_2.C(this, seekForwardIncrementMs);
   }

   @Override
   public void onSeekProcessed() {
      s2_2.D(this);
   }

   @Override
   public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
      s2_2.E(this, shuffleModeEnabled);
   }

   @Override
   public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
      s2_2.F(this, skipSilenceEnabled);
   }

   @Override
   public void onSurfaceSizeChanged(int width, int height) {
      s2_2.G(this, width, height);
   }

   @Override
   public void onTimelineChanged(Timeline timeline, int reason) {
      s2_2.H(this, timeline, reason);
   }

   @Override
   public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
      s2_2.I(this, parameters);
   }

   @Override
   public void onTracksChanged(Tracks tracks) {
      s2_2.J(this, tracks);
   }

   @Override
   public void onVideoSizeChanged(VideoSize videoSize) {
      s2_2.K(this, videoSize);
   }

   @Override
   public void onVolumeChanged(float volume) {
      s2_2.L(this, volume);
   }

   @Override
   public void onCues(List list) {
      s2_2.e(this, list);
   }

   @Override
   public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
      s2_2.y(this, oldPosition, newPosition, reason);
   }
}
