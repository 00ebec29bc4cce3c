package com.example.dr1_draw_sketch.data.repository

import com.example.dr1_draw_sketch.data.model.firebase.HomeEvent
import com.google.common.reflect.TypeToken

// Lớp này giữ thông tin kiểu dữ liệu của danh sách HomeEvent
internal class HomeEventsTypeToken : TypeToken<List<HomeEvent>>()
