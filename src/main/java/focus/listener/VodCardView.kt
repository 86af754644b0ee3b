/*
 * Builds a card for one video item by inflating a layout into itself and gathering its child views
 * into a binding. Construction throws if any expected view is absent. bind is the main path: it
 * loads an image through Glide with ready-listener actions, applies per-type extras such as
 * padding, a progress bar, a season and episode label or the item name, and then sizes the image
 * container. Focus and click listeners are attached separately, both on the image container.
 */
package focus.listener

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.GlideHelper
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.istar.onlinetv.R
import databinding.VodCardBinding
import vod.VodItem
import vod.VodType
import vod.card.DisplayDimens

/**
 * DEFAULT_VALUE fills the defStyleAttr argument, and zero applies no default style attribute.
 */
class VodCardView(context: Context) : ConstraintLayout(context, null, DEFAULT_VALUE) {
    val binding: VodCardBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a child of this card.
        val view = inflater.inflate(R.layout.vod_card, this, false)
        addView(view)

        val imageContainer = view.requireChild<ConstraintLayout>(R.id.image_container)
        val moreIcon = view.requireChild<ImageView>(R.id.moreIcon)
        val seasonAndEpisode = view.requireChild<TextView>(R.id.season_and_episode)
        // Only checked for presence, it is not kept in the binding
        view.requireChild<CardView>(R.id.vod_card_view)
        val vodName = view.requireChild<TextView>(R.id.vodName)
        val vodPoster = view.requireChild<ImageView>(R.id.vod_poster)
        val vodPosterBottomGradient = view.requireChild<View>(R.id.vod_poster_bottom_gradient)
        val vodProgress = view.requireChild<LinearProgressIndicator>(R.id.vod_progress)

        binding = VodCardBinding(
            view as ConstraintLayout,
            imageContainer,
            moreIcon,
            seasonAndEpisode,
            vodName,
            vodPoster,
            vodPosterBottomGradient,
            vodProgress
        )
    }

    /**
     * Searches under the receiver view. A missing id throws with its resource name, so no binding
     * field is null.
     */
    private fun <T : View> View.requireChild(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))


    private fun setCwMovieProgress(vod: VodItem) {
        setShowProgress(true)

        // Only bind's CwMovie branch calls this, so the cast holds there. Example: position 600 of
        // duration 2400 gives 25f, set as progress 25.
        val type = vod.vodType as VodType.CwMovie


        val progress = (type.position / type.duration.toFloat()) * 100
        binding.vodProgress.progress = progress.toInt()
    }

    /**
     * Resizes only the image container. bind passes the ratio value as width and the base value as
     * height.
     */
    fun setCardSize(width: Int, height: Int) {
        binding.imageContainer.layoutParams.width = width
        binding.imageContainer.layoutParams.height = height
    }


    @SuppressLint("SetTextI18n")
    fun setCwSeriesItems(vod: VodItem) {
        setShowProgress(true)
        setShowSeriesItems(true)
        val type = vod.vodType as VodType.CwSeries

        // Takes the season with the highest number, then its highest-numbered episode. Either may
        // be null when its list is empty.
        val lastSeason = type.seasons.maxByOrNull { it.season }
        val lastEpisode = lastSeason
            ?.episodeList
            ?.maxByOrNull { it.episode }

        val progressSeconds = (lastEpisode?.position ?: 1L).toFloat()
        val totalSeconds = (lastEpisode?.duration ?: 0L).toFloat()

        // Example: position 300 of duration 1200 gives 25f, shown as progress 25.
        val progressAsPercentage = (progressSeconds / totalSeconds) * 100

        // The stored season is shown one higher, so season 0 reads as 1. The episode is shown as
        // stored.
        val seasonNumber = lastSeason?.let { it.season + 1 }
        val episodeNumber = lastEpisode?.episode


        binding.seasonAndEpisode.text = context.getString(
            R.string.vod_card_season_and_episode,
            seasonNumber,
            episodeNumber
        )

        binding.vodProgress.progress = progressAsPercentage.toInt()
    }

    fun setOnFocusChangedListener(onFocusChanged: (Boolean) -> Unit) {
        // Dims the image container to half opacity. Focus changes on the container go to a
        // FocusChangeListener that wraps the callback.
        binding.imageContainer.alpha = 0.5f

        val focusListener = FocusChangeListener(onFocusChanged)
        binding.imageContainer.setOnFocusChangeListener(focusListener)
    }

    fun setOnItemClickListener(onItemClicked: () -> Unit) {
        binding.imageContainer.setOnClickListener { onItemClicked() }
    }

    fun bind(vod: VodItem, glide: RequestManager) {
        // Continue-watching items load their cover. Every other type, Unknown included, loads the
        // poster before the sizing step can return early.
        val url = when (vod.vodType) {
            is VodType.CwMovie, is VodType.CwSeries -> vod.cover
            else -> vod.poster
        }

        val builder: RequestBuilder<Drawable> = glide.load(url)

        // The two actions go to GlideHelper as the request's ready-listener handlers, and the
        // image lands in the poster view.
        GlideHelper
            .withReadyListener(
                builder,
                ShowTextAction(this, vod),
                HideViewsAction(this)
            )
            .into(binding.vodPoster)

        // Each known type yields a width and height pair. Unknown yields null, and the elvis
        // returns, leaving the container size unchanged.
        val dimension: Pair<Int, Int> = when (vod.vodType) {
            is VodType.CwMovie -> {
                binding.imageContainer.setPadding(5, 20, 5, 20)
                setCwMovieProgress(vod)
                DisplayDimens.continueWatchingRatio.toInt() to DisplayDimens.continueWatchingBase.toInt()
            }
            is VodType.CwSeries -> {
                binding.imageContainer.setPadding(5, 20, 5, 20)
                setCwSeriesItems(vod)
                DisplayDimens.continueWatchingRatio.toInt() to DisplayDimens.continueWatchingBase.toInt()
            }
            is VodType.All -> {
                binding.moreIcon.visibility = VISIBLE
                binding.vodName.visibility = VISIBLE
                binding.vodName.text = vod.name

                DisplayDimens.regularRatio.toInt() to DisplayDimens.regularBase.toInt()
            }
            is VodType.Movie, is VodType.Series -> {
                DisplayDimens.regularRatio.toInt() to DisplayDimens.regularBase.toInt()
            }
            VodType.Unknown -> null
        } ?: return

        val (ratio, base) = dimension

        setCardSize(ratio, base)
    }



    private fun setShowProgress(show: Boolean) {
        if (show) {
            binding.vodProgress.visibility = VISIBLE
            binding.vodPosterBottomGradient.visibility = VISIBLE
        }

    }

    private fun setShowSeriesItems(show: Boolean) {
        if (show) {
            binding.seasonAndEpisode.visibility = VISIBLE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
