/*
 * Each invocation re-reads the search_recommendation preference and parses it with Gson as a JSON
 * list of strings.
 */
package com.example.dr1_draw_sketch.data.repository

import com.example.dr1_draw_sketch.setup.AppPreferences
import com.google.common.reflect.TypeToken
import com.google.gson.Gson

internal class SyncDataRemoteConfig {
    operator fun invoke(): List<String> {
        val input = AppPreferences.search_recommendation
        // The anonymous TypeToken supplies the full generic type, so Gson produces string
        // elements.
        val output: List<String> = Gson().fromJson(input, object : TypeToken<List<String>>() {}.type)
        return output
    }
}
