package app.core.session

import android.view.animation.Animation

/**
 * Runs onStart when the animation starts and onEnd when it ends; repeats are ignored.
 */
fun setListeners(animation: Animation, onStart: () -> Unit, onEnd: () -> Unit) {
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) = onStart()
        override fun onAnimationEnd(animation: Animation?) = onEnd()
        override fun onAnimationRepeat(animation: Animation?) = Unit
    })
}
