/*
 * Subclassing Guava's TypeToken keeps the List<Int> type argument readable at runtime.
 */
package com.example.dr1_draw_sketch.data.repository

import com.google.common.reflect.TypeToken

class HomeTrendingAlbumSortToken : TypeToken<List<Int>>() {}
