package app.preloading

import android.view.View
import app.databinding.PreloadingItemBinding
import app.model.ItemState
import app.model.WorkoutItem
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Rows of the preloading list: the exercise's image, name and repeats, and its video download
 * progress (hidden once the video is there). A click on a row calls onClick with its exercise.
 */
class WorkoutDelegateBuilder(private val onClick: (WorkoutItem) -> Unit) {

    fun build(): AdapterDelegate<List<ItemState>> =
        adapterDelegateViewBinding<ItemState.Item, ItemState, PreloadingItemBinding>(
            { inflater, parent -> PreloadingItemBinding.inflate(inflater, parent, false) }
        ) {
            binding.root.setOnClickListener { onClick(item.item) }
            bind {
                binding.nameText.text = item.item.name
                binding.repeatsText.text = item.item.repeats
                Glide.with(binding.previewImage).load(item.item.imageUrl).into(binding.previewImage)
                // progress is -1 while the length of the file is not known yet
                binding.downloadProgress.isIndeterminate = item.progress < 0f
                binding.downloadProgress.progress = (item.progress * 100).toInt()
                binding.downloadProgress.visibility =
                    if (item.isLoading || item.progress < 1f) View.VISIBLE else View.INVISIBLE
            }
        }
}
