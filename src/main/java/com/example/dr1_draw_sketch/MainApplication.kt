/*
 * Keeps the running application object in a companion property once onCreate runs.
 */
package com.example.dr1_draw_sketch

class MainApplication : InjectableApplication() {

    companion object {
         lateinit var instance: MainApplication
            private set

    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
