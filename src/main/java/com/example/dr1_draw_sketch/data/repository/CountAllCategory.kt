/*
 * Gets the category count from the API repository as a Flow and returns it without collecting it.
 */
package com.example.dr1_draw_sketch.data.repository

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

private suspend fun RemoteRepositoryImpl.countAllCategoryCall(): Flow<*> {

    return apiRepository.countAllCategory()
    // Đây là nơi gọi tới API
}

suspend fun RemoteRepositoryImpl.countAllCategoryApiResult(): Flow<*> =
    coroutineScope {
        async {
            countAllCategoryCall()
        }.await()
    }
