package app.di

import androidx.lifecycle.ViewModel

/** Keeps an activity's retained component (and its saved-state holder) across recreation. */
class KeyMaterial(val component: Any, val c: Q4.f_2) : ViewModel()
