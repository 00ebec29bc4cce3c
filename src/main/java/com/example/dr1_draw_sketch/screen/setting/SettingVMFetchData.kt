package com.example.dr1_draw_sketch.screen.setting

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SettingVM.fetchData(){
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
        }
}
