/*
 * Custom FrameLayout that shows an exercise as a still image, as an image with a bottom progress
 * bar while loading, or as video in an ExoPlayer PlayerView. setNewStatus stores the WidgetStatus
 * and routes it to showImage, showLoading or showPlayer, each of which toggles the visibility of
 * the three children. The children are built once in init, where the keepImageVisible attribute
 * decides whether the image stays shown under the player. The imageLoaded flag, set by showImage,
 * stops showLoading from loading the image again.
 */
package ru.lannera.trainer.fit.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.bumptech.glide.request.RequestOptions
import ru.lannera.trainer.fit.R

class WorkoutVideoWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Last status given to setNewStatus; null until the first call.
     */
    private var status: WidgetStatus? = null
    /**
     * Assigned in setupViews during init, so it is set before any public method can run.
     */
    private lateinit var playerView: PlayerView
    /**
     * The ImageView is created on first access, which happens inside setupViews.
     */
    private val exerciseImageHolder = lazy {
        ImageView(context).apply {
            id = R.id.workout_video_image
        }
    }
    private val exerciseImage: ImageView by exerciseImageHolder
    private val progressIndicator =
            LinearProgressIndicator(context)

    /**
     * Read from the styleable in setupViews; when true, showPlayer leaves the image visible.
     */
    private var keepImageVisible = false
    /**
     * Set only by showImage and never cleared, so after the first image no later loading state
     * reloads its image.
     */
    private var imageLoaded = false

    init {
        setupViews(attrs)
    }

    fun getWidgetStatus(): WidgetStatus? = status

    @SuppressLint("InflateParams")
    private fun setupViews(attrs: AttributeSet?) {
        val inflater =
            LayoutInflater.from(context)
        // Inflated with no parent, so the XML root's layout params are not applied; the view is
        // attached by hand below.
        val father = inflater.inflate(
                R.layout.view_workout_video,
                null, false
            ) as FrameLayout

        // The default style supplies values the XML leaves out; the array must be recycled after
        // reading.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.WorkoutVideoWidget,
            0, R.style.WorkoutVideoWidget
        )
        keepImageVisible = typedArray.getBoolean(
            R.styleable.WorkoutVideoWidget_keepImageVisible,
            false
        )
        typedArray.recycle()

        playerView = father.findViewById(R.id.player_view)
        (playerView.videoSurfaceView as? SurfaceView)?.run {
            holder.setFormat(PixelFormat.TRANSLUCENT)
            setBackgroundColor(Color.TRANSPARENT)
        }

        if (keepImageVisible) {
            exerciseImage.visibility = View.VISIBLE
        }
        // The player keeps its last frame on reset, has no opaque shutter, and stays hidden until
        // showPlayer runs.
        playerView.setKeepContentOnPlayerReset(true)
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        playerView.visibility = View.INVISIBLE
        addView(father)
        playerView.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )

        // Added after the inflated layout; the final bringChildToFront reorders the children.
        addView(exerciseImage)
        exerciseImage.layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
        // Tablets stretch the image to fill the widget, phones crop it.
        if (context.resources.getBoolean(R.bool.is_tablet)) {
            exerciseImage.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            exerciseImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        addView(progressIndicator)
        progressIndicator.setIndicatorColor(
                *intArrayOf(
                        ContextCompat.getColor(
                                context,
                                R.color.accent
                        )
                )
            )
        // Full width, pinned to the bottom edge.
        progressIndicator.layoutParams =
            (LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
                    ).apply {
                    gravity = Gravity.BOTTOM
                }
        // A fine scale lets setProgress map fractions to whole steps: 0.25 becomes 2500 of 10000.
        progressIndicator.max = TOTAL_PROGRESS

        // Moves the player layout above the image and the progress bar in drawing order.
        bringChildToFront(father)
    }

    /**
     * Loads the image center-cropped with no crossfade; the Glide request is bound to this view.
     */
    private fun loadExerciseImage(url: String?) {
        if (exerciseImage.visibility != View.VISIBLE) {
            exerciseImage.visibility = View.VISIBLE
        }
        Glide.with(this)
            .asBitmap()
            .load(url)
            .apply(RequestOptions().centerCrop())
            .into(exerciseImage)
    }

    /**
     * Hides the progress bar and, unless keepImageVisible is set, the image; any exception while
     * attaching the player is dropped.
     */
    private fun showPlayer(player: SimpleExoPlayer) {
        progressIndicator.visibility = GONE
        if (!keepImageVisible) {
            exerciseImage.visibility = GONE
        }
        playerView.visibility = VISIBLE
        try {
            playerView.player = player
            playerView.hideController()
            // Each time the controls appear, they are hidden again.
            playerView.setControllerVisibilityListener(
                    onControllerVisibility(this)
                )
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Pauses, releases and detaches the current player, dropping any exception; the stored status
     * is left unchanged.
     */
    fun releasePlayer() {
        try{
            playerView.player?.playWhenReady = false
            playerView.player?.release()
            playerView.player =  null
        }catch (ignore: java.lang.Exception){}
    }

    /**
     * Loads the image only until showImage has run once; the progress bar is shown and updated on
     * every call.
     */
    private fun showLoading(image: String?, progress: Float) {
        if (!imageLoaded) {
            loadExerciseImage(image)
        }
        progressIndicator.visibility = VISIBLE
        setProgress(progress)
    }

    /**
     * If the image was hidden it is made visible; if it was already visible, the progress bar is
     * hidden instead.
     */
    private fun showImage(image: String?) {
        if (exerciseImage.visibility != VISIBLE) {
            exerciseImage.visibility = VISIBLE
        } else {
            progressIndicator.visibility = INVISIBLE
        }
        // INVISIBLE rather than GONE keeps the player's space in the layout.
        if (playerView.visibility != INVISIBLE) {
            playerView.visibility = INVISIBLE
        }
            // Loads the image center-cropped, with a crossfade from the previous bitmap.
            Glide.with(this)
                .asBitmap()
                .load(image)
                .apply(RequestOptions().centerCrop())
                .transition(
                    BitmapTransitionOptions
                        .withCrossFade()
                )
                .into(exerciseImage)
        imageLoaded = true
    }

    /**
     * Stores the status before rendering it, so getWidgetStatus reflects the latest call; the when
     * covers every WidgetStatus subclass.
     */
    fun setNewStatus(widgetStatus: WidgetStatus) {
        this.status = widgetStatus
        when (widgetStatus) {
            is WidgetStatus.Image -> {
                showImage(widgetStatus.image)
            }
            is WidgetStatus.Loading -> {
                showLoading(widgetStatus.image, widgetStatus.progress)
            }
            is WidgetStatus.Video -> {
                showPlayer(widgetStatus.player)
            }
        }
    }

    /**
     * Scales the fraction onto TOTAL_PROGRESS and animates to it: 0.4 becomes 4000.
     */
    fun setProgress(progress: Float) {
        progressIndicator.setProgressCompat(
                (TOTAL_PROGRESS * progress).toInt(), true
            )
    }

    companion object {
        private const val TOTAL_PROGRESS = 10000

        // Hides the player controls again as soon as they become visible
        private fun onControllerVisibility(widget: WorkoutVideoWidget) =
            PlayerControlView.VisibilityListener {
                if (it == View.VISIBLE) {
                    widget.playerView.hideController()
                }
            }
    }

}
