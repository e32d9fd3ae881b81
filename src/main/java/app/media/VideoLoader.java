/*
 * Turns an exercise video into a stream of widget states for one shared ExoPlayer. The stream
 * carries download progress first, then the player once the downloaded file is prepared. loadVideo
 * observes the video through the video source and maps each progress result to a Loading state.
 * The finished file becomes a Flowable that prepares it through a one-shot PlayerStateListener.
 * The combined stream is shared, so concurrent callers join the same load. After a successful
 * preparation, loadVideo returns the player directly. A failed preparation triggers one
 * reset-and-reload, tracked by retryCount.
 */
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ru.lannera.trainer.fit.views.WidgetStatus;

import garverix.ToggleItem;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public final class VideoLoader implements Closeable {
    /**
     * Created once in the constructor and reused for every load. close releases it.
     */
    private final SimpleExoPlayer player;
    /**
     * Set true by PlayerStateListener once a file has finished preparing. From then on loadVideo
     * returns the player directly, and nothing here sets it back to false.
     */
    private final AtomicBoolean playerReleased;
    private final ProgressiveMediaSourceFactory progressiveMediaSourceFactory;
    /**
     * The shared Flowable of the load in progress, or null. It lets a second loadVideo call join
     * the running load instead of starting another.
     */
    private final AtomicReference sharedLoad;
    /**
     * The last video and image URL given to loadVideo, reused when loadWithRetry reloads.
     */
    private ToggleItem video;
    private String imageUrl;
    private final SimplePlayerFactory videoPlayerFactory;
    private final ExerciseVideoSource videoRepository;
    /**
     * Number of retries made so far. loadWithRetry retries only while this is 0, so a loader
     * retries at most once unless setRetryCount lowers it.
     */
    private int retryCount;

    public VideoLoader(ExerciseVideoSource videoRepository, SimplePlayerFactory videoPlayerFactory, ProgressiveMediaSourceFactory progressiveMediaSourceFactory) {
        Intrinsics.checkNotNullParameter(videoRepository, "videoRepository");
        Intrinsics.checkNotNullParameter(videoPlayerFactory, "videoPlayerFactory");
        Intrinsics.checkNotNullParameter(progressiveMediaSourceFactory, "progressiveMediaSourceFactory");
        this.videoRepository = videoRepository;
        this.videoPlayerFactory = videoPlayerFactory;
        this.progressiveMediaSourceFactory = progressiveMediaSourceFactory;
        this.player = videoPlayerFactory.create();
        this.playerReleased = new AtomicBoolean(false);
        this.sharedLoad = new AtomicReference();
    }

    /**
     * Runs from the callback attached at the end of loadVideo's chain and before a retry, so the
     * next loadVideo call builds a new stream instead of reusing this one.
     */
    private static final void clearSharedLoad(VideoLoader videoLoader) {
        Intrinsics.checkNotNullParameter(videoLoader, "this$0");
        videoLoader.sharedLoad.set(null);
    }

    /**
     * Nothing happens until subscription. Each subscriber runs prepareFileSource again, which
     * attaches another listener and re-prepares the player. LATEST keeps only the newest state
     * when downstream is slow.
     */
    private final Flowable createFileSource(File file) {
        Flowable flowable = Flowable.create(emitter -> {
            prepareFileSource(this, file, emitter);
        }, BackpressureStrategy.LATEST);
        Intrinsics.checkNotNullExpressionValue(flowable, "create(...)");
        return flowable;
    }

    /**
     * Wires a fresh PlayerStateListener to the emitter and starts preparing the file. The result
     * arrives later through that listener's callbacks.
     */
    private static final void prepareFileSource(VideoLoader videoLoader, File file, FlowableEmitter flowableEmitter) {
        Intrinsics.checkNotNullParameter(videoLoader, "this$0");
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(flowableEmitter, "emitter");
        ProgressiveMediaSourceFactory progressiveMediaSourceFactory = videoLoader.progressiveMediaSourceFactory;
        String url = Uri.fromFile(file).toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        MediaSource mediaSource = progressiveMediaSourceFactory.create(url);
        Ref.BooleanRef failed = new Ref.BooleanRef();
        Ref.ObjectRef listenerRef = new Ref.ObjectRef();
        PlayerStateListener playerStateListener = new PlayerStateListener(failed, flowableEmitter, listenerRef, videoLoader);
        // The listener is stored in its own reference before it is added, so it can find and
        // remove itself after reporting.
        listenerRef.element = playerStateListener;
        // Added before prepare, so the listener sees the loading and error callbacks that prepare
        // triggers.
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
     * handed to Flowable.error unchanged.
     */
    private final Flowable loadWithRetry(File file) {
        Flowable flowableOnErrorResumeNext = createFileSource(file).onErrorResumeNext(new Function() {
            public Publisher apply(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // For example, the first failure sees retryCount 0, sets it to 1 and reloads. A
                // second failure sees 1 and falls through to Flowable.error.
                if (VideoLoader.getRetryCount(VideoLoader.this) == 0) {
                    VideoLoader.this.retryCount = retryCount + 1;
                    ExerciseVideoSource videoSource = VideoLoader.getVideoRepository(VideoLoader.this);
                    ToggleItem videoFile = VideoLoader.getVideo(VideoLoader.this);
                    String imageUrl = null;
                    if (videoFile == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("video");
                        videoFile = null;
                    }
                    // The reset happens before the reload starts observing the video again.
                    videoSource.resetVideo(videoFile);
                    VideoLoader videoLoader = VideoLoader.this;
                    ToggleItem videoFile2 = VideoLoader.getVideo(videoLoader);
                    if (videoFile2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("video");
                        videoFile2 = null;
                    }
                    String imageUrl2 = VideoLoader.getImageUrl(VideoLoader.this);
                    if (imageUrl2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageUrl");
                    } else {
                        imageUrl = imageUrl2;
                    }
                    // Cleared before calling loadVideo. Otherwise loadVideo would find the
                    // still-cached shared stream and return it instead of starting a new load.
                    VideoLoader.clearSharedLoad(VideoLoader.this);
                    // The new load's stream, including its Loading states, takes the place of the
                    // error in the outer stream.
                    return VideoLoader.this.loadVideo(videoFile2, imageUrl);
                }
                return Flowable.error(it);
            }

            @Override
            public Object apply(Object o) {
                return apply((Throwable) o);
            }
        });
        Intrinsics.checkNotNullExpressionValue(flowableOnErrorResumeNext, "onErrorResumeNext(...)");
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

    public static final Flowable retryFile(VideoLoader videoLoader, File file) {
        return videoLoader.loadWithRetry(file);
    }

    /**
     * The video and image URL are stored before anything else, so a later retry reuses them even
     * when this call returns early.
     */
    public final Flowable loadVideo(ToggleItem video, String str) {
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(str, "imageUrl");
        this.video = video;
        this.imageUrl = str;
        // After one successful preparation, the player is emitted as a single ready state,
        // whatever video is asked for.
        if (this.playerReleased.get()) {
            Flowable ready = Flowable.just(new WidgetStatus.Video(this.player));
            Intrinsics.checkNotNullExpressionValue(ready, "just(...)");
            return ready;
        }
        // A load already running is returned as it is, so a second caller shares its events
        // without starting a second observation.
        Flowable flowable = (Flowable) this.sharedLoad.get();
        if (flowable != null) {
            return flowable;
        }
        // Results move to the Android main thread first, so prepareFileSource and its player calls
        // run there.
        Flowable shared = this.videoRepository.observeVideo(video).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function() {
            public Publisher apply(DownloadResult it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Success becomes the file preparation stream, and Progress becomes one Loading
                // state with the image URL and its progress. Any other result type throws
                // NoWhenBranchMatchedException into the stream.
                if (it instanceof DownloadResult.Success) {
                    return VideoLoader.retryFile(VideoLoader.this, ((DownloadResult.Success)it).getFile());
                }
                if (it instanceof DownloadResult.Progress) {
                    Flowable loading = Flowable.just(new WidgetStatus.Loading(str, ((DownloadResult.Progress)it).getProgress()));
                    Intrinsics.checkNotNull(loading);
                    return loading;
                }
                throw new NoWhenBranchMatchedException();
            }

            @Override
            public Object apply(Object o) {
                return apply((DownloadResult) o);
            }
        }).doFinally(() -> {
            clearSharedLoad(this);
        }).share();
        Intrinsics.checkNotNullExpressionValue(shared, "share(...)");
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
     * Exposed so PlayerStateListener can wrap the player in a ready state and detach itself from
     * it.
     */
    public final SimpleExoPlayer getPlayer() {
        return this.player;
    }
}
