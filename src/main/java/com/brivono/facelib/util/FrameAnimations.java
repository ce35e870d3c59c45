/*
 * Builds a looping AnimationDrawable from named drawables, showing each frame for 400 ms in array
 * order.
 */
package com.brivono.facelib.util;

import android.graphics.drawable.AnimationDrawable;

public class FrameAnimations {
	public static AnimationDrawable createAnimation(String[] frameNames) {
		AnimationDrawable Anim = new AnimationDrawable();

		for (int i = 0; i < frameNames.length; ++i) {
			Anim.addFrame(FaceResources.DrawableLoader.loadDrawable(frameNames[i]), 400);
		}

		Anim.setOneShot(false);

		return Anim;
	}
}
