package com.example.dr1_draw_sketch.screen.ai_generate;

// Entry point of AiGenerateFragment's component; it declares no injection members.
public interface AiGenerateFragmentInjector {
}
