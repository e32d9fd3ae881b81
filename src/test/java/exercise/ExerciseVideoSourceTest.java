package exercise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.download.DownloadResult;
import app.download.VideoSourceFactory;
import backend.stub.StandInBackendServer;
import com.google.firebase.storage.FirebaseStorage;
import download.Downloader;
import garverix.ToggleItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Exercise videos: hidden ones come from Firebase Storage (its stand-in reads a local folder),
 * visible ones from the download server (the stand-in backend) over HTTP.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseVideoSourceTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Filled from Random seeded with 7, so the content is the same on every run and is compared
     * byte for byte after the copy.
     */
    private final byte[] video = new byte[300 * 1024];
    private StandInBackendServer server;
    private ExerciseVideoSource source;

    @Before
    public void setUp() throws IOException {
        new Random(7).nextBytes(video);
        File bucket = folder.newFolder("bucket");
        // The bucket needs an exercise_video folder, because a hidden item titled squat.m4v is
        // read from exercise_video/squat.m4v.
        new File(bucket, "exercise_video").mkdirs();
        Files.write(new File(bucket, "exercise_video/squat.m4v").toPath(), video);
        // The property must be set before the source is built; tearDown clears it so that later
        // tests do not read this bucket.
        System.setProperty(FirebaseStorage.ROOT_PROPERTY, bucket.getPath());

        File videos = folder.newFolder("videos");
        Files.write(new File(videos, "plank.mp4").toPath(), video);
        // Port 0 picks a free port; the music folder is unused here, and the videos folder is what
        // the server serves.
        server = StandInBackendServer.start(0, folder.newFolder("music"), videos);

        Context context = ApplicationProvider.getApplicationContext();
        // The factory gets this server's base URL, so visible items are downloaded from it.
        source = new ExerciseVideoSource(context, new Downloader(context), VideoSourceFactory.Companion.create(context, server.baseUrl()));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(FirebaseStorage.ROOT_PROPERTY);
    }

    /**
     * Only the title and visibility are needed, and visibility picks the route.
     */
    private static ToggleItem item(String title, boolean visible) {
        return new ToggleItem() {
            @Override public String getTitle() { return title; }
            @Override public boolean isVisible() { return visible; }
        };
    }

    /**
     * takeUntil passes the first Success through and then completes; timeout fails the collection
     * if no Success arrives within 20 seconds, and toList gathers every emission.
     */
    private List<DownloadResult> download(ToggleItem item) {
        return source.observeVideo(item)
                .takeUntil(result -> result instanceof DownloadResult.Success)
                .timeout(20, TimeUnit.SECONDS)
                .toList().blockingGet();
    }

    private void assertCopiedWithProgress(List<DownloadResult> results) throws IOException {
        // The last element must be the Success, and every earlier element must be a Progress,
        // otherwise the cast throws.
        DownloadResult.Success done = (DownloadResult.Success) results.get(results.size() - 1);
        assertArrayEquals(video, Files.readAllBytes(done.getFile().toPath()));
        assertTrue(results.size() >= 2);
        // Starting at -1 lets a first progress of 0 pass; progress must never fall, must stay at
        // or below 1 and must end at exactly 1.
        float last = -1f;
        for (DownloadResult result : results.subList(0, results.size() - 1)) {
            float progress = ((DownloadResult.Progress) result).getProgress();
            assertTrue(progress >= last && progress <= 1f);
            last = progress;
        }
        assertEquals(1f, last, 0f);
    }

    @Test
    public void firebaseVideoIsCopiedWithProgress() throws IOException {
        List<DownloadResult> results = download(item("squat.m4v", false));
        assertCopiedWithProgress(results);
        // On the storage route the key is the requested title unchanged.
        assertEquals("squat.m4v", ((DownloadResult.Success) results.get(results.size() - 1)).getKey());
    }

    @Test
    public void missingFirebaseVideoFails() {
        // test() subscribes, and awaitDone waits up to 20 seconds for the stream to end.
        source.observeVideo(item("lunge.m4v", false)).test()
                .awaitDone(20, TimeUnit.SECONDS)
                .assertError(FileNotFoundException.class);
    }

    @Test
    public void serverVideoIsCopiedWithProgress() throws IOException {
        // Visible videos are asked for as .mp4.
        List<DownloadResult> results = download(item("plank.m4v", true));
        assertCopiedWithProgress(results);
        // The item is titled plank.m4v, but the key reports the plank.mp4 file actually fetched.
        assertEquals("plank.mp4", ((DownloadResult.Success) results.get(results.size() - 1)).getKey());
    }

    @Test
    public void missingServerVideoFails() {
        source.observeVideo(item("crunch.m4v", true)).test()
                .awaitDone(20, TimeUnit.SECONDS)
                .assertError(IOException.class);
    }
}
