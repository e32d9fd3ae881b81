/*
 * Speaks short announcements, an optional string resource followed by a workout name, through
 * Android TextToSpeech. It publishes whether speech is in progress as a Boolean state flow. start
 * must run first: it shuts down any previous engine and creates a new one. The engine's
 * asynchronous onInit call picks the language and then replays the requests that speak queued
 * while the engine was not ready. Most engine calls sit in try blocks whose exceptions are
 * swallowed, so failures show up only as silence.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.core.LocaleRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SpeechManager implements TextToSpeech.OnInitListener {
    /**
     * True between an utterance's onStart and its onDone or onError callback. It starts false and
     * is reset to false on shutdown.
     */
    private final MutableStateFlow speakingState;
    /**
     * Requests made while the engine was not ready. onInit replays them in order and then clears
     * them, and stopSpeaking drops them.
     */
    private final List pendingUtterances;
    /**
     * Context given to every new TextToSpeech engine. It stays fixed even when currentContext
     * changes.
     */
    private final Context context;
    private final String logTag;
    private final LocaleRepository localeRepository;
    /**
     * Construction time, used only for the startup-duration debug log in onInit.
     */
    private final long startTime;

    /**
     * Context used to resolve the spoken prefix strings. onInit replaces it with a localized
     * context, so the text matches the language the engine speaks.
     */
    private Context currentContext;

    /**
     * Null until start runs. The null checks below throw the uninitialized-property exception,
     * which the surrounding catch blocks swallow.
     */
    private TextToSpeech textToSpeech;
    /**
     * Set only after a successful onInit. start clears it, so requests queue again while a new
     * engine initialises.
     */
    private boolean ready;

    public SpeechManager(Context compatActivity, LocaleRepository localeRepository) {
        super();
        Intrinsics.checkNotNullParameter(compatActivity, "compatActivity");
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        this.context = compatActivity;
        this.localeRepository = localeRepository;
        this.currentContext = compatActivity;
        this.logTag = "SpeechCompat";
        this.startTime = System.currentTimeMillis();
        this.pendingUtterances = new ArrayList();
        this.speakingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    public final void start() {
        // Releasing the old engine first means repeated start calls never leave an earlier engine
        // running alongside the new one.
        shutdown();
        this.ready = false;
        // The engine initialises asynchronously and reports back through onInit on this object.
        // Until then, speak only queues requests.
        this.textToSpeech = new TextToSpeech(this.context, this);
        this.textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onDone(String utteranceId) {
                // Failures while updating the flow are ignored, so a progress callback never
                // throws back into the engine.
                try {
                    SpeechManager.this.getSpeakingState().setValue(Boolean.FALSE);
                } catch (Exception e) {

                }
            }
            @Override
            public void onError(String utteranceId) {
                try {
                    SpeechManager.this.getSpeakingState().setValue(Boolean.FALSE);
                } catch (Exception e) {

                }
            }
            @Override
            public void onStart(String utteranceId) {
                try {
                    SpeechManager.this.getSpeakingState().setValue(Boolean.TRUE);
                } catch (Exception e) {
                    
                }
            }
        });
    }

    public final MutableStateFlow getSpeakingState() { return this.speakingState; }

    public final void stopSpeaking() {
        try {
            // Queued requests are dropped as well, so stopping before init means nothing is spoken
            // once the engine becomes ready.
            this.pendingUtterances.clear();
            TextToSpeech tts = this.textToSpeech;
            // Before start has run this throws, and the catch below swallows it, leaving only the
            // queue cleared.
            if (tts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextToSpeech");
                tts = null;
            }
            tts.stop();
        } catch (Exception e) {

        }
    }

    public final void shutdown() {
        // There is nothing to release before the first start.
        if (this.textToSpeech != null) {
            try {
                TextToSpeech tts = this.textToSpeech;
                if (tts == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTextToSpeech");
                    tts = null;
                }
                tts.stop();
                TextToSpeech tts2 = this.textToSpeech;
                if (tts2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTextToSpeech");
                    tts2 = null;
                }
                tts2.shutdown();
            } catch (Exception e) {

            } finally {
                // Placed in finally so observers see speech as stopped even when stop or shutdown
                // throws.
                this.speakingState.setValue(Boolean.FALSE);
            }
        }
    }

    public final void speak(int resId, String workoutName) {
        Intrinsics.checkNotNullParameter(workoutName, "workoutName");
        try {
            // Queue until the engine has been initialised
            if (!this.ready) {
                this.pendingUtterances.add(new PendingUtterance(resId, workoutName));
                return;
            }

            // A resId of 0 means no prefix. The message then begins with a space: resId 0 with
            // "Squats" gives " Squats".
            String prefix = resId != 0 ? this.currentContext.getString(resId) : "";
            String message = prefix + " " + workoutName;

            Bundle audioAttributes = new Bundle();
            audioAttributes.putInt("streamType", 3);

            TextToSpeech tts = this.textToSpeech;
            if (tts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextToSpeech");
                tts = null;
            }
            // A random UUID becomes the utterance id, so the progress listener sees each call
            // separately. The engine's return code is only logged.
            int result = tts.speak(message, 1, audioAttributes, UUID.randomUUID().toString());
            Log.d(this.logTag, String.valueOf(result));
        } catch (Exception e) {

        }
    }

    @Override
    public void onInit(int status) {
        // Any other status leaves ready false, so later speak calls keep queueing.
        if (status == 0) {
            try {
                TextToSpeech tts = this.textToSpeech;
                if (tts == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTextToSpeech");
                    tts = null;
                }
                int langResult = tts.setLanguage(this.localeRepository.getLocale());
                // Fall back to English when the language is missing or not supported
                if (langResult == -2 || langResult == -1) {
                    TextToSpeech tts2 = this.textToSpeech;
                    if (tts2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTextToSpeech");
                        tts2 = null;
                    }
                    tts2.setLanguage(new Locale("en"));
                    // The prefix strings are then read from an English context, so text and voice
                    // stay in one language.
                    this.currentContext = this.localeRepository.createLocalizedContext("en");
                } else {
                    this.currentContext = this.localeRepository.getLocalizedContext();
                }

                // ready is set before the replay, so the speak calls below go to the engine
                // instead of queueing the same items again.
                this.ready = true;

                List pendingUtterances = this.pendingUtterances;
                if (!((Collection) pendingUtterances).isEmpty()) {
                    int index = 0;
                    // The bound is read once. speak no longer adds to the list now that ready is
                    // true, so the count stays valid until the clear.
                    int count = this.pendingUtterances.size();
                    while (index < count) {
                        PendingUtterance pendingUtterance = (PendingUtterance) pendingUtterances.get(index);
                        speak(pendingUtterance.getResId(), pendingUtterance.getWorkoutName());
                        index++;
                    }
                    this.pendingUtterances.clear();
                }

                // Logs the milliseconds from construction to a finished initialisation.
                Log.d(this.logTag, String.valueOf(System.currentTimeMillis() - this.startTime));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Holds the arguments of one deferred speak call until onInit replays it.
     */
    private static final class PendingUtterance {
        private final int resId;
        private final String workoutName;

        public PendingUtterance(int resId, String workoutName) {
            super();
            Intrinsics.checkNotNullParameter(workoutName, "workoutName");
            this.resId = resId;
            this.workoutName = workoutName;
        }

        public final int getResId() { return this.resId; }

        public final String getWorkoutName() { return this.workoutName; }
    }
}
