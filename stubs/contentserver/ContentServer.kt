/*
 * Stand-in for the app's content server (the catalogue API behind ApiService). A small HTTP server
 * (JDK com.sun.net.httpserver) on 127.0.0.1 that answers every path of ApiService from
 * catalogue.json beside this file: lists, album contents, paging of home categories, counts,
 * category filters, use counts and premium-sharing redemption counts, all computed from that data;
 * each image's picture is a small one-colour PNG drawn from its colour.
 */
package contentserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

class ContentServer private constructor(private val catalogue: Catalogue) {
    class Album(val id: Int, val name: String, val parentId: Int?, val type: String, val sortOrder: Int, val images: List<Int>)
    class AnimeAlbum(val id: Int, val albumId: Int, val name: String, val sortOrder: Int)
    class Image(val id: Int, val imageName: String, val categoryName: String, val isPremium: Boolean,
                val isSupportPaintColor: Boolean, val sortOrder: Int, val color: String)
    class Catalogue(val albums: List<Album>, val animeAlbums: List<AnimeAlbum>, val images: List<Image>)

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val useCounts = HashMap<Int, Int>()
    /** code -> (device -> time of its redemption, epoch ms) */
    private val redemptions = HashMap<String, HashMap<String, Long>>()

    /** The base URL to point the app at, e.g. http://127.0.0.1:40123/ */
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)

    private fun picture(id: Int) = "${baseUrl}pictures/$id.png"

    private fun image(image: Image) = mapOf("id" to image.id, "imageName" to image.imageName,
        "categoryName" to image.categoryName, "iconRemote" to picture(image.id), "thumbnail" to picture(image.id),
        "isPremium" to image.isPremium, "isSupportPaintColor" to image.isSupportPaintColor, "sortOrder" to image.sortOrder)

    private fun imagesOf(album: Album?) = album?.images.orEmpty().mapNotNull { id -> catalogue.images.find { it.id == id } }.map(::image)

    private fun album(album: Album) = mapOf("id" to album.id, "name" to album.name, "parentId" to album.parentId,
        "type" to album.type, "sortOrder" to album.sortOrder, "count" to album.images.sumOf { useCounts[it] ?: 0 },
        "images" to imagesOf(album))

    private fun albumById(id: Int) = catalogue.albums.find { it.id == id }

    private val categories get() = catalogue.albums.filter { it.type == "category" }.sortedBy { it.sortOrder }

    private fun answer(method: String, path: List<String>, query: Map<String, String>, body: JsonObject?): Any? = when {
        path == listOf("images") -> catalogue.images.map(::image)
        path == listOf("albums") -> catalogue.albums
            .filter { query["type"].let { type -> type == null || type == "all" || type == it.type } }.map(::album)
        path.size == 3 && path[0] == "albums" && path[2] == "albums" ->
            catalogue.albums.filter { it.parentId == path[1].toInt() }.sortedBy { it.sortOrder }.map(::album)
        path.size == 3 && path[0] == "albums" && path[2] == "images" -> imagesOf(albumById(path[1].toInt()))
        path == listOf("anime-albums") -> catalogue.animeAlbums.sortedBy { it.sortOrder }.map {
            val images = imagesOf(albumById(it.albumId))
            mapOf("id" to it.id, "albumId" to it.albumId, "name" to it.name, "sortOrder" to it.sortOrder,
                "characterNumber" to images.size, "thumbnailAlbum" to images.firstOrNull()?.get("thumbnail"))
        }
        path == listOf("count", "images") -> mapOf("amount" to catalogue.images.size)
        path == listOf("count", "categories") -> mapOf("amount" to categories.size)
        path == listOf("count", "anime-albums") -> mapOf("amount" to catalogue.animeAlbums.size)
        path == listOf("category-filters") -> categories.map {
            mapOf("id" to it.id.toString(), "categoryName" to it.name, "iconRemote" to imagesOf(it).firstOrNull()?.get("iconRemote"))
        }
        method == "POST" && path == listOf("categories", "home") -> {
            val start = body?.get("start")?.asInt ?: 0
            val page = categories.drop(start).take(body?.get("limit")?.asInt ?: 10)
            mapOf("categories" to page.map(::album), "currentCategory" to start + page.size, "totalCategories" to categories.size)
        }
        method == "POST" && path.size == 3 && path[0] == "images" && path[2] == "count" -> {
            val id = path[1].toInt()
            useCounts[id] = (useCounts[id] ?: 0) + 1
            mapOf("amount" to useCounts[id])
        }
        method == "POST" && path == listOf("premium-sharing", "invite") -> {
            val code = body?.get("code")?.asString.orEmpty()
            val devices = redemptions.getOrPut(code) { HashMap() }
            devices.putIfAbsent(body?.get("deviceId")?.asString.orEmpty(), System.currentTimeMillis())
            mapOf("code" to code, "count" to devices.size)
        }
        path.size == 2 && path[0] == "premium-sharing" -> {
            val time = query["time"]?.toLong() ?: Long.MAX_VALUE
            mapOf("code" to path[1].takeIf { it in redemptions }, "count" to redemptions[path[1]].orEmpty().values.count { it <= time })
        }
        else -> null
    }

    private fun handle(exchange: HttpExchange) = try {
        respond(exchange)
    } finally {
        exchange.close()
    }

    private fun respond(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val (type, bytes) = try {
            if (path.size == 2 && path[0] == "pictures") {
                val image = catalogue.images.find { "${it.id}.png" == path[1] }
                "image/png" to image?.let { png(Integer.parseInt(it.color.removePrefix("#"), 16)) }
            } else {
                val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val body = if (text.isBlank()) null else gson.fromJson(text, JsonObject::class.java)
                "application/json" to synchronized(this) { answer(exchange.requestMethod, path, query, body) }
                    ?.let { gson.toJson(it).toByteArray() }
            }
        } catch (e: RuntimeException) {
            "text/plain" to null
        }
        exchange.responseHeaders.add("Content-Type", type)
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1)
        } else {
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    companion object {
        /** Starts a server on a free port of 127.0.0.1 serving [data] (the catalogue file). */
        @JvmStatic
        @JvmOverloads
        fun start(data: File = File("stubs/contentserver/catalogue.json")): ContentServer =
            ContentServer(Gson().fromJson(data.readText(), Catalogue::class.java)).apply {
                server.createContext("/") { handle(it) }
                server.start()
            }

        /** An 8x8 PNG of one colour (RGB). */
        private fun png(rgb: Int): ByteArray {
            val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 8) for (y in 0 until 8) image.setRGB(x, y, rgb)
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }

        /** Runs the server until the process ends, printing its base URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = if (args.isEmpty()) start() else start(File(args[0]))
            println("content server: ${server.baseUrl}")
        }
    }
}
