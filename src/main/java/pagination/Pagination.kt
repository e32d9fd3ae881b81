package pagination

/**
 * A paged list that PaginationScrollListener asks for its next page.
 */
interface Pagination {
    /** Starts loading page (0-based); maxPages is the known page count, Int.MAX_VALUE if none. */
    fun loadPage(page: Int, maxPages: Int)

    /** The page last asked for. */
    fun getPage(): Int

    /** True while a page is loading, so no further page is asked for. */
    fun isLoading(): Boolean
}
