package com.example.dr1_draw_sketch.screen.explore

import android.os.Looper
import com.example.dr1_draw_sketch.data.dao.DrawDatabase
import com.example.dr1_draw_sketch.data.mapper.CategoryFilterMapper
import com.example.dr1_draw_sketch.data.mapper.ImageMapper
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl
import contentserver.ContentServer
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's repositories over a fresh store and the content-server stand-in. */
class ScreenRepos {
    val server = ContentServer.start().also { ApiRepositoryImpl.baseUrl = it.baseUrl }
    val database = DrawDatabase.create(RuntimeEnvironment.getApplication())
    val local = LocalRepositoryImpl(database.imageDao(), database.albumDao(), database.animeAlbumDao())
    val remote = RemoteRepositoryImpl(
        ApiRepositoryImpl(ApiRepositoryImpl.createService(server.baseUrl), ImageMapper()), CategoryFilterMapper()
    )
    val draw = DrawRepository(local, remote)

    fun close() {
        server.stop()
        database.close()
    }
}

/** Runs the main looper until [value] gives something that [done] accepts (5 s at most). */
fun <T> await(value: () -> T, done: (T) -> Boolean): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        value().let { if (done(it)) return it }
        Thread.sleep(10)
    }
    fail("condition not reached; last value: ${value()}")
    throw AssertionError()
}
