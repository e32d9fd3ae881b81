package app.media;

import android.net.Uri;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.Closeable;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;

import player.SimplePlayerFactory;
import player.ProgressiveMediaSourceFactory;

import app.download.DownloadResult;

import exercise.ExerciseVideoSource;

import kc.l_2;
import kc.t_2;
import kc.w_2;

import ru.lannera.trainer.fit.views.WidgetStatus;

import garverix.ToggleItem;

import xa.c_2;
import xa.d_2;

/**
 * Downloads an exercise video through the repository and prepares it on a single player, emitting
 * Loading progress and then the ready Video status. Concurrent calls share one in-flight stream.
 * Once loading has finished, later calls get the prepared player straight away.
 */
public final class VideoLoader implements Closeable {
    private final SimpleExoPlayer player;
    private final AtomicBoolean playerReleased;
    private final ProgressiveMediaSourceFactory progressiveMediaSourceFactory;
    /**
     * Holds the stream of the load in progress so overlapping loadVideo calls share it instead of
     * starting a second download. Reset to null through clearSharedLoad.
     */
    private final AtomicReference sharedLoad;
    private ToggleItem video;
    private String imageUrl;
    private final SimplePlayerFactory videoPlayerFactory;
    private final ExerciseVideoSource videoRepository;
    /**
     * Only incremented here, and a retry happens only while it is 0. That gives at most one retry
     * per loader unless setRetryCount lowers it again.
     */
    private int retryCount;

    public VideoLoader(ExerciseVideoSource videoRepository, SimplePlayerFactory videoPlayerFactory, ProgressiveMediaSourceFactory progressiveMediaSourceFactory) {
        l_2.f(videoRepository, "videoRepository");
        l_2.f(videoPlayerFactory, "videoPlayerFactory");
        l_2.f(progressiveMediaSourceFactory, "progressiveMediaSourceFactory");
        this.videoRepository = videoRepository;
        this.videoPlayerFactory = videoPlayerFactory;
        this.progressiveMediaSourceFactory = progressiveMediaSourceFactory;
        this.player = videoPlayerFactory.create();
        this.playerReleased = new AtomicBoolean(false);
        this.sharedLoad = new AtomicReference();
    }

    /**
     * Runs from the callback attached at the end of loadVideo's chain, so the next loadVideo call
     * builds a new stream instead of reusing this one.
     */
    private static final void clearSharedLoad(VideoLoader videoLoader) {
        l_2.f(videoLoader, "this$0");
        videoLoader.sharedLoad.set(null);
    }

    private final c_2 createFileSource(File file) {
        c_2 flowable = c_2.g(emitter -> {
            prepareFileSource(this, file, emitter);
        }, xa.a_2.LATEST);
        l_2.e(flowable, "create(...)");
        return flowable;
    }

    /**
     * Runs per subscription. It attaches a fresh listener to the shared player, then sets the
     * source and prepares it. The order matters: attaching the listener first means no loading or
     * error callback from this preparation is missed.
     */
    private static final void prepareFileSource(VideoLoader videoLoader, File file, d_2 flowableEmitter) {
        l_2.f(videoLoader, "this$0");
        l_2.f(file, "$file");
        l_2.f(flowableEmitter, "emitter");
        ProgressiveMediaSourceFactory progressiveMediaSourceFactory = videoLoader.progressiveMediaSourceFactory;
        String url = Uri.fromFile(file).toString();
        l_2.e(url, "toString(...)");
        MediaSource mediaSource = progressiveMediaSourceFactory.create(url);
        t_2 failed = new t_2();
        w_2 listenerRef = new w_2();
        PlayerStateListener playerStateListener = new PlayerStateListener(failed, flowableEmitter, listenerRef, videoLoader);
        // Assigned after construction because the listener needs a reference to itself to remove
        // itself, and it cannot be passed in its own constructor arguments.
        listenerRef.s = playerStateListener;
        videoLoader.player.addListener((Player.Listener)playerStateListener);
        videoLoader.player.setMediaSource(mediaSource);
        videoLoader.player.prepare();
    }

    public static final String getImageUrl(VideoLoader videoLoader) {
        return videoLoader.imageUrl;
    }

    /**
     * On a failed preparation, the first time only, this resets the stored video in the repository
     * and runs the whole load again with the same video and image URL. Every later failure is
     * handed to c_2.o unchanged.
     */
    private final c_2 loadWithRetry(File file) {
        c_2 flowableOnErrorResumeNext = createFileSource(file).H(new bb.g_2() {
            public ud.a_2 apply(Throwable it) {
                l_2.f(it, "it");
                // The check happens before the increment. Starting from 0 this allows exactly one
                // retry.
                if (VideoLoader.getRetryCount(VideoLoader.this) == 0) {
                    VideoLoader.this.retryCount = retryCount + 1;
                    ExerciseVideoSource videoSource = VideoLoader.getVideoRepository(VideoLoader.this);
                    ToggleItem videoFile = VideoLoader.getVideo(VideoLoader.this);
                    String imageUrl = null;
                    if (videoFile == null) {
                        l_2.w("video");
                        videoFile = null;
                    }
                    videoSource.resetVideo(videoFile);
                    VideoLoader videoLoader = VideoLoader.this;
                    ToggleItem videoFile2 = VideoLoader.getVideo(videoLoader);
                    if (videoFile2 == null) {
                        l_2.w("video");
                        videoFile2 = null;
                    }
                    String imageUrl2 = VideoLoader.getImageUrl(VideoLoader.this);
                    if (imageUrl2 == null) {
                        l_2.w("imageUrl");
                    } else {
                        imageUrl = imageUrl2;
                    }
                    // Goes back through loadVideo, so if the player was marked ready in the
                    // meantime the retry returns it without downloading.
                    return VideoLoader.this.loadVideo(videoFile2, imageUrl);
                }
                return c_2.o(it);
            }

            @Override
            public Object apply(Object o) {
                return apply((Throwable) o);
            }
        });
        l_2.e(flowableOnErrorResumeNext, "onErrorResumeNext(...)");
        return flowableOnErrorResumeNext;
    }

    public static final int getRetryCount(VideoLoader videoLoader) {
        return videoLoader.retryCount;
    }

    public static final ToggleItem getVideo(VideoLoader videoLoader) {
        return videoLoader.video;
    }

    public static final ExerciseVideoSource getVideoRepository(VideoLoader videoLoader) {
        return videoLoader.videoRepository;
    }

    public static final AtomicBoolean getPlayerReleased(VideoLoader videoLoader) {
        return videoLoader.playerReleased;
    }

    public static final void setRetryCount(VideoLoader videoLoader, int count) {
        videoLoader.retryCount = count;
    }

    public static final c_2 retryFile(VideoLoader videoLoader, File file) {
        return videoLoader.loadWithRetry(file);
    }

    /**
     * Both values are stored before any early return, because the retry path reads them back
     * later.
     */
    public final c_2 loadVideo(ToggleItem video, String str) {
        l_2.f(video, "video");
        l_2.f(str, "imageUrl");
        this.video = video;
        this.imageUrl = str;
        // Set by the listener once loading has finished. From then on the prepared player is
        // returned directly and the repository is not asked again.
        if (this.playerReleased.get()) {
            c_2 ready = c_2.y(new WidgetStatus.Video(this.player));
            l_2.e(ready, "just(...)");
            return ready;
        }
        // A load already running is returned as is, so every caller sees the same progress and
        // result.
        c_2 flowable = (c_2) this.sharedLoad.get();
        if (flowable != null) {
            return flowable;
        }
        c_2 shared = this.videoRepository.fetchVideo(video).B(wa.b_2.c()).q(new bb.g_2() {
            public ud.a_2 apply(DownloadResult it) {
                l_2.f(it, "it");
                // Success goes on to prepare the downloaded file, with one retry allowed. Progress
                // becomes a Loading status carrying imageUrl. Any other result type throws.
                if (it instanceof DownloadResult.Success) {
                    return VideoLoader.retryFile(VideoLoader.this, ((DownloadResult.Success)it).getFile());
                }
                if (it instanceof DownloadResult.Progress) {
                    c_2 loading = c_2.y(new WidgetStatus.Loading(str, ((DownloadResult.Progress)it).getProgress()));
                    l_2.c(loading);
                    return loading;
                }
                throw new NoWhenBranchMatchedException();
            }

            @Override
            public Object apply(Object o) {
                return apply((DownloadResult) o);
            }
        }).j(() -> {
            clearSharedLoad(this);
        }).K();
        l_2.e(shared, "share(...)");
        this.sharedLoad.set(shared);
        return shared;
    }

    public final void pause() {
        this.player.setPlayWhenReady(false);
    }

    public final void play() {
        this.player.setPlayWhenReady(true);
    }

    @Override
    public void close() {
        this.player.release();
    }

    /**
     * Exposed so the listener can remove itself and emit this same player in the Video status.
     */
    public final SimpleExoPlayer getPlayer() {
        return this.player;
    }
}
