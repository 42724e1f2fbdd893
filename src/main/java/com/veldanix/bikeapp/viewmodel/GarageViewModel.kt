/*
 * Keeps the garage card pager in step with the stored garage entries. A live Realm query is turned
 * into an id list that ends with "ADD_BIKE_CARD". Each new list is diffed against the ids on
 * screen and published together with a DiffResult. Page-change and list-update broadcasts move the
 * tracked and target page selection. The profile picture is mirrored into a bitmap plus a
 * default-photo visibility, and bike models are resolved on the IO dispatcher. The
 * forever-observers added in init must stay paired with the removals in onCleared.
 */
package com.veldanix.bikeapp.viewmodel

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.extension.kittinunf.result.getOrNull
import com.veldanix.bikeapp.model.GarageEntryWithTitle
import com.veldanix.bikeapp.model.impl.GarageEntryWithTitleImpl
import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.repo.UserInfoRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.ui.ListUpdateBroadcaster
import com.veldanix.bikeapp.ui.PageChangeBroadcaster
import com.veldanix.mob.resolver.datamodel.BikeModel
import io.realm.RealmChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GarageViewModel(
    val garageEntriesRepository: GarageEntriesRepository,
    val resolverRepository: ResolverRepository,
    private val userInfoRepository: UserInfoRepository,
    val pageChangeBroadcaster: PageChangeBroadcaster,
    private val listUpdateBroadcaster: ListUpdateBroadcaster,
    private val logger: Logger? = null
) : ViewModel() {

    /**
     * Stays null until the pager reports a selection. It is remapped by onNewIdsObserved when the
     * ids change.
     */
    var currentPageSelection: Int? = null
        private set
    /**
     * This is the raw id list built from Realm. It is declared before the first init block, which
     * writes to it.
     */
    private var articleDataIds = MutableLiveData<List<String>>()
    private var garageEntriesList: RealmResults<GarageEntry>? = null

    init {
        logger?.tag = this::class.java.simpleName
        logger?.debug("init")
        garageEntriesList = garageEntriesRepository.getAll()

        // Realm change listeners and the LiveData value setter both need the main (looper) thread,
        // so the view model must be created there.
        garageEntriesList?.apply {
            updateIdsList(this)
            addChangeListener(object : RealmChangeListener<RealmResults<GarageEntry>> {
                override fun onChange(element: RealmResults<GarageEntry>) {
                    updateIdsList(element)
                }
            })
        }
    }

    /**
     * Entries a and b give ["a", "b", "ADD_BIKE_CARD"]; no entries give ["ADD_BIKE_CARD"]. The
     * card id is the last element in both branches.
     */
    fun updateIdsList(list: RealmResults<GarageEntry>) {
        if (list.isEmpty()) {
            articleDataIds.value = listOf("ADD_BIKE_CARD")
        } else {
            val ids = list.map { it._id }.toMutableList()
            ids.add("ADD_BIKE_CARD")
            articleDataIds.value = ids
        }
    }

    private val mutableCurrentArticleDataIds = MutableLiveData<List<String>>()
    /**
     * The selection delay, in milliseconds, that dispatchTargetPageSelection waits before
     * emitting.
     */
    internal val dispatchTargetDelayMillis = 300L
    val welcomeName = userInfoRepository.welcomeNameLive
    val currentArticleDataIds: LiveData<List<String>> = mutableCurrentArticleDataIds
    val mutablePluginsVisibility = MutableLiveData<Int>()
    val pluginsVisibility: LiveData<Int> = mutablePluginsVisibility
    val mutableFixedPageIndicatorVisibility = MutableLiveData(View.VISIBLE)
    val fixedPageIndicatorVisibility: LiveData<Int> = mutableFixedPageIndicatorVisibility
    val mutableMovingPageIndicatorVisibility = MutableLiveData(View.VISIBLE)
    val movingPageIndicatorVisibility: LiveData<Int> = mutableMovingPageIndicatorVisibility
    val targetPageSelection = SingleLiveEvent<Int>()
    val differenceResult = SingleLiveEvent<DiffUtil.DiffResult>()
    val photoBitmap = MutableLiveData<Bitmap>()
    private val mutableDefaultPhotoVisibility = MutableLiveData<Int>()
    val defaultPhotoVisibility: LiveData<Int> = mutableDefaultPhotoVisibility

    /**
     * A null picture only shows the default image. photoBitmap keeps its last bitmap.
     */
    private val photoChangedObserver = Observer<Bitmap?> {
        if (it == null) {
            mutableDefaultPhotoVisibility.value = View.VISIBLE
        } else {
            photoBitmap.value = it
            mutableDefaultPhotoVisibility.value = View.GONE
        }
    }

    private val articleDataIdsObserver = Observer<List<String>?> {
        logger?.debug("articleDataIdsObserved(newIds -> List<Long>) = ($it)")
        val newIds = it ?: return@Observer
        // The shown ids start unset, so the first delivery is diffed against an empty list.
        val currentIds = currentArticleDataIds.value ?: emptyList()
        onNewIdsObserved(currentIds, newIds)
    }

    /**
     * A nickname "Red" gives "\"Red\"" with quotes. An empty nickname falls back to the
     * description, or to "" when that is null.
     */
    private fun getTitle(nickname: String, articleDescription: String?): String {
        var title = ""
        if (nickname.length > 0) {
            title = "\"${nickname}\""
        } else if (articleDescription != null) {
            title = articleDescription
        }
        return title
    }

    private val onPageSelectedObserver = Observer<Int?> {
        logger?.debug("onPageSelectedObserved(position -> Int) = ($it)")
        val position = it ?: return@Observer
        val existCards = articleDataIds.value
        // Selection is only recorded once the id list holds at least one card.
        if (existCards != null && existCards.isNotEmpty()) {
            currentPageSelection = position
        }
        else {
            currentPageSelection = null
        }
    }

    private val onInsertedObserver = Observer<Pair<Int, Int>?> {
        logger?.debug("onInsertedObserved(positionCount -> PositionCount) = ($it)")
        // start 2, count 3 gives end 4, so the last inserted page is targeted.
        val (start, count) = it ?: return@Observer
        val end = start + count - 1
        dispatchTargetPageSelection(end)
    }

    private val onRemovedObserver = Observer<Pair<Int, Int>?> {
        logger?.debug("onRemovedObserved(positionCount -> PositionCount) = ($it)")
        val currentIds = currentArticleDataIds.value ?: return@Observer
        val currentSelection = currentPageSelection ?: return@Observer
        if ((currentIds.size <= 1) || !currentIds.indices.contains(currentSelection)) {
            return@Observer
        }
        // When the selection lands on the "add bike" card, move to a neighbouring bike page
        val currentArticleDataId = currentIds[currentSelection]
        if (currentArticleDataId == "ADD_BIKE_CARD") {
            // ids [a, ADD] with selection 1 moves to 0. ids [ADD, x] with selection 0 has no index
            // -1, so it moves to 1.
            val prevPosition = currentSelection - 1
            val position: Int = if (currentIds.indices.contains(prevPosition)) {
                prevPosition
            } else {
                currentSelection + 1
            }
            dispatchTargetPageSelection(position)
        }
    }

    fun getBikeModelForId(
        id: String,
        modelResult: MutableLiveData<BikeModel>,
        bikeWithTitleResult: MutableLiveData<GarageEntryWithTitle>
    ) {
        // Nothing is posted when no entry has this id. The article id and name are read on the
        // calling thread before the coroutine starts.
        garageEntriesRepository.getById(id)?.let {
            val articleId = it.articleId
            val nickname = it.name
            viewModelScope.launch(Dispatchers.IO) {
                // A failed lookup yields null. The null model is still posted, and the title then
                // falls back to the nickname or "".
                val bikeModel = resolverRepository.getBikeModelByArticleId(articleId).getOrNull()?.second
                // postValue is used because this runs on an IO thread.
                modelResult.postValue(bikeModel)
                bikeWithTitleResult.postValue(
                    GarageEntryWithTitleImpl(
                        garageEntry = it,
                        title = getTitle(nickname, bikeModel?.articleDescription)
                    )
                )
            }
        }
    }

    fun isBikeConnected(garageEntryId: String): Boolean {
        // Linear scan of the live results. A missing id or an unset query gives false.
        val garageEntry = garageEntriesList?.firstOrNull { garageEntryId == it._id }
        return garageEntry != null && garageEntry.isConnected()
    }

    override fun onCleared() {
        super.onCleared()
        garageEntriesList?.removeAllChangeListeners()
        articleDataIds.removeObserver(articleDataIdsObserver)
        pageChangeBroadcaster.onPageSelected.removeObserver(onPageSelectedObserver)
        listUpdateBroadcaster.onInserted.removeObserver(onInsertedObserver)
        listUpdateBroadcaster.onRemoved.removeObserver(onRemovedObserver)
        userInfoRepository.userProfilePicture.removeObserver(photoChangedObserver)
    }

    /**
     * Runs after every property initializer above. The observer fields must be declared before
     * this block, or they would still be null when registered. observeForever delivers the current
     * ids at once.
     */
    init {
        articleDataIds.observeForever(articleDataIdsObserver)
        pageChangeBroadcaster.onPageSelected.observeForever(onPageSelectedObserver)
        listUpdateBroadcaster.onInserted.observeForever(onInsertedObserver)
        listUpdateBroadcaster.onRemoved.observeForever(onRemovedObserver)
        userInfoRepository.userProfilePicture.observeForever(photoChangedObserver)
    }

    /**
     * Equal lists are ignored, so repeated Realm notifications without id changes cause no UI
     * work.
     */
    private fun onNewIdsObserved(currentIds: List<String>, newIds: List<String>) {
        if (currentIds == newIds) {
            return
        }

        val diffResult = calculateDiff(currentIds, newIds)
        val newCurrentPosition = calculateCurrentPosition(currentPageSelection, currentIds, newIds)

        logger?.let {
            diffResult.dispatchUpdatesTo(ListUpdateLogger(it))
        }

        // The selection is remapped before the ids are published, so observers see a consistent
        // position.
        if (newCurrentPosition != null) {
            currentPageSelection = newCurrentPosition
        }

        mutableCurrentArticleDataIds.value = newIds
        differenceResult.value = diffResult
        // The first load from an empty list sends no insert events. Otherwise onInsertedObserver
        // would jump to the last card on start.
        if (currentIds.isNotEmpty()) {
            diffResult.dispatchUpdatesTo(listUpdateBroadcaster)
        }
    }

    /**
     * [a, b, ADD] at 1 becoming [b, a, ADD] gives 0, where b now is. If b is deleted, giving [a,
     * ADD], the index is -1, so 1 is clamped into 0..1. That lands on the add card, which the
     * onRemoved handler then moves to 0.
     */
    private fun calculateCurrentPosition(
        currentPosition: Int?,
        currentIds: List<String>,
        newIds: List<String>
    ): Int? {
        // No prior selection, or one outside the old list, means the selection is left unchanged.
        currentPosition ?: return null
        if (!currentIds.indices.contains(currentPosition)) {
            return null
        }
        val currentId = currentIds[currentPosition]
        val newIndex = newIds.indexOfFirst { it == currentId }
        return if (newIds.indices.contains(newIndex)) {
            newIndex
        } else {
            currentPosition.coerceIn(newIds.indices)
        }
    }

    /**
     * Waits off the main thread, then switches to Main because SingleLiveEvent is set through
     * LiveData.value. Returns the launched Job.
     */
    private fun dispatchTargetPageSelection(value: Int) = viewModelScope.launch(Dispatchers.IO) {
        delay(dispatchTargetDelayMillis)
        withContext(Dispatchers.Main) {
            targetPageSelection.value = value
        }
    }

    /**
     * Writes each diff operation to the debug log. It is only built when a logger was injected.
     */
    private class ListUpdateLogger(private val logger: Logger) : ListUpdateCallback {

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            logger.debug("onChanged(first changed position: $position, changed count: $count, payload: $payload)")
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            logger.debug("onMoved(fromPosition: $fromPosition, toPosition: $toPosition)")
        }

        override fun onInserted(position: Int, count: Int) {
            logger.debug("onInserted(first inserted position: $position, inserted count: $count)")
        }

        override fun onRemoved(position: Int, count: Int) {
            logger.debug("onRemoved(first removed position: $position, removed count: $count)")
        }
    }

    /**
     * Items and contents use the same equality because ids are plain strings. The result therefore
     * holds inserts, removals and moves, never onChanged. Passing true turns on move detection.
     */
    private fun <T> calculateDiff(
        old: List<T>,
        newList: List<T>
    ): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size

            override fun getNewListSize() = newList.size

            override fun areItemsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ) = old[oldItemPosition] == newList[newItemPosition]

            override fun areContentsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ) = old[oldItemPosition] == newList[newItemPosition]
        }, true)
    }
}
