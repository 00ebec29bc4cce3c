/*
 * Supplies the sketch variant's title, two step drawables and two step descriptions to Guideline.
 * Each getter returns one of the stored resource ids.
 */
package com.example.dr1_draw_sketch.screen.guideline.adapter

import com.norletor.ar.drawing.drawsketch.paint.R

class SketchGuideline : Guideline() {
    val titleRes : Int = R.string.title_guideline
    val imageStep1Res : Int = R.drawable.img_guideline_sket_step1
    val imageStep2Res : Int = R.drawable.img_guideline_sket_step2
    val descriptionStep1Res : Int = R.string.guideline_sketch_1
    val descriptionStep2Res : Int = R.string.guideline_sketch_2

    override fun getFirstStepText(): Int = descriptionStep1Res

    override fun getSecondStepText(): Int = descriptionStep2Res

    override fun getFirstStepImage(): Int = imageStep1Res

    override fun getSecondStepImage(): Int = imageStep2Res

    override fun getTitle(): Int = titleRes
}
