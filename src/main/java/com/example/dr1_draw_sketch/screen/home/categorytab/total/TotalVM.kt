/*
 * Backs the home screen's total tab. It loads albums from the local store, tops them up page by
 * page from the remote repository, and exposes them as read-only StateFlows alongside anime
 * albums, trending images and home events. loadHome starts fetchCategory and the other loads, and
 * the list's load-more calls fetchCategory as well. All of these category loads share
 * pagingRequest, whose start moves first to the cached count and then to the server's reported
 * position. Each list is sorted by a synced order from drawRepository, with ids missing from that
 * order placed last through positionIn.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import analytics.AnalyticsHelper
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.mapper.AlbumMapper
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.api.request.PagingRequest
import com.example.dr1_draw_sketch.data.model.firebase.HomeEvent
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import com.example.dr1_draw_sketch.screen.home.BehaviourRecyclerView
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.shared.ImageSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import crash.CrashReporter
import apiresult.ApiSuccess
import timber.log.Timber

class TotalVM(
    val drawRepository: DrawRepository,
    val remoteRepositoryImpl: RemoteRepositoryImpl,
    val localRepositoryImpl: LocalRepositoryImpl,
    val albumMapper: AlbumMapper
) : SecondaryViewModel() {
    /**
     * Shared by every fetchCategory call and changed in place by them. The initial page of 10 only
     * applies until a first-time load raises the limit to 100.
     */
    val pagingRequest: PagingRequest = PagingRequest(0, 10)

    /**
     * Here it is only read by changeFavoriteState, which changes a matching item in place, so the
     * flow does not emit a new list.
     */
    val imageList: MutableStateFlow<List<ImageModel>> = MutableStateFlow(emptyList())

    val categoryList: MutableStateFlow<List<AlbumWithImages>> = MutableStateFlow(emptyList())
    val categoryListFlow: StateFlow<List<AlbumWithImages>> = categoryList.asStateFlow()

    val albumList: MutableStateFlow<List<AlbumWithImages>> = MutableStateFlow(emptyList())
    val albumListFlow: StateFlow<List<AlbumWithImages>> = albumList.asStateFlow()

    val trendingList: MutableStateFlow<List<ImageModel>> = MutableStateFlow(emptyList())
    val trendingListFlow: StateFlow<List<ImageModel>> = trendingList.asStateFlow()

    val animeAlbumList: MutableStateFlow<List<AnimeAlbumModel>> = MutableStateFlow(emptyList())
    val animeAlbumListFlow: StateFlow<List<AnimeAlbumModel>> = animeAlbumList.asStateFlow()

    /**
     * Starts true, so the screen shows loading before the first category load begins.
     */
    private val loading = MutableStateFlow(true)
    val loadingFlow = loading.asStateFlow()

    init {
        // flow này được tạo nhưng không được giữ lại
        MutableStateFlow(ImageSaver.getLanguages()[0])
    }

    val homeEventList: MutableStateFlow<List<HomeEvent>> = MutableStateFlow(emptyList())
    val homeEventListFlow: StateFlow<List<HomeEvent>> = homeEventList.asStateFlow()



    //region load data
    fun fetchCategory(view: BehaviourRecyclerView) {
        // A first-time load restarts paging at 0 with a page of 100. Other modes keep the position
        // reached by earlier loads.
        if(view == BehaviourRecyclerView.FIRST_TIME) {
            pagingRequest.start = 0
            pagingRequest.limit = 100
        }

        // Runs on IO, and loading is raised for every mode, including NONE.
        viewModelScope.launch(Dispatchers.IO) {
            loading.value = true
            try {
                val localCategory = localRepositoryImpl.getAllAlbum()
                // collectLatest cancels the handling of an earlier local emission, including any
                // remote paging started for it, when a newer emission arrives.
                localCategory.collectLatest {
                    when(it) {
                        is ApiSuccess -> {
                            // The cache replaces the shown list only when that list is empty or
                            // this is a first load, and only when more than 5 albums are cached.
                            // For example, 3 cached albums leave the list and start unchanged,
                            // while 12 cached albums become the sorted list with start set to 12.
                            if(albumList.value.isEmpty() || view == BehaviourRecyclerView.FIRST_TIME) {
                                val cached = it.data.orEmpty()
                                if (cached.size > 5) {
                                    albumList.value = sortListCategory(cached)
                                    pagingRequest.start = cached.size
                                }
                            }
                            val countAlbum : Int? = AppPreferences.countAllCategories
                            // A remote page is requested only while fewer albums are shown than
                            // the stored total, and only for FIRST_TIME or LOAD_MORE, so NONE
                            // serves the cache alone. For example, with 12 shown and a total of
                            // 40, the request asks for the page that starts at 12.
                            if(albumList.value.size < countAlbum!! && (view == BehaviourRecyclerView.FIRST_TIME || view == BehaviourRecyclerView.LOAD_MORE )) {
                                Timber.d("fetchCategory: ${pagingRequest.start}")

                                remoteRepositoryImpl.getCategoryHome(pagingRequest).collectLatest {
                                    when(it) {
                                        is ApiSuccess -> {

                                            //so sánh trong final list xem có những category nào mới
                                            //sau đó insert vào rồi sắp xếp lại
                                            val albumWithImagesTemplist = (it.data.categories?: emptyList()).map { albumMapper.mapToAlbumModel(it) }
                                            // Holds only the page's albums whose ids are not shown
                                            // yet. These are also the only albums written to the
                                            // local store below.
                                            val tempList: MutableList<AlbumWithImages> = ArrayList()
                                            for (albumWithImages in albumWithImagesTemplist) {
                                                if (albumList.value.map { it.album.id }.contains(albumWithImages.album.id)) continue
                                                tempList.add(albumWithImages)
                                            }
                                            // The total is stored before the list is shown, so the list's
                                            // collector reads the new total for the footer.
                                            AppPreferences.countAllCategories = it.data.totalCategories
                                            // Two loads can be in flight at once (a first load and the footer's
                                            // load more), so the page is merged into the list shown at the
                                            // moment of writing, again without ids already there.
                                            albumList.update { shown -> sortListCategory(shown + tempList.filter { item -> shown.none { it.album.id == item.album.id } }) }

                                            // insert
                                            Timber.d("insertAlbumImage: ${pagingRequest.start}")
                                            // Each new album is inserted separately, so albums
                                            // that are already shown are not written again.
                                            for (item in tempList) {
                                                localRepositoryImpl.insertAlbumImage(item)
                                            }

                                            // The next page starts at the position the server
                                            // reports, not at start plus limit.
                                            pagingRequest.start = it.data.currentCategory
                                            loading.value = false
                                        }

                                        else -> loading.value = false
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                }
                // Reached only once the local flow completes. While that flow stays open, only the
                // remote branch or the catch clears loading.
                loading.value = false
            }catch (e: Exception) {
                e.printStackTrace()
                // A failure in the local read, the remote page or an insert ends the whole load,
                // is reported, and clears loading.
                CrashReporter.getInstance().recordException(e)
                loading.value = false
            }
        }
    }
    //endregion
    fun loadHome(firstTime : Boolean?) {


        // A null value counts as false, so the category load runs as NONE and reads the cache
        // without paging.
        if (firstTime == true) {
            fetchCategory(BehaviourRecyclerView.FIRST_TIME)
        }else {
            fetchCategory(BehaviourRecyclerView.NONE)
        }
        // Home events are read synchronously on the caller's thread, before the background loads
        // produce anything.
        var tempList = drawRepository.getHomeEvents()
        homeEventList.value = tempList



        // Anime albums and trending images load in separate coroutines, so each finishes
        // independently of the other and of the category load.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var animeAlbumModelList = drawRepository.getAllAnimeAlbum()
                animeAlbumModelList.collectLatest {
                    when(it) {
                        is ApiSuccess -> {

                            val order = drawRepository.syncHomeAnimeAlbumSort()

                            order.isEmpty()
                            // Sorts by the index of the id's string in the synced order, then by
                            // id, with null ids last. For example, with order ["7","3"], ids 3, 7,
                            // 9 and 5 become 7, 3, 5, 9.
                            animeAlbumList.value = it.data.sortedWith(
                                Comparator<AnimeAlbumModel> { first, second ->
                                    positionIn(order, first.id?.toString())
                                        .compareTo(positionIn(order, second.id?.toString()))
                                }
                                    .thenComparingInt { model -> model.id ?: Int.MAX_VALUE }
                            )
                        }

                        else -> {}
                    }
                }
            }catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().recordException(e)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                var trendingModelList = drawRepository.getImageTrending()
                trendingModelList.collectLatest {
                    when(it) {
                        is ApiSuccess -> {

                            val order = drawRepository.syncHomeTrendingAlbumSort()

                            order.isEmpty()
                            // Matches ids against the synced order directly. Ties, including every
                            // id missing from the order, fall back to sortOrder, and a missing
                            // sortOrder goes last.
                            trendingList.value = it.data.sortedWith(
                                Comparator<ImageModel> { first, second ->
                                    positionIn(order, first.id)
                                        .compareTo(positionIn(order, second.id))
                                }
                                    .thenComparingInt { model -> model.sortOrder ?: Int.MAX_VALUE }
                            )
                        }

                        else -> {}
                    }
                }
            }catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().recordException(e)

            }
        }

    }

    fun changeFavoriteState(model: ImageModel) {
        viewModelScope.launch {
            // A null flag counts as false, so the first toggle sets it to true.
            model.isFavorite = !(model.isFavorite ?: false)
            AnalyticsHelper.logFavorite(model)
            // Copies the new flag to the first item in imageList with the same id, if there is
            // one.
            for (item in imageList.value) {
                if (item.id == model.id) {
                    item.isFavorite = model.isFavorite
                    break
                }
            }
            // The toggled model is stored after the analytics event has been logged.
            drawRepository.updateImage(model)
        }
    }

    // vị trí của id trong thứ tự sắp xếp, không có thì xếp cuối cùng
    private fun positionIn(order: List<Any?>, id: Any?): Int {
        // For example, with order [a, b], id b gives 1 and id c gives Int.MAX_VALUE. All unlisted
        // ids therefore tie and are left to the secondary key.
        val index = order.indexOf(id)
        return if (index < 0) Int.MAX_VALUE else index
    }

    //region album
    //sắp xếp lại list album dựa vào order của screen HOME
    private fun sortListCategory(
        newList: List<AlbumWithImages>
    ): List<AlbumWithImages> {
        // When the category list already has entries, the albums keep the order of the names shown
        // now (unknown names last) and the synced home order is not fetched.
        return if (categoryListFlow.value.isNotEmpty()) {
            newList.sortedWith(ListIndexComparator(categoryListFlow.value.map { it.album.name }, 1))
        } else {
            // Albums are ranked by the string form of their id in the synced home order, then by
            // sortOrder, with a missing sortOrder going last.
            val categoryOrder = drawRepository.syncHomeCategorySort()


            newList.sortedWith(
                Comparator<AlbumWithImages> { first, second ->
                    positionIn(categoryOrder, first.album.id.toString())
                        .compareTo(positionIn(categoryOrder, second.album.id.toString()))
                }
                    .thenComparingInt { albumWithImages -> albumWithImages.album.sortOrder ?: Int.MAX_VALUE }
            )
        }
    }
    //endregion
}
