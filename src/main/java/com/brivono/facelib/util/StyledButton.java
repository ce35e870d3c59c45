/*
 * Collects static helpers for building button backgrounds and for converting between pixels and dp
 * or sp. The conversion methods cache density and scaled density in static fields the first time
 * they run; the getters read display metrics directly until then. Two helpers change a Dialog's
 * private mShowing field by reflection, and createStateDrawable combines two drawables loaded
 * through FaceResources.DrawableLoader into pressed and normal states.
 */
package com.brivono.facelib.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.Button;

import java.lang.reflect.Field;

public class StyledButton extends Button {
	public StyledButton(Context context) {
		super(context);
	}

	static float scaledDensity = -1.0F;
	static float density = -1.0F;
	public static float getDensity(Context context) {
		if (density <= 0F) {
			return context.getResources().getDisplayMetrics().density;
		}
		return density;
	}
	
	public static float getScaledDensity(Context context) {
		if (scaledDensity <= 0F) {
			return context.getResources().getDisplayMetrics().scaledDensity;
		}
		return scaledDensity;
	}

	public static int pxToDp(Context context, final float pxValue) {
		if (density <= 0) {
			density = context.getResources().getDisplayMetrics().density;
		}
		// Adding 0.5 before the int cast rounds to the nearest value for positive input: 100 px at
		// density 2.75 gives 36.36 + 0.5 = 36.86, so 36.
		return (int) (pxValue / density + 0.5f);
	}
	
	public static int dpToPx(Context context, final float dpValue) {
		if (density <= 0) {
			density = context.getResources().getDisplayMetrics().density;
		}
		// For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
		return (int) (dpValue * density + 0.5f);
	}
	
	public static int pxToSp(Context context, final float pxValue) {
		if (scaledDensity <= 0) {
			scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		}

		return (int) (pxValue / scaledDensity + 0.5f);
	}

	public static int spToPx(Context context, final float spValue) {
		if (scaledDensity <= 0) {
			scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		}
		return (int) (spValue * scaledDensity + 0.5f);
	}

	public static void forceDismiss(Dialog dialog) {
		try {
			// mShowing is looked up on the immediate superclass only, so that class must declare
			// the field; otherwise the exception is printed and dismiss still runs in the finally
			// block. A null dialog throws here, and the finally block then skips it.
			Class<?> parentClass = dialog.getClass().getSuperclass();
			Field showingField = parentClass.getDeclaredField("mShowing");
			showingField.setAccessible(true);
			// Marking the dialog as showing makes the following dismiss treat it as shown.
			showingField.set(dialog, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if (dialog != null) {
				dialog.setCancelable(true);
				dialog.dismiss();
			}
		}
	}

	public static void markDialogHidden(Dialog dialog) {
		try {
			Class<?> parentClass = dialog.getClass().getSuperclass();
			Field showingField = parentClass.getDeclaredField("mShowing");
			showingField.setAccessible(true);
			// Only the recorded state changes here; the window itself is not dismissed.
			showingField.set(dialog, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Drawable createGradientDrawable(int endColor, int cornerSize) {
		float[] vector = new float[8];
		vector[0] = cornerSize;

		vector[1] = cornerSize;

		vector[2] = cornerSize;

		vector[3] = cornerSize;

		vector[4] = cornerSize;

		vector[5] = cornerSize;

		vector[6] = cornerSize;

		vector[7] = cornerSize;

		// All eight radii, an x and y pair for each corner, use cornerSize; the null inset and
		// inner radii give a filled rounded rectangle.
		RoundRectShape normalShape = new RoundRectShape(vector, (RectF) null, (float[]) null);
		// Both gradient stops are endColor, so the fill is a single color.
		LinearGradient gradient = new LinearGradient(0.0f, 0.0f, 0.0f, 100.0f,
				new int[] { endColor, endColor }, (float[]) null,

				Shader.TileMode.CLAMP);

		ShapeDrawable shapeDrawable = new ShapeDrawable(normalShape);
		Paint paint = shapeDrawable.getPaint();
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setShader(gradient);
		return shapeDrawable;
	}
	
	public static Drawable createRoundedDrawable(int fillColor, int radius, int strokeColor, int strokeWidth) {
		GradientDrawable gDrawable = new GradientDrawable();
		gDrawable.setCornerRadius(radius);
		gDrawable.setStroke(strokeWidth, strokeColor);
		gDrawable.setColor(fillColor);
		return gDrawable;
	}
	
	public static Drawable createOvalDrawable(int fillColor, int red, int green) {
		OvalShape normalShape = new OvalShape();
		ShapeDrawable shapeDrawable = new ShapeDrawable(normalShape);
		Paint paint = shapeDrawable.getPaint();
		paint.setColor(fillColor);
		paint.setStrokeWidth(1);
		return shapeDrawable;
	}
	
	public static Drawable createStateDrawable(String pressedName, String normalName) {
		StateListDrawable stateDrawable = new StateListDrawable();
		// The pressed-and-enabled state goes first because a StateListDrawable uses the first
		// matching entry, and the empty set matches every state.
		stateDrawable.addState(View.PRESSED_ENABLED_STATE_SET, FaceResources.DrawableLoader.loadDrawable(pressedName));
		stateDrawable.addState(View.EMPTY_STATE_SET, FaceResources.DrawableLoader.loadDrawable(normalName));
		return stateDrawable;
	}
}
