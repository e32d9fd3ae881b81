package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks the pagination for the page after its current one when a downward scroll shows the list's
 * last row and no page is loading.
 */
class PaginationScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val pagination: Pagination,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || pagination.isLoading()) return
        val itemCount = layoutManager.itemCount
        if (itemCount > 0 && layoutManager.findLastVisibleItemPosition() >= itemCount - 1) {
            pagination.loadPage(pagination.getPage() + 1, Int.MAX_VALUE)
        }
    }
}
