package com.example.dr1_draw_sketch.screen.language.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.LanguageBindingBase

// Function reference used to inflate the item_language rows
internal object LanguageItemInflater :
    Function3<LayoutInflater, ViewGroup, Boolean, LanguageBindingBase> by LanguageBindingBase::inflate
