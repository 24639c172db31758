/*
 * Builds and shows indeterminate progress dialogs and dismisses them; each show method returns the
 * dialog so the caller can later pass it to dialogCancle.
 */
package com.belredor.taxidriver.app.utils;

import android.content.Context;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

public class ProgressUtil {
	private MaterialDialog materialDialog;

	// 显示基本的加载对话框
	private static MaterialDialog showDialog(Context context,
			String title,
			String content,
			boolean showHorizontal) {
		// progress(true, 0) makes the progress indeterminate; progressIndeterminateStyle(true)
		// draws it as a horizontal bar instead of a circle.
		return new MaterialDialog.Builder(context)
				.title(title)
				.content(content)
				.progress(true, 0)
				.progressIndeterminateStyle(showHorizontal)
				.show();
	}
	public static MaterialDialog showHorizontalDialog(Context context,
			String title,
			String content) {
		return showDialog(context, title, content, true);
	}
	public static MaterialDialog showDialog(Context context, String title,
			String content) {
		return showDialog(context, title, content, false);
	}
	public static MaterialDialog showDialog(Context context,
			String title,
			String content,
			boolean showHorizontal,
			boolean cancelOnTouchOutside) {
		// Same dialog with a centered title, default-size icon and a choice of whether touching
		// outside cancels it.
		return new MaterialDialog.Builder(context)
				.titleGravity(GravityEnum.CENTER)
				.title(title)
				.canceledOnTouchOutside(cancelOnTouchOutside)
				.content(content)
				.limitIconToDefaultSize()
				.progress(true, 0)
				.progressIndeterminateStyle(showHorizontal)
				.show();
	}
	public static void dialogCancle(MaterialDialog materialDialog) {
		// Does nothing for a null or already hidden dialog, so repeated calls are harmless.
		if (materialDialog != null && materialDialog.isShowing()) {
			materialDialog.cancel();
		}
	}
	public static void dialogDestory(MaterialDialog materialDialog) {
		dialogCancle(materialDialog);
	}
}
