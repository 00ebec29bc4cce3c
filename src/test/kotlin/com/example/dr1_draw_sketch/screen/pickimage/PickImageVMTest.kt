package com.example.dr1_draw_sketch.screen.pickimage

import android.app.Application
import android.content.ContentValues
import android.provider.MediaStore
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.album.AlbumVM
import com.example.dr1_draw_sketch.screen.explore.ScreenRepos
import com.example.dr1_draw_sketch.screen.explore.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.media.StandInMediaStore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickImageVMTest {
    private val repos = ScreenRepos()
    private val context = RuntimeEnvironment.getApplication()

    init {
        Robolectric.setupContentProvider(StandInMediaStore::class.java, "media")
    }

    @After
    fun tearDown() = repos.close()

    private fun putPicture(folder: String, name: String) = context.contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        }
    )!!.let { uri -> context.contentResolver.openOutputStream(uri)!!.use { it.write(1) } }

    @Test
    fun devicePicturesGroupedByFolderAndTheDropDownFiltersThem() {
        putPicture("DCIM/Camera/", "a.jpg")
        putPicture("DCIM/Camera/", "b.jpg")
        putPicture("Pictures/Screenshots/", "c.png")
        val vm = PickImageVM(repos.draw)
        vm.getImageFromDevice(context)
        val albums = await({ vm.albums.value }) { it.isNotEmpty() }
        assertEquals(listOf("Screenshots" to 1, "Camera" to 2), albums.map { it.name to it.localImages!!.size })
        assertEquals(3, vm.imagePaths.value.size)
        assert(vm.imagePaths.value[0].endsWith("Pictures/Screenshots/c.png"))

        vm.setDataByFolderName("Camera")
        assertEquals(listOf("b.jpg", "a.jpg"), await({ vm.imagePaths.value }) { it.size == 2 }.map { it.substringAfterLast('/') })
        vm.setDataByFolderName("All your file")
        await({ vm.imagePaths.value }) { it.size == 3 }
    }

    @Test
    fun aPicturePickedForMyAlbumJoinsTheUploadedPhotosBeforeGoingBack() {
        var back = false
        PickImageVM(repos.draw).addImage(ImageModel(null, path = "/DCIM/Camera/a.jpg")) { back = true }
        await({ back }) { it }
        val album = AlbumVM(repos.draw).apply { loadMedia(context) }
        assertEquals("/DCIM/Camera/a.jpg", await({ album.imageListFlow.value }) { it.isNotEmpty() }.single().path)
    }

    @Test
    fun noPicturesGiveAnEmptyGrid() {
        val vm = PickImageVM(repos.draw)
        vm.getImageFromDevice(context)
        assertEquals(emptyList<String>(), await({ vm.imagePaths.value }) { true })
        assertEquals(0, vm.albums.value.size)
    }
}
